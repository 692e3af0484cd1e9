/*
 * Animator listener that keeps the visibility flag and the a_2 listener given at construction,
 * while the b_2 argument is not stored. It reacts to animation start and end only.
 */
package fab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animator listener for a floating action button animation. */
public final class FabStateListener extends AnimatorListenerAdapter {
  public final boolean visible;
  public final com.google.android.material.floatingactionbutton.a_2 listener;

  public FabStateListener(
      com.google.android.material.floatingactionbutton.b_2 fab,
      boolean visible,
      com.google.android.material.floatingactionbutton.a_2 listener) {
    this.visible = visible;
    this.listener = listener;
  }


  @Override
  public void onAnimationStart(Animator animation) {
    throw null;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    throw null;
  }
}
