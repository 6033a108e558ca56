/*
 * A general dialog whose title, message and up to three buttons can each be given as literal text
 * or as a string resource id. The constructor only stores these, and onCreate hands them all to
 * ConfirmationDialog's configure, then can switch the message to a bold monospace face and add a
 * progress bar. A second constructor takes a bit mask that turns chosen arguments into null or
 * false. MessageDialogFactory wraps construction: create only builds, showDialog and createAndShow
 * also show the dialog and return null for a null context, and several presets fill in fixed
 * resources.
 */
package org.velvetec.android.components.dialogs;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import org.velvetec.android.R;

/**
 * Simple message dialog with configurable title, message, and buttons.
 */
public class MessageDialog extends ConfirmationDialog<ConfirmationDialog.DialogCallbacks> {

    /**
     * The literal strings and the matching Res ids below are all passed to configure, which
     * decides which one is used when both are set.
     */
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final String neutralText;
    private final Integer titleRes;
    private final Integer messageRes;
    private final Integer positiveRes;
    private final Integer negativeRes;
    private final Integer neutralRes;
    /**
     * When true, onCreate adds a ProgressBar to the container.
     */
    private final boolean showProgress;
    /**
     * When true, onCreate gives the message view a bold monospace typeface.
     */
    private final boolean monospaceMessage;
    private final Integer iconRes;

    public MessageDialog(Context context,
                         String title,
                         String message,
                         String positiveText,
                         String negativeText,
                         String neutralText,
                         Integer titleRes,
                         Integer messageRes,
                         Integer positiveRes,
                         Integer negativeRes,
                         Integer neutralRes,
                         boolean showProgress,
                         boolean monospaceMessage,
                         Integer iconRes,
                         DialogCallbacks callbacks) {
        // Callbacks go to the base class; the other values are only stored, because the views are
        // built later in onCreate.
        super(context, callbacks);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
        this.neutralRes = neutralRes;
        this.showProgress = showProgress;
        this.monospaceMessage = monospaceMessage;
        this.iconRes = iconRes;
    }

    /**
     * Default-argument form: every argument whose bit is set in mask is left at its default (null,
     * or false for the two flags), in declaration order from bit 0x2 (title) to 0x8000 (callbacks).
     */
    public MessageDialog(Context context,
                         String title, String message, String positiveText, String negativeText, String neutralText,
                         Integer titleRes, Integer messageRes, Integer positiveRes, Integer negativeRes, Integer neutralRes,
                         boolean showProgress, boolean monospaceMessage, Integer iconRes, DialogCallbacks callbacks,
                         int mask, Object marker) {
        // Example: mask 0x6 (0x2 | 0x4) passes null for title and message and keeps every other
        // argument, while mask 0x800 forces showProgress to false even when true was passed.
        // marker is never read.
        this(context,
                (mask & 0x2) != 0 ? null : title,
                (mask & 0x4) != 0 ? null : message,
                (mask & 0x8) != 0 ? null : positiveText,
                (mask & 0x10) != 0 ? null : negativeText,
                (mask & 0x20) != 0 ? null : neutralText,
                (mask & 0x40) != 0 ? null : titleRes,
                (mask & 0x80) != 0 ? null : messageRes,
                (mask & 0x100) != 0 ? null : positiveRes,
                (mask & 0x200) != 0 ? null : negativeRes,
                (mask & 0x400) != 0 ? null : neutralRes,
                (mask & 0x800) == 0 && showProgress,
                (mask & 0x1000) == 0 && monospaceMessage,
                (mask & 0x2000) != 0 ? null : iconRes,
                (mask & 0x4000) != 0 ? null : callbacks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes every stored value, with positiveColor 0 and the callbacks argument null because
        // the callbacks already came in through the constructor; the 4160 mask tells
        // configure$default which arguments keep their defaults.
        ConfirmationDialog.configure$default(this, title, titleRes, message, messageRes,
                positiveText, positiveRes, 0,
                negativeText, negativeRes,
                neutralText, neutralRes,
                iconRes, null, 4160, null);

        // Needs the binding set up by super.onCreate, and changes only infoTextView.
        if (monospaceMessage) {
            getBinding().infoTextView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        }

        if (showProgress) {
            ProgressBar progressBar = new ProgressBar(getContext());
            // Full width, with the height wrapping the progress bar itself.
            progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            addToContainer(progressBar);
        }
    }

    public static final MessageDialogFactory Factory = new MessageDialogFactory();

    public static final class MessageDialogFactory {
        
        /**
         * Builds without showing, so the caller can adjust the dialog first; all fifteen arguments
         * are passed through unchanged.
         */
        public MessageDialog create(Context context,
                                    String title,
                                    String message,
                                    String positiveText,
                                    String negativeText,
                                    String neutralText,
                                    Integer titleRes,
                                    Integer messageRes,
                                    Integer positiveRes,
                                    Integer negativeRes,
                                    Integer neutralRes,
                                    boolean showProgress,
                                    boolean monospaceMessage,
                                    Integer iconRes,
                                    DialogCallbacks callbacks) {
            return new MessageDialog(context, title, message, positiveText, negativeText, neutralText,
                    titleRes, messageRes, positiveRes, negativeRes, neutralRes,
                    showProgress, monospaceMessage, iconRes, callbacks);
        }

        /**
         * A shorter form with no neutral button, no progress bar and the normal typeface. It
         * returns Unit.INSTANCE when the dialog was shown and null when context is null, so
         * callers can tell whether anything appeared.
         */
        public Unit showDialog(Context context,
                               String title,
                               String message,
                               String positiveText,
                               String negativeText,
                               Integer titleRes,
                               Integer messageRes,
                               Integer positiveRes,
                               Integer negativeRes,
                               Integer iconRes,
                               DialogCallbacks callbacks) {
            if (context != null) {
                create(context, title, message, positiveText, negativeText, null, 
                        titleRes, messageRes, positiveRes, negativeRes, null,
                        false, false, iconRes, callbacks).show();
                return Unit.INSTANCE;
            }
            return null;
        }

        /**
         * Like showDialog, but keeps the neutral button and returns the shown dialog itself, or
         * null for a null context; the presets below pass that null on.
         */
        public MessageDialog createAndShow(Context context,
                                           String title,
                                           String message,
                                           String positiveText,
                                           String negativeText,
                                           String neutralText,
                                           Integer titleRes,
                                           Integer messageRes,
                                           Integer positiveRes,
                                           Integer negativeRes,
                                           Integer neutralRes,
                                           Integer iconRes,
                                           DialogCallbacks callbacks) {
            if (context != null) {
                MessageDialog dialog = create(context, title, message, positiveText, negativeText, neutralText,
                        titleRes, messageRes, positiveRes, negativeRes, neutralRes,
                        false, false, iconRes, callbacks);
                dialog.show();
                return dialog;
            }
            return null;
        }

        // Preset dialogs

        public MessageDialog createDefault(Context context) {
            // Goes through the static Factory, which is the single instance; one OK button and no
            // callbacks.
            return Factory.createAndShow(context, null, null, null, null, null, 
                    R.string.message_default_title, R.string.message_default_message, 
                    R.string.dialog_ok, null, null, null, null);
        }

        /**
         * Has only a Cancel button, because positiveRes is null, and the listener is first
         * converted to DialogCallbacks.
         */
        public MessageDialog createNonCancelable(Context context, BaseDialog.ButtonListener listener) {
            DialogCallbacks callbacks = ConfirmationDialog.Companion.toCallbacks(listener);
            MessageDialog dialog = Factory.createAndShow(context, null, null, null, null, null,
                    R.string.message_required_title, R.string.message_required_message,
                    null, R.string.cancel, null, null, callbacks);
            if (dialog != null) {
                // Applied after show, and only when a dialog was created; from then on the back
                // key cannot cancel it.
                dialog.setCancelable(false);
            }
            return dialog;
        }

        public MessageDialog createWithListener(Context context, BaseDialog.ButtonListener listener) {
            DialogCallbacks callbacks = ConfirmationDialog.Companion.toCallbacks(listener);
            // Confirm and Cancel buttons, both reported through the converted listener.
            return Factory.createAndShow(context, null, null, null, null, null,
                    R.string.message_confirm_title, R.string.message_confirm_message,
                    R.string.confirm, R.string.cancel, null, null, callbacks);
        }

        public MessageDialog createInfo(Context context) {
            // One Got it button and no callbacks.
            return Factory.createAndShow(context, null, null, null, null, null,
                    R.string.message_info_title, R.string.message_info_message,
                    R.string.got_it, null, null, null, null);
        }

        public MessageDialog createConfirm(Context context) {
            // The only preset with an icon; it has one Continue button and no callbacks.
            return Factory.createAndShow(context, null, null, null, null, null,
                    R.string.message_done_title, R.string.message_done_message,
                    R.string.continue_label, null, null, R.drawable.placeholder_image, null);
        }

        public MessageDialog showMessage(Context context, String message) {
            if (context != null) {
                // Passes the literal message with no title or button text, and with
                // monospaceMessage set to true; the method returns null for a null context.
                MessageDialog dialog = Factory.create(
                        context, null, message, null, null, null,
                        null, null, null, null, null,
                        false, true, null, null);
                dialog.show();
                return dialog;
            }
            return null;
        }

        /**
         * Private, so the static Factory field is the only instance.
         */
        private MessageDialogFactory() {}
    }
}
