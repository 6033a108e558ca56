/*
 * Gives typed access to six MaterialButtons and seven MaterialTextViews inside the buttons_panel
 * layout, whose root is a NestedScrollView. The no-parent inflate delegates to the three-argument
 * overload. That overload inflates the layout, optionally attaches it, and hands the new root to
 * bind. bind resolves all thirteen IDs in a fixed order and builds the binding only after every
 * one is found, so every public field is non-null once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ButtonsPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The parameters arrive in bind's lookup order, which differs from the field order, and each is
   * assigned to the field with the same name. Reordering the parameters therefore means changing
   * the call in bind to match.
   */
  private ButtonsPanelBinding(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialButton cancelButton, @NonNull final MaterialButton saveButton,
      @NonNull final MaterialButton deleteButton, @NonNull final MaterialButton shareButton,
      @NonNull final MaterialTextView titleText, @NonNull final MaterialTextView summaryText,
      @NonNull final MaterialTextView detailText, @NonNull final MaterialTextView noteText,
      @NonNull final MaterialTextView hintText, @NonNull final MaterialTextView statusText,
      @NonNull final MaterialButton editButton, @NonNull final MaterialButton closeButton,
      @NonNull final MaterialTextView footerText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsPanelBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached. The
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsPanelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout parameters generated by
    // parent without adding it. The explicit addView below does the attaching, and it requires a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.buttons_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsPanelBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
    // out, the code after the block can report exactly which view was missing. Only the first
    // missing ID in this order is reported.
    missingId: {
      id = R.id.cancel_button;
      final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      final MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      final MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      final MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Field names do not always repeat the resource names: titleText is read from title_text_7
      // and, further down, hintText from hint_text_2.
      id = R.id.title_text_7;
      final MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      final MaterialTextView summaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      final MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.note_text;
      final MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hint_text_2;
      final MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.status_text;
      final MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.edit_button;
      final MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      final MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // footerText is read from R.id.detailText, a different constant from the detail_text that
      // detailText used above. Both lookups must succeed for the binding to be built.
      id = R.id.detailText;
      final MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView, this cast throws ClassCastException even though
      // every child was found.
      return new ButtonsPanelBinding((NestedScrollView) rootView, cancelButton, saveButton,
          deleteButton, shareButton, titleText, summaryText, detailText, noteText, hintText,
          statusText, editButton, closeButton, footerText);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, which makes the
    // exception message readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
