/*
 * Image span that centres its drawable vertically in the text line. getSize shapes the line's font
 * metrics around the image height and reports the image's right bound as its width. draw shifts
 * the canvas so the image sits midway between the line's top and bottom.
 */
package app.ui.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private Drawable fallbackDrawable;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
        // Kept so that getSize can still measure if getDrawable returns null.
        this.fallbackDrawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Vertical offset is half the spare line height plus top; for example, top 0, bottom 40
        // and an image bottom of 20 draw the image at y 10.
        canvas.translate(x, (float) ((((bottom - top) - drawable.getBounds().bottom) / 2) + top));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            drawable = this.fallbackDrawable;
        }
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int textHeight = paintMetrics.bottom - paintMetrics.top;
            int halfImageHeight = (bounds.bottom - bounds.top) / 2;
            int quarterTextHeight = textHeight / 4;
            // Example: an image 40 high and text 32 high give half 20 and quarter 8, so ascent
            // becomes -28 and descent 12, spanning exactly the 40-pixel image.
            int descent = halfImageHeight - quarterTextHeight;
            fontMetricsInt.ascent = -(halfImageHeight + quarterTextHeight);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = descent;
            fontMetricsInt.descent = descent;
        }
        // The width is the right edge of the bounds, which equals the image width when the bounds
        // start at zero.
        return bounds.right;
    }
}
