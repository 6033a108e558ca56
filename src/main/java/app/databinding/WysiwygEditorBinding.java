/*
 * Binds an editor screen rooted in a ConstraintLayout that holds a title, two buttons, an error
 * view and a WysiwygWebView. inflate inflates the layout without attaching, adds it to the parent
 * only when asked, and passes it to bind. bind looks up the five children by id. It throws on the
 * first missing one, or else casts the root and builds the binding through the private
 * constructor.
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
import org.velvetec.android.ui.hike.edit2.WysiwygWebView;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class WysiwygEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingErrorView errorView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WysiwygWebView webView;

  /**
   * The two MaterialButton parameters are separated by the error view, so keeping bind's argument
   * order aligned with this list is what puts primary and secondary in the right fields.
   */
  private WysiwygEditorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialButton primaryButton, @NonNull LoadingErrorView errorView,
      @NonNull MaterialButton secondaryButton, @NonNull WysiwygWebView webView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.errorView = errorView;
    this.secondaryButton = secondaryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WysiwygEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.edit_with_webview_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WysiwygEditorBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the block. Its resource name, such as
    // "org.velvetec.android:id/webView", is used in the exception.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      LoadingErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WysiwygWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new WysiwygEditorBinding((ConstraintLayout) rootView, titleText, primaryButton,
          errorView, secondaryButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
