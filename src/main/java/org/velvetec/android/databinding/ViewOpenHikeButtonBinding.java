/*
 * Binds the open-hike layout, rooted in a ConstraintLayout, to typed references for its button and
 * its info text view. inflate creates the tree detached, optionally adds it to the parent, then
 * passes the root to bind. bind resolves both children by id in a fixed order and builds the
 * binding only when both exist.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class ViewOpenHikeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOpenHike;

  @NonNull
  public final TextView textviewInfoHike;

  private ViewOpenHikeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOpenHike, @NonNull TextView textviewInfoHike) {
    this.rootView = rootView;
    this.buttonOpenHike = buttonOpenHike;
    this.textviewInfoHike = textviewInfoHike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenHikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenHikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_open_hike_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenHikeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_open_hike;
      // A missing view breaks out of the labelled block and skips the return. id still holds this
      // view's id for the message.
      Button buttonOpenHike = rootView.findViewById(id);
      if (buttonOpenHike == null) {
        break missingId;
      }

      id = R.id.textview_info_hike;
      TextView textviewInfoHike = rootView.findViewById(id);
      if (textviewInfoHike == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's ConstraintLayout root; any other view
      // type throws ClassCastException here.
      return new ViewOpenHikeButtonBinding((ConstraintLayout) rootView, buttonOpenHike,
          textviewInfoHike);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
