/*
 * Binds the tile layout to typed references for its icon, its primary and secondary text, an edit
 * container, a value field and a suffix label. inflate adds the layout to a required parent and
 * binds that parent, so getRoot returns the caller's container. bind resolves the six ids in a
 * fixed order and throws naming the first absent one; otherwise every field is non-null.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.velvetec.android.R;

public final class ViewTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final ImageView ivTile;

  @NonNull
  public final LinearLayout linearLayoutEdit;

  @NonNull
  public final TextView textViewEditSuffix;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  private ViewTileBinding(@NonNull View rootView, @NonNull EditText editTextValue,
      @NonNull ImageView ivTile, @NonNull LinearLayout linearLayoutEdit,
      @NonNull TextView textViewEditSuffix, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.editTextValue = editTextValue;
    this.ivTile = ivTile;
    this.linearLayoutEdit = linearLayoutEdit;
    this.textViewEditSuffix = textViewEditSuffix;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with the message parent.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so the lookups in bind run against the parent's
    // subtree.
    inflater.inflate(R.layout.view_tile, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ViewTileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either assigns a non-null view or breaks out of this block. id tracks the lookup
    // in progress so the throw below can name it.
    missingId: {
      id = R.id.editTextValue;
      EditText editTextValue = rootView.findViewById(id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.iv_tile;
      ImageView ivTile = rootView.findViewById(id);
      if (ivTile == null) {
        break missingId;
      }

      id = R.id.linearLayoutEdit;
      LinearLayout linearLayoutEdit = rootView.findViewById(id);
      if (linearLayoutEdit == null) {
        break missingId;
      }

      id = R.id.textViewEditSuffix;
      TextView textViewEditSuffix = rootView.findViewById(id);
      if (textViewEditSuffix == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = rootView.findViewById(id);
      if (tvSecondary == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView is stored as given, with no cast,
      // because it is the parent container.
      return new ViewTileBinding(rootView, editTextValue, ivTile, linearLayoutEdit,
          textViewEditSuffix, tvPrimary, tvSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
