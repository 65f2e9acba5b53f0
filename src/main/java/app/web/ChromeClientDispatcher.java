/*
 * A WebChromeClient whose kind sets the type its KeyEvent.Callback host is cast to: 0 a
 * WebPageView, 1 one WebViewActivity, 2 another WebViewActivity. Every callback checks kind and
 * falls back to the default WebChromeClient behaviour for kinds it does not handle. Kind 0 handles
 * JavaScript prompts, progress and titles through the page and its container. Kind 1 creates popup
 * windows. Kind 2 handles geolocation prompts, an animated progress bar and titles.
 */
package app.web;

import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ad.ui.MultiWebViewClient;

import async.DispatchRunnable;

import io.flutter.plugins.urllauncher.WebViewActivity;

import progress.ProgressAnimator;
import progress.WebProgressBar;

public final class ChromeClientDispatcher
  extends WebChromeClient
{
  public final KeyEvent.Callback host;
  public final int kind;
  
  public ChromeClientDispatcher(KeyEvent.Callback host, int kind)
  {
    super();
    this.kind = kind;
    this.host = host;
  }
  
  @Override
  public boolean onCreateWindow(WebView mainWebView, boolean isDialog, boolean isUserGesture, Message resultMsg)
  {
    if (kind == 1)
    {
      // The popup gets its own WebView with a kind-2 MultiWebViewClient and is handed back through
      // the WebViewTransport. Sending resultMsg completes window creation, and returning true
      // reports that a window was made.
      MultiWebViewClient client = new MultiWebViewClient(this, 2);
      WebView popupWebView = new WebView(((WebViewActivity)host).c.getContext());
      popupWebView.setWebViewClient(client);
      ((WebView.WebViewTransport)resultMsg.obj).setWebView(popupWebView);
      resultMsg.sendToTarget();
      return true;
    }
    return super.onCreateWindow(mainWebView, isDialog, isUserGesture, resultMsg);
  }
  
  @Override
  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    if (kind == 2)
    {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
      // When the host's m is true the origin is denied, otherwise granted; retain is false either
      // way, so the answer is not remembered for later requests.
      if (((io.dcloud.openapi.activity.WebViewActivity)host).m) {
        callback.invoke(origin, false, false);
      } else {
        callback.invoke(origin, true, false);
      }
    }
    else
    {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
  }
  
  @Override
  public boolean onJsPrompt(WebView mainWebView, String url, String message, String defaultValue, JsPromptResult result)
  {
    if (kind != 0) {
      return super.onJsPrompt(mainWebView, url, message, defaultValue, result);
    }
    WebPageContainer container = ((WebPageView)host).container;
    // The container is the same lock taken by the title callback and the click handler, so these
    // updates never overlap.
    synchronized (container)
    {
      // Only a message starting with <head> and containing sdk_result_code: schedules a kind-6
      // DispatchRunnable on the UI thread. Every prompt is then cancelled, so no prompt dialog
      // appears and the script receives null.
      if ((message.startsWith("<head>")) && (message.contains("sdk_result_code:")))
      {
        DispatchRunnable task = new DispatchRunnable(container, 6);
        container.activity.runOnUiThread(task);
      }
      result.cancel();
    }
    return true;
  }
  
  @Override
  public void onProgressChanged(WebView mainWebView, int progress)
  {
    if (kind == 0)
    {
      WebPageView page = (WebPageView)host;
      // With options.second off, the bar is GONE. With it on, values above 90 make the bar
      // INVISIBLE and lower values show it again: 95 hides it, and a new load reporting 10 shows
      // it at 10.
      if (page.options.second) {
        if (progress > 90) {
          page.progressBar.setVisibility(View.INVISIBLE);
        } else {
          if (page.progressBar.getVisibility() == View.INVISIBLE) {
            page.progressBar.setVisibility(View.VISIBLE);
          }
          page.progressBar.setProgress(progress);
        }
      } else {
        page.progressBar.setVisibility(View.GONE);
      }
    }
    else if (kind == 2)
    {
      super.onProgressChanged(mainWebView, progress);
      io.dcloud.openapi.activity.WebViewActivity activity = (io.dcloud.openapi.activity.WebViewActivity)host;
      // When l is set, the bar is left untouched.
      if (activity.l) {
        return;
      }
      // A detached bar is added to g, and an attached bar with i set is restarted. Both paths zero
      // the widths and progress and restore full alpha, so the animation begins from empty.
      if (activity.f.getParent() == null)
      {
        activity.g.addView(activity.f);
        activity.f.paintAlpha = 255;
        activity.f.currentWidth = 0;
        activity.f.targetWidth = 0;
        activity.f.progress = 0;
      }
      else if (activity.i)
      {
        activity.i = false;
        activity.f.paintAlpha = 255;
        activity.f.currentWidth = 0;
        activity.f.targetWidth = 0;
        activity.f.progress = 0;
      }
      activity.f.setVisibility(View.VISIBLE);
      WebProgressBar bar = activity.f;
      // Values below the bar's current progress are ignored, so the bar only moves forward. The
      // target is a share of maxWidth: maxWidth 400 at progress 25 gives 100.
      if (bar.progress <= progress)
      {
        bar.progress = progress;
        int targetWidth = bar.maxWidth * progress / 100;
        // start animating only when the previous animation has caught up
        if (bar.currentWidth >= bar.targetWidth) {
          bar.postDelayed(new ProgressAnimator(bar, 0), 5L);
        }
        // The target is stored after the check above, so that check compares against the previous
        // target.
        bar.targetWidth = targetWidth;
      }
    }
    else
    {
      super.onProgressChanged(mainWebView, progress);
    }
  }
  
  @Override
  public void onReceivedTitle(WebView mainWebView, String title)
  {
    if (kind == 0)
    {
      WebPageView page = (WebPageView)host;
      WebPageContainer container = page.container;
      synchronized (container)
      {
        // Titles starting with http, and titles that end the page URL, are not shown. A page at
        // .../index.html titled index.html keeps the old title.
        if ((!title.startsWith("http")) && (!page.getUrl().endsWith(title))) {
          container.titleBar.getTitle().setText(title);
        }
      }
    }
    else if (kind == 2)
    {
      super.onReceivedTitle(mainWebView, title);
      io.dcloud.openapi.activity.WebViewActivity activity = (io.dcloud.openapi.activity.WebViewActivity)host;
      // A null c, an empty title, or a title starting with http leaves the text unchanged.
      if ((activity.c != null) && (!TextUtils.isEmpty(title)) && (!title.startsWith("http")) && (!title.startsWith("https"))) {
        activity.c.setText(title);
      }
    }
    else
    {
      super.onReceivedTitle(mainWebView, title);
    }
  }
}
