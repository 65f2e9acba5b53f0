package plugin;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.TaskRunnable;
import cn.coleai.sonar.MainActivity;

/**
 * The Alipay pay call: "pay" with the order string runs the payment on a worker thread (kind 0)
 * and answers on the main thread (kinds 1 and 2). One payment runs at a time.
 */
public final class ShareLifecycle implements N5.n_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MainActivity activity;
    public final AtomicBoolean paying = new AtomicBoolean();

    public ShareLifecycle(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(N5.m_2 call, N5.o_2 result) {
        I4.i reply = (I4.i) result;
        if (!"pay".equals(call.a)) {
            reply.a();
        } else if (!paying.compareAndSet(false, true)) {
            reply.b("alipay_busy", "A payment is already running", null);
        } else {
            new Thread(new TaskRunnable(0, (String) call.b, this, reply)).start();
        }
    }
}
