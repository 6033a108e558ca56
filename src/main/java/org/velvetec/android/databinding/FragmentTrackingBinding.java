/*
 * Holds typed references to the tracking screen's views: three buttons, a status card, a logo
 * image, a progress bar, a switch and two text views, all found once under a ScrollView root.
 * inflate builds the tracking layout and hands its root to bind. bind can also be called on a view
 * inflated by other means. Both routes reach the private constructor, which only stores the
 * references, so once an instance exists every public field is set and non-null.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.velvetec.android.R;

public final class FragmentTrackingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView, so the layout's top element must be a
   * ScrollView or the cast throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonStartAndShareToContacts;

  @NonNull
  public final Button buttonStop;

  @NonNull
  public final CardView cardviewStatus;

  @NonNull
  public final ImageView imageviewHomeLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwitchMaterial switchAsk;

  @NonNull
  public final TextView textviewDesc;

  @NonNull
  public final TextView textviewStatus;

  private FragmentTrackingBinding(@NonNull ScrollView rootView, @NonNull Button buttonLater,
      @NonNull Button buttonStartAndShareToContacts, @NonNull Button buttonStop,
      @NonNull CardView cardviewStatus, @NonNull ImageView imageviewHomeLogo,
      @NonNull ProgressBar progress, @NonNull SwitchMaterial switchAsk,
      @NonNull TextView textviewDesc, @NonNull TextView textviewStatus) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonStartAndShareToContacts = buttonStartAndShareToContacts;
    this.buttonStop = buttonStop;
    this.cardviewStatus = cardviewStatus;
    this.imageviewHomeLogo = imageviewHomeLogo;
    this.progress = progress;
    this.switchAsk = switchAsk;
    this.textviewDesc = textviewDesc;
    this.textviewStatus = textviewStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root view is created without container layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params that match that container, while
    // the false flag keeps it from attaching. Attachment happens just below instead, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a true flag combined with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each findViewById, so breaking out of this labeled block leaves the
    // failing ID in id for the message below. The nine checks follow the field order; if both
    // button_stop and textview_desc were absent, only button_stop would be reported.
    missingId: {
      id = R.id.button_later;
      Button buttonLater = rootView.findViewById(id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.button_start_and_share_to_contacts;
      Button buttonStartAndShareToContacts = rootView.findViewById(id);
      if (buttonStartAndShareToContacts == null) {
        break missingId;
      }

      id = R.id.button_stop;
      Button buttonStop = rootView.findViewById(id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.cardview_status;
      CardView cardviewStatus = rootView.findViewById(id);
      if (cardviewStatus == null) {
        break missingId;
      }

      id = R.id.imageview_home_logo;
      ImageView imageviewHomeLogo = rootView.findViewById(id);
      if (imageviewHomeLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_ask;
      SwitchMaterial switchAsk = rootView.findViewById(id);
      if (switchAsk == null) {
        break missingId;
      }

      id = R.id.textview_desc;
      TextView textviewDesc = rootView.findViewById(id);
      if (textviewDesc == null) {
        break missingId;
      }

      id = R.id.textview_status;
      TextView textviewStatus = rootView.findViewById(id);
      if (textviewStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new FragmentTrackingBinding((ScrollView) rootView, buttonLater,
          buttonStartAndShareToContacts, buttonStop, cardviewStatus, imageviewHomeLogo, progress,
          switchAsk, textviewDesc, textviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
