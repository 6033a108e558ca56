/*
 * Binds a layout that is inflated straight into a caller-supplied parent, which then acts as the
 * binding's root. inflate requires parent, attaches the layout to it, and passes parent to bind.
 * bind looks up two titles, a header layout, two side texts and a footer layout in that order. It
 * throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.velvetec.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the two_panel.xml layout file.
 * This class provides direct access to the views in the layout.
 */
public final class TwoPanelBinding implements ViewBinding {
  /**
   * This field is typed as View because it holds whatever parent inflate received, or whatever
   * view bind was given, and is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Four parameters are TextView and two are ConstraintLayout, so swaps within either group
   * compile; keep the call in bind in this order.
   */
  private TwoPanelBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because parent is both the attach target of the two-argument
    // inflate and the view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.two_panel, parent);
    // bind receives the parent itself, so getRoot returns the caller's own container, not a new
    // view.
    return bind(parent);
  }

  @NonNull
  public static TwoPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.titleText;
      // Lookup order decides the error. For example, if subtitleText and footerLayout are both
      // missing, the message names subtitleText.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // headerLayout is checked only after both title texts were found.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind puts no type requirement on the root; the only
      // checks are on the six children.
      return new TwoPanelBinding(rootView, titleText, subtitleText, headerLayout, leftText,
          rightText, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
