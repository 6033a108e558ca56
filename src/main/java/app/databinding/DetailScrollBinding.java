/*
 * Binds the detail_scroll layout, a NestedScrollView holding a header image, title and info texts,
 * a content ConstraintLayout, a frame for sub-views and three buttons. The one-argument inflate
 * forwards to the three-argument form with no parent. That form inflates unattached, adds the root
 * to the parent only when asked, and calls bind. bind resolves eight ids in a fixed order, then
 * either returns an instance whose fields are all non-null or throws with the resource name of the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import org.velvetec.android.R;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the id first_button; continueButton and notAskAnymoreButton come from
   * second_button and third_button, so the ids by themselves do not tell the buttons apart.
   */
  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Filled from the id frame.
   */
  @NonNull
  public final FrameLayout containerSubViewsFrameLayout;

  /**
   * Filled from the id constraint_layout; it is a descendant of the scroll view, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final MaterialTextView infoTextView;

  @NonNull
  public final MaterialButton notAskAnymoreButton;

  @NonNull
  public final MaterialTextView titleTextView;

  private DetailScrollBinding(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialButton cancelButton, @NonNull final FrameLayout containerSubViewsFrameLayout,
      @NonNull final ConstraintLayout contentConstraintLayout, @NonNull final MaterialButton continueButton,
      @NonNull final ImageView headerImageView, @NonNull final MaterialTextView infoTextView,
      @NonNull final MaterialButton notAskAnymoreButton, @NonNull final MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.containerSubViewsFrameLayout = containerSubViewsFrameLayout;
    this.contentConstraintLayout = contentConstraintLayout;
    this.continueButton = continueButton;
    this.headerImageView = headerImageView;
    this.infoTextView = infoTextView;
    this.notAskAnymoreButton = notAskAnymoreButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not turned into layout
    // params, and attachToParent false means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false keeps root as the scroll view itself; adding it to the parent is left
    // to the explicit addView below.
    final View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break reports the current one. For example, if
      // frame is found but constraint_layout and icon_3 are both missing, the message names
      // constraint_layout, because it is checked first.
      id = R.id.first_button;
      final MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.frame;
      final FrameLayout containerSubViewsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerSubViewsFrameLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      final ConstraintLayout contentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.second_button;
      final MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.icon_3;
      final ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      // label_text is read here as a MaterialTextView, while ActionPanelBinding2 reads the same id
      // as a plain TextView. The generic result is cast on assignment, so a plain TextView under
      // this id would throw ClassCastException here.
      id = R.id.label_text;
      final MaterialTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.third_button;
      final MaterialButton notAskAnymoreButton = ViewBindings.findChildViewById(rootView, id);
      if (notAskAnymoreButton == null) {
        break missingId;
      }

      id = R.id.detailText;
      // The same id is bound as titleTextView in MapBubbleBinding and as detailText in
      // ActionPanelBinding2.
      final MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, the type getRoot returns.
      return new DetailScrollBinding((NestedScrollView) rootView, cancelButton, containerSubViewsFrameLayout, contentConstraintLayout,
          continueButton, headerImageView, infoTextView, notAskAnymoreButton, titleTextView);
    }
    // Only reached through a break, so id holds the first of the eight ids that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
