/*
 * SwitchDialog is a confirmation dialog with one switch. The switch starts at the given state, and
 * each toggle is kept in the checked field. The value is reported to Listener.onSwitchChanged only
 * from confirmDialog, after the parent's confirm handling. Listener extends DialogCallbacks, and
 * its Bridge forwards the positive, negative, neutral and cancel callbacks to
 * DialogCallbackDefaults.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import org.velvetec.android.R;

public final class SwitchDialog extends ConfirmationDialog<SwitchDialog.Listener> {
    public static final Factory Companion = new Factory(null);

    /**
     * Example: created with true and switched off by the user, the field holds false, and
     * confirming reports false.
     */
    private boolean checked;

    public interface Listener extends DialogCallbacks {
        void onSwitchChanged(boolean checked);

        public final class Bridge {
            /**
             * Each Bridge method checks the dialog for null and then delegates to the matching
             * DialogCallbackDefaults method.
             */
            public static void onPositive(Listener listener, ConfirmationDialog<?> dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                DialogCallbackDefaults.onPositive(listener, dialog);
            }

            public static void onNegative(Listener listener, ConfirmationDialog<?> dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                DialogCallbackDefaults.onNegative(listener, dialog);
            }

            public static void onNeutral(Listener listener, ConfirmationDialog<?> dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                DialogCallbackDefaults.onNeutral(listener, dialog);
            }

            public static void onCancel(Listener listener, BaseDialog<?> dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                DialogCallbackDefaults.onCancel(listener, dialog);
            }
        }
    }

    public SwitchDialog(Context context, boolean isChecked, Listener listener) {
        super(context, listener);
        Intrinsics.checkNotNullParameter(context, "context");
        this.checked = isChecked;
    }

    private static final void handleCheckedChange(SwitchDialog switchDialog, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(switchDialog, "this$0");
        // Only records the new state; no one is told until the dialog is confirmed.
        switchDialog.checked = isChecked;
    }

    @Override
    public void confirmDialog() {
        // The parent's handling runs first; with no listener the switch value goes nowhere.
        super.confirmDialog();
        Listener aTypedListener = getTypedListener();
        if (aTypedListener != null) {
            aTypedListener.onSwitchChanged(checked);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setButtonsDefaults(this, null, R.string.switch_dialog_title, null, R.string.switch_dialog_message, null, R.string.continue_label, 0, null, R.string.cancel, null, null, null, null, 5845, null);
        // The switch is built in code after the texts are set and is added to the dialog's
        // container, not inflated.
        SwitchCompat aSwitch = new SwitchCompat(getContext());
        aSwitch.setText(R.string.switch_dialog_switch);
        // The initial state is set before the change listener is attached, so it does not run
        // handleCheckedChange.
        aSwitch.setChecked(checked);
        SwitchDialog dialog = this;
        aSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> handleCheckedChange(dialog, compoundButton, isChecked));

        addToContainer(aSwitch);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SwitchDialog create(Context context, boolean isChecked, Listener listener) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new SwitchDialog(context, isChecked, listener);
        }

        public final void show(Context context, boolean isChecked, Listener listener) {
            Intrinsics.checkNotNullParameter(context, "context");
            create(context, isChecked, listener).show();
        }

        private Factory() {
        }
    }
}
