/*
 * Binds the map_bubble_detail layout, a BubbleLayout holding four text views. Either inflate
 * overload builds the bubble unattached, adds it to a parent only when asked, and passes it to
 * bind. bind resolves the four ids in order and returns an instance only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the missing id.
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

public final class MapBubbleDetailBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Filled from the id text_three.
   */
  @NonNull
  public final TextView labelTextView;

  /**
   * Filled from the id subtitleText, which ImageCardBinding also binds, as textView.
   */
  @NonNull
  public final TextView distanceTextView;

  private MapBubbleDetailBinding(@NonNull final BubbleLayout rootView,
      @NonNull final TextView textOne, @NonNull final TextView textTwo,
      @NonNull final TextView labelTextView, @NonNull final TextView distanceTextView) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.labelTextView = labelTextView;
    this.distanceTextView = distanceTextView;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBubbleDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, the root's parent-dependent layout attributes are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBubbleDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the bubble root itself; attaching is done explicitly next and requires
    // a non-null parent.
    final View root = inflater.inflate(R.layout.map_bubble_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBubbleDetailBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Texts are looked up from textOne to distanceTextView; only the first missing one is reported.
      id = R.id.text_one;
      final TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      final TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      final TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      final TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      // The cast requires a BubbleLayout root; a root of another type throws ClassCastException
      // here.
      return new MapBubbleDetailBinding((BubbleLayout) rootView, textOne, textTwo, labelTextView,
          distanceTextView);
    }
    // id holds the id whose lookup broke out of the block, so the message names that view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
