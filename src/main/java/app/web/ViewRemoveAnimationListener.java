/*
 * At the end of an animation, lets the page run its onAnimationDone step and then clears the
 * container's animating flag.
 */
package app.web;

import android.view.animation.Animation;

public final class ViewRemoveAnimationListener
  extends EmptyAnimationListener
{
  public final WebPageContainer host;
  public final WebPageView target;
  
  public ViewRemoveAnimationListener(WebPageContainer host, WebPageView targetView)
  {
    this.host = host;
    target = targetView;
  }
  
  @Override
  public void onAnimationEnd(Animation animation)
  {
    target.onAnimationDone();
    host.animating = false;
  }
}
