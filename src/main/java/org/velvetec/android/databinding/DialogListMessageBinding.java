/*
 * Holds typed references to the views of the dialog_list_message layout so callers can reach them
 * without looking them up again. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up the separator, the list view, the recycler view and the message text by
 * ID, and builds the binding only when all four are found. Every field is set once in the private
 * constructor, so a binding always points at one fixed tree.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.dialog_list_message}.
 */
public final class DialogListMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeparatorBinding dialogSeparator;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvMsg;

  private DialogListMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatorBinding dialogSeparator, @NonNull ListView lvItems,
      @NonNull RecyclerView rvItems, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.dialogSeparator = dialogSeparator;
    this.lvItems = lvItems;
    this.rvItems = rvItems;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters from the
    // parent, while the call still returns the inflated root rather than the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.dialog_list_message, parent, false);
    // With attachToParent true the parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListMessageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      View dialogSeparator;
      id = R.id.dialogSeparator;
      dialogSeparator = rootView.findViewById(id);
      if (dialogSeparator == null) {
        break missingId;
      }
      // The separator is stored as its own binding, built by SeparatorBinding.bind from the found
      // view, not as a raw View.
      SeparatorBinding binding_dialogSeparator = SeparatorBinding.bind(dialogSeparator);

      ListView lvItems;
      id = R.id.lv_items;
      lvItems = (ListView) rootView.findViewById(id);
      if (lvItems == null) {
        break missingId;
      }

      RecyclerView rvItems;
      id = R.id.rv_items;
      rvItems = (RecyclerView) rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      TextView tvMsg;
      id = R.id.tv_msg;
      tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogListMessageBinding((LinearLayout) rootView, binding_dialogSeparator, lvItems,
          rvItems, tvMsg);
    }
    // Lookups run in a fixed order, so if lv_items and tv_msg are both absent, only lv_items is
    // named. getResourceName turns the int ID into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
