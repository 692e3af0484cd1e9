/*
 * Declares a single callback that receives a FragmentProductDetail when notified.
 */
package app.productdetail;

import com.pelsarix.pelsarix.ui.product.FragmentProductDetail;

public interface ProductDetailListener {
    void onDetailChanged(FragmentProductDetail fragmentProductDetail);
}
