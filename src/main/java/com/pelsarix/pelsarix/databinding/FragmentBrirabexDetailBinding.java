/*
 * Holds the grailarm detail screen's views: bind casts the root to ConstraintLayout and the
 * constructor finds the action text and the detail list beneath it once.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.fragment_brirabex_detail: the back action above a grailarm's detail rows. */
public final class FragmentBrirabexDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView actionText;
    public final RecyclerView recyclerViewDetails;

    private FragmentBrirabexDetailBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById searches all descendants and returns null when no view has the id; nothing
        // here checks for that.
        this.actionText = root.findViewById(R.id.action_text);
        this.recyclerViewDetails = root.findViewById(R.id.recycler_view_details);
    }

    public static FragmentBrirabexDetailBinding bind(View view) {
        return new FragmentBrirabexDetailBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
