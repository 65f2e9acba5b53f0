/** Stand-in for the Alliance SSP SDK's app-info page activity. */
package com.alliance.ssp.ad.activity;

import android.app.Activity;
import android.view.View;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

public class AppInfoViewActivity extends Activity {
    public static int f;
    public SAAllianceAdData a;
    public int b;

    /** dp to px */
    public int a(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Collapses a section. */
    public static void a(View view) {
        view.setVisibility(View.GONE);
    }

    /** Expands a section. */
    public static void b(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
