package app.task;

import android.app.Activity;

import biz.BizContext;

/** Stand-in for the Alipay SDK's app-pay launcher state: where to start from and the launch result. */
public class SchemeLauncher {
    public final Activity activity;
    public final BizContext bizContext;
    public volatile String result;

    public SchemeLauncher(Activity activity, BizContext bizContext) {
        this.activity = activity;
        this.bizContext = bizContext;
    }
}
