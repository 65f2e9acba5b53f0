package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** Stand-in for DCloud's "open app" button: starts the intent from the client's activity. */
public class OpenAppListener implements DialogInterface.OnClickListener {
    public final ad.ui.MultiWebViewClient client;
    public final Intent intent;

    public OpenAppListener(ad.ui.MultiWebViewClient client, Intent intent) {
        this.client = client;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            ((Activity) client.host).startActivity(intent);
        } catch (Exception e) {
            // no app can take it any more
        }
    }
}
