/*
 * Binds a Chronometer, an ImageView and a TextView that the view_tile_chronometer layout inflates
 * into a parent supplied by the caller. inflate adds the views under parent and then binds parent
 * itself, so getRoot returns that parent rather than a view created here. bind can also be given
 * any view that already contains the three IDs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ChronometerRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ChronometerRowBinding(@NonNull final View rootView, @NonNull final Chronometer timer,
      @NonNull final ImageView icon, @NonNull final TextView label) {
    this.rootView = rootView;
    this.timer = timer;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChronometerRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check throws with the parameter
    // name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tile_chronometer, parent);
    // bind receives parent, not a freshly inflated root, and its lookups cover every child of
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ChronometerRowBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.chrono;
      final Chronometer timer = (Chronometer) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.iv_chrono;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_chrono;
      final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ChronometerRowBinding(rootView, timer, icon, label);
    }
    // Reached only after a break. id names the first of chrono, iv_chrono or tv_chrono that could
    // not be found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
