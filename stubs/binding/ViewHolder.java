/* Alias: binding.ViewHolder is the first commit's name for androidx.viewbinding.ViewBinding, the
 * type of the binding that app/productdetail/ProductInfoItem makes and binds. */
package binding;

import androidx.viewbinding.ViewBinding;

public interface ViewHolder extends ViewBinding {
}
