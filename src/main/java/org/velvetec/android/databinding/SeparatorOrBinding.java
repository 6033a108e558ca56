/*
 * Binds the separator_or layout, a RelativeLayout root with one TextView whose ID is TextViewOr.
 * Both inflate overloads delegate to bind. bind finds the text view, throws NullPointerException
 * naming the ID if it is missing, then casts the root.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class SeparatorOrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the capitalised ID TextViewOr, so it reads like a type name although it
   * is an instance field.
   */
  @NonNull
  public final TextView TextViewOr;

  private SeparatorOrBinding(@NonNull RelativeLayout rootView, @NonNull TextView TextViewOr) {
    this.rootView = rootView;
    this.TextViewOr = TextViewOr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorOrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorOrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.separator_or, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorOrBinding bind(@NonNull View rootView) {
    // The child lookup runs before the root cast, so a missing TextViewOr is reported even when
    // the root type is also wrong.
    TextView TextViewOr = rootView.findViewById(R.id.TextViewOr);
    if (TextViewOr == null) {
      String missingId = rootView.getResources().getResourceName(R.id.TextViewOr);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SeparatorOrBinding((RelativeLayout) rootView, TextViewOr);
  }
}
