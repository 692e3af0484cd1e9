/*
 * Shows the release list in a RecyclerView that can switch between a linear and a grid layout,
 * with a floating button menu over it. The fragment's own view setup builds the recycler and menu
 * first, and onActivityCreated then creates ReleaseCalendarViewModel and observes its releases and
 * banner messages. The SortPrefs companion keeps the sort order, and the linear or grid choice, in
 * a private SharedPreferences file. Each stored sort order is passed to the view model as a
 * SortOrder. Listener and observer classes receive this fragment and call back into its public
 * methods, such as scrollToCurrent, setMenuVisible and updateSortLabel.
 */
package com.pelsarix.pelsarix.views.release

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.ProductMin
import com.pelsarix.pelsarix.databinding.ReleaseCalendarFragBinding
import com.pelsarix.pelsarix.extensions.navigateTo
import com.pelsarix.pelsarix.extensions.promptBrirabexActivation
import com.pelsarix.pelsarix.extensions.promptNotifyAction
import com.pelsarix.pelsarix.extensions.showSnackbar
import com.pelsarix.pelsarix.notification.ZONE_OFFSET
import com.pelsarix.pelsarix.utils.formatTimeMillis
import com.pelsarix.pelsarix.utils.startOfDay
import com.pelsarix.pelsarix.views.common.SpacingDecoration
import com.pelsarix.pelsarix.views.product.ProductLaunchType
import de.appsoluts.utils.viewbinding.viewBinding
import kotlin.math.max

class ReleaseCalendarFrag : Fragment() {

    /**
     * Assigned only in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ReleaseCalendarViewModel

    /**
     * Holds the last state asked of setMenuVisible, so a repeated call with the same value does
     * nothing.
     */
    private var menuVisible = true
    /**
     * Set back to true each time a new view is created.
     */
    private var firstLoad = true

    /**
     * Created once by setupRecycler and kept while it is non-null, so it is reused when the layout
     * is switched.
     */
    private var adapter: ReleaseAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var recyclerView: RecyclerView? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Bound to the fragment's view, so it is only usable between view creation and onDestroyView.
     */
    private val ui: ReleaseCalendarFragBinding by viewBinding(ReleaseCalendarFragBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model comes back after a configuration change.
        viewModel = ViewModelProvider(this).get(ReleaseCalendarViewModel::class.java)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        viewModel.releases.observe(viewLifecycleOwner, ReleasesObserver(this))
        viewModel.banner.message.observe(viewLifecycleOwner, BannerMessageObserver(this))

        // Stored 0 maps to ReleaseOrder and 1 to CreationOrder; any other stored value leaves the
        // view model's own order untouched.
        if (SortPrefs.getSortOrder(requireContext()) == 0) {
            viewModel.sortBy(ReleaseCalendarViewModel.SortOrder.ReleaseOrder)
        } else if (SortPrefs.getSortOrder(requireContext()) == 1) {
            viewModel.sortBy(ReleaseCalendarViewModel.SortOrder.CreationOrder)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.release_calendar_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstLoad = true

        // The layout flag defaults to linear when it has never been stored, and no items are
        // prefetched.
        getPrefs(requireContext())
                .getBoolean(SP_IS_LINEAR, true)
                .also { isLinear ->
                    if (isLinear) {
                        ui.releaseRecycler.setupRecycler(LayoutType.LINEAR, 0)
                    } else {
                        ui.releaseRecycler.setupRecycler(LayoutType.GRID, 0)
                    }
                }

        //Check for bottom navigation height for padding
        val resources: Resources = resources
        // Looks the bottom navigation height up by name; getIdentifier returns 0 when it is
        // absent, and the padding then falls back to 0.
        val resourceId = resources.getIdentifier("design_bottom_navigation_height", "dimen", activity?.packageName)
        val transparentPadding = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0

        //Set the bottom margin of the release menu to bottom nav height + standard margin
        ui.releaseMenu.menuContainer.layoutParams = (ui.releaseMenu.menuContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For example, a 56px navigation bar plus a 16px margin gives a 72px bottom margin,
            // keeping the menu above the bar.
            bottomMargin = transparentPadding + resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        }

        //Add scroll listener to recycler
        recyclerView?.addOnScrollListener(ReleaseScrollListener(this))

        //Add click listeners
        ui.releaseMenu.menuBtnToggle.setOnClickListener(MenuClickListener.Toggle(this))
        ui.releaseMenu.menuBtnSearch.setOnClickListener(MenuClickListener.Search(this))
        ui.releaseMenu.menuBtnSort.setOnClickListener(MenuClickListener.Sort(this))
        ui.releaseMenu.menuBtnLayout.setOnClickListener(MenuClickListener.Layout(this))

        //Set initial icon states
        updateLayoutToggleIcon(adapter?.isLinear == false)
        updateSortLabel(SortPrefs.getSortOrder(requireContext()))

        //Set icon visibility
        setMenuItemsVisible(false)
    }

    override fun onCreateOptionsMenu(
            menu: Menu,
            inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.release_menu, menu)

        // Reads viewModel, so onActivityCreated must have assigned it before the menu is built.
        // The activate entry is hidden once Brirabex is active.
        menu.findItem(R.id.release_menu_brirabex_activate)
                .setVisible(!viewModel.activationChecker.isBrirabexActivated(viewModel.app.applicationContext))
    }

    /**
     * Returning true marks the item as handled; false passes it on to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.release_menu_brirabex_activate -> {
                    promptBrirabexActivation(this)
                    true
                }
                R.id.release_menu_open_settings -> {
                    NavHostFragment.findNavController(this)
                            .navigate(R.id.main_nav_settings)

                    true
                }
                else -> {
                    false
                }
            }

    override fun onResume() {
        super.onResume()

        // Runs on every resume; the view model decides whether a fetch is needed.
        viewModel.fetchReleasesIfRequired()
    }

    override fun onDestroyView() {
        // The dialog belongs to the activity window, so it is closed before the view goes away.
        progressDialog?.hide()
        progressDialog?.dismiss()

        super.onDestroyView()
    }

    /**
     * Also called again to switch layouts. The adapter is reused, while each call builds a new
     * layout manager and replaces the spacing decoration.
     */
    private fun RecyclerView.setupRecycler(
            layoutType: LayoutType,
            prefetchItems: Int
    ) {
        if (this@ReleaseCalendarFrag.adapter == null) {
            this@ReleaseCalendarFrag.adapter = setupAdapter()
        }

        // Each call adds exactly one decoration at the end, so removing the first one keeps the
        // count at one instead of stacking spacing.
        if (itemDecorationCount > 0) {
            run { getItemDecorationAt(0) }.also { removeItemDecoration(it) }
        }

        recyclerView = this
        when (layoutType) {
            LayoutType.LINEAR -> {
                linearLayoutManager = LinearLayoutManager(this@ReleaseCalendarFrag.context)
                layoutManager = linearLayoutManager
                // Every row is rebound so that it picks up the new isLinear value.
                this@ReleaseCalendarFrag.adapter!!.isLinear = true
                this@ReleaseCalendarFrag.adapter!!.notifyDataSetChanged()
                linearLayoutManager!!.initialPrefetchItemCount = prefetchItems

                with(ui.releaseRecycler) {
                    val itemMargin = context.resources.getDimension(R.dimen.element_margin_small)
                    val horizontalMargin = (itemMargin / context.resources.displayMetrics.scaledDensity).toInt()
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
            }
            LayoutType.GRID -> {
                // The column count comes from a resource, so it can differ by screen
                // configuration.
                gridLayoutManager = GridLayoutManager(this@ReleaseCalendarFrag.context, this@ReleaseCalendarFrag.resources.getInteger(R.integer.number_of_columns))
                gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Headers (view type 0) span the full row
                    override fun getSpanSize(position: Int): Int =
                            if (this@ReleaseCalendarFrag.adapter!!.getItemViewType(position) == 0) {
                                this@ReleaseCalendarFrag.resources.getInteger(R.integer.number_of_columns)
                            } else {
                                1
                            }
                }
                layoutManager = gridLayoutManager
                this@ReleaseCalendarFrag.adapter!!.isLinear = false
                this@ReleaseCalendarFrag.adapter!!.notifyDataSetChanged()
                gridLayoutManager!!.initialPrefetchItemCount = prefetchItems

                with(ui.releaseRecycler) {
                    val itemMargin = context.resources.getDimension(R.dimen.element_margin_small)
                    // Dividing the pixel size by scaledDensity gives the dp number used as pixels,
                    // e.g. 16px at density 2.0 gives 8px of side padding.
                    val horizontalMargin = (itemMargin / context.resources.displayMetrics.scaledDensity).toInt()
                    setPadding(horizontalMargin, paddingTop, horizontalMargin, paddingBottom)
                }
            }
        }

        // Lets items scroll through the padded area instead of being cut off at it.
        ui.releaseRecycler.clipToPadding = false
        this@ReleaseCalendarFrag.adapter.also { adapter = it }
        addItemDecoration(SpacingDecoration(vertical = resources.getDimension(R.dimen.element_margin_medium_large).toInt()))
    }

    private fun setupAdapter(): ReleaseAdapter {
        // The adapter calls these function references back for banner clicks, notify clicks and
        // product clicks.
        return ReleaseAdapter(this@ReleaseCalendarFrag, ::onBannerBtnClick, ::onProductNotifyBtnClick, ::onProductClick)
    }

    private fun onBannerBtnClick(link: String?) {
        navigateTo(BannerAction(link))
    }

    private fun onProductNotifyBtnClick(product: ProductMin) {
        when {
            // Already-active products always go to the notify prompt. New ones need notify
            // enabled, or else the user is asked to activate Brirabex.
            viewModel.activationChecker.isNotifyEnabled(viewModel.app.applicationContext) || product.notificationActivated -> {
                if (product.notificationActivated) {
                    promptNotifyAction(NotifyAction(this, product))
                } else {
                    // Registers the notification, then confirms it with the release time shown in
                    // a snackbar.
                    viewModel.notifyProduct(activity, product)
                    activity?.let {
                        it.showSnackbar(
                                resources.getString(
                                        R.string.release_product_notification_enabled,
                                        formatTimeMillis(
                                                product.releaseDate - (ZONE_OFFSET[viewModel.activationChecker.timeZoneKey(viewModel.app.applicationContext)]?.toInt() ?: 0)
                                        )
                                )
                        )
                    }
                }
            }
            else -> {
                // Reached only when notify is off and the product is not already activated.
                promptBrirabexActivation(this@ReleaseCalendarFrag)
            }
        }
    }

    private fun onProductClick(productId: Long, launchType: ProductLaunchType) {
        navigateTo(ProductAction(productId, launchType))
    }

    fun scrollToCurrent() {
        // The max(0, ...) clamps the -1 that indexOfFirst returns on no match. A null adapter also
        // gives 0.
        val index = max(0, adapter?.run {
            val sortOrder = SortPrefs.getSortOrder(requireContext())
            val dayStart = startOfDay(System.currentTimeMillis())

            // Headers never match; the first product dated on or after today's start matches, by
            // release date for order 0 and by creation date for order 1.
            items.indexOfFirst {
                it is ListItem.ProductItem
                        && ((sortOrder == 0 && it.product.releaseDate >= dayStart)
                        || (sortOrder == 1 && it.product.creationDate >= dayStart))
            }
                    .let { index ->
                        if (sortOrder == 1 && index <= 0) {
                            itemCount.minus(1)
                        } else {
                            index
                        }
                    }
        } ?: 0)

        // Both managers are called if they exist, since a layout switch can leave both fields set.
        linearLayoutManager?.scrollToPositionWithOffset(index, 0)
        gridLayoutManager?.scrollToPositionWithOffset(index, 0)
        // Stops any fling so that it does not carry the list away from the target.
        recyclerView?.stopScroll()
    }

    fun setMenuVisible(visible: Boolean) {
        if (visible != menuVisible) {
            menuVisible = visible
            // Hiding also collapses the menu items; showing leaves them collapsed.
            if (!visible) {
                setMenuItemsVisible(false)
            }
            ui.releaseMenu.menuContainer.clearAnimation()
            ui.releaseMenu.menuContainer
                    .animate()
                    .alpha(if (menuVisible) 1F else 0F)
                    .start()
        }
    }

    /**
     * Expanded tints the toggle green and shows all three buttons and labels. Collapsed tints it
     * green_black and sets them GONE, with scaleY set to match.
     */
    fun setMenuItemsVisible(visible: Boolean) {
        ui.releaseMenu.let { menu ->
            val menuButtons = listOf(menu.menuBtnSearch, menu.menuBtnSort, menu.menuBtnLayout)
            val menuLabels = listOf(menu.menuLabelSearch, menu.menuLabelSort, menu.menuLabelLayout)
            when (visible) {
                true -> {
                    menu.menuBtnToggle.imageTintList = ColorStateList.valueOf(requireContext().getColor(R.color.green))
                    menuButtons.forEach {
                        it.scaleY = 1F
                        it.visibility = View.VISIBLE
                    }
                    menuLabels.forEach {
                        it.visibility = View.VISIBLE
                    }
                }
                false -> {
                    menu.menuBtnToggle.imageTintList = ColorStateList.valueOf(requireContext().getColor(R.color.green_black))
                    menuButtons.forEach {
                        it.scaleY = 0F
                        it.visibility = View.GONE
                    }
                    menuLabels.forEach {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Picks the icon and label for the given flag.
     */
    fun updateLayoutToggleIcon(isLinear: Boolean) {
        when (isLinear) {
            true -> {
                ui.releaseMenu.menuBtnLayout.setImageResource(R.drawable.ic_list)
                ui.releaseMenu.menuLabelLayout.setText(R.string.release_menu_layout_linear)
            }
            false -> {
                ui.releaseMenu.menuBtnLayout.setImageResource(R.drawable.ic_grid)
                ui.releaseMenu.menuLabelLayout.setText(R.string.release_menu_layout_grid)
            }
        }
    }

    /**
     * Order 1 gets one label, and every other value, including the default 0, gets the other.
     */
    fun updateSortLabel(sortOrder: Int) {
        when (sortOrder) {
            1 -> {
                ui.releaseMenu.menuLabelSort.setText(R.string.release_menu_sort_by_release_date)
            }
            else -> {
                ui.releaseMenu.menuLabelSort.setText(R.string.release_menu_sort_by_creation_date)
            }
        }
    }

    /**
     * The outer class also reads SP_IS_LINEAR through getPrefs, which Kotlin allows because the
     * outer class can use its companion's private members.
     */
    companion object SortPrefs {
        private const val SP_SETTINGS_FILE = "com.pelsarix.pelsarix.settings_prefs"

        private const val SP_RELEASE_SORT_ORDER = "main_settings_release_sort_order"

        private const val SP_IS_LINEAR = "isLinear"

        private fun getPrefs(ctx: Context): SharedPreferences =
                ctx.getSharedPreferences(SP_SETTINGS_FILE, Context.MODE_PRIVATE)

        /**
         * Returns 0 when the order was never stored.
         */
        fun getSortOrder(ctx: Context): Int =
                getPrefs(ctx).getInt(SP_RELEASE_SORT_ORDER, 0)

        fun setSortOrder(
                ctx: Context,
                sortOrder: Int
        ) {
            // The core-ktx edit block applies the change asynchronously by default.
            getPrefs(ctx).edit {
                putInt(
                        SP_RELEASE_SORT_ORDER,
                        sortOrder
                )
            }
        }
    }
    
    /**
     * Chooses the branch in setupRecycler.
     */
    enum class LayoutType {
        GRID, LINEAR
    }
}
