/*
 * Groups an activity, a target URL and a lazily created loading dialog with a main-looper kind-0
 * handler that hides that dialog.
 */
package app.web;

import android.app.Activity;
import android.os.Looper;

public final class DialogHolder
{
  public final Activity activity;
  public final DialogMessageHandler handler;
  public LoadingDialog dialog;
  public final String url;
  
  public DialogHolder(Activity context, String targetUrl)
  {
    handler = new DialogMessageHandler(this, Looper.getMainLooper(), 0);
    activity = context;
    url = targetUrl;
  }
}
