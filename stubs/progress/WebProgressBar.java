package progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Stand-in for DCloud's page-load bar: a line currentWidth wide, growing toward targetWidth of maxWidth. */
public class WebProgressBar extends View {
    private final Paint paint = new Paint();
    public int paintAlpha = 255;
    public int currentWidth;
    public int targetWidth;
    public int progress;
    public int maxWidth;

    public WebProgressBar(Context context) {
        super(context);
        paint.setColor(0xff2196f3);
        maxWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAlpha(paintAlpha);
        canvas.drawRect(0, 0, currentWidth, getHeight(), paint);
    }
}
