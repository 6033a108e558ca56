/*
 * Binds one row of the hike list: a FrameLayout root and fifteen child views, namely three image
 * views, two LinearLayouts, a RelativeLayout and a LinearLayout named as background and
 * foreground, and eight text views. inflate creates the item layout and passes its root to bind,
 * which resolves all fifteen children once. bind can also run on a row view the caller inflated by
 * other means. The private constructor only stores the references, so an instance always has every
 * field set and can be filled with new data without further lookups.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A new row to be displayed in the hike list
 */
public final class ItemListHikeBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so it must receive the row's root; passing a child
   * view would throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imageViewTrack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textViewTrack;

  @NonNull
  public final TextView textViewTrackDate;

  /**
   * trackItemViewBackground is typed as a RelativeLayout and trackItemViewForeground as a
   * LinearLayout. The layout must declare views of matching types under those IDs, or the
   * assignments in bind fail at runtime with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout trackItemViewBackground;

  @NonNull
  public final LinearLayout trackItemViewForeground;

  @NonNull
  public final TextView viewRowHikeTextViewDeniveleMoins;

  @NonNull
  public final TextView viewRowHikeTextViewDenivelePlus;

  @NonNull
  public final TextView viewRowHikeTextViewDifficulty;

  @NonNull
  public final TextView viewRowHikeTextViewDistance;

  @NonNull
  public final TextView viewRowHikeTextViewDuration;

  @NonNull
  public final TextView viewRowHikeTextViewFrom;

  @NonNull
  public final TextView viewRowHikeTextViewLocomotion;

  @NonNull
  public final ImageView viewTracklistItemIsFavourite;

  private ItemListHikeBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView imageViewTrack, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textViewTrack,
      @NonNull TextView textViewTrackDate, @NonNull RelativeLayout trackItemViewBackground,
      @NonNull LinearLayout trackItemViewForeground,
      @NonNull TextView viewRowHikeTextViewDeniveleMoins,
      @NonNull TextView viewRowHikeTextViewDenivelePlus,
      @NonNull TextView viewRowHikeTextViewDifficulty,
      @NonNull TextView viewRowHikeTextViewDistance, @NonNull TextView viewRowHikeTextViewDuration,
      @NonNull TextView viewRowHikeTextViewFrom, @NonNull TextView viewRowHikeTextViewLocomotion,
      @NonNull ImageView viewTracklistItemIsFavourite) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.imageViewTrack = imageViewTrack;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.textViewTrack = textViewTrack;
    this.textViewTrackDate = textViewTrackDate;
    this.trackItemViewBackground = trackItemViewBackground;
    this.trackItemViewForeground = trackItemViewForeground;
    this.viewRowHikeTextViewDeniveleMoins = viewRowHikeTextViewDeniveleMoins;
    this.viewRowHikeTextViewDenivelePlus = viewRowHikeTextViewDenivelePlus;
    this.viewRowHikeTextViewDifficulty = viewRowHikeTextViewDifficulty;
    this.viewRowHikeTextViewDistance = viewRowHikeTextViewDistance;
    this.viewRowHikeTextViewDuration = viewRowHikeTextViewDuration;
    this.viewRowHikeTextViewFrom = viewRowHikeTextViewFrom;
    this.viewRowHikeTextViewLocomotion = viewRowHikeTextViewLocomotion;
    this.viewTracklistItemIsFavourite = viewTracklistItemIsFavourite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it gets no layout params from a list container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match that
    // container. The row is attached by addView below when requested, which then needs a non-null
    // parent. In both cases bind receives the row's own root.
    View root = inflater.inflate(R.layout.item_list_hike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id first, so a break out of this labeled block leaves the
    // failing ID behind for the message. The fifteen checks run in field order and stop at the
    // first absent view: if both linearLayout2 and view_tracklist_item_isFavourite were missing,
    // only linearLayout2 would be named.
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.imageView_track;
      ImageView imageViewTrack = rootView.findViewById(id);
      if (imageViewTrack == null) {
        break missingId;
      }

      // Unlike the linearLayout fields of the order, product and cache-info rows, which are their
      // roots, this one is looked up by ID, so the layout must contain a LinearLayout carrying
      // that ID.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView_track;
      TextView textViewTrack = rootView.findViewById(id);
      if (textViewTrack == null) {
        break missingId;
      }

      id = R.id.textView_trackDate;
      TextView textViewTrackDate = rootView.findViewById(id);
      if (textViewTrackDate == null) {
        break missingId;
      }

      id = R.id.track_item_view_background;
      RelativeLayout trackItemViewBackground = rootView.findViewById(id);
      if (trackItemViewBackground == null) {
        break missingId;
      }

      id = R.id.track_item_view_foreground;
      LinearLayout trackItemViewForeground = rootView.findViewById(id);
      if (trackItemViewForeground == null) {
        break missingId;
      }

      id = R.id.viewRowHike_TextViewDeniveleMoins;
      TextView viewRowHikeTextViewDeniveleMoins = rootView.findViewById(id);
      if (viewRowHikeTextViewDeniveleMoins == null) {
        break missingId;
      }

      id = R.id.viewRowHike_TextViewDenivelePlus;
      TextView viewRowHikeTextViewDenivelePlus = rootView.findViewById(id);
      if (viewRowHikeTextViewDenivelePlus == null) {
        break missingId;
      }

      id = R.id.viewRowHike_TextViewDifficulty;
      TextView viewRowHikeTextViewDifficulty = rootView.findViewById(id);
      if (viewRowHikeTextViewDifficulty == null) {
        break missingId;
      }

      id = R.id.viewRowHike_TextViewDistance;
      TextView viewRowHikeTextViewDistance = rootView.findViewById(id);
      if (viewRowHikeTextViewDistance == null) {
        break missingId;
      }

      id = R.id.viewRowHike_TextViewDuration;
      TextView viewRowHikeTextViewDuration = rootView.findViewById(id);
      if (viewRowHikeTextViewDuration == null) {
        break missingId;
      }

      id = R.id.viewRowHike_TextViewFrom;
      TextView viewRowHikeTextViewFrom = rootView.findViewById(id);
      if (viewRowHikeTextViewFrom == null) {
        break missingId;
      }

      id = R.id.viewRowHike_TextViewLocomotion;
      TextView viewRowHikeTextViewLocomotion = rootView.findViewById(id);
      if (viewRowHikeTextViewLocomotion == null) {
        break missingId;
      }

      id = R.id.view_tracklist_item_isFavourite;
      ImageView viewTracklistItemIsFavourite = rootView.findViewById(id);
      if (viewTracklistItemIsFavourite == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found, so the constructor never receives null.
      return new ItemListHikeBinding((FrameLayout) rootView, deleteIcon, imageViewTrack,
          linearLayout, linearLayout2, textViewTrack, textViewTrackDate, trackItemViewBackground,
          trackItemViewForeground, viewRowHikeTextViewDeniveleMoins, viewRowHikeTextViewDenivelePlus,
          viewRowHikeTextViewDifficulty, viewRowHikeTextViewDistance, viewRowHikeTextViewDuration,
          viewRowHikeTextViewFrom, viewRowHikeTextViewLocomotion, viewTracklistItemIsFavourite);
    }
    // getResourceName maps the numeric ID to its readable package:type/entry form. The exception
    // that follows means bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
