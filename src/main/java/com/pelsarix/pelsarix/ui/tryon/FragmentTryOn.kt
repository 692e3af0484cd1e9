/*
 * Runs the AR try-on screen. On view creation it starts loading in the view model, keeps the
 * screen on and attaches the AR view, then wires a product list fed by an async list. It collects
 * view-model flows while started to drive the photo button, the list, the slider, the title, the
 * download bar and the camera permission dialogs. Tapping a product pauses the AR session and adds
 * a box fragment over the tapped item on the child back stack. When that stack empties, the
 * session resumes and the system UI is refreshed, while onStart, onStop and onDestroyView tie the
 * session, screen-on flag and listeners to the lifecycle.
 */
package com.pelsarix.pelsarix.ui.tryon

import android.Manifest
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.databinding.FragmentTryOnBinding
import com.pelsarix.pelsarix.ui.tryon.unboxing.ArBoxFrag
import dagger.hilt.android.AndroidEntryPoint
import de.appsoluts.utils.viewbinding.viewBinding
import kotlinx.coroutines.launch
import brimeza.adapter.AsyncListAdapter
import brimeza.ar.ArProduct
import brimeza.async.AsyncList
import brimeza.data.ArModel
import brimeza.permissions.PermissionState
import brimeza.systemui.refreshSystemUi
import brimeza.utils.MarginItemDecoration
import brimeza.utils.collectWhileStarted
import brimeza.utils.findNavControllerSafe
import brimeza.utils.showAlertDialog
import brimeza.utils.showConfirmDialog

@AndroidEntryPoint
class FragmentTryOn : Hilt_FragmentTryOn(R.layout.fragment_try_on) {

    /**
     * Scoped to the navigation graph entry rather than to this fragment, so the view model
     * outlives the view and must be told to drop it in onDestroyView.
     */
    private val viewModel: VmTryOn by hiltNavGraphViewModels(R.id.fragmentTryOn)
    /**
     * Created in onViewCreated; the collectors and scrollToSelectedProduct use it with !!, so they
     * rely on onViewCreated having run first.
     */
    private var arProductAdapter: ArProductAdapter? = null
    /**
     * Kept as one instance so onDestroyView can remove exactly the listener added in
     * onViewCreated.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }
    override val ui: FragmentTryOnBinding by viewBinding(FragmentTryOnBinding::bind)

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is started.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCameraPermissionResult(granted)
        }

    // Denied without a rationale to show means the user denied permanently
    private fun onCameraPermissionResult(granted: Boolean) {
        // Traced: granted false with no rationale passes true; granted false with a rationale
        // passes false; granted true passes false.
        viewModel.onPermissionResult(!granted && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
    }

    private fun onTitleClick(view: View) {
        viewModel.onTitleClick()
    }

    private fun onTakePhotoClick(view: View) {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.takePhoto()
        }
    }

    private fun onSliderToggleClick(view: View) {
        // Setting true fires the sliderOpen collector, which scrolls the list to the selected
        // product.
        viewModel.sliderOpen.value = true
    }

    private fun onSearchClick(view: View) {
        viewModel.onSearchClick()
    }

    private fun onBackClick(view: View) {
        // Takes the same route as the system back button.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag sits on the activity window, so without this it would stay set after leaving
        // the screen.
        clearKeepScreenOn()
        // The view model outlives the view, so it must let go of the AR view here.
        viewModel.attachView(null)
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onStart() {
        super.onStart()
        viewModel.resumeSession()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pauseSession()
    }

    private fun onBackStackChanged() {
        // Resumes only once every box on the child back stack has been popped, undoing the pause
        // in positionArBox.
        if (childFragmentManager.backStackEntryCount == 0) {
            viewModel.resumeSession()
            refreshSystemUi(this)
        }
    }

    private fun keepScreenOn() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun clearKeepScreenOn() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.load()

        keepScreenOn()

        // The adapter reads its data through the view model's async list; onBindViewHolder loads
        // each item with loadItem.
        arProductAdapter = ArProductAdapter(viewModel.asyncModels)
        ui.productList.run {
            itemAnimator = null
            adapter = arProductAdapter
            addItemDecoration(MarginItemDecoration(R.dimen.activity_margin))
        }
        viewModel.attachView(ui.arView)

        // The parameters are nullable so the Unchecked branch can call this directly with nulls to
        // request the camera at once.
        val onGranted: (DialogInterface?, Int?) -> Unit = { _, _ ->
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        val onDenied: (DialogInterface, Int) -> Unit = { _, _ ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        ui.title.setOnClickListener(::onTitleClick)
        ui.takePhoto.setOnClickListener(::onTakePhotoClick)
        ui.sliderButton.setOnClickListener(::onSliderToggleClick)
        ui.search.setOnClickListener(::onSearchClick)
        ui.back.setOnClickListener(::onBackClick)

        collectWhileStarted(viewModel.takePhotoVisible) { visible ->
            ui.takePhoto.isVisible = visible
        }

        collectWhileStarted(viewModel.items) { arItems ->
            arProductAdapter!!.submitList(arItems)
        }

        collectWhileStarted(viewModel.sliderOpen) {
            if (it) {
                scrollToSelectedProduct()
            } else {
                collapseSlider()
            }
        }

        collectWhileStarted(viewModel.sliderVisible) { visibility ->
            ui.sliderMotionLayout.isVisible = visibility
            ui.search.isVisible = visibility
        }

        // Opens the AR box on top of the list item that shows the clicked product
        collectWhileStarted(viewModel.productClicks.flow()) { arProduct ->
            val position = arProductAdapter!!.currentList.indexOfFirst {
                it is ArItem.ProductItem && it.item == arProduct
            }
            // If this yields null, positionArBox falls back to its default size and position.
            val viewHolder = ui.productList.m0(position)
            positionArBox(viewHolder?.itemView, arProduct)
        }

        collectWhileStarted(viewModel.permissionState) { permState ->
            brimeza.ov.b.a.a("permState: $permState")
            // Unchecked requests straight away, Granted resumes the session, Denied shows a
            // rationale whose confirm asks again, and DeniedPermanently only offers to leave the
            // screen.
            when (permState) {
                PermissionState.Unchecked -> onGranted(null, null)
                PermissionState.Granted -> viewModel.resumeSession()
                PermissionState.Denied -> showConfirmDialog(
                    R.string.product_ar_permission_rationale_title,
                    R.string.product_ar_permission_rationale_message,
                    onGranted,
                    onDenied
                )
                PermissionState.DeniedPermanently -> showAlertDialog(
                    R.string.product_ar_permission_rejected_title,
                    R.string.product_ar_permission_rejected_message,
                    onDenied
                )
            }
        }

        collectWhileStarted(viewModel.displayedItem) { arProduct ->
            ui.title.isVisible = arProduct != null
            ui.title.text = arProduct?.product?.name
        }

        collectWhileStarted(viewModel.downloadProgress) { progress ->
            if (progress == null) {
                ui.downloadProgress.isVisible = false
            } else {
                ui.downloadProgress.apply {
                    isVisible = true
                    // Treated as a fraction: 0.425 becomes 42, since toInt truncates.
                    this.progress = (progress * 100).toInt()
                }
            }
        }

        observeEvents(viewModel.events)

        childFragmentManager.addOnBackStackChangedListener(backStackListener)

        // A product picked on another screen comes back through the saved state handle
        findNavControllerSafe {
            val backStackSavedStateHandle = currentBackStackEntry?.savedStateHandle
            // The key is removed after handling, so the same product is not selected again when
            // the LiveData delivers its value once more after view recreation.
            backStackSavedStateHandle?.getLiveData<ProductId?>(productIdKey)?.apply {
                observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        viewModel.selectProduct(it)
                        backStackSavedStateHandle.remove<ProductId?>(productIdKey)
                    }
                })
            }
        }
    }

    private fun scrollToSelectedProduct() {
        ui.sliderMotionLayout.d1()
        // Traced: a root 1080 wide and a list 400 high give boxHeight 200 and an offset of 540 -
        // 200 = 340.
        val boxHeight = ui.productList.height / 2
        val offset = (ui.root.width / 2) - boxHeight
        val layoutManager = ui.productList.layoutManager
        // Compares each item id with the selected product's id; with no selection or no match this
        // gives -1.
        val i = arProductAdapter!!.currentList.indexOfFirst {
            viewModel.selectedItem.value?.let { original ->
                it.id == original.product?.id?.id
            } ?: false
        }
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(i, offset)
        }
    }

    private fun collapseSlider() = ui.sliderMotionLayout.f1()

    // Size and position of the box are passed as fractions of the root view
    private fun positionArBox(view: View?, arProduct: ArProduct?) {
        // Only one box is opened at a time: a click is ignored while any entry sits on the child
        // back stack.
        if (arProduct == null) return
        if (childFragmentManager.backStackEntryCount > 0) {
            return
        }

        // Without a view, the box is a tenth of the root in each direction, centred horizontally
        // and placed at the bottom.
        var width = 0.1f
        var height = 0.1f
        var y = 1f
        var x = 0.5f

        if (view != null) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            width = rect.width().toFloat() / ui.root.width
            height = rect.height().toFloat() / ui.root.height

            val inverseWidth = ui.root.width - rect.width()
            val inverseHeight = ui.root.height - rect.height()

            // Position is a fraction of the free space, not of the root. Traced: root 1000 wide,
            // item 200 wide at left 400, free space 800, so x is 0.5. Then 0 is flush left and 1
            // flush right.
            y = rect.top.toFloat() / inverseHeight
            x = rect.left.toFloat() / inverseWidth
        }

        brimeza.ov.b.a.a("Starting ArBoxFrag with id ${arProduct.product.id}")
        // Paused before the box is added; onBackStackChanged resumes it once the box is popped.
        viewModel.pauseSession()
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            add(
                R.id.box_overlay,
                ArBoxFrag().withPayload(
                    ArBoxFrag.BoxPayload(
                        width,
                        height,
                        x,
                        y,
                        arProduct.product.id
                    )
                )
            )
            // Putting the box on the back stack lets back pop it, which fires onBackStackChanged.
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Inner so it can hand viewLifecycleOwner's scope to product view holders.
     */
    inner class ArProductAdapter(asyncList: AsyncList<String, ArModel>) :
        AsyncListAdapter<ArItem, ArViewHolder>(getDiffCallback(), asyncList) {

        override fun getItemId(position: Int): Long {
            return getItem(position).id
        }

        /**
         * The view type is the layout resource id itself, so onCreateViewHolder can inflate it
         * directly and choose the holder from it.
         */
        override fun getItemViewType(position: Int): Int = when (getItem(position)) {
            is ArItem.Placeholder -> R.layout.item_ar_sneaker_placeholder
            is ArItem.ProductItem -> R.layout.item_ar_sneaker
            else -> throw IllegalStateException("Unknown view")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArViewHolder =
            LayoutInflater
                .from(parent.context)
                .inflate(viewType, parent, false)
                .let { view ->
                    when (viewType) {
                        R.layout.item_ar_sneaker_placeholder -> ArViewHolder.PlaceholderViewHolder(
                            view
                        )

                        R.layout.item_ar_sneaker -> ArViewHolder.ProductItemViewHolder(
                            view,
                            viewLifecycleOwner.lifecycleScope
                        )

                        else -> throw IllegalStateException("Unknown viewType")
                    }
                }

        override fun onBindViewHolder(holder: ArViewHolder, i: Int) {
            // Only product holders are bound; the cast assumes a ProductItemViewHolder's position
            // holds an ArItem.ProductItem.
            val arItem = loadItem(i)
            (holder as? ArViewHolder.ProductItemViewHolder)?.bind(arItem as ArItem.ProductItem)
        }

        /**
         * Product holders are unbound when recycled; placeholder holders are left as they are.
         */
        override fun onViewRecycled(viewHolder: ArViewHolder) {
            (viewHolder as? ArViewHolder.ProductItemViewHolder)?.unbind()
        }
    }

    companion object {
        /**
         * Key under which another destination returns a ProductId through the saved state handle
         * read in onViewCreated.
         */
        const val productIdKey = "product_id_key"

        private fun getDiffCallback() = ArItemDiffCallback()

        /**
         * Identity and content checks are left to ArItem's isSameItem and isSameContent.
         */
        class ArItemDiffCallback : DiffUtil.ItemCallback<ArItem>() {
            override fun areItemsTheSame(oldItem: ArItem, newItem: ArItem): Boolean =
                oldItem.isSameItem(newItem)

            override fun areContentsTheSame(oldItem: ArItem, newItem: ArItem): Boolean =
                oldItem.isSameContent(newItem)
        }
    }
}
