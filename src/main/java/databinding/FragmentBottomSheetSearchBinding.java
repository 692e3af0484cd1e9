/*
 * Binds the filter sheet's already inflated layout by looking up each child by id once, in the
 * constructor; FragmentBottomSheetSearch reads these fields to show, hide, fill and listen.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_bottom_sheet_search: a filter's options, its search field, the price range and the result count. */
public final class FragmentBottomSheetSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView sheetTitle;
    /**
     * The fragment toggles this container's visibility, while text goes through sheetSearchText
     * inside it.
     */
    public final TextInputLayout sheetSearchLayout;
    public final TextInputEditText sheetSearchText;
    public final RecyclerView optionsList;
    /**
     * Shown only for the price filter; priceFrom and priceTo are read and written separately.
     */
    public final LinearLayout priceLayout;
    public final TextInputEditText priceFrom;
    public final TextInputEditText priceTo;
    public final MaterialButton priceApply;
    public final MaterialButton clearButton;
    public final TextView resultCount;

    /**
     * Any id missing from the layout leaves its field null, which the fragment would only meet at
     * first use.
     */
    private FragmentBottomSheetSearchBinding(LinearLayout root) {
        this.root = root;
        this.sheetTitle = root.findViewById(R.id.sheet_title);
        this.sheetSearchLayout = root.findViewById(R.id.sheet_search_layout);
        this.sheetSearchText = root.findViewById(R.id.sheet_search_text);
        this.optionsList = root.findViewById(R.id.options_list);
        this.priceLayout = root.findViewById(R.id.price_layout);
        this.priceFrom = root.findViewById(R.id.price_from);
        this.priceTo = root.findViewById(R.id.price_to);
        this.priceApply = root.findViewById(R.id.price_apply);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.resultCount = root.findViewById(R.id.result_count);
    }

    /**
     * The view must be the layout's LinearLayout root or the cast throws ClassCastException.
     */
    public static FragmentBottomSheetSearchBinding bind(View view) {
        return new FragmentBottomSheetSearchBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
