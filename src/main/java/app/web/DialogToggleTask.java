/*
 * Runnable that shows (mode 0) or hides (any other mode) a DialogHolder's loading dialog. Showing
 * creates the non-cancelable dialog on first use and schedules an automatic hide 10 seconds later.
 * Hiding cancels that pending hide before dismissing.
 */
package app.web;

import android.app.Dialog;

import logging.ExceptionLogger;

public final class DialogToggleTask
  implements Runnable
{
  public final int mode;
  public final DialogHolder owner;
  
  public DialogToggleTask(DialogHolder holder, int action)
  {
    mode = action;
    owner = holder;
  }
  
  @Override
  public void run()
  {
    switch (mode)
    {
    case 0: 
      DialogHolder holder = owner;
      if (holder.dialog == null)
      {
        holder.dialog = new LoadingDialog(holder, holder.activity);
        holder.dialog.setCancelable(false);
      }
      // Failures from show are logged, not rethrown.
      try
      {
        if (!holder.dialog.isShowing())
        {
          holder.dialog.show();
          // the holder's handler hides the dialog again once this message arrives
          holder.handler.sendEmptyMessageDelayed(1, 10000L);
        }
      }
      catch (Exception e)
      {
        ExceptionLogger.log(e);
      }
      break;
    default: 
      Dialog dialog = owner.dialog;
      if ((dialog != null) && (dialog.isShowing()))
      {
        try
        {
          // Removing message 1 first keeps the scheduled hide from firing after this dismissal.
          owner.handler.removeMessages(1);
          owner.dialog.dismiss();
        }
        catch (Exception e)
        {
          ExceptionLogger.log(e);
        }
      }
      break;
    }
  }
}
