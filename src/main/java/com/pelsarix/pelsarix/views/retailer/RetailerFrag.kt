/*
 * Lists the retailers for the product whose productId arrives as a navigation argument, using a
 * RetailerViewModel built by its factory from the context and that id. The products LiveData fills
 * RetailerListAdapter. Tapping an entry puts the product id, title, retailer name and link into a
 * Bundle, passes it with "action_affiliate_link" to i0, and then opens the link in an external
 * app. The back button navigates up.
 */
package com.pelsarix.pelsarix.views.retailer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.RetailerFragBinding
import de.appsoluts.utils.viewbinding.viewBinding

class RetailerFrag : Fragment(R.layout.retailer_frag) {

  private val navArgs: RetailerArgs by navArgs()
  private val ui by viewBinding { RetailerFragBinding.bind(it) }
  /**
   * Created lazily on first use, so navArgs are read at that point and the fragment's arguments
   * must already be set.
   */
  private val viewModel: RetailerViewModel by viewModels {
    RetailerViewModel.RetailerViewModelFactory(requireContext(), navArgs.productId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    ui.run {

      // Receives the tapped link and retailer name; nothing happens while viewModel.product is
      // still null.
      val adapter = RetailerListAdapter { link, retailerName ->
        val product = viewModel.product.value
        product?.let {
          context?.let { c ->
            val params = Bundle().apply {
              putLong("item_id", product.id)
              putString("item_name", product.title)
              putString("retailer_name", retailerName)
              putString("affiliate_link", link)
            }
            d.f.a.d.a.i0(c, "action_affiliate_link", params)
          }

          val actionView = Intent(Intent.ACTION_VIEW, Uri.parse(link))
          // Only start the link when some activity can handle it.
          val packageManager = activity?.packageManager
          // startActivity would throw when no activity handles the URI; here such a tap is
          // silently dropped.
          if (packageManager != null && actionView.resolveActivity(packageManager) != null) {
            startActivity(actionView)
          }
        }
      }

      retailerRecycler.layoutManager = LinearLayoutManager(retailerRecycler.context)
      retailerRecycler.adapter = adapter

      retailerBackBtn.setOnClickListener {
        findNavController().navigateUp()
      }

      // Each emission replaces the adapter's whole item list.
      viewModel.products.observe(viewLifecycleOwner) { res ->
        adapter.items = res
      }
    }
  }
}
