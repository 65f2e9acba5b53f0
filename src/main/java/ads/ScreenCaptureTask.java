/*
 * Produces JPEG images in two ways, chosen by mode and by which constructor was used. Mode 0 draws
 * a WebView into a bitmap scaled to at most limit pixels wide and hands encoding to DispatchTask
 * on a new thread. Mode 1 decodes up to nine frames and lays them out as a grid on one contact
 * sheet. Results and failures reach the I4.i callback through tasks posted to the activity's UI
 * thread, except for the two direct callback.b calls in mode 0.
 */
package ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.webkit.WebView;

import cn.coleai.sonar.MainActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ScreenCaptureTask implements Runnable {
    public final int mode;
    public final Object source;
    public final I4.i callback;
    /**
     * Holds the maximum output width in pixels for mode 0 and the maximum column count for mode 1.
     */
    public final int limit;
    public final int quality;
    public final MainActivity activity;

    public ScreenCaptureTask(WebView webView, I4.i callback, int maxWidth, int jpegQuality, MainActivity activity) {
        mode = 0;
        source = webView;
        this.callback = callback;
        limit = maxWidth;
        quality = jpegQuality;
        this.activity = activity;
    }

    public ScreenCaptureTask(List<byte[]> frames, MainActivity activity, int maxColumns, int jpegQuality, I4.i callback) {
        mode = 1;
        source = frames;
        this.activity = activity;
        limit = maxColumns;
        quality = jpegQuality;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    WebView view = (WebView) source;
                    I4.i result = callback;
                    int jpegQuality = quality;
                    MainActivity owner = activity;
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // A view with zero width or height gets webview_not_laid_out before any bitmap
                    // exists, which also keeps width nonzero for the division below.
                    if ((width <= 0) || (height <= 0)) {
                        result.b("webview_not_laid_out", "WebView has no visible frame", null);
                        return;
                    }
                    // The scale only shrinks. A limit of 540 on a 1080x2400 view gives 0.5 and a
                    // 540x1200 bitmap, while a view narrower than limit keeps scale 1. Each side
                    // is rounded and kept at least 1 pixel.
                    float scale = Math.min(1f, (float) limit / width);
                    int outWidth = MathKt.roundToInt((float) width * scale);
                    int safeWidth = outWidth < 1 ? 1 : outWidth;
                    int outHeight = MathKt.roundToInt((float) height * scale);
                    int safeHeight = outHeight < 1 ? 1 : outHeight;
                    // RGB_565 uses half the memory of ARGB_8888 and has no alpha, which JPEG does
                    // not store anyway.
                    Bitmap bitmap = Bitmap.createBitmap(safeWidth, safeHeight, Bitmap.Config.RGB_565);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    Canvas canvas = new Canvas(bitmap);
                    canvas.scale(scale, scale);
                    // The canvas scale matches the bitmap size, so the whole view fits the smaller
                    // bitmap; only the JPEG encode moves to the new thread.
                    view.draw(canvas);
                    final DispatchTask encodeTask = new DispatchTask(bitmap, jpegQuality, owner, result, 0);
                    new Thread(encodeTask).start();
                } catch (Throwable error) {
                    // Failures while sizing, allocating or drawing go straight to callback.b as
                    // snapshot_failed on the current thread. Encode failures arrive later from
                    // DispatchTask as snapshot_encode_failed.
                    callback.b("snapshot_failed", error.getMessage(), null);
                }
                return;
            }
            case 1: {
                int jpegQuality = quality;
                // At most the first nine frames are used. Bytes that BitmapFactory cannot decode
                // return null and are dropped without notice, so the grid counts only decodable
                // frames.
                Iterable<?> frames = CollectionsKt.take((Iterable) source, 9);
                List<Bitmap> bitmaps = new ArrayList<>();
                for (Object frame : frames) {
                    byte[] frameBytes = (byte[]) frame;
                    Bitmap decoded = BitmapFactory.decodeByteArray(frameBytes, 0, frameBytes.length);
                    if (decoded != null) {
                        bitmaps.add(decoded);
                    }
                }
                final Activity mainActivity = activity;
                final I4.i result = callback;
                // When no frame decodes, StitchStatusTask mode 0 passes stitch_frames_empty to
                // callback.b and no sheet is built.
                if (bitmaps.isEmpty()) {
                    final StitchStatusTask statusTask = new StitchStatusTask(result, 0);
                    mainActivity.runOnUiThread(statusTask);
                } else {
                    final Iterator<Bitmap> widthIterator = bitmaps.iterator();
                    if (!widthIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Each cell is as wide as the widest frame and as tall as the tallest, which
                    // need not be the same frame, and is at least 1x1. The hasNext checks cannot
                    // fail here because the list is non-empty.
                    int tileWidth = widthIterator.next().getWidth();
                    while (widthIterator.hasNext()) {
                        int frameWidth = widthIterator.next().getWidth();
                        if (tileWidth < frameWidth) {
                            tileWidth = frameWidth;
                        }
                    }
                    if (tileWidth < 1) {
                        tileWidth = 1;
                    }
                    final Iterator<Bitmap> heightIterator = bitmaps.iterator();
                    if (!heightIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    int tileHeight = heightIterator.next().getHeight();
                    while (heightIterator.hasNext()) {
                        int frameHeight = heightIterator.next().getHeight();
                        if (tileHeight < frameHeight) {
                            tileHeight = frameHeight;
                        }
                    }
                    if (tileHeight < 1) {
                        tileHeight = 1;
                    }
                    // For example, 5 frames with limit 3 give 3 columns and (5+2)/3 = 2 rows. With
                    // 720x1600 cells and a 2-pixel gap between cells, the sheet is 2*2+720*3 =
                    // 2164 wide and 1*2+1600*2 = 3202 tall.
                    int columns = Math.min(limit, bitmaps.size());
                    int rows = (bitmaps.size() + columns - 1) / columns;
                    final int sheetWidth = (columns - 1) * 2 + tileWidth * columns;
                    final int sheetHeight = (rows - 1) * 2 + tileHeight * rows;
                    final Bitmap mergedBitmap;
                    try {
                        mergedBitmap = Bitmap.createBitmap(sheetWidth, sheetHeight, Bitmap.Config.RGB_565);
                    } catch (Throwable t) {
                        for (Bitmap frameBitmap : bitmaps) {
                            frameBitmap.recycle();
                        }
                        final ErrorReportTask errorTask = new ErrorReportTask(result, t, 0);
                        mainActivity.runOnUiThread(errorTask);
                        return;
                    }
                    // The labeled block routes every outcome to the recycling. Frames are recycled
                    // on success, after a reported failure, or before rethrowing if posting the
                    // report itself throws. The sheet is recycled after the block, or before that
                    // rethrow.
                    mergedRender:
                    {
                        try {
                            final Canvas canvas = new Canvas(mergedBitmap);
                            // Black fills the gaps between cells and the margins around frames
                            // that do not fill their cell.
                            canvas.drawColor(Color.BLACK);
                            // Anti-aliasing and bitmap filtering give smoother scaled frames.
                            final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                            final Iterator<Bitmap> frameIterator = bitmaps.iterator();
                            int index = 0;
                            while (frameIterator.hasNext()) {
                                final Bitmap frameBitmap = frameIterator.next();
                                int next = index + 1;
                                if (index < 0) {
                                    throw new ArithmeticException("Index overflow has happened.");
                                }
                                int column = index % columns;
                                float top = (tileHeight + 2) * (index / columns);
                                float cellWidth = tileWidth;
                                float scaleX = cellWidth / frameBitmap.getWidth();
                                float left = (tileWidth + 2) * column;
                                float cellHeight = tileHeight;
                                // Each frame is scaled by the smaller of the two ratios, so it
                                // fits its cell without distortion, and is centred there. A
                                // 360x1600 frame in a 720x1600 cell keeps scale 1 and starts 180
                                // px in from the cell's left edge; a 360x800 frame is doubled.
                                float scale = Math.min(scaleX, cellHeight / frameBitmap.getHeight());
                                float drawnWidth = frameBitmap.getWidth() * scale;
                                float drawnHeight = frameBitmap.getHeight() * scale;
                                final RectF dst = new RectF((cellWidth - drawnWidth) / 2.0F + left,
                                    (cellHeight - drawnHeight) / 2.0F + top,
                                    (cellWidth + drawnWidth) / 2.0F + left,
                                    (cellHeight + drawnHeight) / 2.0F + top);
                                canvas.drawBitmap(frameBitmap, null, dst, framePaint);
                                index = next;
                            }
                            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                            if (!mergedBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outStream)) {
                                throw new IllegalStateException("Could not encode the screen contact sheet");
                            }
                            // toByteArray copies the JPEG out, so recycling the bitmaps afterwards
                            // leaves the bytes intact. The width and height reported are those of
                            // the full sheet.
                            final Map map = MapsKt.mapOf(new Pair("bytes", outStream.toByteArray()),
                                new Pair("width", sheetWidth), new Pair("height", sheetHeight));
                            // The map reaches the callback through dispatch.DispatchTask with 8,
                            // posted to the UI thread.
                            mainActivity.runOnUiThread(new dispatch.DispatchTask(result, map, 8));
                        } catch (Throwable t) {
                            try {
                                // Drawing or encoding failures post ErrorReportTask mode 1, which
                                // passes stitch_encode_failed to callback.b.
                                final ErrorReportTask encodeErrorTask = new ErrorReportTask(result, t, 1);
                                mainActivity.runOnUiThread(encodeErrorTask);
                            } catch (Throwable reportError) {
                                for (Bitmap frameBitmap : bitmaps) {
                                    frameBitmap.recycle();
                                }
                                mergedBitmap.recycle();
                                throw reportError;
                            }
                            for (Bitmap frameBitmap : bitmaps) {
                                frameBitmap.recycle();
                            }
                            break mergedRender;
                        }
                        for (Bitmap frameBitmap : bitmaps) {
                            frameBitmap.recycle();
                        }
                    }
                    mergedBitmap.recycle();
                }
                return;
            }
        }
    }
}
