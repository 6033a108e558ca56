/*
 * Runs a web-based rich-text editor screen with ignore and save buttons. onCreateView hides the
 * editor and both buttons, reads the content, length limit and title from the arguments, and wires
 * the web-view and button listeners. When the web view reports that it is ready, the stored
 * content is loaded and the editor is revealed. Length reports drive a counter that switches to a
 * warning colour near the limit. Save asks the web view for its content, moves to the UI thread,
 * and checks the length the web view reports. If the check passes, it posts the content as a
 * fragment result and navigates up.
 */
package org.velvetec.android.ui.hike.edit2;

import app.extensions.FragmentExtensionsKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import app.databinding.WysiwygEditorBinding;
import app.extensions.ViewKt;
import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class WysiwygFragment extends WysiwygFragmentBase
{
  public static final Companion companion = new Companion();

  private WysiwygEditorBinding binding;
  /**
   * Initial text from the arguments, pushed into the editor when it becomes ready; when null, that
   * push is skipped.
   */
  private String content;
  /**
   * Limit from the arguments; 0 or less disables the save check and hides the counter.
   */
  private int maxContentLength;

  /**
   * Finishing is posted to the UI thread because it touches views and navigation. When getActivity()
   * returns null, nothing is posted and null is returned.
   */
  private final Unit publishContent(final String content)
  {
    Unit unit;
    final Activity activity = this.getActivity();
    if (activity != null)
    {
      activity.runOnUiThread(() -> {
        WysiwygFragment.finishWithContent(this, content);
      });
      // The returned Unit or null is not used by its only caller, onContentReceived.
      unit = Unit.INSTANCE;
    }
    else
    {
      unit = null;
    }
    return unit;
  }

  /*************************************/
  /* => ON-WEBVIEW IS READY
  /*************************************/

  private static final void onWebViewReady(final WysiwygFragment this$0, final WysiwygWebView webView)
  {
    // => INIT THE CONTENT
    // ===================
    if (this$0.content != null)
    {
      // The content is loaded before the views are revealed, so the editor is already filled when
      // it appears.
      webView.updateContent(this$0.content);
    }

    // => MANAGE THE VIEWS
    // ===================
    ViewKt.makeVisible(this$0.binding.webView);
    final LoadingErrorView loadingErrorView = this$0.binding.errorView;
    // Readiness replaces the placeholder error view with the editor and both buttons.
    ViewKt.makeGone(loadingErrorView);
    final MaterialButton ignoreMaterialButton = this$0.binding.primaryButton;
    ViewKt.makeVisible(ignoreMaterialButton);
    final MaterialButton saveMaterialButton = this$0.binding.secondaryButton;
    ViewKt.makeVisible(saveMaterialButton);
  }

  /*************************************/
  /* => ON-CONTENT LENGTH CHANGED
  /*************************************/

  private static final void onContentLengthChanged(final WysiwygFragment this$0, final WysiwygWebView webView, int length)
  {
    this$0.updateCharacterCounter(length);
  }

  private final void updateCharacterCounter(int length)
  {
    final View charactersCounterTextView = this.binding.titleText;
    // 0 is View.VISIBLE; with no positive limit, the counter is hidden but still updated.
    charactersCounterTextView.setVisibility((maxContentLength > 0) ? 0 : View.GONE);
    this.binding.titleText.setText((CharSequence) this.getString(R.string.card_title_character_counter, length, this.maxContentLength));
    // Example: a limit of 200 gives a threshold of 200 * 90 / 100 = 180, so a length of 180 or
    // more uses the warning colour.
    this.binding.titleText.setTextColor(FragmentExtensionsKt.getColor(this, (length >= this.maxContentLength * 90 / 100) ? R.color.offline_size_warning : R.color.wysiwyg_counter_text));
  }

  /*************************************/
  /* => ON-SAVE CLICKED
  /*************************************/

  private static final void onIgnoreClicked(final WysiwygFragment this$0, final View view)
  {
    // Leaves without setting a result, so unsaved edits are dropped.
    androidx.navigation.fragment.FragmentKt.findNavController(this$0).navigateUp();
  }

  private static final void onSaveClicked(final WysiwygFragment this$0, final View view)
  {
    // Request the webView content and launch the callback ( => onContentReceived() )
    this$0.binding.webView.setOnWysiwygWebViewContentListener((webView, content) -> {
      WysiwygFragment.onContentReceived(this$0, webView, content);
    });
    this$0.binding.webView.requestContent();
  }

  private static final void onContentReceived(final WysiwygFragment this$0, final WysiwygWebView webView, final String content)
  {
    this$0.publishContent(content);
  }

  private static final void finishWithContent(final WysiwygFragment this$0, final String $content)
  {
    boolean saved = true;
    // Checks the length reported by the web view, not the length of $content. When the check
    // fails, a dialog is shown and the screen stays open; a limit of 0 or less means no limit.
    if (this$0.maxContentLength > 0 && this$0.binding.webView.getContentLength() > this$0.maxContentLength)
    {
      saved = false;
      MessageDialog.Factory.showDialog(
              this$0.getContext(),
              null,
              this$0.getString(R.string.card_title_character_too_long_error, this$0.maxContentLength),
              null,
              null,
              R.string.card_title_edit_title, null,
              R.string.ok, null,
              null,
              null);
    }
    if (saved)
    {
      final FragmentActivity activity = this$0.getActivity();
      if (activity != null)
      {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null)
        {
          // The result goes to the activity's fragment manager under "WysiwygFragmentResult", with
          // the text under "content", for whichever fragment listens on that key.
          final Bundle result = new Bundle();
          result.putString("content", $content);
          fragmentManager.setFragmentResult("WysiwygFragmentResult", result);
        }
      }
      // Runs even when there is no activity, so the screen closes without posting a result in that
      // case.
      androidx.navigation.fragment.FragmentKt.findNavController(this$0).navigateUp();
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
  {
    // => INIT BINDINGS
    // ================
    this.binding = WysiwygEditorBinding.inflate(inflater, container, false);

    // => INIT VIEWS VISIBILITY
    // ========================
    ViewKt.makeInvisible(this.binding.webView);
    // Leaves the error view with its default state while the editor stays hidden.
    LoadingErrorView.updateContent$default(this.binding.errorView, null, 0, null, null, false, 31, null);
    MaterialButton ignoreMaterialButton = this.binding.primaryButton;
    ViewKt.makeInvisible(ignoreMaterialButton);
    MaterialButton saveMaterialButton = this.binding.secondaryButton;
    ViewKt.makeInvisible(saveMaterialButton);

    // => INIT PARAMETERS
    // ==================
    this.content = WysiwygFragmentArgs.fromBundle(FragmentExtensionsKt.getArgumentsOrEmpty(this)).getContent();
    this.maxContentLength = WysiwygFragmentArgs.fromBundle(FragmentExtensionsKt.getArgumentsOrEmpty(this)).getMaxContentLength();
    final int titleRes = WysiwygFragmentArgs.fromBundle(FragmentExtensionsKt.getArgumentsOrEmpty(this)).getTitleRes();
    // The title is updated only when getMainActivityOrNull returns an activity.
    final MainActivity activity = this.getMainActivityOrNull();
    if (activity != null)
    {
      // A non-positive title resource falls back to the default title
      Integer titleResOrNull = titleRes;
      if (titleResOrNull.intValue() <= 0)
      {
        titleResOrNull = null;
      }
      // Example: a titleRes of 0 becomes null here, so the hike_details string is shown.
      final String title = this.getString(titleResOrNull != null ? titleResOrNull.intValue() : R.string.hike_details);
      activity.updateTitle(title, null);
    }

    // => INIT VIEWS LISTENERS
    // =======================
    this.binding.webView.setOnWysiwygWebViewReadyListener((webView) -> {
      WysiwygFragment.onWebViewReady(this, webView);
    });
    this.binding.webView.setOnWysiwygWebViewContentLengthListener((webView, length) -> {
      WysiwygFragment.onContentLengthChanged(this, webView, length);
    });
    this.binding.primaryButton.setOnClickListener(view -> {
      WysiwygFragment.onIgnoreClicked(this, view);
    });
    this.binding.secondaryButton.setOnClickListener(view -> {
      WysiwygFragment.onSaveClicked(this, view);
    });
    ConstraintLayout root = binding.getRoot();
    return root;
  }

  /*************************************/
  /* COMPANION
  /*************************************/

  public static final class Companion
  {
    /**
     * The private constructor means only the static field above holds an instance; the class has
     * no members.
     */
    private Companion() {}
  }
  
}
