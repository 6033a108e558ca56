/*
 * Gives typed access to the fragment_login layout as two nested bindings, one for the view under
 * R.id.layout_ids and one for the view under R.id.layout_login. inflate creates the layout and
 * passes its root to bind. bind finds each container by ID and binds it with that layout's own
 * bind method. If a container is absent, it throws naming that ID.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast and any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutIdsBinding layoutIds;

  @NonNull
  public final LayoutLoginBinding layoutLogin;

  private FragmentLoginBinding(@NonNull View rootView, @NonNull LayoutIdsBinding layoutIds,
      @NonNull LayoutLoginBinding layoutLogin) {
    this.rootView = rootView;
    this.layoutIds = layoutIds;
    this.layoutLogin = layoutLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's own root; if attachToParent is set,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.layout_ids;
      View layoutIds = rootView.findViewById(id);
      if (layoutIds == null) {
        break missingId;
      }
      // The nested bind runs before the second lookup, so it can throw for a view missing inside
      // layout_ids before layout_login is checked.
      LayoutIdsBinding binding_layoutIds = LayoutIdsBinding.bind(layoutIds);

      id = R.id.layout_login;
      View layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }
      LayoutLoginBinding binding_layoutLogin = LayoutLoginBinding.bind(layoutLogin);

      // rootView is passed as is, with no cast, because the field is a plain View.
      return new FragmentLoginBinding(rootView, binding_layoutIds, binding_layoutLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
