/*
 * Gives typed access to the views of the fragment_hike_details layout: a picture list, a date text
 * and a NoScrollWebView. inflate creates the layout and hands its root to bind. bind resolves the
 * three children by ID in a fixed order and returns an instance only when every one is found. The
 * first absent child stops the search and becomes the subject of a NullPointerException.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.NoScrollWebView;

public final class FragmentHikeDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewFragmentHikePictures;

  @NonNull
  public final TextView textViewHikeDetailsDate;

  /**
   * Typed as the app's NoScrollWebView, so bind's lookup only matches when the layout declares
   * that class under this ID.
   */
  @NonNull
  public final NoScrollWebView webViewFragmentHikeDescription;

  private FragmentHikeDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerViewFragmentHikePictures,
      @NonNull TextView textViewHikeDetailsDate,
      @NonNull NoScrollWebView webViewFragmentHikeDescription) {
    this.rootView = rootView;
    this.recyclerViewFragmentHikePictures = recyclerViewFragmentHikePictures;
    this.textViewHikeDetailsDate = textViewHikeDetailsDate;
    this.webViewFragmentHikeDescription = webViewFragmentHikeDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHikeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() where
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHikeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout params against it. The false
    // argument keeps the inflater from attaching, so the returned view is always this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_hike_details, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent must also supply a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHikeDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource ID.
    int id;
    missingId: {
      // Each lookup sets id first, so if the picture list and the date were both absent, the
      // message names the picture list.
      id = R.id.recyclerView_fragment_hike_pictures;
      RecyclerView recyclerViewFragmentHikePictures = rootView.findViewById(id);
      if (recyclerViewFragmentHikePictures == null) {
        break missingId;
      }

      id = R.id.textView_hikeDetailsDate;
      TextView textViewHikeDetailsDate = rootView.findViewById(id);
      if (textViewHikeDetailsDate == null) {
        break missingId;
      }

      id = R.id.webView_fragment_hike_description;
      NoScrollWebView webViewFragmentHikeDescription = rootView.findViewById(id);
      if (webViewFragmentHikeDescription == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a ScrollView; otherwise the cast throws
      // ClassCastException before any instance exists.
      return new FragmentHikeDetailsBinding((ScrollView) rootView,
          recyclerViewFragmentHikePictures, textViewHikeDetailsDate, webViewFragmentHikeDescription
          );
    }
    // Reached only through a break, when id holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
