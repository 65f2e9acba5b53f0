/*
 * Dialog button handler for rejecting an SSL error. It cancels the pending SslErrorHandler, which
 * stops the load, and passes the container's trace with net, SSLDenied and 2 to q0_2.i. It then
 * records a cancelled pay result and finishes the payment activity.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import androidx.datastore.preferences.protobuf.q0_2;

import app.task.ActionRunnable;

import com.alipay.sdk.app.H5PayActivity;

import pay.PayResults;

public final class SslDeniedClickListener
  implements DialogInterface.OnClickListener
{
  public final ActionRunnable payload;
  
  public SslDeniedClickListener(ActionRunnable state)
  {
    payload = state;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ((SslErrorHandler)payload.second).cancel();
    q0_2.i(((WebPageContainer)payload.third).trace, "net", "SSLDenied", "2");
    PayResults.result = PayResults.cancelled();
    ((H5PayActivity)payload.first).finish();
  }
}
