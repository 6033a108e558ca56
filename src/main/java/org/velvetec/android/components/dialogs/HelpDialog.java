package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.export.AppUtils;

import android.content.Context;
import android.os.Bundle;

/**
 * Confirmation dialog whose positive action opens the app's store page. It is built without a
 * listener.
 */
public final class HelpDialog extends ConfirmationDialog<BaseDialog.DismissListener> {
    public static final Factory Companion = new Factory(null);

    public HelpDialog(Context context) {
        // The listener argument is null, so dismissals notify no one.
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
        // The store page is opened only after base confirm handling.
        AppUtils.openInPlayStore(getContext());
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // Both button labels are set explicitly here.
        setButtonsDefaults(this, null, 2132017363, null, 2132017362, null, 2132017430, 0, null, 2132017431, null, null, null, null, 7893, null);
    }


}
