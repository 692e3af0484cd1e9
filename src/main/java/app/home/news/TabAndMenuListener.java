/*
 * Serves two screens through one stored fragment. As a tab strategy it casts the fragment to
 * FragmentNews and labels each tab from NewsPageType. As a toolbar menu listener it casts it to
 * FragmentProductDetail and handles two menu items. An instance must be built with the fragment
 * type of the role it is used in, or the cast fails when that callback runs.
 */
package app.home.news;

import app.releases.CoroutineLauncher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelsarix.pelsarix.ui.home.news.FragmentNews;
import com.pelsarix.pelsarix.ui.home.news.NewsPageType;
import com.pelsarix.pelsarix.ui.product.AlarmSyncCoroutine;
import com.pelsarix.pelsarix.ui.product.FragmentProductDetail;
import com.onesignal.i1_2;

import kotlin.reflect.KProperty;

import navigation.FragmentNavigation;

import app.offering.FullProductDetail;
import productdetail.ProductInstance;

public final class TabAndMenuListener implements TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
	public final Fragment fragment;

	public TabAndMenuListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		KProperty<Object>[] properties = FragmentNews.delegatedProperties;
		FragmentNews fragmentNews = (FragmentNews) this.fragment;
		// The tab position indexes the enum directly, so the tab count must not exceed the number
		// of NewsPageType values.
		NewsPageType newsPageType = NewsPageType.values()[position];
		int title = newsPageType.getTitle();
		String string = fragmentNews.getString(title);
		// The title becomes the content description of tab.g only when tab.c is empty and the
		// title is not.
		if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(string)) {
			tab.g.setContentDescription(string);
		}
		tab.b = string;
		TabLayout.TabView tabView = tab.g;
		if (tabView != null) {
			tabView.d();
		}
		int icon = newsPageType.getIcon();
		// The icon can be loaded only when tab.f is set; otherwise the method throws after the
		// text has already been applied.
		if (tab.f != null) {
			tab.a = i1_2.e(tab.f.getContext(), icon);
			TabLayout tabLayout = tab.f;
			int i = tabLayout.P;
			if (i == 1 || tabLayout.S == 2) {
				tabLayout.m(true);
			}
			TabLayout.TabView tabView2 = tab.g;
			if (tabView2 != null) {
				tabView2.d();
			}
			return;
		}
		throw new IllegalArgumentException("Tab not attached to a TabLayout");
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		KProperty<Object>[] properties = FragmentProductDetail.delegates;
		FragmentProductDetail fragmentProductDetail = (FragmentProductDetail) this.fragment;
		int itemId = menuItem.getItemId();
		if (itemId == 2131296632) {
			// Does nothing when the product state holds no detail or no full product yet, but
			// still reports the click as handled.
			FullProductDetail detail = (FullProductDetail) fragmentProductDetail.getViewModel().productState.flow.getValue();
			if (detail != null) {
				ProductInstance productInstance = detail.fullProduct;
				if (productInstance != null) {
					CoroutineLauncher.launch(i1_2.g(fragmentProductDetail.s()), null, null, new AlarmSyncCoroutine(fragmentProductDetail, productInstance, null), 3);
				}
			}
			return true;
		} else if (itemId != 2131296633) {
			return false;
		} else {
			FullProductDetail detail2 = (FullProductDetail) fragmentProductDetail.getViewModel().productState.flow.getValue();
			if (detail2 != null) {
				ProductInstance productInstance2 = detail2.fullProduct;
				if (productInstance2 != null) {
					// Shares the product's name as plain text through a send intent, with the name
					// formatted into a string resource.
					Intent intent = new Intent("android.intent.action.SEND");
					Object[] objArr = {productInstance2.product.name};
					intent.putExtra("android.intent.extra.TEXT", fragmentProductDetail.n().getString(2131951889, objArr));
					intent.setType("text/plain");
					FragmentNavigation.startActivity(fragmentProductDetail, intent);
				}
			}
			return true;
		}
	}
}
