/*
 * A vertical, centred panel whose button opens the system location source settings screen. Every
 * constructor calls init, which applies padding from dpToPx(10), inflates the view_enable_gps
 * layout into this view and registers the view itself as the button's click listener.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import fr.obderia.nxcore.helper.UIHelper;

import org.velvetec.android.R;

/**
 * The Class EnableGPSView.
 */
public class EnableGPSView extends LinearLayout implements View.OnClickListener {

  public static final String TAG = "EnableGPSView";

  public EnableGPSView(Context context) {
    super(context);
    init(context);
  }

  public EnableGPSView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public EnableGPSView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public EnableGPSView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    int padding = new UIHelper(context).dpToPx(10);
    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER);
    setPadding(padding, padding, padding, padding);
    LayoutInflater.from(context).inflate(R.layout.view_enable_gps, this, true);

    // Only this button gets the listener, so onClick ignores its View argument.
    findViewById(R.id.btnEnableGPS).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The intent sets no FLAG_ACTIVITY_NEW_TASK, so startActivity on the view's context needs that
    // context to be an Activity.
    getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
