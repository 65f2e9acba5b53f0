package records;

import android.app.Activity;

import androidx.datastore.preferences.protobuf.q0_2;

import biz.BizContext;

/** Stand-in for the Alipay SDK's exception record: the code and the activity it happened on. */
public class ErrorReporter {
    public static void report(BizContext context, Activity activity, String code) {
        q0_2.i(context, "biz", code, activity == null ? "" : activity.getClass().getName());
    }
}
