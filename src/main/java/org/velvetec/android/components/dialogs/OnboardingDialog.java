/*
 * Shows the update prompt through MessageDialog with Update and Later buttons. Only the positive
 * button acts, opening the store page through AppUtils, while Later or any other dismissal does
 * nothing more. Callers reach it through the static Factory, as both constructors are private.
 */
package org.velvetec.android.components.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import app.export.AppUtils;

import org.velvetec.android.R;

/**
 * The prompt shown when the daily update check (UpdateChecker) finds a newer version: Update opens
 * the app's store page, Later closes it.
 */
public final class OnboardingDialog {

    /**
     * The single entry point, since the factory's constructor is private.
     */
    public static final OnboardingDialogFactory Factory = new OnboardingDialogFactory();

    private OnboardingDialog() {
    }

    public static final class OnboardingDialogFactory {
        private OnboardingDialogFactory() {
        }

        public MessageDialog show(Context context) {
            // Later and other buttons reach this listener too and are ignored.
            ConfirmationDialog.DialogClickListener listener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    AppUtils.openInPlayStore(context);
                }
            };
            return MessageDialog.Factory.createAndShow(context, null, null, null, null, null,
                    R.string.update_available_title, R.string.update_available_message,
                    R.string.update_now, R.string.action_later, null, null,
                    ConfirmationDialog.Companion.toCallbacks(listener));
        }
    }
}
