package fr.obderia.nxcore.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.ImageOptions;

public class GetImage {

    public static final String TAG = "GetImage";

    public static String FILE_PATH = "get_picture.php";

    /**
     * getImage_without_callback
     * @param c Context
     * @param img ImageView
     * @param progress View that will changed to gone when retrieve complete
     * @param file_name File to load
     */
    public static void GetImage(Context c, ImageView img, View progress,
                                String file_name) {
        AQuery aq = new AQuery(c);
        ImageOptions opt = new ImageOptions();
        opt.fileCache = true;
        opt.memCache = true;
        // The image is cached in both memory and file. AQuery hides the progress view when loading
        // completes.
        aq.id(img).progress(progress).image(file_name, opt);
    }

    /**
     * getImage_with_callback
     * @param c Context
     * @param img ImageView
     * @param progress View that will changed to gone when retrieve complete
     * @param url Image to load
     * @param ajaxcallback Callback pour recuperer le retour au format voulu
     */
    public static void GetImageWihCallback(Context c, ImageView img,
                                           View progress, String url, BitmapAjaxCallback ajaxcallback) {
        AQuery aq = new AQuery(c);
        // The caller's callback has caching forced on, and its url is overwritten by the url
        // argument.
        ajaxcallback.fileCache(true);
        ajaxcallback.memCache(true);
        ajaxcallback.url(url);
        aq.id(img).progress(progress).image(ajaxcallback);
    }

    /**
     * get picture from Getimage without size
     *
     * @param c        Context
     * @param img      ImageView
     * @param progress View that will changed to gone when retrieve complete (be aware)
     * @param file_name File to load
     */
    public static void GetImageWithRelativePath(Context c, ImageView img, View progress, String file_name) {
        // A width and height of 0, no color and no crop add no parameters, so the URL is file_name
        // unchanged.
        GetResizedImageWithRelativePath(c, img, progress, file_name, 0, 0, null, false);
    }

    /**
     * getImage_size
     *
     * @param c        Context
     * @param img      ImageView
     * @param progress View that will changed to gone when retrieve complete
     * @param file_name File to load
     * @param width    Image width
     * @param height   Image height
     * @param crop     Image must be cropped or not
     */
    public static void GetResizedImageWithRelativePath(Context c, ImageView img, View progress, String file_name,
                                                       Integer width, Integer height, boolean crop) {
        // Both Integers are unboxed here, so a null width or height throws a NullPointerException.
        GetResizedImageWithRelativePath(c, img, progress, file_name, width.intValue(), height.intValue(), null, crop);
    }

    /**
     * getImage_size
     *
     * @param c        Context
     * @param img      ImageView
     * @param progress View that will changed to gone when retrieve complete
     * @param file_name File to load
     * @param width    Image width
     * @param height   Image height
     * @param color    Image background color
     * @param crop     Image must be cropped or not
     */
    public static void GetResizedImageWithRelativePath(Context c, ImageView img, View progress, String file_name,
                                                       int width, int height, Integer color, boolean crop) {
        String url = getResizedUrlWidthRelativePath(file_name, width, height, color, crop);
        GetImage(c, img, progress, url);
    }

    public static String getResizedUrlWidthRelativePath(String file_name,
                                                        int width, int height, @Nullable Integer color, boolean crop) {
        String varGet = "";
        // Each parameter starts with "&", so file_name must already contain "?". For example,
        // width 200, height 0, crop true and color 0xFF336699 give
        // "&width=200&crop=1&color=%23336699". The mask drops the alpha byte.
        if (width != 0 && height != 0) {
            varGet += "&width=" + width + "&height=" + height;
        } else if (width != 0) {
            varGet += "&width=" + width;
        } else if (height != 0) {
            varGet += "&height=" + height;
        }
        if (crop) {
            varGet += "&crop=1";
        }
        if (color != null) {
            varGet += "&color=" + String.format("%%23%06X", (0xFFFFFF & color));
        }
        return file_name + varGet;
    }

    /**
     * Use for TextView that contain image in their html
     */
    public static class AsyncGetImage implements Html.ImageGetter {

        private Context mContext;
        private View mTextView;

        public AsyncGetImage(View textView, Context context) {
            mContext = context;
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder is returned at once and draws nothing until the bitmap arrives.
            // After that, the view is invalidated so the text is redrawn with the image.
            final URLDrawable urlDrawable = new URLDrawable();

            AQuery aq = new AQuery(mTextView);

            aq.ajax(source, Bitmap.class, new AjaxCallback<Bitmap>() {
                @Override
                public void callback(String url, Bitmap object,
                                     AjaxStatus status) {
                    // Only status 200 fills the placeholder. Any other status leaves it empty.
                    if (status.getCode() == 200) {
                        urlDrawable.drawable = new BitmapDrawable(mContext
                                .getResources(), object);
                        urlDrawable.drawable.setBounds(
                                0,
                                0,
                                0 + object.getWidth(),
                                0 + object.getHeight());
                        urlDrawable
                                .setBounds(0, 0,
                                        object.getWidth() + 0, object.getHeight() + 0);
                        mTextView.invalidate();
                    }
                }
            });

            return urlDrawable;
        }

        /**
         * This delegates drawing to the loaded drawable, which is null until the download
         * succeeds.
         */
        private class URLDrawable extends BitmapDrawable {
            protected Drawable drawable;

            @Override
            public void draw(Canvas canvas) {
                if (drawable != null) {
                    drawable.draw(canvas);
                }
            }
        }
    }
}
