/*
 * A tile that shows an image, or a progress spinner in its place, above a primary and a secondary
 * text line, with an inline editor that can take the secondary line's spot. init applies padding,
 * background and minimum size, inflates the children and reads optional XML attributes for the
 * texts, image, alert and toast. A click can show an alert dialog, a toast, or both. Each message
 * comes from a plain string or from a resource id, and a TileViewTextCompleter can override the
 * resource text. edit opens the editor and reports the typed value once the field loses focus.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.UIHelper;

import org.velvetec.android.R;

public class TileView extends LinearLayout {
	public static final String TAG = "TileTextView";

	public static interface TileViewEditCallback {
		public void onTileViewEditDone(TileView tileText, String newValue);
	}

	/**
	 * Gives the owner a chance to supply the text for an alert or toast resource id; returning
	 * null falls back to the resource string.
	 */
	public static interface TileViewTextCompleter {
		public String onTileViewRequestString(TileView tileText, int resId);
	}

	protected CircleProgressBar mCircleProgressBar;
	protected EditText mEditTextValue;

	protected ImageView mImageView;

	protected LinearLayout mLinearLayoutEdit;
	protected TextView mTextViewEditSuffix;

	protected TextView mTextViewPrimary;
	protected TextView mTextViewSecondary;
	/**
	 * The alert and the toast each hold either a resource id or a string. Each setter clears the
	 * other source, and an id of 0 means no id.
	 */
	private int mAlertResId = 0;
	private String mAlertText = null;
	/**
	 * Created on the first rotate call, together with the pivot point.
	 */
	private Matrix mImageMatrix;
	private float mRotatePx;
	private float mRotatePy;
	private int mToastResId = 0;
	private String mToastText = null;
	private TileViewTextCompleter mTileViewTextCompleter;

	public TileView(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public TileView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(21)
	public TileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		UIHelper uiHelper = new UIHelper(context);
		int padding = uiHelper.dpToPx(5);

		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setPadding(padding, padding, padding, padding);
		setBackgroundResource(R.drawable.tile_bg);

		LayoutInflater.from(context).inflate(R.layout.view_tile, this, true);

		mTextViewPrimary = (TextView) findViewById(R.id.textViewPrimary);
		mTextViewSecondary = (TextView) findViewById(R.id.textViewSecondary);
		mLinearLayoutEdit = (LinearLayout) findViewById(R.id.linearLayoutEdit);
		mEditTextValue = (EditText) findViewById(R.id.editTextValue);
		mTextViewEditSuffix = (TextView) findViewById(R.id.textViewEditSuffix);
		mImageView = (ImageView) findViewById(R.id.imageView);
		mCircleProgressBar = (CircleProgressBar) findViewById(R.id.circleProgressBar);

		setMinimumWidth(uiHelper.dpToPx(150));
		setMinimumHeight(uiHelper.dpToPx(120));

		if (attrs != null) {
			// Values are read by position in R.styleable.TileView: 0 alert id, 1 toast id, 2
			// image, 3 primary, 4 secondary. A missing attribute yields null or 0, so its text
			// line is hidden and the tile's clickability is left as it was.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TileView, defStyleAttr, defStyleRes);

			setPrimaryText(typedArray.getString(3));
			setSecondaryText(typedArray.getString(4));
			setImage(typedArray.getDrawable(2));
			setAlert(typedArray.getResourceId(0, 0));
			setToast(typedArray.getResourceId(1, 0));

			typedArray.recycle();
		}
	}

	/**
	 * Clears the secondary line, so only the primary text remains.
	 */
	public void setText(String text) {
		setPrimaryText(text);
		setSecondaryText(null);
	}
	
	public void setTexts(String text1, String text2) {
		setPrimaryText(text1);
		setSecondaryText(text2);
	}

	public void setPrimaryText(int resId) {
		setPrimaryText(getContext().getString(resId));
	}

	public void setPrimaryText(String text) {
		// Setting either text hides the edit row, but the field's focus listener stays in place
		// until the field loses focus.
		mLinearLayoutEdit.setVisibility(GONE);
		if (TextUtils.isEmpty(text)) {
			mTextViewPrimary.setVisibility(GONE);
		} else {
			mTextViewPrimary.setVisibility(VISIBLE);
			mTextViewPrimary.setText(text);
		}
	}

	/**
	 * On the first call, the pivot is fixed at the centre of the current drawable's intrinsic
	 * size, so a 48x48 drawable pivots at (24, 24), and the scale type switches to MATRIX. That
	 * first call needs a drawable. setRotate replaces the previous rotation, so angle is absolute,
	 * and later image changes keep the old pivot.
	 */
	public void rotate(int angle) {
		if (mImageMatrix == null) {
			mImageMatrix = new Matrix();
			mRotatePx = mImageView.getDrawable().getIntrinsicWidth() / 2f;
			mRotatePy = mImageView.getDrawable().getIntrinsicHeight() / 2f;
			mImageView.setScaleType(ImageView.ScaleType.MATRIX);
		}

		mImageMatrix.setRotate(angle, mRotatePx, mRotatePy);
		mImageView.setImageMatrix(mImageMatrix);
	}

	/**
	 * With resId 0, the given text is returned unchanged. Otherwise the text argument is ignored:
	 * the completer's answer is used, or the resource string when there is no completer or it
	 * returns null.
	 */
	private String getTextWithCompleter(int resId, String text) {
		if (resId != 0) {
			if (mTileViewTextCompleter != null) {
				text = mTileViewTextCompleter.onTileViewRequestString(this, resId);
			} else {
				text = null;
			}
			if (text == null) {
				text = getContext().getString(resId);
			}
		}
		return text;
	}

	@Override
	public boolean performClick() {
		// The alert and the toast are checked independently, so one click can show both. The
		// dialog's button listener does nothing and only lets the dialog close. The super call
		// still runs any OnClickListener.
		String msg = getTextWithCompleter(mAlertResId, mAlertText);
		if (!TextUtils.isEmpty(msg)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage(msg);
			builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int i) {

				}
			});
			builder.show();
		}
		msg = getTextWithCompleter(mToastResId, mToastText);
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
		}
		return super.performClick();
	}

	public void setSecondaryText(int resId) {
		setSecondaryText(getContext().getString(resId));
	}

	public void setSecondaryText(String secondaryText) {
		mLinearLayoutEdit.setVisibility(GONE);
		if (TextUtils.isEmpty(secondaryText)) {
			mTextViewSecondary.setVisibility(GONE);
		} else {
			mTextViewSecondary.setVisibility(VISIBLE);
			mTextViewSecondary.setText(secondaryText);
		}
	}

	public void setIsOnProgress(boolean isOnProgress) {
		// Acts only when the requested state differs from the spinner's current visibility, so
		// repeated calls with the same value change nothing. The spinner and the image swap
		// places.
		if (isOnProgress && mCircleProgressBar.getVisibility() == GONE) {
			mImageView.setVisibility(GONE);
			mCircleProgressBar.setVisibility(VISIBLE);
		} else if (!isOnProgress && mCircleProgressBar.getVisibility() == VISIBLE) {
			mImageView.setVisibility(VISIBLE);
			mCircleProgressBar.setVisibility(GONE);
		}
	}

	public boolean isOnProgress() {
		return mCircleProgressBar.getVisibility() == VISIBLE;
	}

	/**
	 * Hides the secondary line and shows the edit row with the given text and suffix. It then
	 * installs listeners, focuses the field with the cursor at the end and asks for the soft
	 * keyboard.
	 */
	public void edit(String text, String suffix, final TileViewEditCallback callback) {
		mTextViewSecondary.setVisibility(GONE);
		mLinearLayoutEdit.setVisibility(VISIBLE);
		mEditTextValue.setText(text);
		mTextViewEditSuffix.setText(suffix);

		mEditTextValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Done only clears focus; the focus listener below does the finishing work.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					mEditTextValue.clearFocus();
					return true;
				}
				return false;
			}
		});

		mEditTextValue.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				ALog.d(TAG, "onFocusChange : " + hasFocus);
				// On focus loss the keyboard is hidden and both listeners are detached, so a later
				// focus change cannot report again. The row is then hidden and the value is
				// reported through callback, which must not be null. The secondary line stays
				// hidden until it is set again.
				if (!hasFocus) {
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mEditTextValue.getWindowToken(), 0);
					mEditTextValue.setOnEditorActionListener(null);
					mEditTextValue.setOnFocusChangeListener(null);
					mLinearLayoutEdit.setVisibility(GONE);
					callback.onTileViewEditDone(TileView.this, mEditTextValue.getText().toString());
				}
			}
		});

		mEditTextValue.requestFocus();
		mEditTextValue.setSelection(mEditTextValue.getText().length());
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mEditTextValue, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Does nothing unless the editor is showing; clearing focus triggers the focus listener in
	 * edit.
	 */
	public void finishEdit() {
		if (mLinearLayoutEdit.getVisibility() == VISIBLE) {
			mEditTextValue.clearFocus();
		}
	}

	public void setImage(int resId) {
		mImageView.setImageResource(resId);
	}

	public void setImage(Drawable drawable) {
		mImageView.setImageDrawable(drawable);
	}

	/**
	 * An empty text never makes the tile non-clickable; clickability is only ever switched on
	 * here.
	 */
	public void setToast(String toastText) {
		mToastText = toastText;
		mToastResId = 0;
		if (!TextUtils.isEmpty(mToastText)) {
			setClickable(true);
		}
	}

	public void setToast(int resId) {
		mToastText = null;
		mToastResId = resId;
		if (mToastResId != 0) {
			setClickable(true);
		}
	}

	/**
	 * Returns the raw resource string without asking the completer, unlike performClick.
	 */
	public String getToast() {
		if (mToastResId != 0) {
			return getContext().getString(mToastResId);
		} else {
			return mToastText;
		}
	}

	public void setAlert(String alertText) {
		mAlertText = alertText;
		mAlertResId = 0;
		if (!TextUtils.isEmpty(mAlertText)) {
			setClickable(true);
		}
	}

	public void setAlert(int resId) {
		mAlertText = null;
		mAlertResId = resId;
		if (mAlertResId != 0) {
			setClickable(true);
		}
	}

	public String getAlert() {
		if (mAlertResId != 0) {
			return getContext().getString(mAlertResId);
		} else {
			return mAlertText;
		}
	}

	public TileViewTextCompleter getTileViewTextCompleter() {
		return mTileViewTextCompleter;
	}

	public void setTileViewTextCompleter(TileViewTextCompleter tileViewTextCompleter) {
		mTileViewTextCompleter = tileViewTextCompleter;
	}
}
