/*
 * Declares a final subclass of b_2 that adds no members.
 */
package fab.animation;

public final class FabCompat extends com.google.android.material.floatingactionbutton.b_2 {
}
