/*
 * Base animation listener with final no-op start and repeat callbacks, so subclasses implement
 * only onAnimationEnd.
 */
package app.web;

import android.view.animation.Animation;

public abstract class EmptyAnimationListener
  implements Animation.AnimationListener
{
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
