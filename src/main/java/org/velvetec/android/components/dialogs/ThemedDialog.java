/*
 * Message dialog fixed to the themed_dialog title and message strings and a dialog_close button.
 * It is opened through the companion's show, which builds a new instance on each call and shows it
 * at once.
 */
package org.velvetec.android.components.dialogs;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.velvetec.android.R;

/**
 * A message dialog built with preset resources, shown through {@link Companion#show(Context)}.
 */
public final class ThemedDialog extends MessageDialog {
    /**
     * Built through the marker-taking constructor, which only delegates to the private no-argument
     * one.
     */
    public static final ThemedDialog.Companion companion = new ThemedDialog.Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            (new ThemedDialog(context)).show();
        }

        private Companion() {
        }
    }

    public ThemedDialog(Context context) {
        // Only three string resources are given, for the title, the message and the close label;
        // the other arguments are null or false.
        super(context,
                null,
                null,
                null,
                null,
                null,
                R.string.themed_dialog_title,
                R.string.themed_dialog_message,
                R.string.dialog_close,
                null,
                null,
                false,
                false,
                null,
                null,
                32318, null);
        // This check runs after super, so a null context reaches MessageDialog's constructor
        // first.
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
