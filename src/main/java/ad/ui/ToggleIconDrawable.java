/*
 * GradientDrawable that first draws its usual gradient and then strokes a grey line icon on top:
 * kind 0 draws a downward chevron, and any other kind draws a cross. Sizes come from the button's
 * layout params, and stroke width and offsets come from the activity's a method.
 */
package ad.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;

/**
 * 切换图标Drawable
 */
public final class ToggleIconDrawable extends GradientDrawable {
    public final int kind;

    public final AppInfoViewActivity activity;

    public final Button button;

    public ToggleIconDrawable(AppInfoViewActivity activity, Button button, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void draw(Canvas canvas) {
        View view = this.button;
        AppInfoViewActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // downward chevron
                super.draw(canvas);
                Paint paint = new Paint();
                // Layout params are read instead of the drawable bounds, so the button needs
                // explicit pixel sizes; MATCH_PARENT (-1) or WRAP_CONTENT (-2) would give negative
                // coordinates.
                int width = view.getLayoutParams().width;
                int height = view.getLayoutParams().height;
                paint.setColor(Color.parseColor("#7c7c7c"));
                paint.setStyle(Paint.Style.STROKE);
                int ignored = AppInfoViewActivity.f;
                paint.setStrokeWidth(activity.a(1.0f));
                float right = width;
                float midX = right / 2.0f;
                float top = activity.a(4.0f);
                // The chevron spans the full width: with width 40, height 20 and top offset t, it
                // runs from (0, t) down to (20, 10 + t) and back up to (40, t).
                float bottom = (height / 2.0f) + top;
                canvas.drawLine(0.0f, top, midX, bottom, paint);
                canvas.drawLine(midX, bottom, right, top, paint);
                return;
            default:
                // cross
                super.draw(canvas);
                Paint crossPaint = new Paint();
                int crossWidth = view.getLayoutParams().width;
                int crossHeight = view.getLayoutParams().height;
                int ignoredFlag = AppInfoViewActivity.f;
                int inset = activity.a(6.0f);
                crossPaint.setColor(Color.parseColor("#7c7c7c"));
                crossPaint.setStyle(Paint.Style.STROKE);
                crossPaint.setStrokeWidth(activity.a(1.0f));
                float start = inset;
                // The cross fits a box inset on every side; with a 40 by 40 button and inset i,
                // the strokes go from (i, i) to (40 - i, 40 - i) and from (i, 40 - i) to (40 - i,
                // i).
                float endX = crossWidth - inset;
                float endY = crossHeight - inset;
                canvas.drawLine(start, start, endX, endY, crossPaint);
                canvas.drawLine(start, endY, endX, start, crossPaint);
                return;
        }
    }
}
