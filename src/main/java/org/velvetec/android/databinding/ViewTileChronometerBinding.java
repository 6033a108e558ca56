/*
 * Binds the chronometer tile layout to typed references for a Chronometer, its icon and its label.
 * inflate attaches the layout to a required parent and binds that parent. bind finds the three
 * children by id and throws with the resource name of the first id that is missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.velvetec.android.R;

public final class ViewTileChronometerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chronometer chrono;

  @NonNull
  public final ImageView ivChrono;

  @NonNull
  public final TextView tvChrono;

  private ViewTileChronometerBinding(@NonNull View rootView, @NonNull Chronometer chrono,
      @NonNull ImageView ivChrono, @NonNull TextView tvChrono) {
    this.rootView = rootView;
    this.chrono = chrono;
    this.ivChrono = ivChrono;
    this.tvChrono = tvChrono;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTileChronometerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag adds the new views to parent, which then serves
    // as the root passed to bind.
    inflater.inflate(R.layout.view_tile_chronometer, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ViewTileChronometerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chrono;
      // findViewById searches rootView and its descendants. If the parent already holds another
      // view with one of these ids, the first match in the tree is the one bound.
      Chronometer chrono = rootView.findViewById(id);
      if (chrono == null) {
        break missingId;
      }

      id = R.id.iv_chrono;
      ImageView ivChrono = rootView.findViewById(id);
      if (ivChrono == null) {
        break missingId;
      }

      id = R.id.tv_chrono;
      TextView tvChrono = rootView.findViewById(id);
      if (tvChrono == null) {
        break missingId;
      }

      return new ViewTileChronometerBinding(rootView, chrono, ivChrono, tvChrono);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
