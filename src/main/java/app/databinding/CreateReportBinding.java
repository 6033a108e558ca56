/*
 * Turns a layout whose root is a LinearLayout into an object with twenty-one public final
 * references to its child views, so callers reach them as fields instead of repeating id lookups.
 * Callers get an instance from inflate, which builds the view tree and hands it to bind, or from
 * bind on a view they already hold. bind resolves every child by resource id and builds the object
 * only when all of them are found; otherwise it throws with the name of the first id it could not
 * find. The fields never change after construction and all point into the tree that getRoot
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.ui.report.create.TitleReportView;
import org.velvetec.android.ui.views.LoadingErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class CreateReportBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to LinearLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView cardIcon;

  /**
   * A ConstraintLayout Barrier draws nothing; its position follows the views it references, and
   * other views can be constrained against it.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier footerBarrier;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LoadingErrorView loadingError;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView reportCategoryList;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so this one field
   * can show or hide several views together.
   */
  @NonNull
  public final Group reportLayoutGroup;

  /**
   * bind fills this from R.id.secondButton, not from an id that matches the field name.
   */
  @NonNull
  public final MaterialButton reportLayoutRetryButton;

  /**
   * bind fills this from R.id.fourthButton.
   */
  @NonNull
  public final MaterialButton reportLayoutSubmitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TitleReportView titleReportView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor only stores the references.
   */
  private CreateReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView cardIcon, @NonNull Barrier contentBarrier,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateText, @NonNull View divider,
      @NonNull Barrier footerBarrier, @NonNull TextView hintText, @NonNull ImageView icon,
      @NonNull LoadingErrorView loadingError, @NonNull MaterialButton materialButton,
      @NonNull TextView messageText,
      @NonNull RecyclerView reportCategoryList, @NonNull Group reportLayoutGroup,
      @NonNull MaterialButton reportLayoutRetryButton,
      @NonNull MaterialButton reportLayoutSubmitButton, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TitleReportView titleReportView,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.card = card;
    this.cardIcon = cardIcon;
    this.contentBarrier = contentBarrier;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.divider = divider;
    this.footerBarrier = footerBarrier;
    this.hintText = hintText;
    this.icon = icon;
    this.loadingError = loadingError;
    this.materialButton = materialButton;
    this.messageText = messageText;
    this.reportCategoryList = reportCategoryList;
    this.reportLayoutGroup = reportLayoutGroup;
    this.reportLayoutRetryButton = reportLayoutRetryButton;
    this.reportLayoutSubmitButton = reportLayoutSubmitButton;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleReportView = titleReportView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent, when given, only supplies layout parameters
    // for the new root. The returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.create_report, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it directly.
      parent.addView(root);
    }
    // All id checks happen in bind, so a layout that lacks any required view fails at this call.
    return bind(root);
  }

  @NonNull
  public static CreateReportBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // inside the block means all twenty-one lookups succeeded.
    missingId: {
      // Lookups run in this order, not in field order. If both material_button and card were
      // missing, the message would name material_button because it is checked first.
      id = R.id.material_button;
      // findChildViewById returns null when nothing under rootView has the id. The result is cast
      // to the declared variable type, so a view of another class raises ClassCastException here
      // instead of returning null.
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.report_category_list;
      RecyclerView reportCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (reportCategoryList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.report_layout_group;
      Group reportLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportLayoutGroup == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The retry button is found under R.id.secondButton.
      id = R.id.secondButton;
      MaterialButton reportLayoutRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (reportLayoutRetryButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      LoadingErrorView loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.footer_barrier;
      Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (footerBarrier == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.title_report_view;
      TitleReportView titleReportView = ViewBindings.findChildViewById(rootView, id);
      if (titleReportView == null) {
        break missingId;
      }

      // The submit button is found under R.id.fourthButton and is the last lookup, so it is
      // reported only when every earlier view exists.
      id = R.id.fourthButton;
      MaterialButton reportLayoutSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (reportLayoutSubmitButton == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout. Any other root class throws
      // ClassCastException, and only after every child lookup has passed.
      return new CreateReportBinding((LinearLayout) rootView, card, cardIcon, contentBarrier,
          contentLayout, dateText, divider, footerBarrier, hintText, icon, loadingError,
          materialButton, messageText,
          reportCategoryList, reportLayoutGroup, reportLayoutRetryButton, reportLayoutSubmitButton,
          subtitleText, timeText, titleReportView, titleText, valueText);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
