/*
 * When an exit animation ends, removes the page from its container, puts the saved title into the
 * title bar, and then clears the container's animating flag.
 */
package app.web;

import android.view.animation.Animation;

public final class ViewDetachAnimationListener
  extends EmptyAnimationListener
{
  public final WebPageContainer host;
  public final WebPageView view;
  public final String title;
  
  public ViewDetachAnimationListener(WebPageContainer host, WebPageView targetView, String title)
  {
    this.host = host;
    view = targetView;
    this.title = title;
  }
  
  @Override
  public void onAnimationEnd(Animation animation)
  {
    WebPageView page = view;
    WebPageContainer container = host;
    // The page is removed only after the animation ends, so it stays on screen while it animates.
    container.removeView(page);
    container.titleBar.updateTitle(title);
    container.animating = false;
  }
}
