/*
 * Binds one row of the cache info list: a LinearLayout root with an image view and a text view.
 * inflate builds the row and hands its root to bind, which finds the two children once; bind also
 * works on a row inflated elsewhere. The linearLayout field is the root itself rather than a
 * separate child, so only two lookups can fail.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A new row to be displayed in the cache info list
 */
public final class ItemListInfoCacheBinding implements ViewBinding {
  /**
   * Same object as linearLayout; bind assigns both from one cast of the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCacheInfoItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewCacheInfoItem;

  private ItemListInfoCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCacheInfoItem, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewCacheInfoItem) {
    this.rootView = rootView;
    this.imageViewCacheInfoItem = imageViewCacheInfoItem;
    this.linearLayout = linearLayout;
    this.textViewCacheInfoItem = textViewCacheInfoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInfoCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInfoCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater. Attaching happens through addView
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_list_info_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInfoCacheBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only the image and text lookups can break out, leaving their ID in id. The image is checked
    // first, so if both were missing the message would name imageView_cacheInfoItem.
    missingId: {
      id = R.id.imageView_cacheInfoItem;
      ImageView imageViewCacheInfoItem = rootView.findViewById(id);
      if (imageViewCacheInfoItem == null) {
        break missingId;
      }

      // No lookup is needed because linearLayout is the root, so this step cannot fail.
      // linearLayout and getRoot() therefore return the same object.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textView_cacheInfoItem;
      TextView textViewCacheInfoItem = rootView.findViewById(id);
      if (textViewCacheInfoItem == null) {
        break missingId;
      }

      return new ItemListInfoCacheBinding((LinearLayout) rootView, imageViewCacheInfoItem,
          linearLayout, textViewCacheInfoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
