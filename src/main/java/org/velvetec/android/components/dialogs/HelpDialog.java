/*
 * HelpDialog is a confirmation dialog with no listener that invites the user to the app's store
 * page, with fixed title, message, continue and later texts. Confirming runs the parent's handling
 * and then calls AppUtils.openInPlayStore. Factory.create builds a dialog, and show builds and
 * shows it.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.export.AppUtils;

import android.content.Context;
import android.os.Bundle;
import org.velvetec.android.R;

public final class HelpDialog extends ConfirmationDialog<BaseDialog.DismissListener> {
    public static final Factory Companion = new Factory(null);

    public HelpDialog(Context context) {
        // Passes a null listener, so callers get no callbacks from this dialog.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker np) {
            this();
        }

        public final HelpDialog create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new HelpDialog(context);
        }

        public final void show(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            create(context).show();
        }

        private Factory() {
        }
    }

    @Override
    public void confirmDialog() {
        super.confirmDialog();
        // Runs after the parent's confirm handling, so those steps finish before the store is
        // opened.
        AppUtils.openInPlayStore(getContext());
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setButtonsDefaults(this, null, R.string.store_dialog_title, null, R.string.store_dialog_message, null, R.string.continue_label, 0, null, R.string.store_dialog_later, null, null, null, null, 7893, null);
    }


}
