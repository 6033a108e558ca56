/*
 * Holds typed references to the views of the fragment_search_criteria layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up twelve child views by id in a fixed order and wraps them, with the
 * root, in one instance whose fields cannot be reassigned. The first id that is not found stops
 * binding and makes bind throw, so an instance never holds a null view.
 */
package org.velvetec.android.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaygoo.widget.RangeSeekBar;

import org.velvetec.android.R;

public final class FragmentSearchCriteriaBinding implements ViewBinding {
  /**
   * This is the view given to bind, stored as a ScrollView because bind casts it to that type;
   * getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView difficultyRangeMajor;

  @NonNull
  public final TextView difficultyRangeMinor;

  @NonNull
  public final ImageView imageViewCriteria;

  @NonNull
  public final LinearLayoutCompat layoutMore;

  @NonNull
  public final RangeSeekBar rangeSeekBarDifficulty;

  @NonNull
  public final RangeSeekBar rangeSeekBarDuration;

  @NonNull
  public final MaterialButton searchFragmentBtnSearch;

  @NonNull
  public final TextInputEditText searchFragmentTextViewBackToStart;

  @NonNull
  public final AppCompatAutoCompleteTextView searchFragmentTextViewLocation;

  @NonNull
  public final TextInputEditText searchFragmentTextViewLocomotion;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textViewCriteria;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after every view has been checked as non-null.
   */
  private FragmentSearchCriteriaBinding(@NonNull ScrollView rootView,
      @NonNull TextView difficultyRangeMajor, @NonNull TextView difficultyRangeMinor,
      @NonNull ImageView imageViewCriteria, @NonNull LinearLayoutCompat layoutMore,
      @NonNull RangeSeekBar rangeSeekBarDifficulty, @NonNull RangeSeekBar rangeSeekBarDuration,
      @NonNull MaterialButton searchFragmentBtnSearch,
      @NonNull TextInputEditText searchFragmentTextViewBackToStart,
      @NonNull AppCompatAutoCompleteTextView searchFragmentTextViewLocation,
      @NonNull TextInputEditText searchFragmentTextViewLocomotion,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textViewCriteria) {
    this.rootView = rootView;
    this.difficultyRangeMajor = difficultyRangeMajor;
    this.difficultyRangeMinor = difficultyRangeMinor;
    this.imageViewCriteria = imageViewCriteria;
    this.layoutMore = layoutMore;
    this.rangeSeekBarDifficulty = rangeSeekBarDifficulty;
    this.rangeSeekBarDuration = rangeSeekBarDuration;
    this.searchFragmentBtnSearch = searchFragmentBtnSearch;
    this.searchFragmentTextViewBackToStart = searchFragmentTextViewBackToStart;
    this.searchFragmentTextViewLocation = searchFragmentTextViewLocation;
    this.searchFragmentTextViewLocomotion = searchFragmentTextViewLocomotion;
    this.textInputLayout = textInputLayout;
    this.textViewCriteria = textViewCriteria;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored root itself, not a copy. The root is attached to a container only if
    // inflate was asked to do that.
    return rootView;
  }

  @NonNull
  public static FragmentSearchCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lets LayoutInflater build layout parameters for the root. Attaching is
    // always false here, so the returned view is the layout's own root, and any attaching is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.fragment_search_criteria, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same lookups whether or not the root was just attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids; findViewById also checks the root itself.
   * Each lookup must also match its declared type, or the assignment throws ClassCastException.
   * The root must be a ScrollView, a cast that runs only after every lookup succeeds.
   */
  @NonNull
  public static FragmentSearchCriteriaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if difficulty_range_major is found but difficulty_range_minor is not, id is left at
    // R.id.difficulty_range_minor and the message names that resource.
    missingId: {
      id = R.id.difficulty_range_major;
      TextView difficultyRangeMajor = rootView.findViewById(id);
      if (difficultyRangeMajor == null) {
        break missingId;
      }

      id = R.id.difficulty_range_minor;
      TextView difficultyRangeMinor = rootView.findViewById(id);
      if (difficultyRangeMinor == null) {
        break missingId;
      }

      id = R.id.imageView_criteria;
      ImageView imageViewCriteria = rootView.findViewById(id);
      if (imageViewCriteria == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayoutCompat layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar_difficulty;
      RangeSeekBar rangeSeekBarDifficulty = rootView.findViewById(id);
      if (rangeSeekBarDifficulty == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar_duration;
      RangeSeekBar rangeSeekBarDuration = rootView.findViewById(id);
      if (rangeSeekBarDuration == null) {
        break missingId;
      }

      id = R.id.searchFragment_BtnSearch;
      MaterialButton searchFragmentBtnSearch = rootView.findViewById(id);
      if (searchFragmentBtnSearch == null) {
        break missingId;
      }

      id = R.id.searchFragment_textViewBackToStart;
      TextInputEditText searchFragmentTextViewBackToStart = rootView.findViewById(id);
      if (searchFragmentTextViewBackToStart == null) {
        break missingId;
      }

      id = R.id.searchFragment_textViewLocation;
      AppCompatAutoCompleteTextView searchFragmentTextViewLocation = rootView.findViewById(id);
      if (searchFragmentTextViewLocation == null) {
        break missingId;
      }

      id = R.id.searchFragment_textViewLocomotion;
      TextInputEditText searchFragmentTextViewLocomotion = rootView.findViewById(id);
      if (searchFragmentTextViewLocomotion == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView_criteria;
      TextView textViewCriteria = rootView.findViewById(id);
      if (textViewCriteria == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null views.
      return new FragmentSearchCriteriaBinding((ScrollView) rootView, difficultyRangeMajor,
          difficultyRangeMinor, imageViewCriteria, layoutMore, rangeSeekBarDifficulty,
          rangeSeekBarDuration, searchFragmentBtnSearch, searchFragmentTextViewBackToStart,
          searchFragmentTextViewLocation, searchFragmentTextViewLocomotion, textInputLayout,
          textViewCriteria);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the message.
    // Resources.getResourceName throws NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
