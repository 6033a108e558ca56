/*
 * Holds the EditText with the framework ID android.R.id.edit inside the pref_edit_text layout,
 * whose root must be a ConstraintLayout. Inflation passes through bind. bind resolves the single
 * child and throws NullPointerException naming the ID when it is absent.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class PrefEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  private PrefEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit) {
    this.rootView = rootView;
    this.edit = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pref_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefEditTextBinding bind(@NonNull View rootView) {
    // The lookup uses the platform's android.R.id.edit rather than an app ID, so the layout must
    // declare the child as @android:id/edit.
    EditText edit = rootView.findViewById(android.R.id.edit);
    if (edit == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.edit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new PrefEditTextBinding((ConstraintLayout) rootView, edit);
  }
}
