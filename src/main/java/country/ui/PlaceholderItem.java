/*
 * Groupie row with a fixed placeholder layout and no per-item data. bind only checks its argument
 * for null. initializeViewBinding checks that the layout contains placeholder_tv and then wraps
 * the root view in a PlaceholderBinding.
 */
package country.ui;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.pelsarix.R;

import databinding.PlaceholderBinding;

public final class PlaceholderItem extends BindableItem {
	@Override
	public int getLayout() {
		return R.layout.item_country_placeholder;
	}
	
	@Override
	public void bind(ViewBinding holder, int pos) {
		PlaceholderBinding ui = (PlaceholderBinding) holder;
		Intrinsics.checkNotNullParameter(ui, "ui");
	}
	
	@Override
	public ViewBinding initializeViewBinding(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		TextView tv = (TextView) ViewBindings.findChildViewById(view, R.id.placeholder_tv);
		// A missing placeholder_tv raises a NullPointerException naming the resource. The root
		// must be a ConstraintLayout for the cast below to succeed.
		if (tv == null) {
			String resourceName = view.getResources().getResourceName(R.id.placeholder_tv);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		} else {
			return new PlaceholderBinding((ConstraintLayout) view);
		}
	}
}
