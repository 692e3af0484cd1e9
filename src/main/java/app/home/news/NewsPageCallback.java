/*
 * Callback interface invoked with a FragmentNewsPage once it is ready.
 */
package app.home.news;

import com.pelsarix.pelsarix.ui.home.news.FragmentNewsPage;

public interface NewsPageCallback {
	void onNewsPageReady(FragmentNewsPage fragment);
}
