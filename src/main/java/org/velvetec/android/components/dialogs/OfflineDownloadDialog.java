/*
 * Shows a MessageDialog whose title, message and two button labels come from the offline_size
 * string resources. It holds an OfflineService and one of that service's listeners. Each override
 * for cancel, confirm and dismissal removes that listener from the service when both are still
 * set. Confirming also shows a toast and calls listOfflineMapsTask on the service. The Companion
 * builds the dialog and shows it at once.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.os.Bundle;

import org.velvetec.android.R;
import org.velvetec.android.services.offline.OfflineService;

import app.extensions.DateUtilsKt;

import app.extensions.ToastKt;

public final class OfflineDownloadDialog extends MessageDialog {
    /**
     * Both fields are mutable only so that clearReferences can drop them; while either is null,
     * the overrides skip the service entirely.
     */
    private OfflineService service;
    private OfflineService.Listener listener;
    public static final OfflineDownloadDialog.Companion Companion = new OfflineDownloadDialog.Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message resource is formatted with the string that DateUtilsKt.formatElapsed returns
        // for the fixed value 1048576000L.
        String msg = this.getContext().getString(R.string.offline_size_message, DateUtilsKt.formatElapsed(1048576000L));
        ConfirmationDialog.configure$default(this, null, R.string.offline_size_title, msg, null, null, R.string.offline_size_clean, 0, null, R.string.offline_size_later, null, null, null, ConfirmationDialog.ButtonsDisposition.TWO, 1753, null);
    }

    @Override
    public void cancelDialog() {
        // super runs first, and the listener is removed only if both listener and service are
        // non-null.
        super.cancelDialog();
        OfflineService.Listener listener = this.listener;
        if (listener != null) {
            OfflineService service = this.service;
            if (service != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
                service.removeListener(listener);
            }
        }

    }

    @Override
    public void confirmDialog() {
        // The toast and the call to listOfflineMapsTask(null) come before the listener is removed.
        // Without a service, only the toast appears.
        super.confirmDialog();
        ToastKt.showToast$default(this.getContext(), R.string.offline_size_cleaning, null, 4, null);
        OfflineService service = this.service;
        if (service != null) {
            service.listOfflineMapsTask(null);
        }

        OfflineService.Listener listener = this.listener;
        if (listener != null) {
            service = this.service;
            if (service != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
                service.removeListener(listener);
            }
        }

    }

    @Override
    public void notifyDismissed() {
        // The same removal as in cancelDialog and confirmDialog, for a dismissal that goes through
        // notifyDismissed.
        super.notifyDismissed();
        OfflineService.Listener listener = this.listener;
        if (listener != null) {
            OfflineService service = this.service;
            if (service != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
                service.removeListener(listener);
            }
        }

    }

    /**
     * Afterwards cancelDialog, confirmDialog and notifyDismissed run only their super
     * implementations, plus the toast for confirm, and no longer touch the service.
     */
    public final void clearReferences() {
        this.service = null;
        this.listener = null;
    }

    public OfflineDownloadDialog(Context context, OfflineService service, OfflineService.Listener listener, ConfirmationDialog.DialogCallbacks callbacks) {
        super(context, null, null, null, null, null, null, null, null, null, null, false, false, null, callbacks, 16382, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.service = service;
        this.listener = listener;
    }

    public static final class Companion {
        /**
         * A null context returns null and creates nothing. Otherwise the dialog is shown before it
         * is returned, so this create also displays it. ConfirmationDialog.Companion.wrap turns
         * clickCallbacks into the callbacks type that the constructor takes.
         */
        public final OfflineDownloadDialog create(Context context, OfflineService service, OfflineService.Listener listener, ConfirmationDialog.DialogClickListener clickCallbacks) {
            OfflineDownloadDialog result;
            if (context != null) {
                OfflineDownloadDialog dialog = new OfflineDownloadDialog(context, service, listener, ConfirmationDialog.Companion.wrap(clickCallbacks));
                dialog.show();
                result = dialog;
            } else {
                result = null;
            }

            return result;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
