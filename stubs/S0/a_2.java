/* Alias: S0.a_2 is the first commit's name for androidx.viewbinding.ViewBinding (the productitems rows'
 * bindings implement it). */
package S0;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
