package I4;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for a Flutter plugin's result wrapper: answers the wrapped Result b on the main thread. */
public class ResultCallback implements i {
    public final i b;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ResultCallback(i result) {
        this.b = result;
    }

    @Override
    public void a() {
        handler.post(b::a);
    }

    @Override
    public void b(String code, String message, Object details) {
        handler.post(new ad.ui.CallbackTask(this, code, message, details, 1));
    }

    @Override
    public void c(Object result) {
        handler.post(new dispatch.DispatchTask(this, result, 7));
    }

    /** Kotlin's invoke of the wrapped result: success with value. */
    public void invoke(Object value) {
        c(value);
    }
}
