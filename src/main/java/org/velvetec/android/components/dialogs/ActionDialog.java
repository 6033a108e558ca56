/*
 * ActionDialog is a confirmation dialog that takes its title, message and positive-button text
 * from three string resource ids stored at construction. Confirming runs the parent's confirm
 * handling first and then opens the app's settings screen through IntentHelper. The nested Factory
 * builds instances and offers preset show methods. Every preset except show pairs
 * permission_settings_title and the open_settings button with a message for one kind of
 * permission. The ids are applied only in onCreate, so they take effect when the dialog is first
 * shown.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.export.IntentHelper;

import android.content.Context;
import android.os.Bundle;
import org.velvetec.android.R;

public final class ActionDialog extends ConfirmationDialog<BaseDialog.DismissListener> {
    /**
     * The shared Factory instance; passing null selects the marker constructor, which only
     * delegates to the private one.
     */
    public static final Factory Companion = new Factory(null);
    /** Other names of Companion that callers use. */
    public static final Factory FACTORY = Companion;
    public static final Factory FACTORY2 = Companion;
    public static final Factory FACTORY3 = Companion;
    /**
     * String resource ids kept as given and used only by onCreate, so changing them after the
     * first show has no effect.
     */
    private final int messageRes;
    private final int titleRes;
    private final int yesButtonRes;

    /**
     * The listener may be null, in which case ConfirmationDialog gets no callbacks; only the
     * context is checked for null.
     */
    public ActionDialog(Context aContext, int aTitleRes, int aMessageRes, int aYesButtonRes, DialogCallbacks aListener) {
        super(aContext, aListener);
        Intrinsics.checkNotNullParameter(aContext, "context");
        this.titleRes = aTitleRes;
        this.messageRes = aMessageRes;
        this.yesButtonRes = aYesButtonRes;
    }

    @Override
    public void confirmDialog() {
        // The parent's confirm handling runs before the app leaves for the settings screen, so its
        // effects happen first.
        super.confirmDialog();
        IntentHelper.Helpers companion = IntentHelper.helpers;
        Context context = super.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        companion.openAppSettings(context);
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        int title = this.titleRes;
        int message = this.messageRes;
        int yesButton = this.yesButtonRes;
        // Puts the three stored ids into the dialog's buttons and texts; this is the only place
        // the fields are read.
        setButtonsDefaults(this, null, title, null, message, null, yesButton, 0, null, null, null, null, null, null, 5077, null);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Default-argument bridge: bit 0x10 means the callbacks were left out.
        public static ActionDialog create$default(Factory factory, Context context, int titleRes, int messageRes, int yesButtonRes, DialogCallbacks dialogCallbacks, int mask, Object marker) {
            // Example: the presets pass mask 16, so 16 & 16 = 16, which is not 0, and the
            // callbacks become null whatever was passed.
            if ((mask & 16) != 0) {
                dialogCallbacks = null;
            }
            return factory.create(context, titleRes, messageRes, yesButtonRes, dialogCallbacks);
        }

        // Default-argument bridge: bit 0x2 means the listener was left out.
        public static ActionDialog showWithListener$default(Factory factory, Context context, DialogClickListener aListener, int mask, Object marker) {
            // Example: mask 2 gives 2 & 2 = 2, so the listener is dropped and showWithListener
            // runs with null.
            if ((mask & 2) != 0) {
                aListener = null;
            }
            return factory.showWithListener(context, aListener);
        }

        public final ActionDialog create(Context context, int titleRes, int messageRes, int yesButtonRes, DialogCallbacks dialogCallbacks) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new ActionDialog(context, titleRes, messageRes, yesButtonRes, dialogCallbacks);
        }

        public final ActionDialog showWithCallback(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            // toCallbacks adapts the single click listener to DialogCallbacks; unlike
            // showWithAlternative, aListener is not checked and may be null.
            ActionDialog aDialog = create(context, R.string.permission_settings_title, R.string.permission_settings_notifications, R.string.open_settings, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }

        public final ActionDialog showWithAlternative(Context context, DialogClickListener alternativeListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            // This preset requires a listener and fails on null before any dialog is built.
            Intrinsics.checkNotNullParameter(alternativeListener, "alternativeListener");
            ActionDialog aDialog = create(context, R.string.permission_settings_title, R.string.permission_settings_map_location, R.string.open_settings, ConfirmationDialog.Companion.toCallbacks(alternativeListener));
            aDialog.show();
            return aDialog;
        }

        /**
         * Returns the shown dialog so the caller can keep a handle to it, for example to dismiss
         * it later.
         */
        public final ActionDialog showWithListener(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            ActionDialog aDialog = create(context, R.string.permission_settings_title, R.string.permission_settings_record_location, R.string.open_settings, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }


        public final void showSimple(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Delegates to showDelete, so this shows the storage-permission message with no
            // callbacks.
            showDelete(context);
        }

        public final void showDelete(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // No callbacks are attached and the dialog is not returned, so the caller cannot react
            // to its buttons.
            create$default(this, context, R.string.permission_settings_title, R.string.permission_settings_storage, R.string.open_settings, null, 16, null).show();
        }

        public final void showDefault(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            create$default(this, context, R.string.permission_settings_title, R.string.permission_settings_location, R.string.open_settings, null, 16, null).show();
        }

        public final void showAlternate(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            create$default(this, context, R.string.permission_settings_title, R.string.permission_settings_background_location, R.string.open_settings, null, 16, null).show();
        }

        public final void showConfirm(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            create$default(this, context, R.string.permission_settings_title, R.string.permission_settings_camera, R.string.open_settings, null, 16, null).show();
        }

        /**
         * Uses the same texts as showDefault but attaches the listener; the dialog is not
         * returned.
         */
        public final void showWithAction(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            create(context, R.string.permission_settings_title, R.string.permission_settings_location, R.string.open_settings, ConfirmationDialog.Companion.toCallbacks(aListener)).show();
        }

        public final void show(Context context, int titleRes, int messageRes, int yesButtonRes) {
            Intrinsics.checkNotNullParameter(context, "context");
            // General form: any three ids, shown at once with no callbacks.
            create$default(this, context, titleRes, messageRes, yesButtonRes, null, 16, null).show();
        }

        private Factory() {
        }
    }
}
