/*
 * LocationSourceDialog asks the user to open the system location settings, with texts taken from a
 * Source value. Confirming runs the parent's handling and then starts the location-source settings
 * activity. Source bundles four string ids: title, message, yes and no. Both constants share the
 * yes and no texts and differ only in title and message. The Factory creates or shows a dialog,
 * and show$default fills in DEFAULT and null callbacks according to mask bits.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import org.velvetec.android.R;

public final class LocationSourceDialog extends ConfirmationDialog<ConfirmationDialog.DialogCallbacks> {
    public static final Factory Companion = new Factory(null);
    /**
     * Checked non-null in the constructor and read only in onCreate.
     */
    private final Source source;

    public LocationSourceDialog(Context context, Source source, DialogCallbacks callbacks) {
        super(context, callbacks);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Default-argument bridge: bit 0x2 falls back to DEFAULT, bit 0x4 drops the callbacks.
        public static LocationSourceDialog show$default(Factory factory, Context context, Source source, DialogCallbacks dialogCallbacks, int mask, Object marker) {
            // Example: mask 6 sets both bits, giving DEFAULT and null callbacks; mask 4 keeps the
            // given source and drops only the callbacks.
            if ((mask & 2) != 0) {
                source = Source.DEFAULT;
            }
            if ((mask & 4) != 0) {
                dialogCallbacks = null;
            }
            return factory.show(context, source, dialogCallbacks);
        }

        /**
         * Source must be non-null; callbacks may be null.
         */
        public final LocationSourceDialog create(Context context, Source source, DialogCallbacks dialogCallbacks) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source");
            return new LocationSourceDialog(context, source, dialogCallbacks);
        }

        public final LocationSourceDialog show(Context context, Source source, DialogCallbacks dialogCallbacks) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source");
            LocationSourceDialog aDialog = create(context, source, dialogCallbacks);
            aDialog.show();
            return aDialog;
        }

        private Factory() {
        }
    }

    @Override
    public void confirmDialog() {
        super.confirmDialog();
        // The action string is the platform value of Settings.ACTION_LOCATION_SOURCE_SETTINGS,
        // started from the dialog's context.
        getContext().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // All four texts, including the negative button, come from the chosen Source.
        setButtonsDefaults(this, null, source.getTitleRes(), null, source.getMessageRes(), null, source.getYesButtonRes(), 0, null, source.getNoButtonRes(), null, null, null, null, 7893, null);
    }

    public enum Source {
        /**
         * DEFAULT is the fallback that show$default uses when bit 2 is set.
         */
        DEFAULT(R.string.location_source_title, R.string.location_source_message, R.string.location_source_yes_button, R.string.location_source_no_button),
        START_TRACK(R.string.location_source_start_track_title, R.string.location_source_start_track_message, R.string.location_source_yes_button, R.string.location_source_no_button);

        private final int messageRes;
        private final int noButtonRes;
        private final int titleRes;
        private final int yesButtonRes;

        /**
         * Built once from values(), so getEntries lists the constants in declaration order.
         */
        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        Source(int titleRes, int messageRes, int yesButtonRes, int noButtonRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.yesButtonRes = yesButtonRes;
            this.noButtonRes = noButtonRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public final int getMessageRes() {
            return this.messageRes;
        }

        public final int getYesButtonRes() {
            return this.yesButtonRes;
        }

        public final int getNoButtonRes() {
            return this.noButtonRes;
        }

        public static EnumEntries<Source> getEntries() {
            return ENTRIES;
        }


    }
}
