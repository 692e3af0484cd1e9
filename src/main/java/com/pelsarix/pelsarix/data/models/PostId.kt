/*
 * Typed Int identifier for posts that is also Parcelable, storing only its id in the Parcel.
 */
package com.pelsarix.pelsarix.data.models

import androidx.annotation.Keep

import identity.EntityIdentifier

@Keep
data class PostId(private val id: Int) : EntityIdentifier(id) {
    override fun getId(): Int = id

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<PostId> {
        /**
         * Rebuilds the PostId from the one int that writeToParcel wrote, so any field added there
         * needs a matching read here.
         */
        override fun createFromParcel(parcel: android.os.Parcel): PostId {
            return PostId(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PostId?> {
            return arrayOfNulls(size)
        }
    }
}
