/* Stand-in for ZrcListView (zrc.widget), not served by any registry: the pull-to-refresh header
 * that ZrcListView draws in the space it opens above the first row (a circle and a status line). */
package zrc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

public class SimpleHeader {

    static final int STATE_HIDDEN = 0;
    static final int STATE_PULL = 1;
    static final int STATE_RELEASE = 2;
    static final int STATE_REFRESHING = 3;
    static final int STATE_SUCCESS = 4;
    static final int STATE_FAIL = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private final int height;

    public SimpleHeader(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        height = (int) (56 * density + 0.5f);
        textPaint.setColor(0xff666666);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        circlePaint.setColor(0xff33bbee);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
    }

    /** Colour of the status text. */
    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /** Colour of the circle. */
    public void setCircleColor(int color) {
        circlePaint.setColor(color);
    }

    /** Height at which a released pull starts a refresh, and the height held while refreshing. */
    int getHeight() {
        return height;
    }

    /**
     * Draws the header into the band [top, top + shown) and returns true while it animates
     * (refreshing), so the list keeps redrawing.
     */
    boolean draw(Canvas canvas, int left, int top, int right, int shown, int state, String message) {
        String text;
        float sweep;
        float start = -90;
        switch (state) {
            case STATE_PULL:
                text = "下拉刷新";
                sweep = 360f * Math.min(1f, shown / (float) height);
                break;
            case STATE_RELEASE:
                text = "松开刷新";
                sweep = 360;
                break;
            case STATE_REFRESHING:
                text = "正在刷新...";
                sweep = 270;
                start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
                break;
            case STATE_SUCCESS:
            case STATE_FAIL:
                text = message;
                sweep = 0;
                break;
            default:
                return false;
        }
        canvas.save();
        canvas.clipRect(left, top, right, top + shown);
        // the header is anchored to the bottom of the open band, so a pull reveals it from below
        float centerY = top + shown - height / 2f;
        float textWidth = text == null ? 0 : textPaint.measureText(text);
        float radius = 8 * density;
        float gap = 10 * density;
        float total = (sweep > 0 ? 2 * radius + gap : 0) + textWidth;
        float x = (left + right - total) / 2f;
        if (sweep > 0) {
            oval.set(x, centerY - radius, x + 2 * radius, centerY + radius);
            canvas.drawArc(oval, start, sweep, false, circlePaint);
            x += 2 * radius + gap;
        }
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, x, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        canvas.restore();
        return state == STATE_REFRESHING;
    }
}
