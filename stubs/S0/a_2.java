/* Alias: S0.a_2 is the first commit's name for androidx.viewbinding.ViewBinding, the type of the
 * bindings that the Y5.a_2 rows make and bind. */
package S0;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
