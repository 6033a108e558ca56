/*
 * Gives typed access to the account screen's log-out button, picture and four text views, all
 * under a ScrollView root. inflate builds the tree from fragment_account and hands its root to
 * bind. bind finds each view by ID in a fixed order, then either returns a binding that holds all
 * six or throws, naming the first one it could not find. Once built, a binding never changes, and
 * getRoot returns the same ScrollView that bind received.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.fragment_account}.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAccountLogOut;

  @NonNull
  public final ImageView imageViewAccountPicture;

  @NonNull
  public final TextView textViewAccountEmail;

  @NonNull
  public final TextView textViewAccountToOrders;

  @NonNull
  public final TextView textViewChangeAccountPassword;

  @NonNull
  public final TextView textViewChangeAccountPicture;

  private FragmentAccountBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAccountLogOut, @NonNull ImageView imageViewAccountPicture,
      @NonNull TextView textViewAccountEmail, @NonNull TextView textViewAccountToOrders,
      @NonNull TextView textViewChangeAccountPassword,
      @NonNull TextView textViewChangeAccountPicture) {
    this.rootView = rootView;
    this.buttonAccountLogOut = buttonAccountLogOut;
    this.imageViewAccountPicture = imageViewAccountPicture;
    this.textViewAccountEmail = textViewAccountEmail;
    this.textViewAccountToOrders = textViewAccountToOrders;
    this.textViewChangeAccountPassword = textViewChangeAccountPassword;
    this.textViewChangeAccountPicture = textViewChangeAccountPicture;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is neither given parent
    // layout parameters nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, which is
    // what bind must receive; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so callers that pass true
      // must also pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      Button buttonAccountLogOut;
      id = R.id.button_accountLogOut;
      // findViewById searches rootView and all its descendants. If a view has this ID but is not a
      // Button, the cast throws ClassCastException before the null check is reached.
      buttonAccountLogOut = (Button) rootView.findViewById(id);
      if (buttonAccountLogOut == null) {
        break missingId;
      }

      ImageView imageViewAccountPicture;
      id = R.id.imageView_accountPicture;
      imageViewAccountPicture = (ImageView) rootView.findViewById(id);
      if (imageViewAccountPicture == null) {
        break missingId;
      }

      TextView textViewAccountEmail;
      id = R.id.textView_accountEmail;
      textViewAccountEmail = (TextView) rootView.findViewById(id);
      if (textViewAccountEmail == null) {
        break missingId;
      }

      TextView textViewAccountToOrders;
      id = R.id.textView_accountToOrders;
      textViewAccountToOrders = (TextView) rootView.findViewById(id);
      if (textViewAccountToOrders == null) {
        break missingId;
      }

      TextView textViewChangeAccountPassword;
      id = R.id.textView_changeAccountPassword;
      textViewChangeAccountPassword = (TextView) rootView.findViewById(id);
      if (textViewChangeAccountPassword == null) {
        break missingId;
      }

      TextView textViewChangeAccountPicture;
      id = R.id.textView_changeAccountPicture;
      textViewChangeAccountPicture = (TextView) rootView.findViewById(id);
      if (textViewChangeAccountPicture == null) {
        break missingId;
      }

      // Reaching this point means all six lookups succeeded, so none of the public fields can be
      // null. The cast requires the root element to be a ScrollView.
      return new FragmentAccountBinding((ScrollView) rootView, buttonAccountLogOut,
          imageViewAccountPicture, textViewAccountEmail, textViewAccountToOrders,
          textViewChangeAccountPassword, textViewChangeAccountPicture);
    }
    // For example, if only textView_accountToOrders is absent, the first three views are found and
    // then discarded, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
