/*
 * Runs the AR camera screen with a horizontal product slider, passing user actions to an
 * activity-scoped ArViewModel and drawing its LiveData: products, one-off events, download
 * progress, slider visibility, the displayed product, photo availability and permission state.
 * Product boxes and search open as child fragments in box_overlay, one at a time, on the child
 * back stack. The camera is stopped when a box opens. It is restarted when that back stack
 * empties, in onStart, when permission is granted and when navigation returns to this destination
 * while resumed. The camera surface is handed over in onViewCreated and cleared in onDestroyView.
 */
package com.pelsarix.pelsarix.views.product.ar

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentArBinding
import com.pelsarix.pelsarix.views.product.ar.ArBoxFragment.BoxPayload
import com.pelsarix.pelsarix.views.product.ar.ArViewModel.ArEvent
import com.pelsarix.pelsarix.views.product.ar.ArViewModel.ArViewModelFactory
import com.pelsarix.pelsarix.views.product.ar.ArViewModel.PermissionState
import de.appsoluts.utils.viewbinding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ArFrag : Fragment(R.layout.fragment_ar) {

    /**
     * Scoped to the activity, so other fragments of that activity share this instance. A productId
     * of -1 means no initial product and is passed to the factory as null. The navArgs delegate is
     * read lazily, on first viewModel access in onViewCreated.
     */
    private val viewModel by activityViewModels<ArViewModel> { ArViewModelFactory(requireActivity().application, navArgs.productId.takeIf { it != -1L }) }
    private val navArgs by navArgs<ArFragArgs>()

    private val ui by viewBinding(FragmentArBinding::bind)

    // Slider
    private lateinit var adapter: ProductSliderAdapter
    /**
     * Exists only between onResume and onPause.
     */
    private var pollJob: Job? = null
    /**
     * Kept so the same listener instance can be removed in onDestroyView.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().logEvent("action_ar_view")
        // Setup
        adapter = ProductSliderAdapter(lifecycleScope) {
            viewModel.selectProduct(it, true)
        }
        ui.rvSlider.adapter = adapter
        viewModel.products.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Paired with setSurface(null) in onDestroyView, so the view model never keeps a surface
        // from a destroyed view.
        viewModel.setSurface(ui.cameraView)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ArEvent.ShowError -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                is ArEvent.OpenProduct -> {
                    val rv = ui.rvSlider
                    val position = adapter.currentList.indexOfFirst { it == event.product }
                    // Null when the product's row is not laid out on screen; the default box
                    // geometry below is then used.
                    val target = rv.findViewHolderForAdapterPosition(position)?.itemView

                    val (product) = event

                    // Only one overlay at a time: a second OpenProduct is ignored while a box or
                    // search is still on the child back stack.
                    if (childFragmentManager.backStackEntryCount > 0) return@observe
                    // Geometry is in fractions of the root container; these defaults give a small
                    // box at the bottom centre.
                    var width = 0.1f
                    var height = 0.1f
                    var top = 1f
                    var left = 0.5f
                    if (target != null) {
                        val rect = Rect()
                        target.getGlobalVisibleRect(rect)
                        // Width and height are fractions of the container. Top and left are scaled
                        // so that 0 is flush to the top or left edge and 1 is flush to the bottom
                        // or right edge. Example: container 1000 wide, item 200 wide at x 400
                        // gives width 0.2 and left 400 / 800 = 0.5, which is centred.
                        width = rect.width().toFloat() / ui.rootContainer.width
                        height = rect.height().toFloat() / ui.rootContainer.height
                        top = rect.top.toFloat() / (ui.rootContainer.height - rect.height())
                        left = (rect.left).toFloat() / (ui.rootContainer.width - rect.width())
                    }
                    Timber.d("Starting ArBoxFrag with id ${product.id}")
                    // The camera stays off while the box is shown; the back stack listener below
                    // restarts it once the box is popped.
                    viewModel.stopCamera()
                    childFragmentManager.commit {
                        setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                        replace(
                            R.id.box_overlay,
                            ArBoxFragment().apply {
                                arguments = bundleOf(
                                    "PAYLOAD" to BoxPayload(
                                        top = top,
                                        left = left,
                                        width = width,
                                        height = height,
                                        productId = product.id
                                    )
                                )
                            }
                        )
                        // Putting the box on the back stack lets Back close it, and that close is
                        // what the back stack listener uses to restart the camera.
                        addToBackStack(null)
                    }
                }

                ArEvent.ScrollToSelected -> {
                    scrollToSelected()
                }

                ArEvent.HideSlider -> {
                    // Progress 0 is the collapsed slider state; scrollToSelected expands it with
                    // 1.
                    ui.sliderMotionLayout.progress = 0f
                }

                ArEvent.CloseAr -> {
                    navigate(ArFragDirections.actionCloseAr())
                }
            }
        }
        viewModel.downloadProgress.observe(viewLifecycleOwner) {
            if (it == null) {
                ui.downloadProgress.visibility = View.GONE
            } else {
                ui.downloadProgress.visibility = View.VISIBLE
                // The value is a 0..1 fraction turned into a percentage, for example 0.42 becomes
                // 42. Null hides the bar.
                ui.downloadProgress.progress = (it * 100).toInt()
            }
        }
        viewModel.sliderVisible.observe(viewLifecycleOwner) {
            val visibility = if (it) View.VISIBLE else View.GONE
            ui.sliderMotionLayout.visibility = visibility
            ui.btnClose.visibility = visibility
            ui.btnSearch.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Both the previously and the newly selected rows are rebound so the highlight moves. A
        // null selection clears the adapter's selection and hides the title and info button.
        viewModel.displayedProduct.observe(viewLifecycleOwner) { selected ->
            ui.title.visibility = if (selected != null) View.VISIBLE else View.GONE
            ui.title.text = selected?.title
            ui.btnInfo.visibility = if (selected != null) View.VISIBLE else View.GONE
            val oldSelected = adapter.selected
            oldSelected?.let {
                adapter.notifyItemChanged(adapter.currentList.indexOf(oldSelected))
            }
            adapter.selected = selected
            adapter.notifyItemChanged(adapter.currentList.indexOf(selected))
        }
        viewModel.canTakePhoto.observe(viewLifecycleOwner) {
            ui.btnTakePhoto.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Restarts the camera when navigation comes back to this screen. Nothing happens while the
        // fragment is not resumed; in that case onStart starts the camera.
        destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (!isResumed) return@OnDestinationChangedListener
            if (destination.id == R.id.arFrag) {
                viewModel.startCamera()
            }
        }.also { NavHostFragment.findNavController(this).addOnDestinationChangedListener(it) }

        // Buttons
        ui.cameraView.setOnClickListener { ui.sliderMotionLayout.progress = 0f }
        // Closing is handled by the activity's back handling, which pops an open overlay first.
        ui.btnClose.setOnClickListener { activity?.onBackPressed() }
        ui.btnSearch.setOnClickListener {
            // Uses the same single-overlay guard as OpenProduct.
            if (childFragmentManager.backStackEntryCount > 0) return@setOnClickListener
            requireContext().logEvent(
                name = FirebaseAnalytics.Event.SCREEN_VIEW,
                params = bundleOf("screen_name" to "view_ar_search"),
            )
            childFragmentManager.commit {
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                replace(
                    R.id.box_overlay,
                    SearchFragment()
                )
                addToBackStack(null)
            }
        }
        ui.title.setOnClickListener {
            // Navigates for selectedProduct, which may differ from displayedProduct, the product
            // shown in the title.
            viewModel.selectedProduct.value?.let {
                navigate(ArFragDirections.actionProductDetails(it.id))
            }
        }
        ui.btnInfo.setOnClickListener {
            viewModel.selectedProduct.value?.let {
                requireContext().logEvent(
                    "action_ar_product_info",
                    bundleOf("item_id" to it.id, "product_name" to viewModel.selectedProduct.value?.title.orEmpty())
                )

                navigate(ArFragDirections.actionProductInfo(it.id))
            }
        }
        ui.btnTakePhoto.setOnClickListener {
            viewModel.takePhoto()
        }
        ui.sliderHandle.setOnClickListener {
            scrollToSelected()
        }

        // Keep an eye on the child fragment backstack to check if the box is closed
        childFragmentManager.addOnBackStackChangedListener {
            // An empty child back stack means the box or search overlay has just closed. The
            // camera comes back, and the keyboard that search may have opened is hidden.
            if (childFragmentManager.backStackEntryCount == 0) {
                viewModel.startCamera()
                this@ArFrag.hideKeyboard()
            }
        }
        // Request code 101 must match the check in onRequestPermissionsResult.
        val requestCameraPermission = {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
        }
        viewModel.permissionStateEvents.observe(viewLifecycleOwner) { permState ->
            Timber.d("permState: $permState")
            when (permState) {
                PermissionState.Denied -> requestCameraPermission()
                PermissionState.Granted -> viewModel.startCamera()
                PermissionState.ShowRationale -> {
                    AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.product_ar_permission_rationale_title)
                        .setMessage(R.string.product_ar_permission_rationale_message)
                        .setPositiveButton(R.string.alert_ok) { _, _ -> requestCameraPermission() }
                        .setNegativeButton(R.string.alert_cancel) { _, _ -> }
                        .show()
                }
                PermissionState.DeniedPermanently -> {
                    AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.product_ar_permission_rejected_title)
                        .setMessage(R.string.product_ar_permission_rejected_message)
                        .setPositiveButton(R.string.alert_ok) { _, _ -> }
                        .show()
                }
                // A null permission state needs no action.
                null -> Unit
            }
        }
    }

    // region events

    fun scrollToSelected() {
        // The slider is expanded first, so the centring below works on the shown list.
        ui.sliderMotionLayout.progress = 1f
        val rv = ui.rvSlider

        // Calculate the center position
        val centerScreenX = ui.rootContainer.width / 2
        // Items are assumed square, so the item width equals the slider height. Example: root
        // width 1080 and slider height 200 give an offset of 540 - 100 = 440 px.
        val itemWidth = rv.height // The slider's height is used as the item width
        val offsetToCenter = centerScreenX - itemWidth / 2 // Offset needed to center the item

        val selectedValue = viewModel.selectedProduct.value
        // Matching is by id, not by object equality.
        val indexToScroll = adapter.currentList.indexOfFirst { it.id == selectedValue?.id }

        // Scroll to the selected item with the calculated offset
        (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(indexToScroll, offsetToCenter)
    }
    // endregion

    // region lifecycle
    override fun onStart() {
        super.onStart()
        // Matched by stopCamera in onStop, so the camera runs only while the fragment is started.
        viewModel.startCamera()
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first keeps at most one polling loop alive.
        pollJob?.cancel()
        // Refresh items that are not yet available once per second
        pollJob = lifecycleScope.launch {
            // Runs once a second until onPause cancels it. Only rows currently attached to the
            // RecyclerView are checked, so rows scrolled off screen are not refreshed.
            while (isActive) {
                for (i in 0 until ui.rvSlider.childCount) {
                    val item = ui.rvSlider.getChildAt(i)
                    // The safe cast skips any child whose holder is not a
                    // ProductSliderAdapter.ViewHolder.
                    val holder = ui.rvSlider.getChildViewHolder(item) as? ProductSliderAdapter.ViewHolder?
                    if (holder?.product?.availabilityOf == Availability.NotYetAvailable) holder?.refresh()
                }
                delay(TimeUnit.SECONDS.toMillis(1))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pollJob?.cancel()
        pollJob = null
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed so the NavController no longer calls into this fragment after
        // its view is gone.
        destinationListener?.let { NavHostFragment.findNavController(this).removeOnDestinationChangedListener(it) }
        destinationListener = null
        viewModel.setSurface(null)
    }
    // endregion

    // region permissions
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 101) {
            // A denial counts as permanent when the permission was refused and the system no
            // longer offers to show a rationale.
            val deniedPermanently =
                permissions.withIndex().any { (i, permission) ->
                    grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                        permission
                    )
                }
            // Permanent denial takes priority. Otherwise the permission is checked again through
            // the view model, so Granted reflects the real current permission state.
            viewModel.permissionState.value = if (deniedPermanently) {
                PermissionState.DeniedPermanently
            } else if (viewModel.hasPermission()) {
                PermissionState.Granted
            } else {
                PermissionState.Denied
            }
        }
    }
    // endregion
}
