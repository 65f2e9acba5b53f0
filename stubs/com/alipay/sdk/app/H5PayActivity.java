package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import ad.ui.ViewInsetsAction;
import app.web.WebPageContainer;

/** Stand-in for the Alipay SDK's H5 pay activity: shows the pay window on its "url" extra. */
public class H5PayActivity extends Activity {
    public static int j;

    public WebPageContainer window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = new WebPageContainer(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(window.titleBar);
        root.addView(window, new LinearLayout.LayoutParams(-1, 0, 1f));
        ViewInsetsAction insetsAction = new ViewInsetsAction(root, 0);
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            insetsAction.d(view, new G.InsetsContainer(new G.InsetsData(insets)));
            return insets;
        });
        setContentView(root);
        window.open(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        window.goBack();
    }
}
