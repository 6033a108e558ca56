/*
 * Turns a form layout whose root is a ConstraintLayout into an object with ten public final
 * references: title and subtitle texts, three LineButtonView rows, two cards, a search input, a
 * date info view and a submit button. inflate builds the view tree and passes it to bind. bind
 * finds each child by id and either returns a fully populated binding or throws with the name of
 * the first id it could not find. Every field is set once in the private constructor, so each
 * reference stays tied to the tree that getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.ui.report.create.CreateReportCategoryDateInfoView;
import org.velvetec.android.ui.views.LineButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class CreateReportFormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreateReportCategoryDateInfoView dateInfo;

  /**
   * The three LineButtonView fields come from R.id.first_button_2, second_button_2 and
   * third_button_2.
   */
  @NonNull
  public final LineButtonView firstButton;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LineButtonView secondButton;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LineButtonView thirdButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private CreateReportFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateReportCategoryDateInfoView dateInfo, @NonNull LineButtonView firstButton,
      @NonNull MaterialCardView firstCard, @NonNull EditText searchInput,
      @NonNull LineButtonView secondButton, @NonNull MaterialCardView secondCard,
      @NonNull MaterialButton submitButton, @NonNull TextView subtitleText,
      @NonNull LineButtonView thirdButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateInfo = dateInfo;
    this.firstButton = firstButton;
    this.firstCard = firstCard;
    this.searchInput = searchInput;
    this.secondButton = secondButton;
    this.secondCard = secondCard;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view yet, so attachment is decided by the flag alone.
    View root = inflater.inflate(R.layout.create_report_form, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateReportFormBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup.
    missingId: {
      // The order here decides which id is reported when several are missing: title_text_2 is
      // checked first, and third_button_2 is reported only if everything before it was found.
      id = R.id.title_text_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.first_button_2;
      LineButtonView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The result is cast to EditText at assignment, so a view of a different class under
      // search_input throws ClassCastException instead of being treated as missing.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.second_button_2;
      LineButtonView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.date_info;
      CreateReportCategoryDateInfoView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.third_button_2;
      LineButtonView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all ten lookups have
      // already succeeded.
      return new CreateReportFormBinding((ConstraintLayout) rootView, dateInfo, firstButton,
          firstCard, searchInput, secondButton, secondCard, submitButton, subtitleText, thirdButton,
          titleText);
    }
    // getResourceName yields the package:type/entry form of the id, which the message then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
