/*
 * Maps mode to one of three fixed code strings and passes that code, the throwable's message
 * (which may be null) and null to callback.b when run. ScreenCaptureTask uses modes 0 and 1, and
 * DispatchTask uses mode 2.
 */
package ads;

public final class ErrorReportTask implements Runnable {
    public final int mode;
    public final I4.i callback;
    public final Throwable error;

    public ErrorReportTask(I4.i callback, Throwable th, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.error = th;
    }

    @Override
    public final void run() {
        I4.i callback = this.callback;
        Throwable error = this.error;
        switch (mode) {
            case 0: {
                callback.b("stitch_allocation_failed", error.getMessage(), null);
                return;
            }
            case 1: {
                callback.b("stitch_encode_failed", error.getMessage(), null);
                return;
            }
            default: {
                callback.b("snapshot_encode_failed", error.getMessage(), null);
            }
        }
    }
}
