/*
 * Ties the fragment_download_offline_zone_step2 layout to typed fields. inflate builds the tree,
 * and bind resolves nine required views by id below the FrameLayout root and passes them to the
 * private constructor. If any lookup fails, bind stops at that id and throws a
 * NullPointerException with its resource name, so a partly filled binding is never returned.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

/**
 * View binding of R.layout.fragment_download_offline_zone_step2: the name of the area, the map
 * layers to download and the back/download buttons.
 */
public final class FragmentDownloadOfflineZoneStep2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from View in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * actionButton and secondaryButton are both MaterialButton, so the constructor call in bind must
   * keep them in their parameter positions; exchanging them would still compile.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  /**
   * Held as a TextView despite its name; if the view under R.id.infoButton is not a TextView, bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView infoButton;

  /**
   * Bound exactly as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final CardView mapLabelCardView;

  @NonNull
  public final TextView mapLabelTitleTextView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null.
   */
  private FragmentDownloadOfflineZoneStep2Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull NestedScrollView contentNestedScrollView,
      @NonNull TextView infoButton, @NonNull RecyclerView itemList,
      @NonNull LoadingErrorView loadingErrorView, @NonNull CardView mapLabelCardView,
      @NonNull TextView mapLabelTitleTextView, @NonNull EditText searchInput,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentNestedScrollView = contentNestedScrollView;
    this.infoButton = infoButton;
    this.itemList = itemList;
    this.loadingErrorView = loadingErrorView;
    this.mapLabelCardView = mapLabelCardView;
    this.mapLabelTitleTextView = mapLabelTitleTextView;
    this.searchInput = searchInput;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadOfflineZoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadOfflineZoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout root, which bind casts to
    // FrameLayout; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_download_offline_zone_step2, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadOfflineZoneStep2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labelled block can report it.
    int id;
    missingId: {
      // This layout uses camelCase ids that match the field names, for example R.id.actionButton
      // for actionButton.
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentNestedScrollView;
      NestedScrollView contentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.loadingErrorView;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.mapLabelCardView;
      CardView mapLabelCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapLabelCardView == null) {
        break missingId;
      }

      id = R.id.mapLabelTitleTextView;
      TextView mapLabelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapLabelTitleTextView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only once all nine views are found; the FrameLayout cast happens last.
      return new FragmentDownloadOfflineZoneStep2Binding((FrameLayout) rootView, actionButton,
          contentNestedScrollView, infoButton, itemList, loadingErrorView, mapLabelCardView,
          mapLabelTitleTextView, searchInput, secondaryButton);
    }
    // This is the resource name of the first missing id; for example, if actionButton,
    // contentNestedScrollView and infoButton exist but itemList does not, it names itemList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
