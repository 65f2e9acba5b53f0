package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;

import androidx.datastore.preferences.protobuf.EventLogger;

import biz.BizContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Stand-in for the Alipay SDK's PayTask: no payment is made here, so every order answers "not paid". */
public class PayTask {
    /** What payV2 answers for an order; only a test sets another answer. */
    public static Function<String, Map<String, String>> answer = PayTask::notPaid;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The stand-in answers at once, so there is no loading to show. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return answer.apply(orderInfo);
    }

    private static Map<String, String> notPaid(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "not paid");
        result.put("result", orderInfo);
        return result;
    }

    /** Opens the H5 pay window on url from the task's activity, noting it in the context's trace. */
    public static void a(PayTask task, BizContext context, String url) {
        EventLogger.logEvent(context, "biz", "H5Pay", url);
        task.activity.startActivity(new Intent(task.activity, H5PayActivity.class).putExtra("url", url));
    }
}
