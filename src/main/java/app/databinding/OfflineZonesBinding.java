/*
 * Typed access to the views of one offline maps tab: the storage card, its info text, the list of
 * zones and the loading or error view. The one-argument inflate delegates to the three-argument
 * one with no parent, and that one delegates to bind. bind searches the root's descendants for
 * four ids and builds the binding only when all four are present. The root is a ConstraintLayout,
 * held privately and exposed through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

/**
 * View binding of R.layout.offline_zones: one tab of offline maps, with the storage card, the list
 * and the loading/error view.
 */
public final class OfflineZonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cacheDirectoryCardView;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final RecyclerView offlineZonesRecyclerView;

  @NonNull
  public final TextView storageInfoText;

  private OfflineZonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cacheDirectoryCardView, @NonNull LoadingErrorView loadingErrorView,
      @NonNull RecyclerView offlineZonesRecyclerView, @NonNull TextView storageInfoText) {
    this.rootView = rootView;
    this.cacheDirectoryCardView = cacheDirectoryCardView;
    this.loadingErrorView = loadingErrorView;
    this.offlineZonesRecyclerView = offlineZonesRecyclerView;
    this.storageInfoText = storageInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineZonesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is built detached and with no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only when asked, and it throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.offline_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineZonesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, so these views need not be
      // direct children.
      id = R.id.cacheDirectoryCardView;
      CardView cacheDirectoryCardView = ViewBindings.findChildViewById(rootView, id);
      if (cacheDirectoryCardView == null) {
        break missingId;
      }

      id = R.id.loadingErrorView;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.offlineZonesRecyclerView;
      RecyclerView offlineZonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineZonesRecyclerView == null) {
        break missingId;
      }

      id = R.id.storageInfoText;
      TextView storageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (storageInfoText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new OfflineZonesBinding((ConstraintLayout) rootView, cacheDirectoryCardView,
          loadingErrorView, offlineZonesRecyclerView, storageInfoText);
    }
    // Resolves the failing id to its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
