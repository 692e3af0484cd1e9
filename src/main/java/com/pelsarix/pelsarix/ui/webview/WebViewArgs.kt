/*
 * Declares the navigation argument variants for the web view screen, and each variant hand-writes
 * its Parcelable form. In every variant, writeToParcel and CREATOR.createFromParcel must handle
 * the same values in the same order, or later reads will be misaligned. PostArgs and
 * PostBrirabexArgs hand their ids' parceling to PostId and BrirabexId. @Keep stops shrinking tools
 * from stripping or renaming the classes and their CREATOR fields.
 */
package com.pelsarix.pelsarix.ui.webview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pelsarix.pelsarix.data.models.BrirabexId
import com.pelsarix.pelsarix.data.models.PostId

@Keep
sealed class WebViewArgs : Parcelable {
  /**
   * The singleton is returned when read back, so identity comparisons still work after a parcel
   * round trip.
   */
  object EmptyArgs : WebViewArgs() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
      // Writes a placeholder int. The reader discards its value but must still consume it.
      writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyArgs> = object : Parcelable.Creator<EmptyArgs> {
      override fun createFromParcel(parcel: Parcel): EmptyArgs = parcel.run {
        // Reading the int keeps the parcel position in step with the write above.
        readInt()
        EmptyArgs
      }

      override fun newArray(size: Int): Array<EmptyArgs?> = arrayOfNulls(size)
    }
  }

  data class PostArgs(
    val postId: PostId
  ) : WebViewArgs() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
      // PostId writes straight into this parcel, and PostId.CREATOR in createFromParcel reads it
      // back.
      postId.writeToParcel(this, flags)
    }

    override fun toString(): String = "Post(postId=$postId)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PostArgs> = object : Parcelable.Creator<PostArgs> {
        override fun createFromParcel(parcel: Parcel): PostArgs = parcel.run {
          PostArgs(
            postId = PostId.CREATOR.createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int): Array<PostArgs?> = arrayOfNulls(size)
      }
    }
  }

  data class PostBrirabexArgs(
    val id: BrirabexId
  ) : WebViewArgs() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
      // BrirabexId writes itself with no marker, so BrirabexId.CREATOR must read back exactly what
      // it wrote.
      id.writeToParcel(this, flags)
    }

    override fun toString(): String = "PostBrirabex(id=$id)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PostBrirabexArgs> =
          object : Parcelable.Creator<PostBrirabexArgs> {
        override fun createFromParcel(parcel: Parcel): PostBrirabexArgs = parcel.run {
          PostBrirabexArgs(
            id = BrirabexId.CREATOR.createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int): Array<PostBrirabexArgs?> = arrayOfNulls(size)
      }
    }
  }

  data class AssetArgs(
    val assetName: String
  ) : WebViewArgs() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
      // assetName is non-null, so the string written here is never null, and the reader's !!
      // relies on that.
      writeString(assetName)
    }

    override fun toString(): String = "Asset(assetName=$assetName)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<AssetArgs> = object : Parcelable.Creator<AssetArgs> {
        override fun createFromParcel(parcel: Parcel): AssetArgs = parcel.run {
          AssetArgs(
            assetName = readString()!!
          )
        }

        override fun newArray(size: Int): Array<AssetArgs?> = arrayOfNulls(size)
      }
    }
  }

  data class UrlArgs(
    val url: String
  ) : WebViewArgs() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
      // The url is written as the only value, matching the single readString in CREATOR.
      writeString(url)
    }

    override fun toString(): String = "Url(url=$url)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UrlArgs> = object : Parcelable.Creator<UrlArgs> {
        override fun createFromParcel(parcel: Parcel): UrlArgs = parcel.run {
          // As with AssetArgs, a null string read here makes !! throw.
          UrlArgs(
            url = readString()!!
          )
        }

        override fun newArray(size: Int): Array<UrlArgs?> = arrayOfNulls(size)
      }
    }
  }
}
