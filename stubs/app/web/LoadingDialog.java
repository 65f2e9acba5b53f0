package app.web;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** Stand-in for the Alipay SDK's loading dialog: a spinner titled with the URL being loaded. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(DialogHolder holder, Activity activity) {
        super(activity);
        setTitle(holder.url);
        setContentView(new ProgressBar(activity));
    }
}
