/*
 * Holds a product's attribute block as Gson decodes it, with each JSON key bound to its property
 * through @SerializedName.
 */
package com.pelsarix.pelsarix.data.models.backend

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import u.a.a.f

/**
 * Paired keys such as Farbcode and Colourcode, or Uhrzeit and Time, map to separate properties, so
 * callers may need to check both.
 */
@Keep
data class Attributes(

	@SerializedName("Release")
	val release: String? = null,

	@SerializedName("Farbcode")
	val farbcode: String? = null,


	@SerializedName("Colourcode")
	val colorCode: String? = null,

	@SerializedName("Uhrzeit")
	val uhrzeit: String? = null,

	@SerializedName("Time")
	val time: String? = null,

	@SerializedName("Stylecode")
	val stylecode: String? = null,

	@SerializedName("Soon")
	val soon: Boolean? = null,

	@SerializedName("Votes")
	val votes: Int? = null,

	@SerializedName("AR_Release")
	val arReleaseDate: f? = null,

	@SerializedName("AR_Productimage")
	val arProductImageUrl : String ?= null,

)
