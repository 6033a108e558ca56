/*
 * SimpleDialog shows a permission rationale with a fixed rationale title and a message id chosen
 * per call. Factory.create and show accept any message id. showFirst through showSixth each use
 * one preset message: location, map location, camera, storage, background location or
 * notifications. These presets wrap the DialogClickListener with toCallbacks, show the dialog and
 * return it. The message id is stored and applied only in onCreate.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import org.velvetec.android.R;

public final class SimpleDialog extends ConfirmationDialog<ConfirmationDialog.DialogCallbacks> {
    /**
     * Shared Factory; the three aliases below point to this same object.
     */
    public static final Factory Companion = new Factory(null);
    /** Other names of Companion that callers use. */
    public static final Factory FACTORY = Companion;
    public static final Factory FACTORY2 = Companion;
    public static final Factory FACTORY3 = Companion;
    /**
     * Applied in onCreate, so it must be set before the first show.
     */
    private final int messageRes;

    /**
     * The listener may be null, leaving the dialog without callbacks.
     */
    public SimpleDialog(Context aContext, int messageRes, DialogCallbacks aListener) {
        super(aContext, aListener);
        Intrinsics.checkNotNullParameter(aContext, "context");
        this.messageRes = messageRes;
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        int messageRes = this.messageRes;
        // The title is fixed, so the message id is the only text a caller can vary.
        setButtonsDefaults(this, null, R.string.permission_rationale_title, null, messageRes, null, null, 0, null, null, null, null, null, null, 5109, null);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker np) {
            this();
        }

        public final SimpleDialog create(Context context, int messageRes, DialogCallbacks dialogCallbacks) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new SimpleDialog(context, messageRes, dialogCallbacks);
        }

        /**
         * Unlike the numbered presets, this returns nothing and takes DialogCallbacks directly.
         */
        public final void show(Context context, int messageRes, DialogCallbacks aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            create(context, messageRes, aListener).show();
        }

        /**
         * The listener is not checked and may be null; toCallbacks adapts it. The dialog is
         * returned so the caller can dismiss it.
         */
        public final SimpleDialog showFirst(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleDialog aDialog = create(context, R.string.permission_rationale_location, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }

        public final SimpleDialog showSecond(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleDialog aDialog = create(context, R.string.permission_rationale_map_location, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }

        public final SimpleDialog showThird(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleDialog aDialog = create(context, R.string.permission_rationale_camera, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }

        public final SimpleDialog showFourth(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleDialog aDialog = create(context, R.string.permission_rationale_storage, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }

        public final SimpleDialog showFifth(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleDialog aDialog = create(context, R.string.permission_rationale_background_location, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }

        public final SimpleDialog showSixth(Context context, DialogClickListener aListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleDialog aDialog = create(context, R.string.permission_rationale_notifications, ConfirmationDialog.Companion.toCallbacks(aListener));
            aDialog.show();
            return aDialog;
        }

        private Factory() {
        }
    }
}
