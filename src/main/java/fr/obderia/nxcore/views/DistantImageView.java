package fr.obderia.nxcore.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import fr.obderia.nxcore.api.GetImage;

/**
 * A distant image view class that is sized from its LayoutParams<br>
 * Use it like a normal ImageView, but you can call directly {@link #setImage(String)}<br>
 * <br>
 * By default it uses {@link GetImage#getResizedUrlWidthRelativePath(String, int, int, String, boolean)}<br>
 * You can override the url getter in the same way as you've got parameters <br>
 * 
 * By default the fetched image will be displayed centered inside the view<br>
 * 
 */
public class DistantImageView extends AbsDistantImageView{
	
	private String mPath;

	public DistantImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public DistantImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DistantImageView(Context context) {
		super(context);
	}

	/**
	 * Override it if you want to set custom url
	 * 
	 * {@link GetImage#getResizedUrlWidthRelativePath(String, int, int, String, boolean)}
	 * 
	 * @param width
	 * @param height
	 * @param crop Crop or not
	 * @return
	 */
	@Override
	@Nullable
	protected String getUrl(int width, int height, boolean crop) {
		// A null or empty path yields null, which makes the parent show the default image.
		if (mPath == null || mPath.equals("")) {
			return null;
		}
		// A side with no constraint arrives here as 0, and crop is true only when both sides are
		// known.
		return GetImage.getResizedUrlWidthRelativePath(mPath, width, height, null, crop);
	}

	/**
	 * Set image to the view <br>
	 * Uses {@link GetImage#getResizedUrlWidthRelativePath(String, int, int, String, boolean)}<br>
	 * 
	 * It will try to load the image only if it's ready to be measured
	 * 
	 * @param path
	 */
	public void setImage(String path) {
		// Overloads setImage(Bitmap). If the view has no layout params or size yet, loadImage
		// returns early and onMeasure loads the image later.
		mPath = path;
		loadImage();
	}
}
