/*
 * Models one product from backend JSON; Gson fills the nested ShopsItem list, MetaData and
 * Attributes from the shops, meta_data and attributes keys, so a whole product is read in one
 * pass.
 */
package com.pelsarix.pelsarix.data.models.backend

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductsItem(

	@SerializedName("id")
	val id: Int? = null,


	@SerializedName("timestamp_created")
	val timestampCreated: Long? = null,

	@SerializedName("images")
	val images: List<String>? = null,

	@SerializedName("menu_order")
	val menuOrder: Int? = null,


	@SerializedName("price")
	val price: String? = null,


	@SerializedName("name")
	val name: String? = null,

	@SerializedName("shops")
	val shops: List<ShopsItem>? = null,

	@SerializedName("meta_data")
	val metaData: MetaData? = null,



	@SerializedName("catalog_visibility")
	val catalogVisibility: String? = null,

	@SerializedName("attributes")
	val attributes: Attributes? = null,

	@SerializedName("timestamp_modified")
	val timestampModified: Long? = null,

	@SerializedName("permalink")
	val permalink: String? = null,
)
