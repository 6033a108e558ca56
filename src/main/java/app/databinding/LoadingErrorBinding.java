/*
 * Binds loading_error, a FrameLayout whose one required child is a LoadingErrorView. inflate
 * creates the layout, and bind finds that child or throws with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class LoadingErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same ID, loading_error_view, is also looked up by the coordinator_list, edit_hike and
   * hike_detail_tabs bindings. Here it is the sole child of a FrameLayout.
   */
  @NonNull
  public final LoadingErrorView loadingErrorView;

  private LoadingErrorBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingErrorView loadingErrorView) {
    this.rootView = rootView;
    this.loadingErrorView = loadingErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is left to addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.loading_error_view;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      // The root is cast after the child check, so a missing child is reported before a root of
      // the wrong class.
      return new LoadingErrorBinding((FrameLayout) rootView, loadingErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
