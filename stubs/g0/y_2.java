package g0;

import android.os.Handler;
import java.util.concurrent.Executor;

/** Stand-in for a merged lambda (R8 name g0.y); kind 1 is handler::post as an Executor. */
public class y_2 implements Executor {
    public final Handler handler;
    public final int kind;

    public y_2(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
