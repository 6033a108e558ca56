/*
 * Binds a settings screen rooted in a ScrollView, with a switch, a card, title and subtitle texts,
 * an icon, a progress bar and four buttons. inflate inflates the layout without attaching,
 * optionally adds it to the parent, and calls bind. bind finds the ten children by id in a fixed
 * order and ends at the first missing one with a NullPointerException that names it. Otherwise it
 * casts the root and passes all the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.velvetec.android.R;

public final class SettingsScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final ScrollView rootScroll;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Four MaterialButton parameters and two TextView parameters come in an order unlike the fields,
   * so swapping any two of them in bind would compile yet bind buttons or texts to the wrong
   * names.
   */
  private SettingsScrollBinding(@NonNull ScrollView rootScroll,
      @NonNull SwitchMaterial switchToggle, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull MaterialButton actionButton,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialCardView cardView,
      @NonNull TextView subtitleText, @NonNull MaterialButton tertiaryButton) {
    this.rootScroll = rootScroll;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.switchToggle = switchToggle;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ScrollView root that bind casts; adding to the
    // parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.about_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups run in this order, and id is updated before each, so after a break it holds
      // the first failing one; for example, it holds settingsIcon if the switch and title exist
      // but the icon does not.
      id = R.id.switchToggle;
      SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.settingsPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingsSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The card is looked up by the cardView id, so it is a child under the scroll root, not the
      // root itself.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.settingsSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The ScrollView cast runs after all ten lookups, so a missing child is reported before a
      // root of the wrong type.
      return new SettingsScrollBinding((ScrollView) rootView, switchToggle, titleText, iconImage,
          actionButton, primaryButton, progressBar, secondaryButton, cardView, subtitleText,
          tertiaryButton);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
