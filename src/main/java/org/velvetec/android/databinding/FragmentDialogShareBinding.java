/*
 * Binds the fragment_dialog_share layout, a LinearLayout root with a share button and a dismiss
 * image, to typed fields. inflate builds the tree and passes its root to bind. bind resolves both
 * IDs and either returns the binding or throws, naming the first one missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.fragment_dialog_share}.
 */
public final class FragmentDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final ImageView imageViewShareDialogDismiss;

  private FragmentDialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonShare, @NonNull ImageView imageViewShareDialogDismiss) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.imageViewShareDialogDismiss = imageViewShareDialogDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root, not the parent; addView below attaches it only
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShareBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      Button buttonShare;
      id = R.id.button_share;
      buttonShare = (Button) rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      ImageView imageViewShareDialogDismiss;
      id = R.id.imageView_shareDialogDismiss;
      imageViewShareDialogDismiss = (ImageView) rootView.findViewById(id);
      if (imageViewShareDialogDismiss == null) {
        break missingId;
      }

      // Both lookups returned views, so both fields are non-null; the cast requires the top
      // element to be a LinearLayout.
      return new FragmentDialogShareBinding((LinearLayout) rootView, buttonShare,
          imageViewShareDialogDismiss);
    }
    // If button_share is absent, the image is never looked up, and the message names button_share
    // through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
