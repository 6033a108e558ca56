/*
 * Binds one row of the product list: a LinearLayout root holding a MaterialButton and a text view.
 * inflate creates the row and hands its root to bind, which finds the two children once; bind also
 * accepts a row inflated elsewhere. The linearLayout field is the root itself, so the binding
 * holds three distinct views.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

/**
 * A new row to be displayed in the product list
 */
public final class ItemListProductBinding implements ViewBinding {
  /**
   * Same object as linearLayout, since bind takes both from one cast of the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnProductListItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewProductListItem;

  private ItemListProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnProductListItem, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewProductListItem) {
    this.rootView = rootView;
    this.btnProductListItem = btnProductListItem;
    this.linearLayout = linearLayout;
    this.textViewProductListItem = textViewProductListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The row is attached by addView
    // below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only the button and text lookups can break out, each leaving its ID in id. The button is
    // checked first, so if both were missing the message would name btn_productListItem.
    missingId: {
      id = R.id.btn_productListItem;
      MaterialButton btnProductListItem = rootView.findViewById(id);
      if (btnProductListItem == null) {
        break missingId;
      }

      // The root serves directly as linearLayout without a lookup, so this step cannot fail.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textView_productListItem;
      TextView textViewProductListItem = rootView.findViewById(id);
      if (textViewProductListItem == null) {
        break missingId;
      }

      return new ItemListProductBinding((LinearLayout) rootView, btnProductListItem, linearLayout,
          textViewProductListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
