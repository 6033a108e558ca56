/*
 * Gives typed access to the detail_screen layout, whose root is a NestedScrollView holding eleven
 * views: three TextViews, an ImageView, one plain Button and six MaterialButtons. bind looks all
 * eleven up by id before building anything, and inflate is the usual entry point that inflates the
 * layout and forwards its root to bind. Field names do not always match their ids, so check bind
 * before renaming a view in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

/**
 * Simple view binding implementation.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Declared as Button, not MaterialButton, so the view under call_button only has to be a Button
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final Button callButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  /**
   * Filled from the view with id m_detail_text.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view with id m_title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MaterialButton mapButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton stopButton;

  private DetailScreenBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton backButton,
      @NonNull Button callButton, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton editButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull MaterialButton startButton,
      @NonNull ImageView coverImage, @NonNull MaterialButton mapButton,
      @NonNull TextView descriptionText, @NonNull MaterialButton stopButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.callButton = callButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.startButton = startButton;
    this.coverImage = coverImage;
    this.mapButton = mapButton;
    this.descriptionText = descriptionText;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in a fixed order, and the first null one ends the block. A layout lacking
    // both edit_button and map_button is reported as missing edit_button.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.m_detail_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.m_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.start_button;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.map_button;
      MaterialButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: stopButton, found eighth,
      // is passed last, after descriptionText.
      return new DetailScreenBinding((NestedScrollView) rootView, backButton, callButton,
          deleteButton, editButton, subtitleText, titleText, startButton, coverImage, mapButton,
          descriptionText, stopButton);
    }
    // The error names the resource in the form package:id/entry instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind always receives the layout's own root rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
