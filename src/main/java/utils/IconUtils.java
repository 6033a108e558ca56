package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.util.DimensionUtils;

/** Map marker bitmaps: a drawable tinted with one colour, and a bitmap with a label drawn in its middle. */
public final class IconUtils {

    private IconUtils() {
    }

    /** The drawable drawn at its own size (24 dp when it has none) with every pixel tinted. */
    public static Bitmap tintedBitmap(Context context, @DrawableRes int drawableRes, @ColorInt int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        int fallback = DimensionUtils.dpToPx(context, 24);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A copy of the bitmap with the label centred on it in bold, in the given colour. */
    public static BitmapDrawable labeledDrawable(Context context, Bitmap bitmap, String label, @ColorInt int textColor) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(copy.getHeight() / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        Canvas canvas = new Canvas(copy);
        float y = copy.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(label, copy.getWidth() / 2f, y, paint);
        return new BitmapDrawable(context.getResources(), copy);
    }
}
