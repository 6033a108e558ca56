/*
 * Holds typed references to thirteen children of the loading layout, whose root is a FrameLayout:
 * five MaterialButtons, six MaterialTextViews, a NestedScrollView and a LoadingErrorView. Both
 * inflate overloads lead to bind, which resolves every ID in order before the constructor runs.
 * The first missing ID aborts the call with an exception that names it, so a partially filled
 * binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.velvetec.android.ui.views.LoadingErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialTextView mostViewedLabel;

  @NonNull
  public final MaterialTextView relatedDestinationsLabel;

  @NonNull
  public final MaterialTextView nearbyDestinationsLabel;

  @NonNull
  public final MaterialTextView poweredByLabel;

  @NonNull
  public final MaterialTextView tipLabel;

  @NonNull
  public final LoadingErrorView errorContainer;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The parameters, the fields and bind's lookups all share one order. Adding a view means
   * inserting it at the same position in all three.
   */
  private LoadingBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton backButton, @NonNull final MaterialTextView titleText,
      @NonNull final MaterialButton nextButton, @NonNull final NestedScrollView scrollView,
      @NonNull final MaterialButton retryButton, @NonNull final MaterialTextView mostViewedLabel,
      @NonNull final MaterialTextView relatedDestinationsLabel,
      @NonNull final MaterialTextView nearbyDestinationsLabel,
      @NonNull final MaterialTextView poweredByLabel, @NonNull final MaterialTextView tipLabel,
      @NonNull final LoadingErrorView errorContainer, @NonNull final MaterialButton saveButton,
      @NonNull final MaterialButton cancelButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.retryButton = retryButton;
    this.mostViewedLabel = mostViewedLabel;
    this.relatedDestinationsLabel = relatedDestinationsLabel;
    this.nearbyDestinationsLabel = nearbyDestinationsLabel;
    this.poweredByLabel = poweredByLabel;
    this.tipLabel = tipLabel;
    this.errorContainer = errorContainer;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate the root's layout parameters
    // without adding the root. The addView below attaches it, and it needs a non-null parent
    // whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup records its ID in id first, so a null result can break out of the block and
    // leave the ID of the missing view for the message after it.
    missingId: {
      id = R.id.back_button;
      final MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text_3;
      final MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // nextButton is bound to R.id.firstButton, so the field name is not the resource name.
      id = R.id.firstButton;
      final MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      final NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // retryButton is read from R.id.share_button, the same constant ButtonsPanelBinding reads
      // into shareButton. Each binding searches only the tree passed to its own bind.
      id = R.id.share_button;
      final MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.most_viewed_label;
      final MaterialTextView mostViewedLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (mostViewedLabel == null) {
        break missingId;
      }

      id = R.id.related_destinations_label;
      final MaterialTextView relatedDestinationsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedDestinationsLabel == null) {
        break missingId;
      }

      id = R.id.nearby_destinations_label;
      final MaterialTextView nearbyDestinationsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (nearbyDestinationsLabel == null) {
        break missingId;
      }

      id = R.id.powered_by_label;
      final MaterialTextView poweredByLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (poweredByLabel == null) {
        break missingId;
      }

      id = R.id.tip_label;
      final MaterialTextView tipLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      // A view found under loading_error that is not a LoadingErrorView fails this cast with
      // ClassCastException instead of taking the missing-ID path.
      id = R.id.loading_error;
      final LoadingErrorView errorContainer = (LoadingErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.save_button;
      final MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // cancelButton uses cancel_button_3, a different constant from the cancel_button read by
      // ButtonsPanelBinding.
      id = R.id.cancel_button_3;
      final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and this cast runs only after all thirteen lookups have
      // succeeded.
      return new LoadingBinding((FrameLayout) rootView, backButton, titleText, nextButton,
          scrollView, retryButton, mostViewedLabel, relatedDestinationsLabel,
          nearbyDestinationsLabel, poweredByLabel, tipLabel, errorContainer, saveButton,
          cancelButton);
    }
    // getResourceName converts the numeric ID that broke the block into its resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
