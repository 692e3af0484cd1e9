/*
 * Navigation action to the product detail destination, carrying a ProductId under the "productId"
 * key of an arguments Bundle rebuilt on each read.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelsarix.pelsarix.data.models.ProductId
import java.io.Serializable

data class ProductDetailNavAction(val productId: ProductId) : NavDirections {
    override val actionId: Int = 2131296324

    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        // The check uses the declared class, not the instance, so the same branch is taken for
        // every ProductId value.
        if (Parcelable::class.java.isAssignableFrom(ProductId::class.java)) {
            result.putParcelable("productId", this.productId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductId::class.java)) {
            result.putSerializable("productId", this.productId as Serializable)
        } else {
            // Reached only if ProductId is neither Parcelable nor Serializable, and then on every
            // read of the arguments.
            throw UnsupportedOperationException(ProductId::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "ActionGlobalFragmentProductDetail(productId=" + productId + ")"
}
