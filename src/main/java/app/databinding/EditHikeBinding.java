/*
 * Binds the edit_hike layout, a FrameLayout root holding sixteen required child views, including
 * three EditToActionViews, three MaterialButtons, five TextViews, a NoScrollWebView and an
 * EditHikeTitleView. inflate creates the tree and hands it to bind. bind fetches each child by ID
 * in one fixed sequence and stops at the first absent one, throwing with its resource name. Only
 * when all are present does it cast the root and call the constructor, which takes the views by
 * position. getRoot then gives the FrameLayout for attaching to a screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;
import org.velvetec.android.ui.hike.edit2.EditHikeTitleView;
import org.velvetec.android.ui.views.EditToActionView;
import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.ui.views.NoScrollWebView;

public final class EditHikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditToActionView actionOne;

  @NonNull
  public final EditToActionView actionThree;

  @NonNull
  public final EditToActionView actionTwo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final TextView labelOne;

  /**
   * Comes from R.id.similar_hikes_text_view. It sits between labelOne and labelTwo in the field
   * list, but bind looks it up after label_two.
   */
  @NonNull
  public final TextView similarHikesTextView;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton publishMaterialButton;

  @NonNull
  public final EditHikeTitleView titleView;

  @NonNull
  public final TextView trackDurationTextView;

  /**
   * Comes from R.id.content_nested_scroll_view and is looked up second in bind, right after
   * action_one, though it is listed near the end of the fields.
   */
  @NonNull
  public final NestedScrollView contentNestedScrollView;

  /**
   * Typed as the project's NoScrollWebView; an introduction_web_view element of any other class
   * fails the generic lookup with ClassCastException.
   */
  @NonNull
  public final NoScrollWebView introductionWebView;

  /**
   * Arguments are matched by position in bind's lookup order, which differs from the field order.
   * Three EditToActionView, five TextView and three MaterialButton parameters share types.
   * Reordering any of them still compiles but binds the wrong view, such as labelTwo to
   * similarHikesTextView.
   */
  private EditHikeBinding(@NonNull FrameLayout rootView, @NonNull EditToActionView actionOne,
      @NonNull NestedScrollView contentNestedScrollView, @NonNull EditToActionView actionTwo,
      @NonNull EditToActionView actionThree, @NonNull CardView cardView,
      @NonNull MaterialButton confirmButton, @NonNull TextView descriptionText,
      @NonNull NoScrollWebView introductionWebView, @NonNull LoadingErrorView loadingErrorView,
      @NonNull MaterialButton primaryButton, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView similarHikesTextView,
      @NonNull EditHikeTitleView titleView, @NonNull TextView trackDurationTextView,
      @NonNull MaterialButton publishMaterialButton) {
    // Assignments run in field order rather than parameter order. Each copies its same-named
    // parameter, so reordering these lines changes nothing.
    this.rootView = rootView;
    this.actionOne = actionOne;
    this.actionThree = actionThree;
    this.actionTwo = actionTwo;
    this.cardView = cardView;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.loadingErrorView = loadingErrorView;
    this.labelOne = labelOne;
    this.similarHikesTextView = similarHikesTextView;
    this.labelTwo = labelTwo;
    this.primaryButton = primaryButton;
    this.publishMaterialButton = publishMaterialButton;
    this.titleView = titleView;
    this.trackDurationTextView = trackDurationTextView;
    this.contentNestedScrollView = contentNestedScrollView;
    this.introductionWebView = introductionWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. The view joins parent
    // only through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_hike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHikeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This is the first check. If action_one is absent, nothing else is looked up, and the error
      // names action_one even when later views are missing too.
      id = R.id.action_one;
      EditToActionView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = R.id.content_nested_scroll_view;
      NestedScrollView contentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.action_two;
      EditToActionView actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = R.id.action_three;
      EditToActionView actionThree = ViewBindings.findChildViewById(rootView, id);
      if (actionThree == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.introduction_web_view;
      NoScrollWebView introductionWebView = ViewBindings.findChildViewById(rootView, id);
      if (introductionWebView == null) {
        break missingId;
      }

      id = R.id.loading_error_view;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // labelTwo and similarHikesTextView are TextViews fetched one after the other. Their locals
      // must reach the matching constructor slots, because a swap would still compile.
      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.similar_hikes_text_view;
      TextView similarHikesTextView = ViewBindings.findChildViewById(rootView, id);
      if (similarHikesTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      EditHikeTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.track_duration_text_view;
      TextView trackDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (trackDurationTextView == null) {
        break missingId;
      }

      id = R.id.publish_material_button;
      MaterialButton publishMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (publishMaterialButton == null) {
        break missingId;
      }

      // Seventeen arguments follow the root in lookup order. The FrameLayout cast runs only here,
      // after all sixteen lookups have succeeded.
      return new EditHikeBinding((FrameLayout) rootView, actionOne, contentNestedScrollView, actionTwo,
          actionThree, cardView, confirmButton, descriptionText, introductionWebView, loadingErrorView,
          primaryButton, labelOne, labelTwo, similarHikesTextView, titleView, trackDurationTextView, publishMaterialButton);
    }
    // For example, if every view up to title_view is found but track_duration_text_view is not, id
    // holds that ID, the message names it and publish_material_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
