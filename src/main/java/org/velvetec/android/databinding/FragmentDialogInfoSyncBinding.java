/*
 * Binds the fragment_dialog_info_sync layout, a LinearLayout root with a register button and a
 * dismiss image, to typed fields. inflate creates the tree and passes its root to bind. bind looks
 * up both IDs and returns a binding only if both are present; otherwise it throws, naming the
 * missing one.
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
 * A view binding for the XML resource {@code R.layout.fragment_dialog_info_sync}.
 */
public final class FragmentDialogInfoSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSyncInfoDialogRegister;

  @NonNull
  public final ImageView imageViewSyncInfoDialogDismiss;

  private FragmentDialogInfoSyncBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSyncInfoDialogRegister,
      @NonNull ImageView imageViewSyncInfoDialogDismiss) {
    this.rootView = rootView;
    this.buttonSyncInfoDialogRegister = buttonSyncInfoDialogRegister;
    this.imageViewSyncInfoDialogDismiss = imageViewSyncInfoDialogDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInfoSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInfoSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root, which is the view bind must receive; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_info_sync, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInfoSyncBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      Button buttonSyncInfoDialogRegister;
      id = R.id.button_syncInfoDialogRegister;
      buttonSyncInfoDialogRegister = (Button) rootView.findViewById(id);
      if (buttonSyncInfoDialogRegister == null) {
        break missingId;
      }

      ImageView imageViewSyncInfoDialogDismiss;
      id = R.id.imageView_syncInfoDialogDismiss;
      imageViewSyncInfoDialogDismiss = (ImageView) rootView.findViewById(id);
      if (imageViewSyncInfoDialogDismiss == null) {
        break missingId;
      }

      // Both views were found by this point. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentDialogInfoSyncBinding((LinearLayout) rootView,
          buttonSyncInfoDialogRegister, imageViewSyncInfoDialogDismiss);
    }
    // If the button is missing, the break happens before the image is looked up, so only
    // button_syncInfoDialogRegister is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
