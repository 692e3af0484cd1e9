/* Alias: Y7.C_2 is the first commit's name for kotlinx.coroutines.CoroutineScope. */
package Y7;

import kotlinx.coroutines.CoroutineScope;

public interface C_2 extends CoroutineScope {
}
