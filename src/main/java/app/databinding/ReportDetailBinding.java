/*
 * Binds a report detail layout with a LinearLayout root. The root holds a drag handle, a header,
 * text fields, a photo and an icon, two barriers, a card, a loading/error view, a title view and
 * three material buttons. The class has no inflate method, so callers must pass a view already
 * inflated from the matching layout. bind resolves twenty-one children by id in a fixed order and
 * passes them to the private constructor, or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.ui.report.create.TitleReportView;
import org.velvetec.android.ui.views.DragHandleView;
import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.R;

public final class ReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Barrier is a ConstraintLayout helper that positions other views; it is looked up like any
   * other child and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final DragHandleView dragHandle;

  /**
   * Typed as plain View, so any view class under R.id.divider is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LoadingErrorView loadingError;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TitleReportView reportTitle;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Parameter order matches the lookup order in bind. There are seven TextView, three
   * MaterialButton, two ImageView and two Barrier parameters, so a swapped argument there compiles
   * and silently binds the wrong view.
   */
  private ReportDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull DragHandleView dragHandle, @NonNull Barrier topBarrier,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView subtitle,
      @NonNull ConstraintLayout header, @NonNull TextView titleText,
      @NonNull MaterialButton submitButton, @NonNull ImageView photo, @NonNull TextView description,
      @NonNull LoadingErrorView loadingError, @NonNull TextView address, @NonNull TextView note,
      @NonNull TextView price, @NonNull TextView rating, @NonNull Barrier bottomBarrier,
      @NonNull MaterialCardView card, @NonNull ImageView icon,
      @NonNull TitleReportView reportTitle, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.address = address;
    this.bottomBarrier = bottomBarrier;
    this.cancelButton = cancelButton;
    this.card = card;
    this.contentLayout = contentLayout;
    this.description = description;
    this.dragHandle = dragHandle;
    this.divider = divider;
    this.header = header;
    this.icon = icon;
    this.loadingError = loadingError;
    this.nextButton = nextButton;
    this.note = note;
    this.photo = photo;
    this.price = price;
    this.rating = rating;
    this.reportTitle = reportTitle;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.titleText = titleText;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must come from the matching layout. There is no inflate helper, so the
   * caller owns both inflation and attaching to a parent.
   */
  @NonNull
  public static ReportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids do not track field names: cancelButton comes from material_button, submitButton from
    // secondButton and nextButton from fourthButton. Use the id when matching a field to the
    // layout.
    missingId: {
      id = R.id.material_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      DragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // photo is read from R.id.icon, while the icon field comes from R.id.cardIcon further down;
      // the two must not be swapped.
      id = R.id.icon;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading_error;
      LoadingErrorView loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // price is bound to R.id.title_text and titleText to R.id.hint_text, so these field names do
      // not match their ids.
      id = R.id.title_text;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.footer_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_report_view;
      TitleReportView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another class throws ClassCastException only
      // after all twenty-one lookups have succeeded.
      return new ReportDetailBinding((LinearLayout) rootView, cancelButton, dragHandle, topBarrier,
          contentLayout, divider, subtitle, header, titleText, submitButton, photo, description,
          loadingError, address, note, price, rating, bottomBarrier, card, icon, reportTitle,
          nextButton);
    }
    // Only the first absent id is reported. If both date_text and card are missing, the message
    // ends in id/date_text, because that lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
