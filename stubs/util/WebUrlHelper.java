package util;

import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.H5PayActivity;

import trace.TraceSession;

/** Stand-in for the Alipay SDK's URL helpers. */
public class WebUrlHelper {
    /** The URL without its query, for the logs. */
    public static String describeUrl(String url) {
        int query = url == null ? -1 : url.indexOf('?');
        return query < 0 ? String.valueOf(url) : url.substring(0, query);
    }

    /** Hands an Alipay-app link to the installed app; true when it took the link. */
    public static boolean tryOpenExternal(H5PayActivity activity, String url, TraceSession trace) {
        if (!url.startsWith("alipays://") && !url.startsWith("alipay://")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
