/*
 * Gives typed access to the nine child views of the fragment_shop layout, with a LinearLayout as
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind finds each view
 * by id in a fixed order and builds the instance only after all nine are present. If any is
 * missing, bind throws and names the first missing id.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonProductRegister;

  @NonNull
  public final TextView clubTitleTextView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final ProgressBar progressBarProduct;

  @NonNull
  public final RecyclerView recyclerViewShop;

  @NonNull
  public final TextView textViewProductNotLogged;

  @NonNull
  public final TextView textViewProductTitle;

  @NonNull
  public final TextView textViewProductsInfo;

  /**
   * The constructor is reachable only from bind, which supplies views already checked for null.
   */
  private FragmentShopBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonProductRegister, @NonNull TextView clubTitleTextView,
      @NonNull ExpandableListView expandableListView, @NonNull LinearLayout layoutProduct,
      @NonNull ProgressBar progressBarProduct, @NonNull RecyclerView recyclerViewShop,
      @NonNull TextView textViewProductNotLogged, @NonNull TextView textViewProductTitle,
      @NonNull TextView textViewProductsInfo) {
    this.rootView = rootView;
    this.buttonProductRegister = buttonProductRegister;
    this.clubTitleTextView = clubTitleTextView;
    this.expandableListView = expandableListView;
    this.layoutProduct = layoutProduct;
    this.progressBarProduct = progressBarProduct;
    this.recyclerViewShop = recyclerViewShop;
    this.textViewProductNotLogged = textViewProductNotLogged;
    this.textViewProductTitle = textViewProductTitle;
    this.textViewProductsInfo = textViewProductsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned view is the layout's
    // own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that failed. For
    // example, if button_product_register and clubTitleTextView are found but expandableListView
    // is not, the message names expandableListView and no later id is checked.
    missingId: {
      id = R.id.button_product_register;
      Button buttonProductRegister = rootView.findViewById(id);
      if (buttonProductRegister == null) {
        break missingId;
      }

      id = R.id.clubTitleTextView;
      TextView clubTitleTextView = rootView.findViewById(id);
      if (clubTitleTextView == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = rootView.findViewById(id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.progressBar_product;
      ProgressBar progressBarProduct = rootView.findViewById(id);
      if (progressBarProduct == null) {
        break missingId;
      }

      id = R.id.recyclerViewShop;
      RecyclerView recyclerViewShop = rootView.findViewById(id);
      if (recyclerViewShop == null) {
        break missingId;
      }

      id = R.id.textView_product_notLogged;
      TextView textViewProductNotLogged = rootView.findViewById(id);
      if (textViewProductNotLogged == null) {
        break missingId;
      }

      id = R.id.textView_productTitle;
      TextView textViewProductTitle = rootView.findViewById(id);
      if (textViewProductTitle == null) {
        break missingId;
      }

      id = R.id.textView_productsInfo;
      TextView textViewProductsInfo = rootView.findViewById(id);
      if (textViewProductsInfo == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded.
      return new FragmentShopBinding((LinearLayout) rootView, buttonProductRegister,
          clubTitleTextView, expandableListView, layoutProduct, progressBarProduct,
          recyclerViewShop, textViewProductNotLogged, textViewProductTitle, textViewProductsInfo);
    }
    // getResourceName gives the readable name for the failed id, and throws NotFoundException
    // itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
