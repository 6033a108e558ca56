package app.export;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

import org.velvetec.android.data.entities.HikePoint;

/**
 * Hands a point to the phone's navigation app (a geo: link), for example to reach a hike's start.
 */
public final class PointNavigator {

    private PointNavigator() {
    }

    public static final class Helpers {

        private Helpers() {
        }

        /** Opens the navigation app on the point; says so in a toast when the phone has none. */
        public static void openNavigation(Context context, HikePoint point) {
            String latLng = String.format(Locale.US, "%.6f,%.6f", point.getLat(), point.getLng());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng + "?q=" + latLng));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, org.velvetec.android.R.string.point_navigation_missing, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
