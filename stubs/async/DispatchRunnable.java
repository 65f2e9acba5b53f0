package async;

import android.view.View;

import app.web.WebPageContainer;

/** Stand-in for the Alipay SDK's posted window tasks: kind 6 closes the window once the page gave its result, kind 7 re-enables a button. */
public final class DispatchRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((WebPageContainer) target).finishPay(true);
        } else {
            ((View) target).setEnabled(true);
        }
    }
}
