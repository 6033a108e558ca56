/*
 * Binds the coordinator_list layout, a CoordinatorLayout root containing a LoadingErrorView, a
 * header TextView and a RecyclerView. The root is exposed twice, through getRoot and as the public
 * container field, and both refer to the same object. bind checks the three children in order and
 * throws naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class CoordinatorListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by ID; bind fills it with the root itself, so container and getRoot() are the
   * same instance.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order mirrors bind: loading error view, header, container, recycler view.
   */
  private CoordinatorListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingErrorView loadingErrorView, @NonNull TextView headerText,
      @NonNull CoordinatorLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.headerText = headerText;
    this.loadingErrorView = loadingErrorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params, and the view is attached
    // below only if asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.coordinator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_error_view;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // This check runs after the container cast above, so a root of the wrong class fails with
      // ClassCastException even when this view is also missing.
      id = R.id.coordinator_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CoordinatorListBinding((CoordinatorLayout) rootView, loadingErrorView,
          headerText, container, recyclerView);
    }
    // For example, with loading_error_view and header_text found but no coordinator_recycler_view,
    // id holds that last ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
