package country.ui;

import countries.Country;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.Item;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.signature.AndroidResourceSignature;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.pelsarix.pelsarix.R;

import databinding.CountryItemBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Groupie row for one country: a flag image loaded with Glide, a German or English name, and a
 * selection indicator scaled to 1 when selected and 0 when not. equals and hashCode use all three
 * fields, while isSameAs compares only the country. So a changed selected or locale flag counts as
 * the same row with new content, and getChangePayload passes the new selected flag. Both bind
 * overloads go through bindUi, which animates the indicator only when that payload is true.
 * initializeViewBinding builds a CountryItemBinding from the inflated item_country view.
 */
public final class CountryItem extends BindableItem {
	public final Country country;
	public final boolean deLocale;
	public final boolean selected;
	
	public CountryItem(Country country, boolean deLocale, boolean selected) {
		Intrinsics.checkNotNullParameter(country, "country");
		this.country = country;
		this.deLocale = deLocale;
		this.selected = selected;
	}
	
	@Override
	public Object getChangePayload(Item newItem) {
		Intrinsics.checkNotNullParameter(newItem, "newItem");
		// Only the new item's selected flag is sent, boxed as a Boolean, and bindUi reads it as
		// the first payload.
		return ((CountryItem) newItem).selected;
	}
	
	@Override
	public int getLayout() {
		return R.layout.item_country;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof CountryItem))
			return false;
		
		CountryItem that = (CountryItem) other;
		if (!Intrinsics.areEqual(this.country, that.country))
			return false;
		if (this.deLocale != that.deLocale)
			return false;
		return this.selected == that.selected;
	}
	
	@Override
	public boolean hasSameContentAs(Item other) {
		Intrinsics.checkNotNullParameter(other, "other");
		return equals(other);
	}
	
	@Override
	public boolean isSameAs(Item other) {
		Intrinsics.checkNotNullParameter(other, "other");
		// Matching on the country alone lets a selection change update this row rather than
		// replace it.
		return other instanceof CountryItem &&
			Intrinsics.areEqual(((CountryItem) other).country, this.country);
	}
	
	@Override
	public int hashCode() {
		int result = this.country.hashCode();
		// Multiplies by 31 over the same three fields that equals compares, so equal items get
		// equal hashes.
		result = result * 31 + Boolean.hashCode(this.deLocale);
		result = result * 31 + Boolean.hashCode(this.selected);
		return result;
	}
	
	@Override
	public void bind(ViewBinding binding, int pos) {
		CountryItemBinding ui = (CountryItemBinding) binding;
		Intrinsics.checkNotNullParameter(ui, "ui");
		// An empty payload list makes bindUi set the indicator straight from this.selected, with
		// no animation.
		bindUi(ui, CollectionsKt.emptyList());
	}
	
	@Override
	public void bind(ViewBinding holder, int pos, List payloads) {
		bindUi((CountryItemBinding) holder, payloads);
	}
	
	@Override
	public ViewBinding initializeViewBinding(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		int foundId;
		
		// Each required child is looked up in turn, and the id of the first one missing is saved
		// in foundId for the error message.
		ImageView selectionIndicator =
			(ImageView) ViewBindings.findChildViewById(view, R.id.selection_indicator);
		if (selectionIndicator != null) {
			ImageView flag = (ImageView) ViewBindings.findChildViewById(view, R.id.flag);
			if (flag != null) {
				TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
				if (name != null) {
					return new CountryItemBinding((ConstraintLayout) view,
						selectionIndicator, flag, name);
				} else {
					foundId = R.id.name;
				}
			} else {
				foundId = R.id.flag;
			}
		} else {
			foundId = R.id.selection_indicator;
		}
		
		// Reports the resource name of the missing id, for example the flag id when the indicator
		// exists but the flag does not.
		String resourceName = view.getResources().getResourceName(foundId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public final void bindUi(CountryItemBinding ui, List payloads) {
		Intrinsics.checkNotNullParameter(ui, "ui");
		Intrinsics.checkNotNullParameter(payloads, "payloads");
		
		ImageView flagIv = ui.flag;
		RequestManager glideRm = Glide.with(flagIv);
		Integer flagRes = this.country.flag;
		glideRm.getClass();
		RequestBuilder<Drawable> builder = glideRm.asDrawable();
		BaseRequestOptions loaded = builder.load(flagRes);
		Context context = flagIv.getContext();
		// Passes the view's theme so the drawable resource resolves against the theme the view is
		// using.
		BaseRequestOptions themed = (RequestBuilder) loaded.theme(context.getTheme());
		
		// Resource signature: app version key plus the night mode bits of uiMode, so flags cached
		// under a light theme are not reused under a dark one.
		((RequestBuilder) themed.signature(AndroidResourceSignature.obtain(context)))
			.into(flagIv);
		
		// deLocale true shows deName; otherwise enName.
		String countryName = this.deLocale ?
			this.country.deName : this.country.enName;
		ui.name.setText(countryName);
		
		// Only the first payload counts, and only if it is a Boolean. For a payload of true, scale
		// is 1 and the indicator overshoots to full size over 250 ms. For false, it snaps to 0.
		// With no payload, it snaps to 1 or 0 from this.selected.
		Object payload = CollectionsKt.firstOrNull(payloads);
		Boolean b = payload instanceof Boolean ?
			(Boolean) payload : null;
		float scale = b != null ?
			(b ? 1.0F : 0.0F) :
			(this.selected ? 1.0F : 0.0F);
		if (Intrinsics.areEqual(b, Boolean.TRUE)) {
			ui.selectionIndicator.animate()
				.scaleX(scale)
				.scaleY(scale)
				.setInterpolator(new OvershootInterpolator())
				.setDuration(250L)
				.start();
		} else {
			// Cancelling first stops a running animation from overwriting the scale set below.
			ui.selectionIndicator.animate().cancel();
			ui.selectionIndicator.setScaleX(scale);
			ui.selectionIndicator.setScaleY(scale);
		}
	}
	
	@Override
	public String toString() {
		return "CountryItem(country=" + this.country +
			", isDELocale=" + this.deLocale +
			", selected=" + this.selected + ")";
	}
}
