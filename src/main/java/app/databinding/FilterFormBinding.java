/*
 * Binds the fragment_search_criteria layout, whose root is a ScrollView. The layout holds range
 * labels, two range seek bars, text inputs, a button and a footer text. bind looks up one optional
 * label, then eleven required views in a fixed order, and throws, naming the first required id it
 * cannot find. inflate inflates the layout and delegates to bind. The one nullable field is the
 * only reference callers must check before use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaygoo.widget.RangeSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class FilterFormBinding implements ViewBinding {
  /**
   * Backs getRoot; the constructor sets it from the view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView1;

  /**
   * May be null: bind stores whatever the lookup for R.id.difficulty_range_major returns, so
   * callers must null-check it.
   */
  @Nullable
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView rangeValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RangeSeekBar minSeekBar;

  @NonNull
  public final RangeSeekBar maxSeekBar;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final AppCompatAutoCompleteTextView suggestionInput;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final TextView footerText;

  private FilterFormBinding(@NonNull final ScrollView rootView1, @Nullable final TextView minLabel,
      @NonNull final TextView maxLabel, @NonNull final TextView rangeValue,
      @NonNull final ImageView icon, @NonNull final LinearLayoutCompat container,
      @NonNull final RangeSeekBar minSeekBar, @NonNull final RangeSeekBar maxSeekBar,
      @NonNull final MaterialButton applyButton, @NonNull final TextInputEditText searchInput,
      @NonNull final AppCompatAutoCompleteTextView suggestionInput,
      @NonNull final TextInputEditText notesInput, @NonNull final TextInputLayout notesLayout,
      @NonNull final TextView footerText) {
    this.rootView1 = rootView1;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.rangeValue = rangeValue;
    this.icon = icon;
    this.container = container;
    this.minSeekBar = minSeekBar;
    this.maxSeekBar = maxSeekBar;
    this.applyButton = applyButton;
    this.searchInput = searchInput;
    this.suggestionInput = suggestionInput;
    this.notesInput = notesInput;
    this.notesLayout = notesLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView1;
  }

  @NonNull
  public static FilterFormBinding bind(@NonNull final View rootView) {
    int id;
    // The optional lookup does not assign id, and id is set before each break, so the error path
    // always reads the id of a required view.
    missingId: {
      // Optional view: bound without a null check.
      final TextView minLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.difficulty_range_major);

      id = R.id.difficulty_range_minor;
      final TextView maxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.difficulty_range_value;
      final TextView rangeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeValue == null) {
        break missingId;
      }

      id = R.id.imageView_criteria;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      final LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Both seek bars are required and have separate ids, difficulty first and then duration, so
      // each field is tied to one particular id.
      id = R.id.rangeSeekBar_difficulty;
      final RangeSeekBar minSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (minSeekBar == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar_duration;
      final RangeSeekBar maxSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (maxSeekBar == null) {
        break missingId;
      }

      // From here on, field names differ from the view ids they are bound to, such as
      // searchFragment_BtnSearch for applyButton. Layout edits must keep these ids.
      id = R.id.searchFragment_BtnSearch;
      final MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.searchFragment_textViewBackToStart;
      final TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchFragment_textViewLocation;
      final AppCompatAutoCompleteTextView suggestionInput =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionInput == null) {
        break missingId;
      }

      id = R.id.searchFragment_textViewLocomotion;
      final TextInputEditText notesInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      // The TextInputLayout and its edit text are looked up separately; bind does not check that
      // notesInput sits inside notesLayout.
      id = R.id.textInputLayout;
      final TextInputLayout notesLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.textView_criteria;
      final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast to ScrollView comes last, so it runs only after every required child has
      // been found.
      return new FilterFormBinding((ScrollView) rootView, minLabel, maxLabel, rangeValue, icon,
          container, minSeekBar, maxSeekBar, applyButton, searchInput, suggestionInput, notesInput,
          notesLayout, footerText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout resource is fragment_search_criteria; bind expects that layout's ids and a
    // ScrollView root.
    final View root = inflater.inflate(R.layout.fragment_search_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
