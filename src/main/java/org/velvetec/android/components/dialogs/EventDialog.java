package org.velvetec.android.components.dialogs;

import android.content.Context;
import android.os.Bundle;
import org.velvetec.android.R;

/**
 * Confirmation dialog whose buttons are reported to a {@link BaseDialog.ButtonListener}.
 * Uses string resources for all text.
 */
public final class EventDialog extends ConfirmationDialog<BaseDialog.DismissListener> {

    /**
     * toCallbacks turns the listener into the dialog's callbacks, so button presses reach it.
     */
    public EventDialog(Context context, BaseDialog.ButtonListener onEventListener) {
        super(context, ConfirmationDialog.Companion.toCallbacks(onEventListener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All text comes from string resources. There is a positive and a negative button, with no
        // neutral button and no icon.
        ConfirmationDialog.configure$default(
                this,
                /* title = */ null,
        /* titleRes = */ R.string.event_title,
                /* message = */ null,
        /* messageRes = */ R.string.event_message,
                /* positiveText = */ null,
        /* positiveRes = */ R.string.yes,
                /* positiveColor = */ 0,
                /* negativeText = */ null,
        /* negativeRes = */ R.string.cancel,
                /* neutralText = */ null,
                /* neutralRes = */ null,
                /* iconRes = */ null,
                /* callbacks = */ null,
                /* bits of the arguments left at their defaults = */ 5845,
                null
        );
    }

    public static final EventDialogFactory Factory = new EventDialogFactory();

    /**
     * Factory is the only instance. Each create or show builds a new dialog with the given
     * listener.
     */
    public static final class EventDialogFactory {
        public EventDialog create(Context context, BaseDialog.ButtonListener onEventListener) {
            return new EventDialog(context, onEventListener);
        }

        public void show(Context context, BaseDialog.ButtonListener onEventListener) {
            create(context, onEventListener).show();
        }

        private EventDialogFactory() {}
    }
}
