/*
 * Supplies the navigation action from the tracking dialog to the club screen as a NavDirections
 * value with no arguments; the class cannot be instantiated.
 */
package org.velvetec.android.ui.tracking;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.velvetec.android.R;

public class TrackingDialogFragmentDirections {
    private TrackingDialogFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionTrackingDialogFragmentToClubFragment() {
        return new ActionOnlyNavDirections(R.id.action_trackingDialogFragment_to_clubFragment);
    }
}
