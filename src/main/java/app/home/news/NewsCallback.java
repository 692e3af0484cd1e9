/*
 * Callback interface invoked with the FragmentNews once it is ready.
 */
package app.home.news;

import com.pelsarix.pelsarix.ui.home.news.FragmentNews;

public interface NewsCallback {
	void onNewsReady(FragmentNews fragmentNews);
}
