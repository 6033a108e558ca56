/*
 * Binds a screen whose root is a CoordinatorLayout and that holds a progress bar, a RecyclerView
 * and an empty-state text view. inflate builds the layout and hands its root to bind. bind finds
 * the three children by id and throws with the name of the first one missing. The
 * coordinatorLayout field is never looked up by id; it is the root itself, so it and getRoot refer
 * to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same instance as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emptyText,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyText = emptyText;
    this.list = list;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; the flag below decides
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.fragment_orders_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The progress bar is checked first, so it is the one reported when all three children are
      // missing.
      id = R.id.indeterminateBar_orderlist;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so it can only fail by being the wrong class. A
      // root that is not a CoordinatorLayout throws ClassCastException here, after the progress
      // bar lookup but before the others.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recyclerView_orderList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textView_orderlist_no_orders;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Casts the root again; this reference and coordinatorLayout are the same instance.
      return new ProgressListBinding((CoordinatorLayout) rootView, coordinatorLayout, emptyText,
          list, progressBar);
    }
    // getResourceName yields the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
