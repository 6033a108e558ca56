/*
 * Binds one row of the order list: a LinearLayout root with an image view and two text views, for
 * the title and the details. inflate creates the row and passes its root to bind, which resolves
 * the children once. bind may also be applied to a row inflated elsewhere. The linearLayout field
 * refers to the root itself, so the binding holds four distinct views.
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
 * A new row to be displayed in the order list
 */
public final class ItemListOrderBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so it must receive the row's root; a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewOrderListItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewOrderListItemDetails;

  @NonNull
  public final TextView textViewOrderListItemTitle;

  private ItemListOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewOrderListItem, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewOrderListItemDetails,
      @NonNull TextView textViewOrderListItemTitle) {
    this.rootView = rootView;
    this.imageViewOrderListItem = imageViewOrderListItem;
    this.linearLayout = linearLayout;
    this.textViewOrderListItemDetails = textViewOrderListItemDetails;
    this.textViewOrderListItemTitle = textViewOrderListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is built with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When the flag is true the row is attached by the
    // addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Three lookups can fail, and each sets id first. The details view is checked before the title
    // view, so if both were absent only textView_orderListItemDetails would be reported.
    missingId: {
      id = R.id.imageView_orderListItem;
      ImageView imageViewOrderListItem = rootView.findViewById(id);
      if (imageViewOrderListItem == null) {
        break missingId;
      }

      // linearLayout is taken from the root by a cast rather than searched for, so it is the same
      // object getRoot returns and this step adds no failure case.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textView_orderListItemDetails;
      TextView textViewOrderListItemDetails = rootView.findViewById(id);
      if (textViewOrderListItemDetails == null) {
        break missingId;
      }

      id = R.id.textView_orderListItemTitle;
      TextView textViewOrderListItemTitle = rootView.findViewById(id);
      if (textViewOrderListItemTitle == null) {
        break missingId;
      }

      return new ItemListOrderBinding((LinearLayout) rootView, imageViewOrderListItem, linearLayout,
          textViewOrderListItemDetails, textViewOrderListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the package:type/entry name that getResourceName produced for the
    // failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
