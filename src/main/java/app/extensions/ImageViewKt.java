/*
 * Removes any tint from an ImageView by clearing both the tint list and the colour filter, since
 * either one alone can still colour the image.
 */
package app.extensions;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewKt {

    public static final void clearTint(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        imageView.setImageTintList(null);
        imageView.setColorFilter(null);
    }
}
