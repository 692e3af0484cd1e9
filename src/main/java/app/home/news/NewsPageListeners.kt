package app.home.news

import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelsarix.pelsarix.ui.home.news.FragmentNews
import com.pelsarix.pelsarix.ui.home.news.FragmentNewsPage
import com.pelsarix.pelsarix.ui.home.news.NewsPageType

/*
 * The news cases of two Java classes that stay out of the build: TabAndMenuListener.java (its tab case
 * reaches TabLayout.Tab's private fields; its menu case is the product detail's) and CallbackAdapter.java
 * (its other cases are Crashlytics and Firebase library lambdas). FragmentNews and FragmentNewsPage call
 * them by those names.
 */

/** Gives the news tabs their page's title and icon, in NewsPageType's order. */
fun TabAndMenuListener(fragment: FragmentNews) = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
    val type = NewsPageType.entries[position]
    tab.text = fragment.getString(type.title)
    tab.setIcon(type.icon)
}

/** Pull to refresh: the spinner stops at once, then the page's posts are cleared and loaded again. */
fun CallbackAdapter(fragment: FragmentNewsPage) = SwipeRefreshLayout.OnRefreshListener {
    fragment.ui.swipeRefresh.isRefreshing = false
    val pager = ViewModelProvider(fragment)[NewsPageViewModel::class.java].pager
    pager.reset()
    pager.requestAppend()
}
