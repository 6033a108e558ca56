/*
 * Checkable row for the left navigation drawer, made of an icon view and a label. Each constructor
 * runs init, which inflates the row layout, sets a horizontal, vertically centred layout with the
 * drawer background, and reads the text and icon from XML attributes when they are given. Setters
 * let code change the label and icon later.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.obderia.nxcheckableviews.CheckableLinearLayout;

import org.velvetec.android.R;

public class LeftDrawerItemView extends CheckableLinearLayout {

    public static final String TAG = "LeftDrawerItemView";

    private View mViewIcon;
    private TextView mTextView;

    public LeftDrawerItemView(Context context) {
        super(context);
        init(context, null);
    }

    public LeftDrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LeftDrawerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LeftDrawerItemView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * Rows start non-checkable. Attributes are read only when inflated from XML, and each
     * TypedArray is recycled right after use.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_drawer_left_item, this, true);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.left_drawer_item_background);
        setCheckable(false);
        setGravity(Gravity.CENTER_VERTICAL);

        mViewIcon = findViewById(R.id.viewIcon);
        mTextView = (TextView) findViewById(R.id.textView);

        if (attrs != null) {
            // The single-entry array makes index 0 map to android:text; if the attribute is
            // missing, the text is null.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, new int[] {
                    android.R.attr.text,
            });
            setText(styledAttrs.getString(0));
            styledAttrs.recycle();

            TypedArray iconAttrs = context.obtainStyledAttributes(attrs, R.styleable.LeftDrawerItemView);
            // Index 0 is the first attribute of the LeftDrawerItemView styleable. If it is
            // missing, a null drawable is passed on, which clears the icon background.
            Drawable drawableIcon = iconAttrs.getDrawable(0);
            setIcon(drawableIcon);
            iconAttrs.recycle();
        }
    }


    public void setText(final int resId) {
        mTextView.setText(resId);
    }


    public void setText(final String text) {
        mTextView.setText(text);
    }


    /**
     * Converts the current label, which may be a styled CharSequence, to a plain String.
     */
    public String getText() {
        return mTextView.getText().toString();
    }


    /**
     * The icon is drawn as the background of a plain view. setBackground only exists from Jelly
     * Bean onwards, so older devices use the deprecated setter.
     */
    public void setIcon(Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            mViewIcon.setBackgroundDrawable(drawable);
        } else {
            mViewIcon.setBackground(drawable);
        }
    }


    public void setIcon(int drawableResId) {
        mViewIcon.setBackgroundResource(drawableResId);
    }
}
