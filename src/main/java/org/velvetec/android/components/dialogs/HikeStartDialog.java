package org.velvetec.android.components.dialogs;

import app.export.PointNavigator;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Confirmation dialog for a hike; confirming it opens navigation to the hike's first point.
 */
public final class HikeStartDialog extends ConfirmationDialog<BaseDialog.DismissListener> {

    private final Hike hike;

    /**
     * The hike is only read when the dialog is confirmed, to find the point to navigate to.
     */
    public HikeStartDialog(Context context, Hike hike) {
        // Callbacks are left at their default
        super(context, null);
        this.hike = hike;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title, message and both buttons all come from string resources. No neutral button is
        // set, and the positive button keeps the default colour.
        ConfirmationDialog.configure$default(
                this,
                /* title = */ null,
                /* titleRes = */ R.string.hike_start_dialog_title,
                /* message = */ null,
                /* messageRes = */ R.string.hike_start_dialog_message,
                /* positiveText = */ null,
                /* positiveRes = */ R.string.continue_label,
                /* positiveColor = */ 0,
                /* negativeText = */ null,
                /* negativeRes = */ R.string.cancel,
                /* neutralText = */ null,
                /* neutralRes = */ null,
                /* iconRes = */ null,
                /* callbacks = */ null,
                /* bits of the arguments left at their defaults = */ 7893,
                null
        );
    }

    @Override
    public void confirmDialog() {
        // The base confirm behaviour runs before navigation is opened.
        super.confirmDialog();
        // Navigate to first point
        List<HikePoint> points = hike.getPoints();
        // An empty point list leaves firstPoint null. Confirming then runs only the base confirm
        // behaviour and opens no navigation.
        HikePoint firstPoint = points.isEmpty() ? null : points.get(0);
        if (firstPoint != null) {
            PointNavigator.Helpers.openNavigation(getContext(), firstPoint);
        }
    }

    public static final HikeStartDialogFactory Factory = new HikeStartDialogFactory();

    /**
     * The private constructor makes Factory the only instance. Every show call builds a new
     * dialog.
     */
    public static final class HikeStartDialogFactory {
        public HikeStartDialog create(Context context, Hike hike) {
            return new HikeStartDialog(context, hike);
        }

        public void show(Context context, Hike hike) {
            create(context, hike).show();
        }

        private HikeStartDialogFactory() {}
    }
}
