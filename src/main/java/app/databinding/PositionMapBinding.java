/*
 * Binds the position_map layout, a ScrollView whose content holds four PositionMapLineView rows.
 * The one-argument inflate forwards with no parent. The full form inflates unattached, adds the
 * root to the parent only when asked, and calls bind. bind resolves line_one through line_four in
 * that order and throws naming the first one it cannot find, so a returned instance always holds
 * all four lines.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.ui.views.PositionMapLineView;
import org.velvetec.android.R;

public final class PositionMapBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * lineOne through lineFour are filled from line_one through line_four, keeping the same order as
   * the ids.
   */
  @NonNull
  public final PositionMapLineView lineOne;

  @NonNull
  public final PositionMapLineView lineTwo;

  @NonNull
  public final PositionMapLineView lineThree;

  @NonNull
  public final PositionMapLineView lineFour;

  private PositionMapBinding(@NonNull final ScrollView rootView,
      @NonNull final PositionMapLineView lineOne, @NonNull final PositionMapLineView lineTwo,
      @NonNull final PositionMapLineView lineThree,
      @NonNull final PositionMapLineView lineFour) {
    this.rootView = rootView;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.lineFour = lineFour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionMapBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the ScrollView's parent-dependent layout attributes are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionMapBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for the addView below.
    final View root = inflater.inflate(R.layout.position_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionMapBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // findChildViewById searches every view below rootView, so the lines are found even when
      // they sit inside the ScrollView's child container rather than directly under it.
      id = R.id.line_one;
      final PositionMapLineView lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      final PositionMapLineView lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.line_three;
      final PositionMapLineView lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.line_four;
      final PositionMapLineView lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, the type getRoot returns.
      return new PositionMapBinding((ScrollView) rootView, lineOne, lineTwo, lineThree, lineFour);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first of the four ids that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
