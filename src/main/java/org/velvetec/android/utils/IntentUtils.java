package org.velvetec.android.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Static helpers that build intents to open URLs, navigation apps and the share sheet.
 */
public final class IntentUtils {

    /**
     * Nothing checks for a handler first, so startActivity throws ActivityNotFoundException when
     * no activity accepts the URI.
     */
    public static void startWebIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Start app with URI if found, else it opens the <code>webUrl</code> in the browser
     * @param context {@link Context}
     * @param packageName Name of the app to start, use to test if it is installed
     * @param appUri URI to open if the app is installed
     * @param webUrl Fallback url
     */
    public static void startAppIntent(Context context, String packageName, String appUri, String webUrl) {
        final PackageManager pm = context.getPackageManager();
        Intent intent;

        // getApplicationInfo throws NameNotFoundException when the package is not installed, which
        // lands in the web fallback below.
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);

            if (info.enabled) {
                pm.getPackageInfo(packageName, 0);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
                // NEW_TASK starts the app in its own task rather than the caller's.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // Web intent
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            }
        } catch (Exception e) {
            // Fallback to web intent
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }

        // Starts nothing when no activity can handle the chosen URI, so this method never throws
        // ActivityNotFoundException.
        if (intent.resolveActivity(pm) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * @see IntentUtils#createNavigationAppIntent(Context, HikePoint)
     */
    private static Intent createActionViewNavigationIntent(ResolveInfo resInfo, String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An explicit component makes the URI open in this exact app rather than in any handler of
        // the scheme.
        intent.setComponent(new ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name));
        intent.setData(Uri.parse(query));
        return intent;
    }

    /**
     * Opens a chooser offering Google Maps, Waze and MapsMe, when installed, to navigate to the
     * destination.
     */
    public static void createNavigationAppIntent(Context context, HikePoint destination) {
        // For example, lat 45.5 and lng 6.1 give "45.5,6.1", the form both URIs below expect.
        String latlng = destination.getLat() + "," + destination.getLng();

        List<LabeledIntent> intentList = new ArrayList<>();

        PackageManager pm = context.getPackageManager();
        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latlng));
        // The geo ACTION_VIEW intent lists installed map viewers; Google Maps and Waze are offered
        // only if they show up in this list.
        List<ResolveInfo> infoList = pm.queryIntentActivities(mapsIntent, 0);

        // Adding Google Maps and Waze to chooser
        for (int i = 0; i < infoList.size(); i++) {
            ResolveInfo resInfo = infoList.get(i);
            String packageName = resInfo.activityInfo.packageName;

            if (packageName.contains("com.google.android.apps.maps")) {
                // Google navigation URI
                String query = "google.navigation:q=" + latlng;
                Intent intent = createActionViewNavigationIntent(resInfo, query);
                intentList.add(new LabeledIntent(intent, packageName, resInfo.loadLabel(pm), resInfo.icon));
            } else if (packageName.contains("com.waze")) {
                // Waze can be directly launched with URL
                String query = "https://waze.com/ul?ll=" + latlng + "&navigate=yes";
                Intent intent = createActionViewNavigationIntent(resInfo, query);
                intentList.add(new LabeledIntent(intent, packageName, resInfo.loadLabel(pm), resInfo.icon));
            }
        }

        // MapsMe intent
        Intent intent = new Intent("com.mapswithme.maps.pro.action.BUILD_ROUTE");
        intent.setPackage("com.mapswithme.maps.pro");
        // setPackage limits the query to that package, so an empty list means MapsMe is not
        // installed.
        List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(intent, 0);
        if (pkgAppsList.size() > 0) {
            ResolveInfo resInfo = pkgAppsList.get(0);
            String packageName = resInfo.activityInfo.packageName;

            // getLabel() must not return null; an empty label falls back to the "arrival" string.
            String title = !destination.getLabel().isEmpty() ? destination.getLabel() : context.getString(R.string.arrival);

            intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
            intent.putExtra("lat_to", destination.getLat());
            intent.putExtra("lon_to", destination.getLng());
            intent.putExtra("daddr", title);
            intent.putExtra("router", "vehicle");

            intentList.add(new LabeledIntent(intent, packageName, resInfo.loadLabel(pm), resInfo.icon));
        }

        LabeledIntent[] extraArray = new LabeledIntent[0];
        Intent chooser = new Intent();

        // With no matching app, the chooser wraps an empty Intent and carries no initial intents.
        if (intentList.size() > 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below Android 6, the first app becomes the chooser's target intent
                chooser = intentList.get(0);
                // Removed so that app is not listed twice, once as the target and once as an
                // initial intent.
                intentList.remove(0);
            }

            // From Android 6 on, the target stays an empty Intent and every app goes in
            // EXTRA_INITIAL_INTENTS.
            extraArray = intentList.toArray(new LabeledIntent[intentList.size()]);
        }

        chooser = Intent.createChooser(chooser, context.getString(R.string.hike_resume_go_to_using));
        if (extraArray.length > 0) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraArray);
        }
        context.startActivity(chooser);
    }

    /**
     *  Open chooser to send content through apps
     *  @param name Title of the chooser dialog
     *  @param content The content
     */
    public static void openShareDialog(Context context, String name, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET is deprecated from API 21 in favour of NEW_DOCUMENT;
        // both keep the receiving app's activity out of this app's task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        context.startActivity(Intent.createChooser(shareIntent, name));
    }
}
