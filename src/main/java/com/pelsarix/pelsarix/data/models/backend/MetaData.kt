/*
 * Nested metadata for a product; both keys are optional and stay null when absent.
 */
package com.pelsarix.pelsarix.data.models.backend

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetaData(

	@SerializedName("wc_productdata_options")
	val wcProductdataOptions: WcProductdataOptions? = null,

	@SerializedName("product_images_copyright_text")
	val productImagesCopyrightText: String? = null,
)
