/*
 * Gives typed access to the controls of the fragment_hike_edit layout. These are an edit button, a
 * URL text, a title input, five diff image buttons, eight loc image buttons, a progress bar, a
 * nested scroll view and two label texts. Both inflate overloads create the layout and pass its
 * root to bind. bind checks all twenty-one children one by one and builds the instance only if
 * every one is present. If any is absent it stops at once and throws, naming that child's ID, so a
 * layout change that drops or renames an ID fails here rather than later at first use.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import org.velvetec.android.R;

public final class FragmentHikeEditBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the CoordinatorLayout that bind
   * casts the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonHikeEdit;

  /**
   * Declared as a TextView, so only TextView members are reachable through it without a cast, and
   * any TextView subclass in the layout under this ID will match.
   */
  @NonNull
  public final TextView editHikeUrl;

  /**
   * A Material text input. Its content is read through this reference, since the binding itself
   * holds no text.
   */
  @NonNull
  public final TextInputEditText editTextHikeEditTitle;

  /**
   * The first of five diff image buttons (easy, extreme, hard, medium, very_hard), each bound to
   * its own ID. The binding holds no selection state among them.
   */
  @NonNull
  public final ImageButton imageButtonEditDiffEasy;

  @NonNull
  public final ImageButton imageButtonEditDiffExtreme;

  @NonNull
  public final ImageButton imageButtonEditDiffHard;

  @NonNull
  public final ImageButton imageButtonEditDiffMedium;

  @NonNull
  public final ImageButton imageButtonEditDiffVeryHard;

  /**
   * The first of eight loc image buttons, each a separate required view. Adding one to the layout
   * without a matching field and lookup leaves it unreachable here.
   */
  @NonNull
  public final ImageButton imageButtonEditLocCanoe;

  @NonNull
  public final ImageButton imageButtonEditLocCheval;

  @NonNull
  public final ImageButton imageButtonEditLocPied;

  @NonNull
  public final ImageButton imageButtonEditLocRaquettes;

  @NonNull
  public final ImageButton imageButtonEditLocRoadBike;

  @NonNull
  public final ImageButton imageButtonEditLocRoute;

  @NonNull
  public final ImageButton imageButtonEditLocSki;

  @NonNull
  public final ImageButton imageButtonEditLocVtt;

  /**
   * An indeterminate progress bar. The binding only holds it; its visibility is left to the code
   * that uses this binding.
   */
  @NonNull
  public final ProgressBar indeterminateBarHikeEdit;

  /**
   * A NestedScrollView from androidx, distinct from the root CoordinatorLayout; bind finds it by
   * ID rather than taking the root.
   */
  @NonNull
  public final NestedScrollView scrollviewHikeEdit;

  @NonNull
  public final TextView textViewHikeEditDifficulty;

  @NonNull
  public final TextView textViewHikeEditLocomotion;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentHikeEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonHikeEdit, @NonNull TextView editHikeUrl,
      @NonNull TextInputEditText editTextHikeEditTitle,
      @NonNull ImageButton imageButtonEditDiffEasy,
      @NonNull ImageButton imageButtonEditDiffExtreme,
      @NonNull ImageButton imageButtonEditDiffHard, @NonNull ImageButton imageButtonEditDiffMedium,
      @NonNull ImageButton imageButtonEditDiffVeryHard,
      @NonNull ImageButton imageButtonEditLocCanoe,
      @NonNull ImageButton imageButtonEditLocCheval, @NonNull ImageButton imageButtonEditLocPied,
      @NonNull ImageButton imageButtonEditLocRaquettes,
      @NonNull ImageButton imageButtonEditLocRoadBike,
      @NonNull ImageButton imageButtonEditLocRoute, @NonNull ImageButton imageButtonEditLocSki,
      @NonNull ImageButton imageButtonEditLocVtt,
      @NonNull ProgressBar indeterminateBarHikeEdit,
      @NonNull NestedScrollView scrollviewHikeEdit,
      @NonNull TextView textViewHikeEditDifficulty, @NonNull TextView textViewHikeEditLocomotion) {
    this.rootView = rootView;
    this.buttonHikeEdit = buttonHikeEdit;
    this.editHikeUrl = editHikeUrl;
    this.editTextHikeEditTitle = editTextHikeEditTitle;
    this.imageButtonEditDiffEasy = imageButtonEditDiffEasy;
    this.imageButtonEditDiffExtreme = imageButtonEditDiffExtreme;
    this.imageButtonEditDiffHard = imageButtonEditDiffHard;
    this.imageButtonEditDiffMedium = imageButtonEditDiffMedium;
    this.imageButtonEditDiffVeryHard = imageButtonEditDiffVeryHard;
    this.imageButtonEditLocCanoe = imageButtonEditLocCanoe;
    this.imageButtonEditLocCheval = imageButtonEditLocCheval;
    this.imageButtonEditLocPied = imageButtonEditLocPied;
    this.imageButtonEditLocRaquettes = imageButtonEditLocRaquettes;
    this.imageButtonEditLocRoadBike = imageButtonEditLocRoadBike;
    this.imageButtonEditLocRoute = imageButtonEditLocRoute;
    this.imageButtonEditLocSki = imageButtonEditLocSki;
    this.imageButtonEditLocVtt = imageButtonEditLocVtt;
    this.indeterminateBarHikeEdit = indeterminateBarHikeEdit;
    this.scrollviewHikeEdit = scrollviewHikeEdit;
    this.textViewHikeEditDifficulty = textViewHikeEditDifficulty;
    this.textViewHikeEditLocomotion = textViewHikeEditLocomotion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHikeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHikeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root whether or not
    // attaching was requested. Passing the parent still lets the inflater resolve the root's
    // layout params against it.
    View root = inflater.inflate(R.layout.fragment_hike_edit, parent, false);
    if (attachToParent) {
      // Attaching is done manually; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHikeEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it names the view that failed. For
      // example, if both edit_hike_url and imageButton_edit_loc_ski were absent, the message names
      // edit_hike_url, because it is checked earlier.
      id = R.id.button_hikeEdit;
      Button buttonHikeEdit = rootView.findViewById(id);
      if (buttonHikeEdit == null) {
        break missingId;
      }

      id = R.id.edit_hike_url;
      TextView editHikeUrl = rootView.findViewById(id);
      if (editHikeUrl == null) {
        break missingId;
      }

      id = R.id.editText_hike_edit_title;
      TextInputEditText editTextHikeEditTitle = rootView.findViewById(id);
      if (editTextHikeEditTitle == null) {
        break missingId;
      }

      // The five diff buttons are looked up in a fixed order: easy, extreme, hard, medium,
      // very_hard.
      id = R.id.imageButton_edit_diff_easy;
      ImageButton imageButtonEditDiffEasy = rootView.findViewById(id);
      if (imageButtonEditDiffEasy == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_diff_extreme;
      ImageButton imageButtonEditDiffExtreme = rootView.findViewById(id);
      if (imageButtonEditDiffExtreme == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_diff_hard;
      ImageButton imageButtonEditDiffHard = rootView.findViewById(id);
      if (imageButtonEditDiffHard == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_diff_medium;
      ImageButton imageButtonEditDiffMedium = rootView.findViewById(id);
      if (imageButtonEditDiffMedium == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_diff_very_hard;
      ImageButton imageButtonEditDiffVeryHard = rootView.findViewById(id);
      if (imageButtonEditDiffVeryHard == null) {
        break missingId;
      }

      // The eight loc buttons follow in a fixed order, from canoe through vtt. A missing one
      // aborts the bind before the progress bar and texts are searched.
      id = R.id.imageButton_edit_loc_canoe;
      ImageButton imageButtonEditLocCanoe = rootView.findViewById(id);
      if (imageButtonEditLocCanoe == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_loc_cheval;
      ImageButton imageButtonEditLocCheval = rootView.findViewById(id);
      if (imageButtonEditLocCheval == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_loc_pied;
      ImageButton imageButtonEditLocPied = rootView.findViewById(id);
      if (imageButtonEditLocPied == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_loc_raquettes;
      ImageButton imageButtonEditLocRaquettes = rootView.findViewById(id);
      if (imageButtonEditLocRaquettes == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_loc_road_bike;
      ImageButton imageButtonEditLocRoadBike = rootView.findViewById(id);
      if (imageButtonEditLocRoadBike == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_loc_route;
      ImageButton imageButtonEditLocRoute = rootView.findViewById(id);
      if (imageButtonEditLocRoute == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_loc_ski;
      ImageButton imageButtonEditLocSki = rootView.findViewById(id);
      if (imageButtonEditLocSki == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_loc_vtt;
      ImageButton imageButtonEditLocVtt = rootView.findViewById(id);
      if (imageButtonEditLocVtt == null) {
        break missingId;
      }

      // Views after this point are reached only if all thirteen image buttons above were found.
      id = R.id.indeterminateBar_hikeEdit;
      ProgressBar indeterminateBarHikeEdit = rootView.findViewById(id);
      if (indeterminateBarHikeEdit == null) {
        break missingId;
      }

      id = R.id.scrollview_hike_edit;
      NestedScrollView scrollviewHikeEdit = rootView.findViewById(id);
      if (scrollviewHikeEdit == null) {
        break missingId;
      }

      id = R.id.textView_hike_edit_difficulty;
      TextView textViewHikeEditDifficulty = rootView.findViewById(id);
      if (textViewHikeEditDifficulty == null) {
        break missingId;
      }

      // This is the last of the twenty-one checks; passing it means every field can be set without
      // a null.
      id = R.id.textView_hike_edit_locomotion;
      TextView textViewHikeEditLocomotion = rootView.findViewById(id);
      if (textViewHikeEditLocomotion == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout whose root is another type throws
      // ClassCastException here even if every child exists.
      return new FragmentHikeEditBinding((CoordinatorLayout) rootView, buttonHikeEdit,
          editHikeUrl, editTextHikeEditTitle, imageButtonEditDiffEasy, imageButtonEditDiffExtreme,
          imageButtonEditDiffHard, imageButtonEditDiffMedium, imageButtonEditDiffVeryHard,
          imageButtonEditLocCanoe, imageButtonEditLocCheval, imageButtonEditLocPied,
          imageButtonEditLocRaquettes, imageButtonEditLocRoadBike, imageButtonEditLocRoute,
          imageButtonEditLocSki, imageButtonEditLocVtt, indeterminateBarHikeEdit,
          scrollviewHikeEdit, textViewHikeEditDifficulty, textViewHikeEditLocomotion);
    }
    // getResourceName converts the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
