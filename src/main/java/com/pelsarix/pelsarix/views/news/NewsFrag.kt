/*
 * Shows the news list in a RecyclerView, with a top-level options menu whose activation entry is
 * hidden once the view model's activation manager reports activation. onViewCreated reports the
 * screen to ComponentProvider and wires the recycler to an adapter that the fragment keeps.
 * onActivityCreated then obtains the NewsViewModel and observes its news through a NewsObserver
 * bound to the view lifecycle. onPause stores the layout manager's scroll state in a companion
 * field that all instances share.
 */
package com.pelsarix.pelsarix.views.news

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.fragment.navigation.showGrailarmActivation
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.ComponentProvider
import com.pelsarix.pelsarix.databinding.NewsFragBinding
import com.pelsarix.pelsarix.views.base.BaseFragment
import com.pelsarix.pelsarix.views.base.SpacingDecoration
import de.appsoluts.utils.viewbinding.FragmentViewBindingDelegate

class NewsFrag : BaseFragment() {

    // region lifecycle

    private val ui: NewsFragBinding by FragmentViewBindingDelegate(this, NewsFragBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is lateinit, so onCreateOptionsMenu depends on this assignment having already
        // run.
        viewModel = ViewModelProvider(this)[NewsViewModel::class.java]

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view gets only its own observer.
        viewModel.news.observe(viewLifecycleOwner, NewsObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.top_level_menu, menu)
        // The item is visible only while the app is not activated, and this is checked only when
        // the menu is built.
        menu.findItem(R.id.top_level_menu_brirabex_activate).isVisible =
            !viewModel.activationManager.isActivated(viewModel.app.applicationContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.news_frag, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.top_level_menu_brirabex_activate -> {
                // Returning true marks the item as handled, and false passes unknown items on.
                showGrailarmActivation(this)
                true
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        val recycler = ui.newsRecycler
        // If no layout manager is set, null is stored.
        savedListState = recycler.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ComponentProvider.getInstance(requireContext()).onNewsShown()

        val recycler = ui.newsRecycler

        // The adapter is a fragment field, so it outlives the view and is reused when the view is
        // recreated.
        if (adapter == null) {
            adapter = NewsAdapter(NewsItemListener(this))
        }
        // getDimension returns pixels as a float, and toInt truncates them, so 12.75 becomes 12.
        val mediumSpacing = resources.getDimension(R.dimen.element_margin_medium).toInt()
        val smallSpacing = resources.getDimension(R.dimen.element_margin_small).toInt()
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
        recycler.addItemDecoration(
            SpacingDecoration(0, mediumSpacing, mediumSpacing, smallSpacing, smallSpacing, 1)
        )
    }

    // endregion

    // region misc

    private var adapter: NewsAdapter? = null
    private lateinit var viewModel: NewsViewModel

    /**
     * The companion field is static, shared by every NewsFrag and kept after an instance is
     * destroyed.
     */
    companion object {
        // Object to store state of the recycler view while the fragment is paused.
        var savedListState: Parcelable? = null
    }

    // endregion
}
