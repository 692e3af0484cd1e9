/*
 * Hosts the product navigation graph and picks its first screen from the launch arguments. AR mode
 * starts at arFrag with ArFragArgs, and VIEW mode starts at productFrag with ProductArgs, both
 * carrying the same id.
 */
package com.pelsarix.pelsarix.views.product

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.pelsarix.pelsarix.App
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.ProductDetailBinding
import com.pelsarix.pelsarix.views.product.ar.ArFragArgs

class AcProductDetail : AppCompatActivity() {

    // region lifecycle

    override fun attachBaseContext(base: Context) {
        // Super receives the context returned by App.wrapContext instead of the raw base.
        super.attachBaseContext(App.wrapContext(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading ui.value inflates the binding here. The layout must contain nav_host, or the
        // cast below throws.
        setContentView(ui.value.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHost.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.product_nav_graph)
        // The start destination is set before setGraph so that the graph opens on the chosen
        // screen.
        graph.setStartDestination(
            when (viewModel.mode) {
                ProductDetailMode.AR -> R.id.arFrag
                ProductDetailMode.VIEW -> R.id.productFrag
            }
        )
        val args = when (viewModel.mode) {
            ProductDetailMode.AR -> ArFragArgs(viewModel.id).toBundle()
            ProductDetailMode.VIEW -> ProductArgs(viewModel.id).toBundle()
        }
        // The args bundle is handed to the start destination.
        navController.setGraph(graph, args)
    }

    /**
     * navArgs parses the intent extras on first access, which happens in onCreate.
     */
    private val viewModel: ProductDetailArgs by navArgs()

    // endregion

    // region misc

    private val ui: Lazy<ProductDetailBinding> =
        lazy(LazyThreadSafetyMode.NONE) { ProductDetailBinding.inflate(layoutInflater) }

    // endregion
}
