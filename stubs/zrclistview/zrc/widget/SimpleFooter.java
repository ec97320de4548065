/* Stand-in for ZrcListView (zrc.widget), not served by any registry: the load-more footer that
 * ZrcListView draws below the last row while load-more is on (a circle, spinning while loading). */
package zrc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

public class SimpleFooter {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private final int height;

    public SimpleFooter(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        height = (int) (48 * density + 0.5f);
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        circlePaint.setColor(0xff33bbee);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
    }

    /** Colour of the circle. */
    public void setCircleColor(int color) {
        circlePaint.setColor(color);
    }

    /** Height of the band the list keeps free below its last row while load-more is on. */
    int getHeight() {
        return height;
    }

    /** Draws the footer with its top at {@code top}; returns true while it animates (loading). */
    boolean draw(Canvas canvas, int left, int top, int right, boolean loading) {
        String text = loading ? "正在加载..." : "上拉加载更多";
        float centerY = top + height / 2f;
        float radius = 7 * density;
        float gap = 10 * density;
        float x = (left + right - (2 * radius + gap + textPaint.measureText(text))) / 2f;
        oval.set(x, centerY - radius, x + 2 * radius, centerY + radius);
        if (loading) {
            float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
            canvas.drawArc(oval, start, 270, false, circlePaint);
        } else {
            canvas.drawArc(oval, 0, 360, false, circlePaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, x + 2 * radius + gap, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
        return loading;
    }
}
