/*
 * Navigation action carrying a FilterType, placed in the arguments Bundle under the "filter" key
 * each time the arguments are read.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelsarix.pelsarix.ui.home.search.FilterType
import java.io.Serializable

data class SearchFilterNavAction(val filter: FilterType) : NavDirections {
    override val actionId: Int = 2131296320

    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        // Checked first, so a FilterType that was also Parcelable would be stored that way.
        if (Parcelable::class.java.isAssignableFrom(FilterType::class.java)) {
            result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterType::class.java)) {
            // No cast is needed because this compiles only when FilterType is declared
            // Serializable, which also makes the throwing branch unreachable.
            result.putSerializable("filter", this.filter)
        } else {
            throw UnsupportedOperationException(FilterType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "ActionFragmentBottomSheetSearchSelf(filter=" + filter + ")"
}
