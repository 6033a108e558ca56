/*
 * Shows a confirmation prompt that changes into a progress view once the user confirms. onCreate
 * sets the prompt texts and adds a hidden progress bar below them. confirmDialog switches to the
 * running texts with a stop button, shows the bar at 1 and passes the positive action to the
 * listener. After that, callers move the bar by calling showProgress.
 */
package org.velvetec.android.components.dialogs;


import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import org.velvetec.android.R;

public final class ProgressDialog extends ConfirmationDialog<ProgressDialog.Listener> {
    public static final Factory FACTORY = new Factory();
    /**
     * Created in the constructor so showProgress can use it at once; it is added to the layout
     * only in onCreate.
     */
    private final LinearProgressIndicator progressBar;

    public interface Listener extends ConfirmationDialog.DialogCallbacks {

        public final class DefaultImpl {
            public static void onDialogCreated(Listener listener, ConfirmationDialog<?> confirmationDialog) {
                ConfirmationDialog.DialogCallbacks.DialogCallbackDefaults.onNeutral(listener, confirmationDialog);
            }

            public static void onDialogShown(Listener listener, BaseDialog<?> baseDialog) {
                ConfirmationDialog.DialogCallbacks.DialogCallbackDefaults.onCancel(listener, baseDialog);
            }

            public static void onDialogStopped(Listener listener, ConfirmationDialog<?> confirmationDialog) {
                ConfirmationDialog.DialogCallbacks.DialogCallbackDefaults.onPositive(listener, confirmationDialog);
            }

            public static void onDialogStarted(Listener listener, ConfirmationDialog<?> confirmationDialog) {
                ConfirmationDialog.DialogCallbacks.DialogCallbackDefaults.onNegative(listener, confirmationDialog);
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final void createAndShow(Context context, Listener listener) {
            create(context, listener).show();
        }

        public final ProgressDialog create(Context context, Listener listener) {
            return new ProgressDialog(context, listener);
        }
    }

    public ProgressDialog(Context context, Listener listener) {
        super(context, listener);
        this.progressBar = new LinearProgressIndicator(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Five minimum lines give the message area a fixed height, so switching from the prompt
        // text to the running text keeps the size steady.
        getBinding().infoTextView.setMinLines(5);
        ConfirmationDialog.configure$default(this, null, R.string.progress_title, null, R.string.progress_confirm_message, null, null, 0, null, null, null, null, null, null, 8181, null);
        // Hidden until the user confirms; showProgress makes it visible.
        this.progressBar.setVisibility(View.GONE);
        this.progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addToContainer(this.progressBar);
    }

    @Override
    public void confirmDialog() {
        showProgress(1);
        // Clears the dismiss listener set on the dialog before the listener's positive action is
        // run.
        setOnDismissListener(null);
        BaseDialog.DismissListener listener = getListener();
        DialogCallbacks dialogCallbacks = null;
        // The instanceof test also covers a null listener, in which case nothing is called.
        if (listener instanceof DialogCallbacks) {
            dialogCallbacks = (DialogCallbacks) listener;
        }
        if (dialogCallbacks != null) {
            dialogCallbacks.onPositive(this);
        }
    }

    public final void showProgress(int progress) {
        // Each call reapplies the running-state texts and buttons, then sets the bar to progress and
        // hides the continue button.
        ConfirmationDialog.configure$default(this, null, R.string.progress_title, null, R.string.progress_running_message, null, null, 0, null, R.string.stop, null, null, null, null, 7925, null);
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setProgress(progress);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // progress is shown.
        getBinding().continueButton.setVisibility(View.INVISIBLE);
    }
}
