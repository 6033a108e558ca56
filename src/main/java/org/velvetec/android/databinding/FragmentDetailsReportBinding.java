/*
 * Binds the fragment_details_report layout. inflate creates the tree, and bind finds fourteen
 * required children by id under the LinearLayout root and hands them, with the root, to the
 * private constructor. Lookups run in a fixed order and the first one that returns null ends the
 * search, so only that id is reported in the NullPointerException. The resulting fields are final
 * and set once, so they keep pointing at the views found at bind time.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import org.velvetec.android.R;
import org.velvetec.android.ui.report.create.TitleReportView;
import org.velvetec.android.ui.views.LoadingErrorView;

/**
 * The report details dialog: title row, loading/error view, and the report card (category icon,
 * sub-category, distance, date, vote counts, age) with its comments and the comment button.
 */
public final class FragmentDetailsReportBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of another type fails with
   * ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleReportView reportTitle;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  /**
   * Bound from content_constraint_layout; the lookup searches all descendants of the root, so this
   * view and the ones below may sit at any depth.
   */
  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView noCommentTextView;

  /**
   * A LinearLayout inside the tree, and never rootView itself, because findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final LinearLayout commentsLinearLayout;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Private and called only from bind, which checks each of the fourteen views for null first.
   */
  private FragmentDetailsReportBinding(@NonNull LinearLayout rootView, @NonNull TitleReportView reportTitle, @NonNull LoadingErrorView loadingErrorView, @NonNull ConstraintLayout contentConstraintLayout, @NonNull ImageView photo, @NonNull TextView note, @NonNull TextView address, @NonNull TextView titleText, @NonNull TextView description, @NonNull MaterialButton nextButton, @NonNull MaterialButton submitButton, @NonNull TextView subtitle, @NonNull TextView noCommentTextView, @NonNull LinearLayout commentsLinearLayout, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.reportTitle = reportTitle;
    this.loadingErrorView = loadingErrorView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.photo = photo;
    this.note = note;
    this.address = address;
    this.titleText = titleText;
    this.description = description;
    this.nextButton = nextButton;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.noCommentTextView = noCommentTextView;
    this.commentsLinearLayout = commentsLinearLayout;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the root element have no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is this layout's own root, which bind
    // requires; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_details_report, parent, false);
    // Needs a non-null parent; a null parent with attachToParent true ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsReportBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the failing id.
    int id;
    missingId: {
      // Order matters for reporting: if both report_title and photo are missing, only report_title
      // is named.
      id = R.id.report_title;
      TitleReportView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.loading_error_view;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.content_constraint_layout;
      ConstraintLayout contentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.no_comment_text_view;
      TextView noCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCommentTextView == null) {
        break missingId;
      }

      id = R.id.comments_linear_layout;
      LinearLayout commentsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // All fourteen references are non-null here. The argument order must match the parameter
      // list, because neighbours such as note, address, titleText and description share a type, so
      // a swap would still compile.
      return new FragmentDetailsReportBinding((LinearLayout) rootView, reportTitle, loadingErrorView, contentConstraintLayout, photo, note, address, titleText, description, nextButton, submitButton, subtitle, noCommentTextView, commentsLinearLayout, cancelButton);
    }
    // Converts the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
