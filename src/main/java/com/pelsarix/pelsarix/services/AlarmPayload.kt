/*
 * Parcelable data carried in an alarm intent extra: a product id and the ready-made notification
 * text.
 */
package com.pelsarix.pelsarix.services

import android.os.Parcelable
import androidx.annotation.Keep
import com.pelsarix.pelsarix.data.models.ProductId
import kotlinx.parcelize.Parcelize

@Keep
sealed class AlarmPayload : Parcelable {
    @Parcelize
    data class Product(
        val productId: ProductId,
        val message: String
    ) : AlarmPayload()
}
