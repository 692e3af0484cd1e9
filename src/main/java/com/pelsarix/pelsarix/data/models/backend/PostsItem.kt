/*
 * Describes one post read from backend JSON by Gson, with each property bound to its snake_case
 * key.
 */
package com.pelsarix.pelsarix.data.models.backend

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor and a key missing
 * from the JSON just leaves that property null.
 */
@Keep

data class PostsItem(

	@SerializedName("timestamp_created")
	val timestampCreated: Long? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("timestamp_modified")
	val timestampModified: Long? = null,

	@SerializedName("categories")
	val categories: List<Int>? = null,

	@SerializedName("country_targets")
	val countryTargets: List<String>? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("excerpt")
	val excerpt: String? = null,

	@SerializedName("url")
	val url: String? = null,

	@SerializedName("tags")
	val tags: List<Int>? = null,
)
