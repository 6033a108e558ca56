/*
 * Holds typed references to three AltitudeSourceLineView children of a layout whose root is a
 * ScrollView, so callers skip repeated ID lookups. Both inflate overloads lead into bind, and bind
 * can also be called on a tree that is already inflated. bind finds every ID before it runs the
 * constructor, so a binding it returns never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.velvetec.android.ui.views.AltitudeSourceLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class AltitudeSourcesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AltitudeSourceLineView source1;

  @NonNull
  public final AltitudeSourceLineView source2;

  @NonNull
  public final AltitudeSourceLineView source3;

  private AltitudeSourcesBinding(@NonNull final ScrollView rootView,
      @NonNull final AltitudeSourceLineView source1, @NonNull final AltitudeSourceLineView source2,
      @NonNull final AltitudeSourceLineView source3) {
    this.rootView = rootView;
    this.source1 = source1;
    this.source2 = source2;
    this.source3 = source3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AltitudeSourcesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AltitudeSourcesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with parent's layout
    // parameters while leaving attachment to the next step. attachToParent true requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.altitude_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AltitudeSourcesBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id still holds the ID
    // being searched when the break happened, so the message names the first missing view in
    // lookup order: source1, then source2, then source3.
    missingId: {
      id = R.id.source1;
      final AltitudeSourceLineView source1 = (AltitudeSourceLineView) ViewBindings.findChildViewById(rootView, id);
      if (source1 == null) {
        break missingId;
      }

      id = R.id.source2;
      final AltitudeSourceLineView source2 = (AltitudeSourceLineView) ViewBindings.findChildViewById(rootView, id);
      if (source2 == null) {
        break missingId;
      }

      id = R.id.source3;
      final AltitudeSourceLineView source3 = (AltitudeSourceLineView) ViewBindings.findChildViewById(rootView, id);
      if (source3 == null) {
        break missingId;
      }

      // The cast to ScrollView comes only after all three lookups succeed, so a tree with a
      // different root type throws ClassCastException instead of taking the missing-ID path.
      return new AltitudeSourcesBinding((ScrollView) rootView, source1, source2, source3);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
