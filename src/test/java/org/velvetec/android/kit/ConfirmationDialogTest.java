/*
 * Shows a MessageDialog from MessageDialog.Factory.createAndShow on a bare AppCompatActivity, with
 * a ConfirmationDialog listener adapted by toCallbacks. The tests check the dialog's texts, which
 * button code is reported, and that the dialog closes. The listener appends each code to the
 * pressed list, so the tests can check both the code and that it was reported only once.
 */
package org.velvetec.android.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import org.velvetec.android.components.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The generic dialogs tell their caller which button was pressed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmationDialogTest {

    private AppCompatActivity activity;
    /**
     * Every button code the listener received, in order; a repeated report would show up as an
     * extra entry.
     */
    private final List<Integer> pressed = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set on the activity the dialog is shown from, under the plain
        // Application from @Config.
        activity.setTheme(R.style.AppTheme);
    }

    private MessageDialog show() {
        // Title, message and both button labels come from string resources, and the nulls leave
        // the other options unset. The listener records the which value that the adapter passes.
        MessageDialog dialog = MessageDialog.Factory.createAndShow(activity, null, null, null, null, null,
                R.string.message_confirm_title, R.string.message_confirm_message, R.string.confirm, R.string.cancel, null, null,
                ConfirmationDialog.Companion.toCallbacks((ConfirmationDialog.DialogClickListener) (d, which) -> pressed.add(which)));
        // Idling the main looper lets the showing complete before any views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheTextsAndButtonsItWasGiven() {
        MessageDialog dialog = show();
        // The title is in detailText and the message in label_text. The confirm label is on
        // second_button and cancel on first_button, which is why the click tests use these ids.
        assertEquals("Confirmation", ((TextView) dialog.findViewById(R.id.detailText)).getText().toString());
        assertEquals("Do you want to go on?", ((TextView) dialog.findViewById(R.id.label_text)).getText().toString());
        assertEquals("Confirm", ((MaterialButton) dialog.findViewById(R.id.second_button)).getText().toString());
        assertEquals("Cancel", ((MaterialButton) dialog.findViewById(R.id.first_button)).getText().toString());
    }

    @Test
    public void continueReportsPositiveAndCloses() {
        MessageDialog dialog = show();
        dialog.findViewById(R.id.second_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), pressed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelReportsNegativeOnce() {
        MessageDialog dialog = show();
        dialog.findViewById(R.id.first_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the dismissal that follows the button is not reported a second time
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), pressed);
        assertFalse(dialog.isShowing());
    }
}
