/*
 * Shows a search field in the options menu and lists the view model's results below it. Each text
 * change is trimmed and stored in the view model. Empty text posts an empty result; any other text
 * starts a search on the default dispatcher, and terms of three or more characters are also logged
 * as an analytics event. Results come back through a SearchObserver bound to the view lifecycle.
 * The view model is only created in onActivityCreated, so the menu checks that it exists before
 * restoring the saved query.
 */
package com.pelsarix.pelsarix.views.search

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.main.databinding.SearchFragBinding
import com.app.main.views.base.BaseFragment
import com.app.main.views.base.SpacingDecoration
import com.app.main.views.search.RequestFocus
import com.app.main.views.search.SearchAdapter
import com.app.main.views.search.SearchItemAction
import com.app.main.views.search.SearchItemClick
import com.app.main.views.search.SearchItemHold
import com.app.main.views.search.SearchObserver
import com.app.main.views.search.SearchResult
import com.app.main.views.search.SearchViewModel
import com.pelsarix.pelsarix.R
import com.support.viewBindings
import com.tools.common.ktx.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchFrag : BaseFragment() {
    private lateinit var viewModel : SearchViewModel

    /**
     * Created only once, in onViewCreated, so the same adapter is attached again when the view is
     * rebuilt.
     */
    private var searchAdapter: SearchAdapter? = null
    private val ui by viewBindings(SearchFragBinding::bind)
    private var searchView : SearchView? = null
    /**
     * Uses viewModel directly, so it relies on the text listener being attached only after
     * onActivityCreated has created the view model.
     */
    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            viewModel.query = newText.trim()
            if(newText.trim().isEmpty()){
                viewModel.results.i(SearchResult.Empty())
            } else {
                val context: Application = viewModel.getApplication()
                // Only terms long enough are logged: "ab" is searched but not logged, while "abc"
                // is both searched and logged.
                if(newText.trim().length >= 3) {
                    val bundle = Bundle()
                    bundle.putString("search_term", newText.trim())
                    context.logEvent("action_search", bundle)
                }
                // Captured in a local so the coroutine searches the text as it was when this
                // change fired.
                val searchTerm = newText.trim()
                viewModel.launch(Dispatchers.Default) {
                    viewModel.search(searchTerm)
                }
            }
            return true
        }

        // Searching already runs on every change, so submitting only clears focus, which hides the
        // keyboard; returning true marks the event handled.
        override fun onQueryTextSubmit(query: String): Boolean {
            searchView?.clearFocus()
            return true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed, even
        // though the fragment lives on.
        viewModel.results.f(viewLifecycleOwner,SearchObserver(this))
    }

    /**
     * Hides both the list and the progress bar so that only the message is visible.
     */
    fun showStatusMessage(message : String){
        ui.searchRecycler.visibility = View.GONE
        ui.searchProgressbar.visibility = View.GONE
        ui.searchStatus.text = message
        ui.searchStatus.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.menu_search_view)
        searchView = item.actionView as SearchView
        searchView?.apply {
            setIconifiedByDefault(false)
            // Lifts the default width cap so the field can fill the toolbar.
            maxWidth = Int.MAX_VALUE
            setOnQueryTextListener(queryListener)
            setQueryHint(this@SearchFrag.context?.resources?.getString(R.string.search_hint))
            // The menu can be built before onActivityCreated, so the query is restored only once
            // the view model exists.
            if(::viewModel.isInitialized){
                if(viewModel.query.trim().isNotEmpty()){
                    setQuery(viewModel.query.trim(),false)
                }
            }
            // Posted so that focus is requested after the view has been attached and laid out.
            post(RequestFocus(this@SearchFrag, this))
        }
    }

    override fun onCreateView(
        inflater : LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is never called and no search field appears.
        setHasOptionsMenu(true)

        return inflater.inflate(
            R.layout.search_frag,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(searchAdapter == null) {
            searchAdapter = SearchAdapter(SearchItemClick(this),SearchItemAction(this), SearchItemHold(this))
        }

        ui.searchRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
            addItemDecoration(SpacingDecoration(
                top = resources.getDimension(
                    R.dimen.element_margin_medium
                ).toInt(), bottom = resources.getDimension(
                    R.dimen.element_margin_medium_large
                ).toInt()
            ))
        }
    }

}
