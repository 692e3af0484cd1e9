/*
 * Animator listener holding a visibility flag and an a_2 listener from its constructor, ignoring
 * the b_2 argument. It tracks cancellation in a mutable flag.
 */
package fab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animator listener for a floating action button animation; records whether it was cancelled. */
public final class FabVisibilityListener extends AnimatorListenerAdapter {
  /**
   * Starts false and is only ever set to true, never reset. One instance therefore records whether
   * any animation it observed was cancelled.
   */
  public boolean cancelled;
  public final boolean visible;
  public final com.google.android.material.floatingactionbutton.a_2 listener;

  public FabVisibilityListener(
      com.google.android.material.floatingactionbutton.b_2 fab,
      boolean visible,
      com.google.android.material.floatingactionbutton.a_2 listener) {
    super();
    this.visible = visible;
    this.listener = listener;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    throw null;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    throw null;
  }
}
