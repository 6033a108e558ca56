/*
 * Binds the action-row layout, which has no root of its own: inflate adds its views directly to a
 * caller-supplied parent, and bind then collects the required children from that parent into final
 * fields. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent, reporting that id by its resource name. Because the parent is the root, getRoot returns
 * the parent, and any other children the parent already holds are left as they are.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import org.velvetec.android.R;

/**
 * The layout is merged into its parent, which serves as the root view.
 */
public final class ActionRowBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the parent container, not a view
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final MaterialButton fourthButton;

  private ActionRowBinding(@NonNull View rootView, @NonNull Barrier startBarrier,
      @NonNull MaterialButton firstButton, @NonNull TextView firstLabel,
      @NonNull MaterialButton secondButton, @NonNull ImageView icon,
      @NonNull TextView subtitleText, @NonNull MaterialButton thirdButton,
      @NonNull TextView valueText, @NonNull Barrier endBarrier,
      @NonNull MaterialButton fourthButton) {
    this.rootView = rootView;
    this.startBarrier = startBarrier;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.thirdButton = thirdButton;
    this.valueText = valueText;
    this.endBarrier = endBarrier;
    this.fourthButton = fourthButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views must be attached somewhere. Inflating
   * attaches them right away, so calling inflate twice on the same parent adds a second set of
   * views.
   */
  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails with the message "parent" before any
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is what lets bind find them
    // below parent on the next line.
    inflater.inflate(R.layout.action_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on a miss, so only a complete set of views reaches the
    // constructor. id always holds the last id tried, which is the missing one when the block is
    // left.
    missingId: {
      id = R.id.start_barrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle_text_3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // valueText is filled from the view with id detailText, and subtitleText above from
      // subtitle_text_3, so the field names do not follow the ids.
      id = R.id.detailText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.end_barrier_2;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      return new ActionRowBinding(rootView, startBarrier, firstButton, firstLabel, secondButton,
          icon, subtitleText, thirdButton, valueText, endBarrier, fourthButton);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
