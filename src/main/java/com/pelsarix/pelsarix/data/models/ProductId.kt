/*
 * Typed Int identifier for products whose Parcelable round trip carries only the id, which CREATOR
 * rebuilds.
 */
package com.pelsarix.pelsarix.data.models

import androidx.annotation.Keep

import identity.EntityIdentifier

@Keep
data class ProductId(private val id: Int) : EntityIdentifier(id) {
    override fun getId(): Int = id

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<ProductId> {
        override fun createFromParcel(parcel: android.os.Parcel): ProductId {
            return ProductId(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProductId?> {
            // Returns an array of nulls of the given size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
