package icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.ColorInt;

/**
 * Bitmaps for the search results map: a round start marker in a colour, and a round cluster label
 * showing a count.
 */
public final class MarkerIcons {
    private static final int MARKER_DP = 18;
    private static final int LABEL_DP = 30;

    private MarkerIcons() {
    }

    /**
     * A filled circle of the given colour with a dark outline, so a white marker still shows.
     */
    public static Bitmap createMarker(Context context, @ColorInt int color) {
        int size = px(context, MARKER_DP);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = size / 2f;
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, radius * 0.75f, paint);
        return bitmap;
    }

    /**
     * A dark circle with the text centred in white, e.g. the number of hikes in a cluster.
     */
    public static Bitmap createLabel(Context context, String text) {
        int size = px(context, LABEL_DP);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = size / 2f;
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.4f);
        float baseline = radius - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, radius, baseline, paint);
        return bitmap;
    }

    private static int px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
