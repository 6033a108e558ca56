/*
 * Base for bottom-sheet dialog fragments that can open fully expanded and that report their own
 * dismissal to the hosting MainActivity. onCreateDialog registers the fragment as the dialog's
 * show listener, so onShow, guided by the expandOnShow flag set beforehand, moves the sheet to
 * STATE_EXPANDED through setBottomSheetState. onDismiss hands the subclass's Kotlin class and the
 * dialog to the activity's DialogDismissDispatcher before the base dismissal runs.
 */
package org.velvetec.android.components.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.velvetec.android.components.dialogs.DialogDismissDispatcher;
import org.velvetec.android.ui.activities.MainActivity;

public abstract class BottomSheetBaseDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {

    /**
     * Read only in onShow, so it must be set before the dialog is shown to have any effect.
     */
    private boolean expandOnShow;

    public BottomSheetBaseDialogFragment() {
        super();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Without this registration onShow would never run and expandOnShow would do nothing.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Nullable
    public final MainActivity getMainActivity() {

        FragmentActivity activity = getActivity();

        return activity instanceof MainActivity
                ? (MainActivity) activity
                : null;

    }

    public final void setExpandOnShow(boolean expandOnShow) {
        this.expandOnShow = expandOnShow;
    }

    /**
     * state is a BottomSheetBehavior constant; nothing happens when no dialog exists yet, when it
     * is not a BottomSheetDialog, or when its design_bottom_sheet frame cannot be found.
     */
    public final void setBottomSheetState(int state) {

        Dialog dialog = getDialog();

        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog
                ? (BottomSheetDialog) dialog
                : null;

        FrameLayout bottomSheet = bottomSheetDialog == null
                ? null
                : bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(state);
        }

    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        // Lets the activity know which dialog fragment has been dismissed.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {

            DialogDismissDispatcher queue = mainActivity.requestQueue;

            if (queue != null) {

                // The runtime subclass, not this base class, is reported, so the dispatcher can
                // tell dialogs apart by their type.
                queue.notifyDismissed(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(this.getClass()), dialog);

            }
        }
        super.onDismiss(dialog);

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (expandOnShow) setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public BottomSheetBaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

}
