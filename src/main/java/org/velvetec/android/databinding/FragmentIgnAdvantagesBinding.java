/*
 * Holds direct references to the views of the fragment_ign_advantages layout so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * resolves the four child views by id and throws a NullPointerException naming the first id it
 * cannot find. bind can also take a tree inflated elsewhere. The fields are final and set once, so
 * a binding stays tied to the tree it was built from.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

public final class FragmentIgnAdvantagesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts to ConstraintLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationImageView;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialButton toShopButton;

  private FragmentIgnAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationImageView, @NonNull ScrollView contentScrollView,
      @NonNull View shadow, @NonNull MaterialButton toShopButton) {
    this.rootView = rootView;
    this.animationImageView = animationImageView;
    this.contentScrollView = contentScrollView;
    this.shadow = shadow;
    this.toShopButton = toShopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIgnAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so layout params are derived from it, and the view is attached by
   * hand afterwards, so the result is always the inflated root and never the parent.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentIgnAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ign_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIgnAdvantagesBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.animationImageView;
      ImageView animationImageView = rootView.findViewById(id);
      if (animationImageView == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toShopButton;
      MaterialButton toShopButton = rootView.findViewById(id);
      if (toShopButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // child was found.
      return new FragmentIgnAdvantagesBinding((ConstraintLayout) rootView, animationImageView,
          contentScrollView, shadow, toShopButton);
    }
    // getResourceName gives the full package:type/entry name, which ends in id/shadow when the
    // shadow view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
