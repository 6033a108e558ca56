package org.velvetec.android.components.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A tool for handling the dismissal of dialogs of various types.
 */
public final class DialogDismissDispatcher {
    private final ArrayList<DismissListener> listeners = new ArrayList();

    public final void notifyDismissed(kotlin.reflect.KClass<?> fragmentClass, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Listeners are called in insertion order. Changing the list from inside a callback makes
        // the iterator throw ConcurrentModificationException.
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            DismissListener it = (DismissListener) iterator.next();
            it.onDismissed(fragmentClass, dialogInterface);
        }
    }

    /**
     * The listener class implemented by classes that are interested in
     * the dismissal of a dialog that they have displayed.
     */

    public interface DismissListener {
        /**
         * Receives every dismissal, so implementations must check fragmentClass to react only to
         * their own dialogs.
         */
        public void onDismissed(kotlin.reflect.KClass<?> fragmentClass, DialogInterface dialogInterface);
    }
}
