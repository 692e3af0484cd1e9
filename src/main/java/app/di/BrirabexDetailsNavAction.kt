/*
 * Describes one navigation step to the BrirabexId details destination: a fixed action id plus an
 * arguments Bundle holding the id under the "brirabexId" key.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelsarix.pelsarix.data.models.BrirabexId
import java.io.Serializable

data class BrirabexDetailsNavAction(val brirabexId: BrirabexId) : NavDirections {
    /**
     * Constant the navigation controller looks up in its graph; it must match the action declared
     * there.
     */
    override val actionId: Int = 2131296323

    /**
     * A new Bundle is built on every read, so callers never share or mutate an earlier one.
     */
    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable under "brirabexId".
        if (Parcelable::class.java.isAssignableFrom(BrirabexId::class.java)) {
            result.putParcelable("brirabexId", this.brirabexId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrirabexId::class.java)) {
            result.putSerializable("brirabexId", this.brirabexId as Serializable)
        } else {
            throw UnsupportedOperationException(BrirabexId::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "ActionGlobalFragmentBrirabexDetails(brirabexId=" + brirabexId + ")"
}
