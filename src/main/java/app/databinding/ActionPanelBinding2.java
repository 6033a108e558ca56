/*
 * Gives typed access to the four views of the action_panel_2 layout, whose root is a
 * ConstraintLayout, so callers read the buttons and texts through fields instead of repeated
 * lookups. Both inflate overloads create the view tree unattached, add it to the parent only when
 * asked, and pass it to bind. bind looks up each child by id in a fixed order. It either returns
 * an instance with every field set or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import org.velvetec.android.R;

public final class ActionPanelBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView detailText;

  private ActionPanelBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton primaryButton, @NonNull final TextView labelText,
      @NonNull final MaterialButton secondaryButton, @NonNull final TextView detailText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.labelText = labelText;
    this.secondaryButton = secondaryButton;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent, so the root's parent-dependent layout attributes are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPanelBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root rather than the parent;
    // attaching, when requested, is done explicitly next, and it requires a non-null parent.
    final View root = inflater.inflate(R.layout.action_panel_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding2 bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets every failed lookup break out while id still holds the id being
    // searched. For example, if primary_button is found but label_text is not, the message after
    // the block names label_text.
    missingId: {
      id = R.id.primary_button;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.label_text;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.secondary_button_2;
      final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.detailText;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ActionPanelBinding2((ConstraintLayout) rootView, primaryButton, labelText,
          secondaryButton, detailText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
