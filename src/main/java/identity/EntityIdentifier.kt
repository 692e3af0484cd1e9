package identity

import android.os.Parcel
import android.os.Parcelable

/** Base of the typed ids (ProductId, PostId ...): the integer key of one stored entity. */
abstract class EntityIdentifier(id: Int) : Parcelable {
    abstract fun getId(): Int

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(getId())
}
