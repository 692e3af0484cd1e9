/*
 * Shows one product's details from ProductViewModel and handles the actions on them. onViewCreated
 * sets up a horizontal image gallery that snaps one page at a time. It gives five buttons one
 * ProductActionListener each, told apart by an integer action code, and sends the buy and AR
 * buttons to the retailer and AR screens with the product id. A LiveData observer redraws the
 * date, price, votes, text, AR visibility, favorite and notification icons and gallery images on
 * every product change. The actions change the product through the view model, and voting also
 * writes an updated copy straight into the LiveData so the observer redraws at once.
 */
package com.pelsarix.pelsarix.views.product

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.Product
import com.pelsarix.pelsarix.databinding.ProductDetailFragBinding
import com.pelsarix.pelsarix.notifications.NotificationTimes
import com.pelsarix.pelsarix.utils.AlertCancelListener
import com.pelsarix.pelsarix.utils.AlertOkListener
import com.pelsarix.pelsarix.utils.DateUtils
import com.pelsarix.pelsarix.views.product.ar.ArFragArgs
import com.pelsarix.pelsarix.views.retailer.RetailerArgs
import com.shared.ui.extensions.getVoteIcon
import com.shared.ui.extensions.getVoteTextColor
import com.shared.ui.extensions.navigate
import com.shared.ui.extensions.shouldShowTryOnOption
import com.shared.ui.extensions.showBrirabexPrompt
import com.shared.ui.extensions.showMessage
import de.appsoluts.utils.viewbinding.viewBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.properties.Delegates
import java.util.Locale

class ProductFrag : BaseFragment() {
    private val navArgs: ProductArgs by navArgs()
    /**
     * The factory needs requireContext() and the navigation id, so the view model is only built on
     * first access, which happens once the fragment is attached.
     */
    private val viewModel: ProductViewModel by viewModels { ProductViewModel.Factory(requireContext(), navArgs.id) }

    private val ui by viewBinding(ProductDetailFragBinding::bind)

    private lateinit var galleryAdapter: ProductGalleryAdapter

    // A view without a parent is shown inside a bottom sheet
    private var isBottomSheet by Delegates.notNull<Boolean>()

    // Override the creation function
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment framework adds the view to its container itself.
        return inflater.inflate(R.layout.product_detail_frag, container, false)
    }

    // Implement data binding and clicks within the onViewCreated function
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the AR try-on visibility in the observer depends on this flag.
        isBottomSheet = (view.parent == null)

        // Gallery
        val gallery = ui.productDetailGallery
        galleryAdapter = ProductGalleryAdapter(ProductGalleryListener(this))
        resources.getDimension(R.dimen.element_margin_small)
        gallery.layoutManager = LinearLayoutManager(gallery.context, LinearLayoutManager.HORIZONTAL, false)
        gallery.adapter = galleryAdapter

        // Snapping
        val snapHelper = PagerSnapHelper()
        // With a PagerSnapHelper, a swipe stops on one whole image rather than between two.
        snapHelper.attachToRecyclerView(gallery)

        // Click handlers
        ui.productDetailVoteButton.setOnClickListener(ProductActionListener(0, this))
        ui.productDetailBackBtn.setOnClickListener(ProductActionListener(1, this))
        ui.productDetailFavoriteBtn.setOnClickListener(ProductActionListener(2, this))
        ui.productDetailNotificationBtn.setOnClickListener(ProductActionListener(3, this))
        ui.productDetailShareBtn.setOnClickListener(ProductActionListener(4, this))

        ui.productDetailBuyBtn.setOnClickListener {
            navigate {
                // The retailer and AR screens receive only the product id, not the loaded product.
                it.navigate(R.id.retailerFrag, RetailerArgs(viewModel.productId).toBundle(), null)
            }
        }

        ui.productDetailTryArButton.setOnClickListener {
            navigate {
                it.navigate(R.id.arFrag, ArFragArgs(viewModel.productId).toBundle(), null)
            }
        }

        val productObserver = Observer { product: Product ->
            ui.productDetailDate.text = when {
                product.soon -> resources.getString(R.string.release_coming_soon)
                product.releaseDate <= 0 -> resources.getString(R.string.release_date_released).uppercase(Locale.getDefault())
                else -> DateUtils.formatReleaseDate(product.releaseDate)
            }

            ui.productDetailPrice.text = product.formatPrice(this.ui.root.context)

            // Vote count
            val voteCount = max(0, product.voteCount)

            // Vote icon
            val voteIcon = product.getVoteIcon()

            // Vote count text color
            val voteTextColor = product.getVoteTextColor()

            // Update the views
            ui.productDetailVoteButton.setImageResource(voteIcon)
            context?.let {
                ui.productDetailVoteCount.setTextColor(it.getColor(voteTextColor))
            }
            ui.productDetailVoteCount.text = voteCount.toString()

            // The title is only written when it differs, so an unchanged title is not set again on
            // each update.
            if (this.ui.productDetailTitle.text != product.title) {
                this.ui.productDetailTitle.text = product.title
            }
            this.ui.productDetailSubtitle.text = product.colorCode
            this.ui.productDetailSerialNumber.text = product.styleCode
            this.ui.productDetailCopyright.text = product.imgCopyright

            // Try on only for products that support it
            var showTryOn = product.shouldShowTryOnOption()

            // If in bottom sheet, ignore it
            showTryOn = showTryOn && !this.isBottomSheet

            // Show/hide try on buttons
            if (showTryOn) {
                this.ui.productDetailTryArButton.visibility = View.VISIBLE
                this.ui.productDetailTryArText.visibility = View.VISIBLE
            } else {
                this.ui.productDetailTryArButton.visibility = View.GONE
                this.ui.productDetailTryArText.visibility = View.GONE
            }

            // The favorite and notification icons read the LiveData's current value and are left
            // unchanged while it is null.
            viewModel.productLiveData.value?.let { localProduct ->
                // Set the favorite button icon (active/inactive)
                this.ui.productDetailFavoriteBtn.setImageResource(
                    if (localProduct.favorite) R.drawable.ic_fav
                    else R.drawable.ic_fav_inactive
                )

                // Set the notification button icon (active/inactive)
                when {
                    (localProduct.notificationActivated && localProduct.releaseDate > DateUtils.timeZone.let { System.currentTimeMillis() }) -> {
                        this.ui.productDetailNotificationBtn.apply {
                            isEnabled = true
                            alpha = 1F
                            setImageResource(R.drawable.ic_notification_active)
                        }
                    }

                    (!localProduct.notificationActivated && localProduct.releaseDate > DateUtils.timeZone.let { System.currentTimeMillis() }) -> {
                        this.ui.productDetailNotificationBtn.apply {
                            isEnabled = true
                            alpha = 1F
                            setImageResource(R.drawable.ic_notification_inactive)
                        }
                    }

                    else -> {
                        this.ui.productDetailNotificationBtn.apply {
                            isEnabled = false
                            alpha = 0.5F
                            setImageResource(R.drawable.ic_notification_inactive)
                        }
                    }
                }
            }

            // The adapter refreshes itself when its images are set
            this.galleryAdapter.images = product.imageUrls
        }

        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed, so the binding is not touched afterwards.
        viewModel.productLiveData.observe(this.viewLifecycleOwner, productObserver)
    }

    // Click handler for the vote, back, favorite, notification and share buttons
    private class ProductActionListener(private val action: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> (target as ProductFrag).apply {
                    activity?.let { activity ->
                        viewModel.productLiveData.value?.let { product ->
                            val upvoted = !product.upvoted
                            val newVoteCount = product.voteCount + (if (upvoted) 1 else -1)

                            GlobalScope.launch {
                                viewModel.productVoteCoroutine(upvoted, newVoteCount)
                            }

                            // Update local
                            val updatedProduct = viewModel.productLiveData.value?.copy(
                                voteCount = newVoteCount.coerceAtLeast(0),
                                upvoted = upvoted
                            )
                            // Setting the LiveData value runs the observer, so the vote icon and
                            // count change without waiting for either coroutine.
                            if (updatedProduct != null) viewModel.productLiveData.value = updatedProduct

                            GlobalScope.launch {
                                viewModel.saveVoteCoroutine(product, upvoted, activity)
                            }
                        }
                    }
                }
                1 -> (target as ProductFrag).apply {
                    activity?.onBackPressed()
                }
                2 -> (target as ProductFrag).apply {
                    viewModel.productLiveData.value?.let {
                        // The favorite icon only changes once the view model publishes a product
                        // with the new favorite flag, because the observer reads it from the
                        // LiveData.
                        target.viewModel.viewModelScope.launch { target.viewModel.toggleFavoriteCoroutine(!it.favorite) }
                    }
                }
                3 -> (target as ProductFrag).apply {
                    viewModel.productLiveData.value?.let { product ->
                        if (!viewModel.isSubscribed() && !product.notificationActivated) {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(R.string.notification_activation_dialog_title)
                            builder.setMessage(R.string.notification_activation_dialog_msg)
                            builder.setPositiveButton(R.string.alert_ok, AlertOkListener(this))
                            builder.setNegativeButton(
                                R.string.alert_cancel,
                                AlertCancelListener
                            )

                            // Show
                            builder.create().show()
                        } else {
                            // An active notification leads to the prompt carrying this product,
                            // whose action presumably turns it off.
                            if (product.notificationActivated) {
                                // Show dialog confirmation
                                showBrirabexPrompt(BrirabexAction(this, product))
                            } else {
                                // The permission request is made before the message is shown. The
                                // countdown is the release time minus the offset that
                                // NotificationTimes.offsets gives for viewModel.offsetKey(), or 0
                                // when no offset exists. For example, a releaseDate of 10,000,000
                                // with an offset of 3,600,000 formats 6,400,000.
                                viewModel.requestNotificationPermission(activity)
                                activity?.showMessage(
                                    this.resources.getString(
                                        R.string.release_product_notification_enabled,
                                        DateUtils.formatCountdown(
                                            product.releaseDate - (NotificationTimes.offsets[viewModel.offsetKey()]
                                                ?.toInt() ?: 0)
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                4 -> (target as ProductFrag).apply {
                    // Nothing is shared when the product or its webUrl is null.
                    viewModel.productLiveData.value?.webUrl?.let {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            String.format(this.getString(R.string.product_detail_share_text), it)
                        )
                        shareIntent.type = "text/plain"
                        // startActivity is only called when some installed activity resolves the
                        // intent, since Android throws ActivityNotFoundException if none does.
                        if (activity?.packageManager?.let { manager -> shareIntent.resolveActivity(manager) } != null) {
                            startActivity(shareIntent)
                        }
                    }
                }
            }
        }
    }
}
