/*
 * Provides a card-style text input with a title line above and a support line below, inflated into
 * this FrameLayout. The view registers itself as the field's text watcher, so every edit runs
 * afterTextChanged. Once setMaxLength has been called, that method refreshes a "length of max"
 * counter in the title line, and it always forwards the new text to the optional
 * OnTextChangedListener. setMaxLength both stores the limit and installs a length filter, so
 * typing cannot go past it. Enabling or disabling the view is passed on to the card and to the
 * field.
 */
package org.velvetec.android.ui.hike.edit2;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.CardEditBinding;

import org.velvetec.android.R;

public final class EditHikeTitleView extends FrameLayout implements TextWatcher
{
  /*************************************/
  /* EDITHIKETITLEVIEW
  /*************************************/

  private final CardEditBinding binding;
  /**
   * Null until setMaxLength is called; while null, afterTextChanged leaves the title text
   * untouched.
   */
  private Integer maxLength;
  private OnTextChangedListener onTextChangedListener;

  public EditHikeTitleView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // attachToRoot is true, so the inflated card becomes the child of this FrameLayout.
    CardEditBinding binding = CardEditBinding.inflate(LayoutInflater.from(context), this, true);
    this.binding = binding;
    // Registered at construction, so text set through setText also fires afterTextChanged and the
    // listener.
    this.binding.inputField.addTextChangedListener(this);
  }

  /**
   * Sets the lines range
   *
   * @param min min-lines
   * @param max max-lines
   */
  public final void setLineRange(int min, int max)
  {
    this.binding.inputField.setMinLines(min);
    this.binding.inputField.setMaxLines(max);
  }

  /*************************************/
  /* => THE TEXT CHANGES
  /*************************************/

  @Override
  public void beforeTextChanged(final CharSequence text, int start, int count, int after) {}
  @Override
  public void onTextChanged(final CharSequence text, int start, int before, int count) {}

  @Override
  public void afterTextChanged(final Editable s)
  {
    if (this.maxLength != null)
    {
      // Uses the field's current length. Example: 12 characters with a limit of 40 passes 12 and
      // 40 to the counter string.
      this.binding.titleText.setText(getContext().getString(R.string.card_title_character_counter, this.binding.inputField.length(), this.maxLength));
    }
    if (this.onTextChangedListener != null)
    {
      // A null Editable is passed on as an empty string, so the listener never receives null.
      this.onTextChangedListener.onTitleChanged(this, s == null ? "" : s);
    }
  }

  /**
   * Sets the text presentation
   * @param resID      string resource
   * @param textString text string
   */
  @SuppressWarnings("UnusedReturnValue")
  public final void setText(final Integer resID, final String textString)
  {
    // When both arguments are non-null, the string is set last and wins; each setText call fires
    // the watcher again.
    if (resID != null)
    {
      this.binding.inputField.setText(resID);
    }
    if (textString != null)
    {
      this.binding.inputField.setText(textString);
    }
  }
  @Override
  public void clearFocus()
  {
    super.clearFocus();
    this.binding.inputField.clearFocus();
  }

  /**
   * Sets the description text
   * @param resID      string resource
   * @param textString text string
   */
  @SuppressWarnings("UnusedReturnValue")
  public final void setSupportText(final Integer resID, final String textString)
  {
    // The same rule as setText applies: a non-null string replaces a resource set just before it.
    if (resID != null)
    {
      this.binding.subtitleText.setText(resID);
    }
    if (textString != null)
    {
      this.binding.subtitleText.setText(textString);
    }
  }

  /*************************************/
  /* KOTLIN GLUE
  /*************************************/

  public final CardEditBinding getBinding()
  {
    return this.binding;
  }

  public final OnTextChangedListener getOnTextChangedListener()
  {
    return this.onTextChangedListener;
  }

  public final CharSequence getText()
  {
    Editable text = this.binding.inputField.getText();
    return text;
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    this.binding.cardView.setEnabled(enabled);
    this.binding.inputField.setEnabled(enabled);
  }

  public final void setInputType(int type)
  {
    this.binding.inputField.setInputType(type);
  }

  public final void setMaxLength(int length)
  {
    this.maxLength = length;
    // Replaces any existing filters with a single LengthFilter. The counter shows the new limit
    // only after the next text change.
    this.binding.inputField.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(length)});
  }

  public final void setOnTextChangedListener(OnTextChangedListener listener)
  {
    this.onTextChangedListener = listener;
  }

  /*************************************/
  /* ON-TEXT-CHANGED LISTENER
  /*************************************/

  public interface OnTextChangedListener
  {
    /**
     * Receives the view that changed, so one listener can serve several title fields.
     */
    void onTitleChanged(EditHikeTitleView view, CharSequence s);
  }
}
