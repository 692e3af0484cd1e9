/*
 * Pre-draw callback for a view tree; its constructor accepts a b_2 but keeps nothing from it.
 */
package fab.animation;

import android.view.ViewTreeObserver;

/**
 * A pre-draw listener for the FAB.
 */
public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {


  public FabPreDrawListener(
      com.google.android.material.floatingactionbutton.b_2 fab) {
  }

  @Override
  public boolean onPreDraw() {
    throw null;
  }
}
