/*
 * BaseDialog is the AlertDialog base for this package. It stores an optional DismissListener,
 * notifies it when the dialog is dismissed, and makes the window background transparent each time
 * the dialog is shown. Subclasses choose their listener type through LISTENER and read it back
 * with getTypedListener. The dismiss hook is installed in onCreate, so subclasses that override
 * onCreate must call super.onCreate for dismissal to be reported.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

public class BaseDialog<LISTENER extends BaseDialog.DismissListener> extends androidx.appcompat.app.AlertDialog {
    public static final Factory Companion = new Factory(null);
    /**
     * May be null; every use checks for that.
     */
    private DismissListener listener;

    public interface ButtonListener {
        void onButtonClick(BaseDialog<?> baseDialog, int which);
    }

    public interface DismissListener {
        default void onDismissed(BaseDialog<?> baseDialog) {
            Bridge.onDismissed(this, baseDialog);
        }

        public final class Bridge {
            public static void onDismissed(DismissListener dismissListener, BaseDialog<?> baseDialog) {
                Intrinsics.checkNotNullParameter(baseDialog, "dialog");
            }
        }
    }

    // Default-argument bridge: bit 0x2 means the listener was left out.
    public BaseDialog(Context context, DismissListener dismissListener, int n, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: n = 2 gives 2 & 2 = 2, so the listener becomes null; with n = 0 the given
        // listener is kept.
        this(context, (LISTENER) ((n & 2) != 0 ? null : dismissListener));
    }

    private static final void handleDismiss(BaseDialog baseDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(baseDialog, "this$0");
        baseDialog.notifyDismissed();
    }

    /**
     * Reads the field on each call, so a null listener means dismissal is silently ignored.
     */
    public void notifyDismissed() {
        DismissListener aListener = listener;
        if (aListener != null) {
            aListener.onDismissed(this);
        }
    }

    public BaseDialog(Context context, LISTENER listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
    }

    public final DismissListener getListener() {
        return listener;
    }

    /**
     * The instanceof test fails only for null; the cast is unchecked, so a wrong type surfaces at
     * the caller.
     */
    public final LISTENER getTypedListener() {
        DismissListener aListener = listener;
        return (LISTENER) (aListener instanceof DismissListener ? aListener : null);
    }

    @Override
    public void show() {
        // Runs after the base show, so onCreate has already run; color 0 is fully transparent, so
        // only the content's own background remains visible, and this is redone on every show.
        super.show();
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseDialog thisDialog = this;
        // Replaces any dismiss listener set earlier; a later setOnDismissListener call would
        // disconnect notifyDismissed.
        setOnDismissListener( dialog -> handleDismiss(thisDialog, dialog));
    }

    /**
     * Has no members besides its constructors and serves only as the Companion holder.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }
    }
}
