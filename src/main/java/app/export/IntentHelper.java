/*
 * Launches other apps through implicit intents. It can start directions to a hike point, open a
 * web link in a browser, open an app or a web fallback, show this app's system settings page, or
 * open a plain-text share sheet. Each method builds its intent from its arguments and starts it
 * from the given context. Where a launch is guarded, a failure shows a toast instead of throwing.
 * openAppSettings and shareText start their intents unguarded.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import app.extensions.ToastKt;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.R;

public final class IntentHelper {
   public static final IntentHelper.Helpers helpers = new IntentHelper.Helpers(null);

   public static final class Helpers {
      private Helpers() {
      }

      public Helpers(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Offers only navigation apps that can handle their intent. With none installed, a toast is
       * shown and nothing is started.
       */
      public final void navigateTo(Context context, HikePoint hikePoint) {
         PackageManager packageManager = context.getPackageManager();
         Intent mapsIntent = new Intent("android.intent.action.VIEW");
         mapsIntent.setPackage("com.google.android.apps.maps");
         mapsIntent.setData(Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + hikePoint.getLat() + "," + hikePoint.getLng()));
         Intent wazeIntent = new Intent("android.intent.action.VIEW");
         wazeIntent.setPackage("com.waze");
         wazeIntent.setData(Uri.parse("https://waze.com/ul?ll=" + hikePoint.getLat() + "," + hikePoint.getLng() + "&navigate=yes"));
         Intent citymapperIntent = new Intent("android.intent.action.VIEW");
         citymapperIntent.setPackage("com.citymapper.app.release");
         citymapperIntent.setData(Uri.parse("https://citymapper.com/directions?endcoord=" + hikePoint.getLat() + "," + hikePoint.getLng()));
         // resolveActivity returns null when the pinned package is missing or cannot handle the
         // URL, and such an intent is dropped.
         if (mapsIntent.resolveActivity(packageManager) == null) {
            mapsIntent = null;
         }

         if (wazeIntent.resolveActivity(packageManager) == null) {
            wazeIntent = null;
         }

         if (citymapperIntent.resolveActivity(packageManager) == null) {
            citymapperIntent = null;
         }

         try {
            if (mapsIntent == null && wazeIntent == null && citymapperIntent == null) {
               ToastKt.showToast(context, R.string.no_navigation_app, null);
               return;
            }

            ArrayList intents = new ArrayList();
            if (mapsIntent != null) {
               intents.add(mapsIntent);
            }

            if (wazeIntent != null) {
               intents.add(wazeIntent);
            }

            if (citymapperIntent != null) {
               intents.add(citymapperIntent);
            }

            // The first remaining intent, in the order Maps, Waze, Citymapper, becomes the chooser
            // target. The rest go into EXTRA_INITIAL_INTENTS so they are listed too; with a single
            // app that array is empty.
            Intent chooser = Intent.createChooser((Intent)intents.remove(0), context.getString(R.string.navigation_chooser_title));
            Intent[] initialIntents = (Intent[])intents.toArray(new Intent[0]);
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])initialIntents);
            context.startActivity(chooser);
         } catch (Exception e) {
            ToastKt.showToast(context, R.string.open_failed, null);
         }

      }

      // Returns the package of an installed browser, preferring one that handles default VIEW intents.
      public final String getBrowsers(Context context) {
         List<String> allBrowsers = new ArrayList<>();
         List<String> defaultBrowsers = new ArrayList<>();
         Intent intent = new Intent("android.intent.action.VIEW");
         // Only the https scheme matters here; the URL just lets the package manager list apps
         // that open web links.
         intent.setData(Uri.parse("https://www.site.example"));

         try {
            // 131072 is MATCH_ALL, which from API 23 also lists handlers that are not defaults;
            // older versions pass 0.
            List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(intent, Build.VERSION.SDK_INT >= 23 ? 131072 : 0);
            for (ResolveInfo info : resolved) {
               String packageName = info.activityInfo.packageName;
               allBrowsers.add(packageName);
            }
            // Result.success(Unit): the value is not used.
         } catch (Throwable e) {
            // A failing query is swallowed and the list keeps whatever was added. Both lists can
            // end up empty, and the method then returns null.
            kotlin.ResultKt.createFailure(e);
         }

         try {
            // 65536 is MATCH_DEFAULT_ONLY, which keeps only activities in the DEFAULT category.
            List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(intent, 65536);
            for (ResolveInfo info : resolved) {
               defaultBrowsers.add(info.activityInfo.packageName);
            }
            // Result.success(Unit): the value is not used.
         } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
         }

         String browser = (String)kotlin.collections.CollectionsKt.firstOrNull(defaultBrowsers);
         if (browser == null) {
            browser = (String)kotlin.collections.CollectionsKt.firstOrNull(allBrowsers);
         }

         return browser;
      }

      public final void openAppSettings(Context context) {
         Uri uri = Uri.parse("package:" + context.getPackageName());
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
         intent.addCategory("android.intent.category.DEFAULT");
         // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the intent start from a context that is
         // not an Activity.
         intent.setFlags(268435456);
         context.startActivity(intent);
      }

      public final void openUrl(Context context, String url) {
         Object result;
         try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(268435456);
            // A null browser package clears the restriction, so any app that handles the URL may
            // open it.
            intent.setPackage(this.getBrowsers(context));
            context.startActivity(intent);
            result = kotlin.Unit.INSTANCE;
         } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
         }

         if (result instanceof kotlin.Result.Failure) {
            // Any throwable from building or starting the intent, such as
            // ActivityNotFoundException, ends in this toast.
            ToastKt.showToast$default(context, R.string.open_link_failed, null, 4, null);
         }

      }

      // Opens appUrl when packageName is installed and enabled, fallbackUrl otherwise.
      public final void openAppOrFallback(Context context, String packageName, String appUrl, String fallbackUrl) {
         PackageManager packageManager = context.getPackageManager();

         Intent intent;
         try {
            // A null packageName throws here and falls into the catch, which picks fallbackUrl.
            kotlin.jvm.internal.Intrinsics.checkNotNull(packageName);
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which also leads to fallbackUrl.
            if (packageManager.getApplicationInfo(packageName, 0).enabled) {
               packageManager.getPackageInfo(packageName, 0);
               intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
               kotlin.jvm.internal.Intrinsics.checkNotNull(intent.addFlags(268435456));
            } else {
               intent = new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl));
            }
         } catch (Exception e) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl));
         }

         // When no activity can handle the chosen URL, the method returns silently.
         if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent);
         }

      }

      public final void shareText(Context context, String title, String text) {
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.TEXT", text);
         // 524288 is FLAG_ACTIVITY_NEW_DOCUMENT, so the receiving activity opens as its own
         // document task.
         intent.addFlags(524288);
         context.startActivity(Intent.createChooser(intent, title));
      }
   }
}
