/*
 * Binds the country screen's inflated layout: search field, country list and continue button, each
 * found once by id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** The views of R.layout.fragment_country_selection that FragmentCountrySelection uses. */
public final class FragmentCountrySelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText searchText;
    public final RecyclerView recyclerView;
    public final Button continueButton;

    /**
     * Runs all lookups up front; an id absent from the layout leaves that field null.
     */
    private FragmentCountrySelectionBinding(LinearLayout root) {
        this.root = root;
        this.searchText = root.findViewById(R.id.search_text);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.continueButton = root.findViewById(R.id.continue_button);
    }

    /**
     * Expects the layout's root view, which must be a LinearLayout, or the cast throws.
     */
    public static FragmentCountrySelectionBinding bind(View view) {
        return new FragmentCountrySelectionBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
