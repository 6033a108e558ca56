/*
 * Binds the item_list_ad layout, a FrameLayout that holds a plain View and a WebView, to typed
 * references. inflate creates the layout, optionally attaches it to parent, and delegates to bind.
 * bind looks up the two IDs in order and throws, naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull final FrameLayout rootView, @NonNull final View overlay,
      @NonNull final WebView webView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.touchableView;
      // overlay is kept as a plain View with no cast, so any view type carrying touchableView is
      // accepted.
      final View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.webview;
      final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and the cast runs only after both children have been
      // found.
      return new WebViewBinding((FrameLayout) rootView, overlay, webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
