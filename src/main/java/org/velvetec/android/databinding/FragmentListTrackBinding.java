/*
 * Gives typed access to the views of the fragment_list_track layout: a progress bar, a
 * RecyclerView for the list, and a text for when there are no results. inflate creates the layout
 * and hands its root to bind. bind resolves the three children by ID and throws on the first
 * absent one. The tracksLayout field is the root itself, so it is never searched for and can never
 * be reported missing.
 */
package org.velvetec.android.databinding;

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

import org.velvetec.android.R;

public final class FragmentListTrackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * An indeterminate progress bar; showing or hiding it is left to the code holding this binding.
   */
  @NonNull
  public final ProgressBar indeterminateBarTracklist;

  @NonNull
  public final RecyclerView recyclerViewTracklist;

  /**
   * A separate text view for the no-results case. The binding does not switch between it and the
   * list.
   */
  @NonNull
  public final TextView textViewTracklistNoResults;

  /**
   * The same object as rootView, held under the root's own ID name so callers can reach it through
   * a public field.
   */
  @NonNull
  public final CoordinatorLayout tracksLayout;

  private FragmentListTrackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar indeterminateBarTracklist,
      @NonNull RecyclerView recyclerViewTracklist,
      @NonNull TextView textViewTracklistNoResults, @NonNull CoordinatorLayout tracksLayout) {
    this.rootView = rootView;
    this.indeterminateBarTracklist = indeterminateBarTracklist;
    this.recyclerViewTracklist = recyclerViewTracklist;
    this.textViewTracklistNoResults = textViewTracklistNoResults;
    this.tracksLayout = tracksLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's root view; attaching
    // happens manually, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_list_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListTrackBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource ID.
    int id;
    missingId: {
      // id is set before each lookup, so if both the progress bar and the list were absent, the
      // message names indeterminateBar_tracklist.
      id = R.id.indeterminateBar_tracklist;
      ProgressBar indeterminateBarTracklist = rootView.findViewById(id);
      if (indeterminateBarTracklist == null) {
        break missingId;
      }

      id = R.id.recyclerView_tracklist;
      RecyclerView recyclerViewTracklist = rootView.findViewById(id);
      if (recyclerViewTracklist == null) {
        break missingId;
      }

      id = R.id.textView_tracklist_no_results;
      TextView textViewTracklistNoResults = rootView.findViewById(id);
      if (textViewTracklistNoResults == null) {
        break missingId;
      }

      // No lookup is made because the root is the view with this ID. The cast alone requires the
      // root to be a CoordinatorLayout and throws ClassCastException otherwise.
      CoordinatorLayout tracksLayout = (CoordinatorLayout) rootView;

      // rootView and tracksLayout are passed as the same object, so getRoot() and tracksLayout
      // always return the same view.
      return new FragmentListTrackBinding((CoordinatorLayout) rootView, indeterminateBarTracklist,
          recyclerViewTracklist, textViewTracklistNoResults, tracksLayout);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
