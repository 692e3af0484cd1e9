/*
 * Typed navigation arguments for the bottom-sheet search, holding the single required FilterType.
 * fromBundle reads that value from a Bundle and rejects a missing or null one. equals, hashCode
 * and toString depend only on the filter, so two argument objects with the same type are
 * interchangeable.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.pelsarix.pelsarix.ui.home.search.FilterType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class FragmentBottomSheetSearchArgs implements NavArgs {
    public final FilterType filter;

    public FragmentBottomSheetSearchArgs(FilterType filterType) {
        this.filter = filterType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentBottomSheetSearchArgs)) {
            return false;
        }
        // Compared by reference, so equality depends on FilterType values being the same
        // instances.
        return this.filter == ((FragmentBottomSheetSearchArgs) obj).filter;
    }

    public final int hashCode() {
        return this.filter.hashCode();
    }

    public final String toString() {
        return "FragmentBottomSheetSearchArgs(filter=" + this.filter + ")";
    }

    public static final FragmentBottomSheetSearchArgs fromBundle(Bundle bundle) {
        FilterType filterType;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the bundle resolve the FilterType class when it reads the
        // stored value.
        bundle.setClassLoader(FragmentBottomSheetSearchArgs.class.getClassLoader());
        if (!bundle.containsKey("filter")) {
            throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
        }
        // The check tests the FilterType class itself, so it gives the same answer on every call.
        // Enums pass because every enum is Serializable.
        if (Parcelable.class.isAssignableFrom(FilterType.class) || Serializable.class.isAssignableFrom(FilterType.class)) {
            filterType = (FilterType) bundle.get("filter");
        } else {
            throw new UnsupportedOperationException(FilterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but holds null still fails, because the argument is declared
        // non-null.
        if (filterType != null) {
            return new FragmentBottomSheetSearchArgs(filterType);
        }
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
    }
}
