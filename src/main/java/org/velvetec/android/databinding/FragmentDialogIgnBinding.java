/*
 * Gives typed access to the fragment_dialog_ign layout: four buttons, an image and three text
 * views under a ScrollView root. inflate builds the tree and passes the root to bind. bind
 * resolves eight IDs in a fixed order and constructs the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first ID that was not found. The
 * fields are final and are set once, so the binding stays tied to a single view tree.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.fragment_dialog_ign}.
 */
public final class FragmentDialogIgnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonSub1Y;

  @NonNull
  public final Button buttonSub3M;

  @NonNull
  public final Button buttonToSubs;

  @NonNull
  public final ImageView igAdsMap;

  @NonNull
  public final TextView tvAdsCheck1;

  @NonNull
  public final TextView tvAdsTitle;

  @NonNull
  public final TextView tvSubtitle;

  private FragmentDialogIgnBinding(@NonNull ScrollView rootView, @NonNull Button buttonLater,
      @NonNull Button buttonSub1Y, @NonNull Button buttonSub3M, @NonNull Button buttonToSubs,
      @NonNull ImageView igAdsMap, @NonNull TextView tvAdsCheck1, @NonNull TextView tvAdsTitle,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonSub1Y = buttonSub1Y;
    this.buttonSub3M = buttonSub3M;
    this.buttonToSubs = buttonToSubs;
    this.igAdsMap = igAdsMap;
    this.tvAdsCheck1 = tvAdsCheck1;
    this.tvAdsTitle = tvAdsTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIgnBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIgnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the inflated layout root rather than the parent; bind
    // would otherwise receive the parent and fail to cast it.
    View root = inflater.inflate(R.layout.fragment_dialog_ign, parent, false);
    if (attachToParent) {
      // Requires a real parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIgnBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      Button buttonLater;
      id = R.id.button_later;
      // findViewById searches rootView and its descendants. The Button cast throws
      // ClassCastException if the view with this ID has another type.
      buttonLater = (Button) rootView.findViewById(id);
      if (buttonLater == null) {
        break missingId;
      }

      Button buttonSub1Y;
      id = R.id.button_sub1Y;
      buttonSub1Y = (Button) rootView.findViewById(id);
      if (buttonSub1Y == null) {
        break missingId;
      }

      Button buttonSub3M;
      id = R.id.button_sub3M;
      buttonSub3M = (Button) rootView.findViewById(id);
      if (buttonSub3M == null) {
        break missingId;
      }

      Button buttonToSubs;
      id = R.id.button_toSubs;
      buttonToSubs = (Button) rootView.findViewById(id);
      if (buttonToSubs == null) {
        break missingId;
      }

      ImageView igAdsMap;
      id = R.id.igAdsMap;
      igAdsMap = (ImageView) rootView.findViewById(id);
      if (igAdsMap == null) {
        break missingId;
      }

      TextView tvAdsCheck1;
      id = R.id.tvAdsCheck1;
      tvAdsCheck1 = (TextView) rootView.findViewById(id);
      if (tvAdsCheck1 == null) {
        break missingId;
      }

      TextView tvAdsTitle;
      id = R.id.tvAdsTitle;
      tvAdsTitle = (TextView) rootView.findViewById(id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      TextView tvSubtitle;
      id = R.id.tvSubtitle;
      tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Only reached when all eight views were found, so no public field is null; the cast
      // requires a ScrollView root.
      return new FragmentDialogIgnBinding((ScrollView) rootView, buttonLater, buttonSub1Y,
          buttonSub3M, buttonToSubs, igAdsMap, tvAdsCheck1, tvAdsTitle, tvSubtitle);
    }
    // If igAdsMap is absent, the four buttons found before it are discarded, and id still holds
    // R.id.igAdsMap, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
