/*
 * Binds the map_bubble layout, whose root is a BubbleLayout from the map library's annotations
 * package and holds two text views. The one-argument inflate forwards with no parent. The full
 * form inflates unattached, adds the bubble to the parent only when asked, and calls bind, which
 * resolves the two ids in order and throws on the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.annotations.BubbleLayout;
import org.velvetec.android.R;

public final class MapBubbleBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  /**
   * Filled from the id titleText, while the field titleText below is filled from the id
   * detailText.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleText;

  private MapBubbleBinding(@NonNull final BubbleLayout rootView,
      @NonNull final TextView titleTextView, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBubbleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBubbleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done explicitly next, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.map_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBubbleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The titleText id is checked first, so when both ids are missing the message names
      // titleText.
      id = R.id.titleText;
      final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.detailText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BubbleLayout, the type getRoot returns.
      return new MapBubbleBinding((BubbleLayout) rootView, titleTextView, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
