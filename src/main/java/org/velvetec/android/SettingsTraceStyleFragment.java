/*
 * Edits how traces and hikes are drawn, through two color buttons and two pairs of minus/plus
 * width buttons. The color buttons open SettingsTraceColor for the matching target, and the width
 * buttons step the stored trace and hike widths. Every value is read from and written to the
 * UserPreferences singleton. The refresh methods copy stored values onto the buttons and text
 * views, so each change is a write followed by a refresh. The layout is inflated once and cached,
 * and onFragmentResume repaints the color buttons so a color picked in SettingsTraceColor shows
 * when this fragment comes back.
 */
package org.velvetec.android;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fr.obderia.nxcore.helper.ColorHelper;
import fr.obderia.nxcore.helper.UIHelper;

import org.velvetec.android.data.UserPreferences;

public class SettingsTraceStyleFragment extends AbsAppGeneralFragment implements View.OnClickListener {
    public static final String TAG = "SettingsTraceStyleFragment";


    private Button mBtnHikeColor;
    private Button mBtnTraceColor;
    private Button mBtnHikeWidthPlus;
    private Button mBtnHikeWidthMinus;
    private Button mBtnTraceWidthPlus;
    private Button mBtnTraceWidthMinus;
    private TextView mTextViewHikeWidth;
    private TextView mTextViewTraceWidth;
    private Context mContext;
    private View mRootView;

    public static SettingsTraceStyleFragment createInstance() {
        SettingsTraceStyleFragment fragment = new SettingsTraceStyleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.color_and_width;
    }

    @Override
    public boolean isMainFragment() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout, binds the views and paints them. Later calls reuse
        // the cached tree and only detach it from any old parent, so they do not re-read
        // preferences.
        if (mRootView == null) {
            mContext = inflater.getContext();
            mRootView = inflater.inflate(R.layout.fragment_settings_trace_style, container, false);
            mBtnTraceColor = (Button) mRootView.findViewById(R.id.settingsTraceStyle_btnTraceColor);
            mBtnHikeColor = (Button) mRootView.findViewById(R.id.settingsTraceStyle_btnHikeColor);

            mTextViewTraceWidth = (TextView) mRootView.findViewById(R.id.settingsTraceStyle_textViewTraceWidth);
            mTextViewHikeWidth = (TextView) mRootView.findViewById(R.id.settingsTraceStyle_textViewHikeWidth);

            mBtnTraceWidthMinus = (Button) mRootView.findViewById(R.id.settingsTraceStyle_btnTraceWidthMinus);
            mBtnTraceWidthPlus = (Button) mRootView.findViewById(R.id.settingsTraceStyle_btnTraceWidthPlus);

            mBtnHikeWidthMinus = (Button) mRootView.findViewById(R.id.settingsTraceStyle_btnHikeWidthMinus);
            mBtnHikeWidthPlus = (Button) mRootView.findViewById(R.id.settingsTraceStyle_btnHikeWidthPlus);

            // All six buttons share this fragment as their listener; onClick tells them apart by
            // view id.
            mBtnTraceColor.setOnClickListener(this);
            mBtnHikeColor.setOnClickListener(this);
            mBtnTraceWidthMinus.setOnClickListener(this);
            mBtnTraceWidthPlus.setOnClickListener(this);
            mBtnHikeWidthMinus.setOnClickListener(this);
            mBtnHikeWidthPlus.setOnClickListener(this);
            // The initial paint from stored preferences must come after every view is bound, since
            // the refresh methods use those fields.
            refreshTraceColor();
            refreshHikeColor();
            refreshTraceWidth();
            refreshHikeWidth();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onFragmentResume() {
        // Only the colors are refreshed here; the widths are changed by this fragment's own
        // buttons, which refresh at once. The null check skips resumes that happen before the view
        // exists.
        super.onFragmentResume();
        if (mRootView != null) {
            refreshTraceColor();
            refreshHikeColor();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settingsTraceStyle_btnTraceColor:
                changeTraceColor();
                break;
            case R.id.settingsTraceStyle_btnHikeColor:
                changeHikeColor();
                break;
            case R.id.settingsTraceStyle_btnTraceWidthMinus:
                decrTraceWidth();
                break;
            case R.id.settingsTraceStyle_btnTraceWidthPlus:
                incrTraceWidth();
                break;
            case R.id.settingsTraceStyle_btnHikeWidthMinus:
                decrHikeWidth();
                break;
            case R.id.settingsTraceStyle_btnHikeWidthPlus:
                incrHikeWidth();
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private void changeButtonBackgroundColor(Button btn, int color) {
        GradientDrawable gdPressed = new GradientDrawable();
        GradientDrawable gdNormal = new GradientDrawable();

        int borderColor = ColorHelper.darker(color, 0.5F);

        int borderWidth = mUIHelper.dpToPx(1);
        float borderRadio = mUIHelper.dpToPx(5);
        gdPressed.setCornerRadius(borderRadio);
        gdNormal.setCornerRadius(borderRadio);

        // The pressed shade moves away from the color's brightness: above 0.5 it is made darker by
        // 0.2, otherwise lighter, so a press shows on both light and dark colors.
        int colorClick = ColorHelper.getBrightness(color) > 0.5 ? ColorHelper.darker(color, 0.2F) : ColorHelper.lighter(color, 0.2F);
        gdPressed.setColor(colorClick);
        gdNormal.setColor(color);

        gdPressed.setStroke(borderWidth, borderColor);
        gdNormal.setStroke(borderWidth, borderColor);

        StateListDrawable listDrawable = new StateListDrawable();
        // The pressed state must be added before WILD_CARD. StateListDrawable uses the first entry
        // that matches, and WILD_CARD matches every state, so the reverse order would never show
        // the pressed look.
        listDrawable.addState(new int[]{android.R.attr.state_pressed}, gdPressed);
        listDrawable.addState(StateSet.WILD_CARD, gdNormal);
        UIHelper.setBackground(btn, listDrawable);

        // The label uses the same brightness test with a stronger 0.8 shift so it contrasts with
        // the background.
        btn.setTextColor(ColorHelper.getBrightness(color) > 0.5 ? ColorHelper.darker(color, 0.8F) : ColorHelper.lighter(color, 0.8F));
    }

    /**
     * Shows the width through the trace_width format string and sets the step limits: minus works
     * only above 1 and plus only below 5. For example, width 5 disables plus and leaves minus
     * enabled, and width 1 does the reverse. The increment and decrement methods have no bounds
     * check of their own, so these limits keep the stored width within 1 to 5.
     */
    private void changeWidthText(TextView textView, Button buttonMinus, Button buttonPlus, int width) {
        textView.setText(mContext.getString(R.string.trace_width, width));
        buttonMinus.setEnabled(width > 1);
        buttonPlus.setEnabled(width < 5);
    }

    private void refreshTraceColor() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        changeButtonBackgroundColor(mBtnTraceColor, userPreferences.getTraceColor());
    }

    private void refreshHikeColor() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        changeButtonBackgroundColor(mBtnHikeColor, userPreferences.getHikeColor());
    }

    private void refreshTraceWidth() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        changeWidthText(mTextViewTraceWidth, mBtnTraceWidthMinus, mBtnTraceWidthPlus, userPreferences.getTraceWidth());
    }

    private void refreshHikeWidth() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        changeWidthText(mTextViewHikeWidth, mBtnHikeWidthMinus, mBtnHikeWidthPlus, userPreferences.getHikeWidth());
    }

    /**
     * Opens the shared color picker in trace mode; the hike variant below differs only in the
     * argument.
     */
    private void changeTraceColor() {
        askOpenFragment(SettingsTraceColor.createInstance(SettingsTraceColor.ARG_SET_TRACE_COLOR));
    }

    private void changeHikeColor() {
        askOpenFragment(SettingsTraceColor.createInstance(SettingsTraceColor.ARG_SET_HIKE_COLOR));
    }

    /**
     * Reads the width, steps it by one and stores it, then refreshes so the label and both
     * buttons' enabled state follow the new value. The three methods below do the same for the
     * other button and width.
     */
    private void decrTraceWidth() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        userPreferences.setTraceWidth(userPreferences.getTraceWidth() - 1);
        refreshTraceWidth();
    }

    private void incrTraceWidth() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        userPreferences.setTraceWidth(userPreferences.getTraceWidth() + 1);
        refreshTraceWidth();
    }

    private void decrHikeWidth() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        userPreferences.setHikeWidth(userPreferences.getHikeWidth() - 1);
        refreshHikeWidth();
    }

    private void incrHikeWidth() {
        UserPreferences userPreferences = UserPreferences.getSingleton(mContext);
        userPreferences.setHikeWidth(userPreferences.getHikeWidth() + 1);
        refreshHikeWidth();
    }
}
