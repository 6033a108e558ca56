/*
 * Binds the waypoint info-window layout, whose root is a Mapbox BubbleLayout holding a
 * RelativeLayout text container and four text views. inflate creates the layout and passes the
 * root to bind, which looks up each child once and builds the binding. bind may also be used
 * directly on a view that is already inflated. After construction the fields are final and
 * non-null, so callers can fill in the texts without further lookups.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.annotations.BubbleLayout;

import org.velvetec.android.R;

public final class InfoviewWptBinding implements ViewBinding {
  /**
   * bind casts its argument to BubbleLayout, so the view passed in must be the layout's root and
   * not one of its children.
   */
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView textViewInfoViewWptAltitude;

  @NonNull
  public final TextView textViewInfoViewWptDistance;

  @NonNull
  public final TextView textViewInfoViewWptLabel;

  @NonNull
  public final TextView textViewInfoViewWptLatLng;

  private InfoviewWptBinding(@NonNull BubbleLayout rootView, @NonNull RelativeLayout textContainer,
      @NonNull TextView textViewInfoViewWptAltitude, @NonNull TextView textViewInfoViewWptDistance,
      @NonNull TextView textViewInfoViewWptLabel, @NonNull TextView textViewInfoViewWptLatLng) {
    this.rootView = rootView;
    this.textContainer = textContainer;
    this.textViewInfoViewWptAltitude = textViewInfoViewWptAltitude;
    this.textViewInfoViewWptDistance = textViewInfoViewWptDistance;
    this.textViewInfoViewWptLabel = textViewInfoViewWptLabel;
    this.textViewInfoViewWptLatLng = textViewInfoViewWptLatLng;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoviewWptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root lacks container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoviewWptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. When attaching is requested, the
    // addView call that follows does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.infoview_wpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoviewWptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order and each one sets id first, so the first null breaks out with id
    // naming that view. If both the label and the LatLng views were absent, only
    // textView_infoViewWptLabel would be reported.
    missingId: {
      id = R.id.text_container;
      RelativeLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textView_infoViewWptAltitude;
      TextView textViewInfoViewWptAltitude = rootView.findViewById(id);
      if (textViewInfoViewWptAltitude == null) {
        break missingId;
      }

      id = R.id.textView_infoViewWptDistance;
      TextView textViewInfoViewWptDistance = rootView.findViewById(id);
      if (textViewInfoViewWptDistance == null) {
        break missingId;
      }

      id = R.id.textView_infoViewWptLabel;
      TextView textViewInfoViewWptLabel = rootView.findViewById(id);
      if (textViewInfoViewWptLabel == null) {
        break missingId;
      }

      id = R.id.textView_infoViewWptLatLng;
      TextView textViewInfoViewWptLatLng = rootView.findViewById(id);
      if (textViewInfoViewWptLatLng == null) {
        break missingId;
      }

      return new InfoviewWptBinding((BubbleLayout) rootView, textContainer,
          textViewInfoViewWptAltitude, textViewInfoViewWptDistance, textViewInfoViewWptLabel,
          textViewInfoViewWptLatLng);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
