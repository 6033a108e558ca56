/*
 * Wraps the loading_frame layout, a FrameLayout root holding one LoadingErrorView under
 * loading_view. inflate builds it, and bind checks that the child exists and that the root is a
 * FrameLayout before returning the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Simple view binding implementation.
 */
public final class LoadingFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingErrorView loadingView;

  private LoadingFrameBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingErrorView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFrameBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only possible missing-view error names loading_view. A root that has
    // the child but is not a FrameLayout instead fails the cast below with ClassCastException.
    missingId: {
      id = R.id.loading_view;
      LoadingErrorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LoadingFrameBinding((FrameLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_frame, parent, false);
    // The root is added only on request, so with attachToParent false the caller must place
    // getRoot() into a hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
