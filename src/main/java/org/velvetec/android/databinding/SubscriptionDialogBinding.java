/*
 * Ties the subscription dialog layout to seven typed child fields under a ScrollView root. inflate
 * always inflates detached, optionally adds the root to the parent, and hands it to bind. bind
 * resolves the ids in order and either returns a fully built binding or throws for the first id it
 * cannot find. There is no inflate overload without a parent.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;
import org.velvetec.android.ui.subscription.SubscriptionButtonsView;

/**
 * The subscription offer dialog: header image, product name, feature rows and the two plan buttons.
 */
public final class SubscriptionDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ScrollView, matching the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout featuresLayout;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final SubscriptionButtonsView subscriptionButtonsView;

  @NonNull
  public final TextView topoInfoTextView;

  private SubscriptionDialogBinding(@NonNull ScrollView rootView, @NonNull Button closeButton,
      @NonNull LinearLayout contentView, @NonNull LinearLayout featuresLayout,
      @NonNull ImageView headerImageView, @NonNull TextView nameTextView,
      @NonNull SubscriptionButtonsView subscriptionButtonsView, @NonNull TextView topoInfoTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.featuresLayout = featuresLayout;
    this.headerImageView = headerImageView;
    this.nameTextView = nameTextView;
    this.subscriptionButtonsView = subscriptionButtonsView;
    this.topoInfoTextView = topoInfoTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent. Here the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.subscription_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDialogBinding bind(@NonNull View rootView) {
    // Left at the last id tried when a break leaves the block, so the error names that view.
    int id;
    missingId: {
      id = R.id.subscription_dialog_close;
      // findViewById searches the root and all its descendants, and each result is checked before
      // the next lookup.
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subscription_dialog_content;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.subscription_dialog_features;
      LinearLayout featuresLayout = rootView.findViewById(id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.subscription_dialog_header;
      ImageView headerImageView = rootView.findViewById(id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.subscription_dialog_name;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subscription_dialog_buttons;
      // A view under this id that is not a SubscriptionButtonsView fails with ClassCastException,
      // not the missing-view exception.
      SubscriptionButtonsView subscriptionButtonsView = rootView.findViewById(id);
      if (subscriptionButtonsView == null) {
        break missingId;
      }

      id = R.id.subscription_dialog_topo_info;
      TextView topoInfoTextView = rootView.findViewById(id);
      if (topoInfoTextView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child is found, so a wrong root class surfaces
      // only for a layout whose children are all present.
      return new SubscriptionDialogBinding((ScrollView) rootView, closeButton, contentView,
          featuresLayout, headerImageView, nameTextView, subscriptionButtonsView, topoInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking subscription_dialog_name throws with a message ending in
    // :id/subscription_dialog_name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
