/*
 * Binds the web_page layout, a ConstraintLayout holding a button and a WebView. The one-argument
 * inflate forwards with no parent. The full form inflates unattached, adds the root to the parent
 * only when asked, and calls bind. bind looks up button and then webView and throws naming the
 * first one missing, so a returned instance always holds both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import org.velvetec.android.R;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final WebView webView;

  private WebPageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton button, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, the root's parent-dependent layout attributes are not turned into layout
    // params, and attachToParent false means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the layout root itself; attaching is done explicitly next and needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // button is checked before webView, so when both are missing the message names button.
      id = R.id.button;
      final MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.webView;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot returns.
      return new WebPageBinding((ConstraintLayout) rootView, button, webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id whose lookup failed, so the message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
