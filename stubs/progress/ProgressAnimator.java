package progress;

/** Stand-in for DCloud's bar animation step: moves the bar toward its target every 5 ms; at 100% it fades out. */
public class ProgressAnimator implements Runnable {
    public final WebProgressBar bar;

    public ProgressAnimator(WebProgressBar bar, int kind) {
        this.bar = bar;
    }

    @Override
    public void run() {
        if (bar.currentWidth < bar.targetWidth) {
            bar.currentWidth = Math.min(bar.targetWidth, bar.currentWidth + Math.max(1, bar.maxWidth / 50));
        } else if (bar.progress >= 100 && bar.paintAlpha > 0) {
            bar.paintAlpha = Math.max(0, bar.paintAlpha - 25);
        } else {
            if (bar.progress >= 100) {
                bar.setVisibility(android.view.View.GONE);
            }
            return;
        }
        bar.invalidate();
        bar.postDelayed(this, 5);
    }
}
