/*
 * Gives typed access to the recycler_screen layout: a ConstraintLayout root with a RecyclerView, a
 * TextView exposed as emptyText, and a LoadingErrorView. Two inflate overloads create the tree,
 * the shorter one with no parent. Both end in bind, which throws unless all three children are
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Simple view binding implementation.
 */
public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the subtitle_text id, not from an id named after emptyText.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LoadingErrorView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull LoadingErrorView loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is recyclerView, subtitle_text, loading_view, so when the list is missing the
      // error names recyclerView regardless of what else is absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingErrorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new RecyclerScreenBinding((ConstraintLayout) rootView, emptyText, loadingView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Calls the full overload with parent null and attachToParent false, so the root gets no parent
   * layout params and addView is never reached.
   */
  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
