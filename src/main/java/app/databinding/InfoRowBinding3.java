/*
 * Binds the info_row_3 layout, a ConstraintLayout root with six TextViews. inflate creates the
 * tree and delegates to bind, which finds each TextView by id. bind stops at the first one absent
 * and reports its resource name in a NullPointerException; otherwise it builds the binding with
 * all six views.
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
import org.velvetec.android.R;

public final class InfoRowBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView value;

  /**
   * All six view parameters share the TextView type, so the argument order in bind is the only
   * thing matching each view to its field. A swap would compile and silently mislabel views.
   */
  private InfoRowBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView value, @NonNull TextView caption, @NonNull TextView note,
      @NonNull TextView extra, @NonNull TextView total) {
    this.rootView = rootView;
    this.caption = caption;
    this.extra = extra;
    this.label = label;
    this.note = note;
    this.total = total;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root gets layout params derived from parent;
    // attaching happens below, only on request.
    View root = inflater.inflate(R.layout.info_row_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding3 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If label is present but value and caption are both absent, the thrown message names value,
    // the earlier of the two lookups.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all six
      // children were found.
      return new InfoRowBinding3((ConstraintLayout) rootView, label, value, caption, note, extra,
          total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
