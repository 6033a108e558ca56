/*
 * Static UI utilities for activities and fragments: action bar icons, menu tinting, the soft
 * keyboard, visibility changes, base64 images, date formatting, keep-screen-on, guarded navigation
 * and orientation locking. The methods are independent and keep no state of their own. Timestamps
 * are taken in seconds and multiplied by 1000 before formatting.
 */
package org.velvetec.android.ui.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.velvetec.android.R;

public class UIHelper {

    public static void displayBackArrow(AppCompatActivity activity) {
        // Needs an action bar on the activity; only the home icon changes, not its behaviour.
        activity.getSupportActionBar()
                .setHomeAsUpIndicator(R.drawable.ic_arrow_back); // set a custom icon for the default home button
    }

    public static void displayBurger(AppCompatActivity activity) {
        activity.getSupportActionBar()
                .setHomeAsUpIndicator(R.drawable.ic_menu); // set a custom icon for the default home button
    }

    public static void changeMenuItemColor(Menu menu, int id, int color, int alpha) {
        Drawable item = menu.findItem(id)
                            .getIcon();
        if (item != null) {
            // Mutating gives this icon its own drawable state, so the tint and alpha do not spread
            // to other users of the same drawable resource.
            item.mutate();
            item.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            item.setAlpha(alpha);
        }
    }

    public static void showKeyboard(View v, Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    public static void showKeyboard(View v) {
        showKeyboard(v, v.getContext());
    }

    public static void hideKeyboard(View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext()
                                                                   .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any view in the window can close the keyboard.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    public static boolean changeVisibility(View v, int visibility) {
        // Does v needs to change visibility ?
        // Returns true if changed
        if(v.getVisibility() != visibility) {
            v.setVisibility(visibility);
            return true;
        } else
            return false;
    }

    public static Bitmap convertBase64ToBmp(String encoded) {
        // Remove the "data:image/jpeg;base64," preceding the Base64-encoded data if needed
        Bitmap bmp = null;
        // Strips each data-URI prefix for JPEG, PNG and GIF wherever it occurs, leaving plain
        // base64 for decoding; other image types keep their prefix.
        String[] formats = {"jpeg", "png", "gif"};
        for(int i = 0; i < 3; i++) {
            String prefix = "data:image/" + formats[i] + ";base64,";
            encoded = encoded.replace(prefix, "");
        }
        // Flag 0 is Base64.DEFAULT. Malformed base64 throws IllegalArgumentException, while bytes
        // that are not an image make decodeByteArray return null.
        byte[] decodedBytes = Base64.decode(encoded.getBytes(), 0);
        bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        return bmp;
    }

    public static GlideUrl getGlideUrlWithHeader(String URL) {
        // Wraps the URL with an empty header set.
        return new GlideUrl(URL, new LazyHeaders.Builder().build());
    }

    public static String getDate(String timestamp_str) {
        try {
            // Parses the string as seconds since the epoch; any failure, such as a non-numeric
            // string, returns "xx" instead of a date.
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new java.util.Date(Long.parseLong(timestamp_str) * 1000));
        }
        catch (Exception e) {
            return "xx";
        }
    }

    public static String formatTimestamp(int timestamp) {
        // The 1000L literal makes the product long, so large second counts do not overflow int.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new java.util.Date(timestamp * 1000L));
    }

    public static String formatDate(Context context, long timestamp) {
        // Reads the pattern from the date_pattern resource, so the format follows the app's
        // current locale resources.
        return formatDate(context.getString(R.string.date_pattern), timestamp);
    }

    public static String formatDate(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(timestamp * 1000));
    }

    public static void enableKeepScreenOn(Activity activity) {
        activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Shows the battery warning on every call, not only the first.
        Toast.makeText(activity,
                      "'Keep screen on' option is activated in your settings. Be aware that it will have an impact on your device battery life.",
                      Toast.LENGTH_LONG)
             .show();
    }

    public static void disableKeepScreenOn(Activity activity) {
        activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void navigateFromDestination(Fragment fragment, int from, int to, Bundle args) {
        NavController nav = NavHostFragment.findNavController(fragment);
        NavDestination destination = nav.getCurrentDestination();
        // Navigates only while the current destination is from, so a second call made after the
        // first navigation has moved on does nothing.
        if (destination != null && destination.getId() == from) {
            nav.navigate(to, args);
        }
    }

    public static void navigateToDestination(Fragment fragment, int except, int to) {
        NavController nav = NavHostFragment.findNavController(fragment);
        NavDestination destination = nav.getCurrentDestination();
        // Skips navigation when the current destination is except.
        if (destination != null && destination.getId() != except) {
            nav.navigate(to);
        }
    }

    public static void navigateToDestination(Activity activity, Uri uri) {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Pops back to the search tabs destination, keeping it on the stack, before checking the
        // link; the pop happens even when the graph has no matching deep link.
        nav.popBackStack(R.id.searchTabsFragment, false);
        if (nav.getGraph()
               .hasDeepLink(uri)) {
            nav.navigate(uri);
        }
    }

    public static void disableOrientation(Activity activity) {
        if (activity != null) {
            // Locks to portrait; a null activity is ignored.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void enableOrientation(Activity activity) {
        if (activity != null) {
            // Full sensor allows all four orientations, including upside-down portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

}
