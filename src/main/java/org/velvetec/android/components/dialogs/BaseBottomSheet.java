/*
 * BaseBottomSheet is a Material bottom sheet that holds an optional SheetListener and tells it
 * when the sheet is dismissed. onCreate installs a dismiss listener that routes to
 * notifyDismissed, which calls onDialogClosed when a listener exists. getTypedListener returns the
 * stored listener as the subclass's listener type.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class BaseBottomSheet<LISTENER extends BaseBottomSheet.SheetListener> extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /**
     * May be null; then dismissal notifies no one.
     */
    private SheetListener listener;

    public BaseBottomSheet(Context context, LISTENER l) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = l;
    }

    private static final void handleDismiss(BaseBottomSheet baseBottomSheet, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(baseBottomSheet, "this$0");
        baseBottomSheet.notifyDismissed();
    }

    /**
     * Also callable directly; it does nothing when no listener was given.
     */
    public void notifyDismissed() {
        SheetListener aListener = listener;
        if (aListener != null) {
            aListener.onDialogClosed(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBottomSheet thisDialog = this;
        // Installed in onCreate, so it replaces any dismiss listener set before the first show; a
        // later setOnDismissListener call would replace this one and stop notifyDismissed from
        // running.
        setOnDismissListener(dialog -> handleDismiss(thisDialog, dialog));
    }

    public final LISTENER getTypedListener() {
        SheetListener aListener = listener;
        // The instanceof test is false only for null, and the cast to LISTENER is unchecked, so a
        // mismatched type only fails where the caller uses the result.
        return (LISTENER) (aListener instanceof SheetListener ? aListener : null);
    }

    public interface SheetListener {
        default void onDialogClosed(BaseBottomSheet<?> baseBottomSheet) {
            Bridge.onDialogClosed(this, baseBottomSheet);
        }

        public final class Bridge {
            public static void onDialogClosed(SheetListener Listener, BaseBottomSheet<?> baseBottomSheet) {
                // The default only checks its argument, so listeners that don't override
                // onDialogClosed are unaffected.
                Intrinsics.checkNotNullParameter(baseBottomSheet, "dialog");
            }
        }
    }
}
