package org.velvetec.android.components.dialogs;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;

import org.velvetec.android.data.entities.Hike;

/**
 * Message dialog warning about a hike's difficulty; difficulty 5 gets its own title and message.
 */
public final class HikeDifficultyDialog extends MessageDialog {

    private final Hike hike;

    /**
     * The icon resource is the only argument given a value. Title, message and buttons are set
     * later in onCreate.
     */
    public HikeDifficultyDialog(Context context, Hike hike) {
        // Everything at the message dialog's defaults, including its default icon
        super(context, null, null, null, null, null, null, null, null, null, null, false, false, R.drawable.placeholder_image, null);
        this.hike = hike;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Choose title and message based on difficulty
        int titleRes = hike.getDifficulty() == 5 
                ? R.string.hike_difficulty_dialog_title_extreme 
                : R.string.hike_difficulty_dialog_title;
        // Only a difficulty of exactly 5 gets the separate texts. Every other value, including 0
        // or anything above 5, gets the general title and message.
        int messageRes = hike.getDifficulty() == 5
                ? R.string.hike_difficulty_dialog_message_extreme
                : R.string.hike_difficulty_dialog_message;

        // There is a single positive button with its own colour resource, and no negative or
        // neutral button.
        ConfirmationDialog.configure$default(
                this,
                /* title = */ null,
                /* titleRes = */ titleRes,
                /* message = */ null,
                /* messageRes = */ messageRes,
                /* positiveText = */ null,
                /* positiveRes = */ R.string.hike_difficulty_dialog_ok,
                /* positiveColor = */ R.color.offline_size_warning,
                /* negativeText = */ null,
                /* negativeRes = */ null,
                /* neutralText = */ null,
                /* neutralRes = */ null,
                /* iconRes = */ null,
                /* callbacks = */ null,
                /* bits of the arguments left at their defaults = */ 5781,
                null
        );
    }

    public static final HikeDifficultyDialogFactory Factory = new HikeDifficultyDialogFactory();

    public static final class HikeDifficultyDialogFactory {
        /**
         * Returns Unit.INSTANCE when the dialog was shown. Returns null when context is null, in
         * which case nothing is shown.
         */
        public Unit show(Context context, Hike hike) {
            if (context != null) {
                new HikeDifficultyDialog(context, hike).show();
                return Unit.INSTANCE;
            }
            return null;
        }

        private HikeDifficultyDialogFactory() {}
    }
}
