package fr.obderia.nxcore.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import fr.obderia.nxcore.R;
import fr.obderia.nxcore.helper.ALog;

/**
 * An abstract class that create an imageview inside a frameview.<br>
 * This class shows a progress bar while the image is loading, and a default image ({@link R.drawable#obderia_lib_no_image}) when there is no image.<br>
 * This class can use a memory cache to load images faster 
 * 
 * <i>AQuery</i> library has been used for :<br>
 * - Image downloading<br>
 * - Native cache service<br>
 *
 */
public abstract class AbsDistantImageView extends FrameLayout{
	
	public static final String TAG = "AbsDistantImageView";

	/**
	 * Bitmap cache.
	 */
	private static final int sCacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
	/**
	 * Shared by every instance and keyed by the full URL from getUrl, so the same image requested
	 * at two sizes is stored as two entries.
	 */
	private static final LruCache<String, Bitmap> sMemoryCache = new LruCache<String, Bitmap>(sCacheSizeKb){
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Size is counted in kilobytes to match the limit's unit, so a 100x100 ARGB_8888
			// bitmap (40000 bytes) counts as 39, and one under 1 KB counts as 0.
			return bitmap.getByteCount() / 1024;
		}
	};
	
	private Bitmap mBitmap;
	private String mUrl; // url
	private String mUrlLoaded; // url actually loaded
	private boolean mCrop = false; // crop or not ?
	protected int mDefaultImageResId = R.drawable.obderia_lib_no_image; // default resource
	private AQuery mAQuery; // aquery lib
	private long mExpireCache = 24 * 60 * 60 * 1000; // default cache expiration in ms
	private long mFreshCache = 60 * 1000; // default cache freshness in ms
	protected ImageView mImageView;
	protected CircleProgressBar mProgressBar;
	private boolean mIsCircleCrop = false;
	private boolean mMemoryCacheEnabled = true;
	protected boolean mDebug = false;
	/**
	 * Callback for image loading
	 */
	private AjaxCallback<Bitmap> mBitmapAjaxCallback; 
		
	public AbsDistantImageView(Context context) {
		super(context);
		init(context, null, 0);
	}	
	
	public AbsDistantImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}
	
	public AbsDistantImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	public void enableDebug(boolean debug) {
		mDebug = debug;
	}
	
	/**
	 * 
	 * Initialize the view
	 */
	protected void init(Context context, AttributeSet attrs, int defStyle) {
		// In edit mode nothing is created and mImageView stays null, which is why setLayoutParams
		// and onMeasure check it for null.
		if (mAQuery == null && !this.isInEditMode()) {
			mAQuery = new AQuery(this);
			mProgressBar = new CircleProgressBar(getContext(), null, R.attr.mlpbStyle);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			mProgressBar.setLayoutParams(params);
			mImageView = new ImageView(getContext());
			
			if (attrs != null) {
				TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.obderia_lib_DistantImageView, defStyle, 0);
				mIsCircleCrop = ta.getBoolean(R.styleable.obderia_lib_DistantImageView_isCircleCrop, false);
				ta.recycle();
			}
			// Called even without attributes so the scale type is always set, to CENTER_INSIDE by
			// default.
			setIsCircleCrop(mIsCircleCrop);
		}
	}

	/**
	 * Force crop or not
	 * @param crop
	 */
	public void setCrop(boolean crop) {
		this.mCrop = crop;
	}

	/**
	 * @return is croped or not
	 */
	public boolean isCrop() {
		return mCrop;
	}
	
	/**
	 * Get expit cache time in ms
	 * @return
	 */
	public long getExpireCache() {
		return mExpireCache;
	}
	
	/**
	 * Get fresh cache time in ms
	 * @return
	 */
	public long getFreshCache() {
		return mFreshCache;
	}
	
	/**
	 * Set expiration cache time in ms
	 * @param pExpireCache
	 */
	public void setExpireCache(long pExpireCache) {
		this.mExpireCache = pExpireCache;
	}
	
	/**
	 * Set fresh cache time in ms
	 * @param freshCache
	 */
	public void setFreshCache(long freshCache) {
		this.mFreshCache = freshCache;
	}
	
	/**
	 * Do we crop image to circle ?
	 * @return
	 */
	public boolean isCircleCrop() {
		return mIsCircleCrop;
	}
	
	/**
	 * Enable memory cache
	 * @param isEnable
	 */
	public void setEnableMemoryCache(boolean isEnable) {
		mMemoryCacheEnabled = isEnable;
	}
	
	public boolean hasMemoryCache() {
		return mMemoryCacheEnabled;
	}
	
	/**
	 * Force the view do crop image as a circle
	 * @param isCircleCrop
	 */
	public void setIsCircleCrop(boolean isCircleCrop) {
		// Needs mImageView to exist. The circle shape itself is applied by transform at decode
		// time, so only images decoded after this call are affected.
		mIsCircleCrop = isCircleCrop;
		if (mIsCircleCrop) {
			mImageView.setScaleType(ScaleType.CENTER_CROP);
		} else {
			mImageView.setScaleType(ScaleType.CENTER_INSIDE);
		}
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		if (mImageView != null) {
			// The image gets the frame's own width and height. Children are removed first so
			// repeated calls don't stack duplicates, and the progress bar is added first so the
			// image draws above it.
			mImageView.setLayoutParams(new FrameLayout.LayoutParams(params.width, params.height));
			this.removeAllViews();
			this.addView(mProgressBar);
            this.addView(mImageView);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mImageView != null) {
			// Posted so loading runs once measuring is over and getWidth/getHeight hold real
			// values for MATCH_PARENT; repeated measures end early in loadImage when the URL is
			// already loading or shown.
			post(new Runnable(){
				@Override
				public void run() {
					loadImage();
				}
			});
		}
	}
	
	/**
	 * Debug only
	 * @param msg
	 */
	private void debug(String msg) {
		if (mDebug) {
			ALog.d(TAG, msg);
		}
	}

	/**
	 * Memory cache key, kept apart for circle-cropped bitmaps
	 * @param url
	 * @return
	 */
	private String cacheKey(String url) {
		return mIsCircleCrop ? "circle|" + url : url;
	}
	
	/**
	 * Create a circle bitmap from original one
	 * @param bitmapimg
	 * @return
	 */
	private static Bitmap createCircleBitmap(Bitmap bitmapimg) {
		Rect src = new Rect(0,0, bitmapimg.getWidth(), bitmapimg.getHeight());
	    // The whole source is drawn into a square of the shorter side, so a 200x100 image is
	    // squeezed into 100x100 with radius 50 rather than cropped.
	    int size = Math.min(src.width(), src.height());
	    
	    Rect dest = new Rect(0, 0, size, size);
	    int radius = (int) Math.floor(size/2f);
	    
		final int color = 0xFF424242;
	    final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        Bitmap roundedBitmap = Bitmap.createBitmap(dest.width(), dest.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        
		// The circle is drawn first as a mask; SRC_IN then keeps bitmap pixels only where the
		// circle is, so the paint color never shows.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawCircle(radius, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmapimg, src, dest, paint);
		return roundedBitmap;
	}
	
	
	/**
	 * If the view is already measured, it will call {@link AbsDistantImageView#loadImage(boolean)} with false value<br>
	 * This method will try to load the image
	 */
	protected void loadImage() {
		loadImage(false);
	}
	
	/**
	 * This method will try to load the image, if the view has layout params and a size<br>
	 * Check {@link #getUrl(int, int, boolean)} for more details on fetching the url
	 * 
	 * @param force Force the download or not
	 */
	protected void loadImage(boolean force) {
		if (getLayoutParams() == null) {
			return ;
		}
		// Integer so that null can stand for a side with no size constraint.
		Integer cw = getLayoutParams().width;
		Integer ch = getLayoutParams().height;
		
		// WRAP_CONTENT means no size constraint,
		// MATCH_PARENT means we retrieve the width and height of the view ourself
		if (cw == LayoutParams.WRAP_CONTENT) {
			debug("width WRAP_CONTENT");
			cw = null;
		} else if (cw == LayoutParams.MATCH_PARENT) {
			debug("width MATCH_PARENT");
			cw = getWidth();
		}

		// same thing as above
		if (ch == LayoutParams.WRAP_CONTENT) {
			debug("height WRAP_CONTENT");
			ch = null;
		} else if (ch == LayoutParams.MATCH_PARENT) {
			debug("height MATCH_PARENT");
			ch = getHeight();
		}
		debug("loadImage width : "+ cw +" - height : "+ ch);
		
		// A zero side means the view is not laid out yet; the next onMeasure retries.
		if ((cw != null && cw == 0) || (ch != null && ch == 0)) {
			debug("Load canceled, no size -> width : "+ cw +" height : "+ ch);
			return ;
		}
		
		// An unconstrained side is passed as 0, and crop is requested only when both sides are
		// known.
		String url = getUrl(cw == null ? 0 : cw, ch == null ? 0 : ch, mCrop && cw != null && ch != null);
		// The same URL with a pending callback is left to finish instead of being restarted.
		if (mUrl !=  null && mUrl.equals(url)  && mBitmapAjaxCallback != null) {
			debug("Load canceled, already on load -> "+ mUrl);
			// it is already on loading !
			return ;
		} else {
			mUrl = url;
		}
		
		// The old request is aborted off the main thread and forgotten at once; its callback also
		// ignores any URL that is no longer mUrl.
		if (mBitmapAjaxCallback != null) {
			// cancel old loading image
			new AQueryAsyncAbort(mBitmapAjaxCallback).execute();
			mBitmapAjaxCallback = null;
		}
		
		// A null or empty URL shows the default image and clears mUrlLoaded so that a later real
		// URL loads again.
		if (mUrl == null || mUrl.equals("")) {
			mUrlLoaded = null;
			setImage(null);
		} else {
			if (!force && mUrl.equals(mUrlLoaded)) {
				debug("Load canceled, mUrl == mUrlLoaded -> "+ mUrl);
			} else {
				Bitmap bitmap = null;
				// force skips reading the memory cache, but the downloaded result is still stored
				// in it.
				if (!force) {
					bitmap = sMemoryCache.get(cacheKey(mUrl));
				}
				if (bitmap == null) {
					mImageView.setVisibility(View.GONE);
					mProgressBar.setVisibility(View.VISIBLE);
					mBitmapAjaxCallback = new AjaxCallback<Bitmap>() {
						
						@Override
						protected Bitmap transform(String url, byte[] data, AjaxStatus status) {
							Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
							
							if (mIsCircleCrop && bitmap != null) {
								Bitmap newBitmap = createCircleBitmap(bitmap);
								bitmap.recycle();
								return newBitmap;
							} else {
								return bitmap;
							}
						}
						
						@Override
						public void callback(String url, Bitmap bitmap, AjaxStatus status) {
					        super.callback(url, bitmap, status);
					        // Results for a URL that is no longer current are dropped. mUrlLoaded
					        // is set even for a null bitmap, so the same URL is not requested
					        // again unless forced.
					        if (url.equals(mUrl)) {
								mUrlLoaded = mUrl;
					        	if (bitmap == null) {
					        		status.invalidate();
					        	} else if (hasMemoryCache()) {
					        		// Only non-null bitmaps are stored, and only when the cache is
					        		// enabled; reading the cache does not depend on that flag.
					        		sMemoryCache.put(cacheKey(url), bitmap);
					        		ALog.d(TAG, "MemoryCache : "+ sMemoryCache.size() +"/"+ sMemoryCache.maxSize());
					        	}
                                // Cleared before setImage, because setImage aborts any callback
                                // still referenced.
                                mBitmapAjaxCallback = null;
								setImage(bitmap);
                            }
					    }
					};
					debug("Load "+ mUrl);
					// Both cache times are in milliseconds: by default 24 hours to expire and 1
					// minute fresh.
					mAQuery.ajax(mUrl, Bitmap.class, mExpireCache, mFreshCache, mBitmapAjaxCallback);
				} else {
					debug("Load from memory cache : "+ mUrl);
					setImage(bitmap);
				}
			}
		}
	}
	
	

	/**
	 * Set image to display in the view<br>
	 * 
	 * If the bitmap to display is different of the bitmap that we own in our previous loading image, we recycle it.<br>
	 * It means that if the passed bitmap is the same as the old bitmap, we won't recycle before point to this new bitmap.<br>
	 * 
	 * If the bitmap is null, view switch to display the {@link #mDefaultImageResId} image<br>
	 * 
	 * @param pImage
	 */
	public void setImage(Bitmap pImage) {
		// Setting an image directly cancels a pending download so that it cannot overwrite this
		// image later.
		if (mBitmapAjaxCallback != null) {
			new AQueryAsyncAbort(mBitmapAjaxCallback).execute();
			mBitmapAjaxCallback = null;
		}
		mProgressBar.setVisibility(View.GONE);
		if (pImage != null) {
			mImageView.setImageBitmap(pImage);
			mImageView.setVisibility(View.VISIBLE);
		} else {
			// A resource id of 0 means there is no default image, and the view is hidden instead.
			if (mDefaultImageResId != 0) {
				// This stays enabled for images shown later as well.
				mImageView.setAdjustViewBounds(true);
				mImageView.setImageResource(mDefaultImageResId);
				mImageView.setVisibility(View.VISIBLE);
			} else {
				mImageView.setVisibility(View.GONE);
			}
		}
		// memory management !
		if (mBitmap != null && mBitmap != pImage) {
			// new image = recycle old one !
			mBitmap.recycle();
			mBitmap = pImage;
		}
	}

	/**
	 * AsyncTask to abort previous ajax call
	 */
	@SuppressLint("StaticFieldLeak")
    public class AQueryAsyncAbort extends AsyncTask<Void, Void, Void> {
		
		/**
		 * As an inner class it keeps a reference to the view until the abort has run.
		 */
		private AjaxCallback<Bitmap> mAjaxCallback;

		public AQueryAsyncAbort(AjaxCallback<Bitmap> ajaxCallback) {
			this.mAjaxCallback = ajaxCallback;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			mAjaxCallback.abort();
			return null;
		}
	}

	/**
	 * Get the url for the view
	 * By default, if you don't have any image, or you want your {@link #mDefaultImageResId} image to be displayed, return null
	 * 
	 * @param width
	 * @param height
	 * @param crop
	 * @return
	 */
	@Nullable
	protected abstract String getUrl(int width, int height, boolean crop);
	
}
