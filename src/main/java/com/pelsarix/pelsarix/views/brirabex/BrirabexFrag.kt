/*
 * Shows Brirabex entries in a vertical RecyclerView and observes the view model's brirabexLiveData
 * through a BrirabexObserver. It also offers an activation menu item while the app is not
 * activated. onCreate gets the view model before the callbacks that read it. When the fragment is
 * opened with a non-empty webUrl, it starts a BrirabexLoadTask and navigates to the webview
 * destination. The adapter stays on the fragment instance across view recreation, while the scroll
 * state goes to a companion field in onDestroyView and is restored in onViewCreated.
 */
package com.pelsarix.pelsarix.views.brirabex

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsarix.pelsarix.App
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.core.ComponentProvider
import com.pelsarix.pelsarix.ui.common.BaseFragment
import com.pelsarix.pelsarix.ui.common.SpacingDecoration
import com.pelsarix.pelsarix.ui.brirabex.BrirabexAdapter
import com.pelsarix.pelsarix.ui.brirabex.BrirabexAdapterListener
import com.pelsarix.pelsarix.ui.brirabex.BrirabexArgsViewModel
import com.pelsarix.pelsarix.ui.brirabex.BrirabexLoadTask
import com.pelsarix.pelsarix.ui.brirabex.BrirabexObserver
import com.pelsarix.pelsarix.ui.brirabex.BrirabexViewModel
import com.helpers.android.fragment.showActivationDialog
import com.helpers.android.fragment.withNavController
import d.h.a4
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BrirabexFrag : BaseFragment()
{
    /**
     * Assigned in onCreate, which runs before onActivityCreated and onCreateOptionsMenu read it.
     */
    lateinit var viewModel: BrirabexViewModel
    /**
     * Nullable so onViewCreated creates it once and reuses it when the view is recreated for the
     * same fragment instance.
     */
    var adapter: BrirabexAdapter? = null
    val args by navArgs<BrirabexArgsViewModel>()

    val uiDelegate = a4.F0(this, BrirabexBindingFactory)
    val ui by uiDelegate

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not leave a second active observer.
        viewModel.brirabexLiveData.observe(viewLifecycleOwner, BrirabexObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        App.pushNotificationReceived = false

        viewModel = ViewModelProvider(this).get(BrirabexViewModel::class.java)

        // if the fragment was called with a web url, open that url in the
        // webview on top of the Brirabex screen
        if (savedInstanceState == null && args.webUrl.isNotEmpty())
        {
            // Runs only on first creation, so a recreated fragment with saved state does not load
            // and navigate again.
            val loadTask = BrirabexLoadTask(
                viewModel,
                args.id,
                args.webUrl,
                args.title,
                args.msg)
            // The task runs in GlobalScope, so it is not cancelled when this fragment is
            // destroyed.
            GlobalScope.launch(block = loadTask)
            // The whole navigation args bundle is forwarded to the webview destination.
            this.withNavController { nav ->
                nav.navigate(R.id.main_nav_brirabex_webview, args.toBundle(), null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        inflater.inflate(R.menu.top_level_menu, menu)

        val brirabexActivateItem = menu.findItem(R.id.top_level_menu_brirabex_activate)
        // The check is repeated each time the menu is created.
        brirabexActivateItem.isVisible =
            !viewModel.activationChecker.isActivated(viewModel.app.applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Without this the fragment receives no onCreateOptionsMenu or onOptionsItemSelected
        // calls.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.brirabex_frag, container, false)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Kept in the companion so the next view, in this or another BrirabexFrag, restores the
        // same scroll position.
        savedLayoutState = ui.brirabexRecycler.layoutManager?.onSaveInstanceState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId)
        {
            // Returning true consumes the click, and any other item returns false so the host can
            // handle it.
            R.id.top_level_menu_brirabex_activate ->
            {
                showActivationDialog()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        val ctx = requireContext()
        ComponentProvider.get(ctx).init()

        // set up the recycler
        val recycler = ui.brirabexRecycler
        if( adapter == null )
        {
            adapter = BrirabexAdapter(BrirabexAdapterListener(this))
        }

        // Create and add a SpacingDecoration to the RecyclerView
        val defaultSpacing = resources.getDimension(R.dimen.element_margin_medium).toInt()
        // toInt truncates, so a dimension of 7.9 pixels becomes 7.
        val smallSpacing = resources.getDimension(R.dimen.element_margin_small).toInt()

        // Set the items per row to 1
        val layout = LinearLayoutManager(recycler.context)
        // LinearLayoutManager defaults to vertical orientation, giving one item per row.
        recycler.layoutManager = layout
        // The saved state is not cleared after restoring, so later views restore it too until
        // onDestroyView overwrites it.
        savedLayoutState?.let { layout.onRestoreInstanceState(it) }
        recycler.adapter = adapter
        // Each view inflates a fresh RecyclerView, so adding the decoration here does not stack
        // decorations.
        recycler.addItemDecoration(SpacingDecoration(0, defaultSpacing, defaultSpacing, smallSpacing, smallSpacing, 1))
    }

    /**
     * savedLayoutState is shared by every BrirabexFrag and outlives the view. It is null until a
     * view has been destroyed.
     */
    companion object {
        // Keep track of the last scroll position of the recycler
        var savedLayoutState: Parcelable? = null
    }
}
