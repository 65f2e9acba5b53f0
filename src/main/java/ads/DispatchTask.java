/*
 * Runs one of three jobs chosen by mode, so one Runnable type carries different payloads in the
 * untyped first, second, third and value fields. Mode 0 JPEG-encodes a Bitmap and posts either the
 * bytes or the failure to the activity's UI thread. Mode 1 makes one attempt at a request held by
 * a P3.j_2, branching on network connectivity. Any other mode forwards the fields to a static
 * Sigmob SDK method. The fields are cast back by mode, so each caller must pair the mode with
 * matching types.
 */
package ads;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.coleai.sonar.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Objects;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int value;
    public final Object third;

    public DispatchTask(P3.j_2 holder, J3.i request, int value, Runnable onComplete) {
        this.mode = 1;
        this.first = holder;
        this.second = request;
        this.value = value;
        this.third = onComplete;
    }

    /**
     * The argument order (first, value, second, third, mode) differs from the field order. For
     * mode 0 it is the bitmap, the JPEG quality, the MainActivity and the I4.i callback.
     */
    public DispatchTask(Object first, int value, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.value = value;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) first;
                MainActivity activity = (MainActivity) second;
                I4.i callback = (I4.i) third;
                int quality = value;
                try {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    // The bitmap belongs to this task from here on. It is recycled after
                    // toByteArray has copied the JPEG out, and again in the catch block when
                    // compress returns false or anything throws.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream)) {
                        final byte[] bytes = outStream.toByteArray();
                        bitmap.recycle();
                        activity.runOnUiThread(new dispatch.DispatchTask(callback, bytes, 9));
                    } else {
                        throw new IllegalStateException("Could not encode WebView frame");
                    }
                } catch (Throwable error) {
                    bitmap.recycle();
                    activity.runOnUiThread(new ErrorReportTask(callback, error, 2));
                }
                return;
            }
            case 1: {
                P3.j_2 holder = (P3.j_2) first;
                J3.i request = (J3.i) second;
                int retryCount = value;
                Runnable onComplete = (Runnable) third;
                R3.c_2 dispatcher = holder.f;
                // The finally block runs onComplete on every path, including when an exception
                // other than R3.a_2 propagates out of run.
                try {
                    Q3.d_2 storeTask = holder.c;
                    Objects.requireNonNull(storeTask);
                    Q3.i reactor = (Q3.i) dispatcher;
                    D5.t_2 guardedTask = new D5.t_2(storeTask, 12);
                    reactor.i(guardedTask);

                    NetworkInfo activeNetwork = ((ConnectivityManager) holder.a.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                    // With no active network or no connection, the request is rescheduled for its
                    // next attempt instead of being attempted now.
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        holder.a(request, retryCount);
                    } else {
                        P3.f_2 retryTask = new P3.f_2(holder, request, retryCount);
                        reactor.i(retryTask);
                    }
                } catch (R3.a_2 networkError) {
                    P3.d_2 listener = holder.d;
                    // When R3.a_2 is thrown, holder.d.a receives the request, the attempt count
                    // advanced by one (for example 2 becomes 3) and false.
                    int nextAttempt = retryCount + 1;
                    boolean broadcast = false;
                    listener.a(request, nextAttempt, broadcast);
                } finally {
                    onComplete.run();
                }
                return;
            }
            default: {
                com.sigmob.sdk.nativead.y_2.b((com.sigmob.sdk.nativead.y_2) first, (List) second, value, (String) third);
                return;
            }
        }
    }
}
