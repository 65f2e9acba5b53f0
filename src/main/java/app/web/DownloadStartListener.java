/*
 * Handles WebView download requests in one of two ways, chosen by kind. Kind 0 opens the URL in
 * another app through an ACTION_VIEW intent started from the target Activity. Any other kind wraps
 * the request details in a DownloadRequest and runs it on the BrowserView's runner.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import browser.BrowserView;
import browser.DownloadRequest;

public final class DownloadStartListener
  implements DownloadListener
{
  public final int kind;
  public final Object target;
  
  public DownloadStartListener(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    int i = kind;
    if (i != 0)
    {
      BrowserView browser = (BrowserView)target;
      DownloadRequest request = new DownloadRequest(this, downloadUrl, userAgent, contentDisposition, mimeType, contentLength);
      browser.runner.execute(request);
    }
    else {
      // Any throwable, such as an ActivityNotFoundException when no app handles the URL, is
      // swallowed, and the request is dropped.
      try
      {
        Uri uri = Uri.parse(downloadUrl);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity)target).startActivity(intent);
      }
      catch (Throwable ignored) {}
    }
  }
}
