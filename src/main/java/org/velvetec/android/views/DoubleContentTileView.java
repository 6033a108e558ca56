/*
 * A clickable tile that shows two parallel content slots, each with a primary text, a secondary
 * text and an image, plus a progress bar that takes the place of both images while work is
 * running. init inflates the layout and passes any XML attributes to the same setters callers use
 * at runtime. Alert and toast messages are each stored either as a resource id or as plain text.
 * performClick resolves them through getTextWithCompleter, where an optional TileViewTextCompleter
 * may supply the string for a resource id, and shows a dialog, a toast or both before normal click
 * handling. rotate builds one matrix per image on its first call and turns both images by the same
 * angle.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import fr.obderia.nxcore.helper.UIHelper;

import org.velvetec.android.R;

/**
 * The Class DoubleContentTileView.
 */
public class DoubleContentTileView extends LinearLayout {

  /**
   * TAG
   */
  public static final String TAG = "DoubleContentTileView";

  /**
   * Interface for TileViewTextCompleter
   */
  public interface TileViewTextCompleter {

    /**
     * Callback
     *
     * @param tileView
     * @param resId
     *
     * @return
     */
    String onTileViewRequestString(DoubleContentTileView tileView, int resId);
  }

  /**
   * Interface for edit callback.
   */
  public interface TileViewEditCallback {

    /**
     * On edits done, by validating submit.
     *
     * @param tileView
     * @param text
     */
    void onTileViewEditDone(DoubleContentTileView tileView, String text);
  }

  /**
   * Views of the first and second slot, assigned in init right after inflation; the setters use
   * them without null checks.
   */
  protected TextView mTextViewPrimary1;
  protected TextView mTextViewSecondary1;
  protected ImageView mImageView1;
  protected TextView mTextViewPrimary2;
  protected TextView mTextViewSecondary2;
  protected ImageView mImageView2;
  /**
   * Shown in place of both images while setIsOnProgress(true) is in effect; its visibility is the
   * only input isOnProgress reads.
   */
  protected CircleProgressBar mCircleProgressBar;

  /**
   * Alert and toast are each held either as a resource id or as text; each setter clears the other
   * form, and a non-zero id takes precedence wherever both are read.
   */
  private int mAlertResId = 0;
  private int mToastResId = 0;
  private String mToastText = null;
  private String mAlertText = null;

  /**
   * Optional; when it is null, messages given as resource ids fall back to getString.
   */
  private TileViewTextCompleter mTileViewTextCompleter;

  // matrix for image rotation
  private Matrix mImageMatrix;
  /**
   * Both matrices are created together on the first rotate call, so a null mImageMatrix means the
   * pivots have not been computed yet.
   */
  private Matrix mImageMatrix2;
  private float mRotatePx;
  private float mRotatePy;
  private float mRotatePx2;
  private float mRotatePy2;

  public DoubleContentTileView(Context context) {
    super(context);
    init(context, null, 0, 0);
  }

  public DoubleContentTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0, 0);
  }

  public DoubleContentTileView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr, 0);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public DoubleContentTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Shared by every constructor; defStyleAttr and defStyleRes are only forwarded to
   * obtainStyledAttributes, so style defaults are applied only when attrs is non-null.
   */
  private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    UIHelper uiHelper = new UIHelper(context);

    int padding = uiHelper.dpToPx(5);

    // initial setup
    this.setOrientation(LinearLayout.VERTICAL);
    this.setGravity(Gravity.CENTER);
    this.setPadding(padding, padding, padding, padding);
    this.setBackgroundResource(R.drawable.tile_bg);

    // setup views
    LayoutInflater.from(context).inflate(R.layout.view_double_content_tile, this, true);
    mTextViewPrimary1 = (TextView) this.findViewById(R.id.textViewPrimary1);
    mTextViewSecondary1 = (TextView) this.findViewById(R.id.textViewSecondary1);
    mImageView1 = (ImageView) this.findViewById(R.id.imageView1);

    mTextViewPrimary2 = (TextView) this.findViewById(R.id.textViewPrimary2);
    mTextViewSecondary2 = (TextView) this.findViewById(R.id.textViewSecondary2);
    mImageView2 = (ImageView) this.findViewById(R.id.imageView2);

    mCircleProgressBar = (CircleProgressBar) this.findViewById(R.id.circleProgressBar);

    this.setMinimumWidth(uiHelper.dpToPx(150));
    this.setMinimumHeight(uiHelper.dpToPx(120));

    // setup with attrs (indices into R.styleable.DoubleContentTileView)
    if (attrs != null) {
      TypedArray typedArray =
          context.obtainStyledAttributes(attrs, R.styleable.DoubleContentTileView, defStyleAttr, defStyleRes);

      // Indices 4 and 5 feed the primary texts, 6 and 7 the secondary texts, and 2 and 3 the two
      // drawables; a missing attribute yields null, which hides that text view or clears that
      // image.
      setPrimaryText(typedArray.getString(4),
          typedArray.getString(5));
      setSecondaryText(typedArray.getString(6),
          typedArray.getString(7));
      setImage(typedArray.getDrawable(2),
          typedArray.getDrawable(3));
      // A missing alert or toast attribute yields 0, which stores no message and does not make the
      // tile clickable.
      setAlert(typedArray.getResourceId(0, 0));
      setToast(typedArray.getResourceId(1, 0));
      // recycle hands the TypedArray back to the framework, so it must come after the last read.
      typedArray.recycle();
    }
  }
  
  /**
   * Edit.
   *
   * @param defaultText
   *            the default text
   * @param defaultDetailedText
   *            the default detailed text
   * @param callback
   *            the callback
   */
  public void edit(String defaultText, String defaultDetailedText, TileViewEditCallback callback) {
    mTextViewSecondary1.setVisibility(View.GONE);
    mTextViewSecondary2.setVisibility(View.GONE);
  }
  
  /**
   * Finish edit.
   */
  public void finishEdit() {
    // do nothing
  }

  /**
   * Fills only the primary texts; passing null hides both secondary views, because null counts as
   * empty.
   */
  public void setText(String text, String textCaption) {
    setPrimaryText(text, textCaption);
    setSecondaryText(null, null);
  }

  /**
   * Arguments arrive grouped by slot, but setPrimaryText and setSecondaryText take them grouped by
   * row, hence the reordering.
   */
  public void setTexts(String primary1, String secondary1, String primary2, String secondary2) {
      this.setPrimaryText(primary1, primary2);
      this.setSecondaryText(secondary1, secondary2);
  }

  public void setPrimaryText(int textResId1, int textResId2) {
    // Both ids are resolved before the empty check, so an id of 0 or an unknown id throws
    // Resources.NotFoundException instead of hiding the view; to hide one slot, use the String
    // overload with null.
    this.setPrimaryText(getContext().getString(textResId1), getContext().getString(textResId2));
  }

  public void setPrimaryText(String primary1, String primary2) {
    // TextUtils.isEmpty treats null and "" the same way. GONE also frees the view's layout space,
    // and the old text is kept until the next non-empty value overwrites it.
    if (TextUtils.isEmpty(primary1)) {
      mTextViewPrimary1.setVisibility(View.GONE);
    } else {
      mTextViewPrimary1.setVisibility(View.VISIBLE);
      mTextViewPrimary1.setText(primary1);
    }
    if (TextUtils.isEmpty(primary2)) {
      mTextViewPrimary2.setVisibility(View.GONE);
    } else {
      mTextViewPrimary2.setVisibility(View.VISIBLE);
      mTextViewPrimary2.setText(primary2);
    }
  }

  /**
   * Both images need a drawable before the first call, since the pivot is read from intrinsic
   * sizes. The pivot is kept for later calls even if the drawables change. Each image has its own
   * matrix and pivot, and both images turn by the same angle.
   */
  public void rotate(int degree) {
    if (mImageMatrix == null) {
      mImageMatrix = new Matrix();
      mImageMatrix2 = new Matrix();
      // The pivot is the drawable's centre in its own pixel space; for example, a 48 by 32
      // drawable turns around (24, 16).
      mRotatePx = mImageView1.getDrawable().getIntrinsicWidth() / 2f;
      mRotatePy = mImageView1.getDrawable().getIntrinsicHeight() / 2f;
      mRotatePx2 = mImageView2.getDrawable().getIntrinsicWidth() / 2f;
      mRotatePy2 = mImageView2.getDrawable().getIntrinsicHeight() / 2f;
      // The MATRIX scale type is needed for setImageMatrix to take effect, and it also stops the
      // view from fitting the image to its bounds.
      mImageView1.setScaleType(ScaleType.MATRIX);
      mImageView2.setScaleType(ScaleType.MATRIX);
    }
    // setRotate replaces the matrix instead of adding to it, so degree is absolute: calling
    // rotate(90) twice leaves the images at 90 degrees, not 180.
    mImageMatrix.setRotate(degree, mRotatePx, mRotatePy);
    mImageMatrix2.setRotate(degree, mRotatePx2, mRotatePy2);
    mImageView1.setImageMatrix(mImageMatrix);
    mImageView2.setImageMatrix(mImageMatrix2);
  }

  @Override
  public boolean performClick() {

    // The alert is resolved and shown first, then the toast; when both are set, a single click
    // shows the dialog and the toast together.
    String alert = getTextWithCompleter(mAlertResId, mAlertText);
    if (!TextUtils.isEmpty(alert)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setMessage(alert);
      // The empty listener only gives the button a handler; the dialog closes when the button is
      // pressed either way.
      builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          // do nothing :)
        }
      });

      builder.show();
    }

    String toast = getTextWithCompleter(mToastResId, mToastText);
    if (!TextUtils.isEmpty(toast)) {
      Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
    }

    // Runs the regular click handling, such as an OnClickListener, after the messages and returns
    // its result.
    return super.performClick();
  }

  /**
   * Retrieves a text from string res id, or default string if not overriden in TileViewTextCompleter.
   *
   * @param resId
   *            the res id
   * @param defaultText
   *            the default text
   * @return the text with completer
   */
  private String getTextWithCompleter(int resId, String defaultText) {
    // Worked cases: resId 0 returns defaultText unchanged; a non-zero resId with no completer, or
    // with a completer that returns null, gives getString(resId); otherwise the completer's string
    // is used and defaultText is ignored.
    String result = defaultText;
    if (resId != 0) {
      // retrieve from completer first

      if (mTileViewTextCompleter != null) {
        result = mTileViewTextCompleter.onTileViewRequestString(this, resId);
      } else {
        result = null;
      }

      if (result == null) {
        // if still empty, simply use resId
        result = getContext().getString(resId);
      }
    }
    return result;
  }

  public void setSecondaryText(int textCaptionResId1, int textCaptionResId2) {
    // Follows the same rule as the int overload of setPrimaryText: both ids must resolve, or the
    // call throws.
    this.setSecondaryText(getContext().getString(textCaptionResId1),
        getContext().getString(textCaptionResId2));
  }

  public void setSecondaryText(String secondary1, String secondary2) {
    if (TextUtils.isEmpty(secondary1)) {
      mTextViewSecondary1.setVisibility(View.GONE);
    } else {
      mTextViewSecondary1.setVisibility(View.VISIBLE);
      mTextViewSecondary1.setText(secondary1);
    }
    if (TextUtils.isEmpty(secondary2)) {
      mTextViewSecondary2.setVisibility(View.GONE);
    } else {
      mTextViewSecondary2.setVisibility(View.VISIBLE);
      mTextViewSecondary2.setText(secondary2);
    }
  }

  public void setIsOnProgress(boolean isOnProgress) {
    // Acts only on a change of state. true while the bar is GONE hides both images and shows the
    // bar; false while it is VISIBLE does the reverse. Repeating the same value changes nothing,
    // and neither does either value while the bar is INVISIBLE.
    if (isOnProgress && mCircleProgressBar.getVisibility() == View.GONE) {
      mImageView1.setVisibility(View.GONE);
      mImageView2.setVisibility(View.GONE);
      mCircleProgressBar.setVisibility(View.VISIBLE);
    } else if (!isOnProgress && mCircleProgressBar.getVisibility() == View.VISIBLE) {
      // Sets both images to VISIBLE, whatever their visibility was before the progress phase.
      mImageView1.setVisibility(View.VISIBLE);
      mImageView2.setVisibility(View.VISIBLE);
      mCircleProgressBar.setVisibility(View.GONE);
    }
  }

  public boolean isOnProgress() {
    return mCircleProgressBar.getVisibility() == View.VISIBLE;
  }

  public void setImage(int premiumImageResId, int premiumImageDisabledResId) {
    mImageView1.setImageResource(premiumImageResId);
    mImageView2.setImageResource(premiumImageDisabledResId);
  }

  public void setImage(Drawable drawable1, Drawable drawable2) {
    mImageView1.setImageDrawable(drawable1);
    mImageView2.setImageDrawable(drawable2);
  }

  public void setToast(String text) {
    // Clears any resource id so that this text is what a click shows; an empty text does not undo
    // an earlier setClickable(true).
    mToastText = text;
    mToastResId = 0;
    if (!TextUtils.isEmpty(mToastText)) {
      this.setClickable(true);
    }
  }

  public void setToast(int toastResId) {
    mToastText = null;
    // Clears the text form; on click this id is passed to the completer, if one is set.
    mToastResId = toastResId;
    if (mToastResId != 0) {
      this.setClickable(true);
    }
  }

  /**
   * Gets the toast.
   *
   * @return the toast
   */
  public String getToast() {
    // Resolves the id directly with getString and does not consult mTileViewTextCompleter, so the
    // result can differ from what a click shows.
    if (mToastResId != 0) {
      return getContext().getString(mToastResId);
    } else {
      return mToastText;
    }
  }

  public void setAlert(String text) {
    mAlertText = text;
    mAlertResId = 0;
    if (!TextUtils.isEmpty(mAlertText)) {
      this.setClickable(true);
    }
  }

  public void setAlert(int alertResId) {
    mAlertText = null;
    mAlertResId = alertResId;
    if (mAlertResId != 0) {
      this.setClickable(true);
    }
  }

  /**
   * Gets the alert.
   *
   * @return the alert
   */
  public String getAlert() {
    // Like getToast, this bypasses the completer.
    if (mAlertResId != 0) {
      return getContext().getString(mAlertResId);
    } else {
      return mAlertText;
    }
  }

  /**
   * Gets the tile view text completer.
   *
   * @return the tile view text completer
   */
  public TileViewTextCompleter getTileViewTextCompleter() {
    return mTileViewTextCompleter;
  }

  /**
   * Sets the tile view text completer.
   *
   * @param tileViewTextCompleter
   *            the tile view text completer
   */
  public void setTileViewTextCompleter(TileViewTextCompleter tileViewTextCompleter) {
    // Read on every click, so a completer set or replaced later applies from the next click on.
    this.mTileViewTextCompleter = tileViewTextCompleter;
  }

}
