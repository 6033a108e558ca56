package app.chart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;



import org.velvetec.android.R;

/**
 * Shared helpers for dates, picture addresses, the keyboard and navigation between screens.
 * Times below 10^11 are taken as Unix seconds, larger ones as milliseconds.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    private static long toMillis(long time) {
        return time < 100_000_000_000L ? time * 1000L : time;
    }

    // ----- dates

    /** Date in the device's medium date format. */
    public static String formatDate(Context context, long time) {
        return DateFormat.getMediumDateFormat(context).format(new Date(toMillis(time)));
    }

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(time)));
    }

    public static String format(Context context, long time) {
        return formatDate(context, time);
    }

    public static String format(String pattern, long time) {
        return formatDate(pattern, time);
    }

    public static String format(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Date and time in the device's formats. */
    public static String formatTimestamp(Context context, long time) {
        Date date = new Date(toMillis(time));
        return DateFormat.getMediumDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
    }

    public static int getUnixTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    // ----- picture addresses (null for an empty address)

    public static GlideUrl format(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return new GlideUrl(url, new LazyHeaders.Builder().build());
    }

    public static GlideUrl formatPhotoUrl(String url) {
        return format(url);
    }

    public static GlideUrl toPictureUrl(String url) {
        return format(url);
    }

    public static GlideUrl buildAvatarUrl(String url) {
        return format(url);
    }

    // ----- keyboard

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ----- navigation

    /** True when id is an action of the current destination or a destination of the graph. */
    private static boolean canNavigate(NavController navController, int id) {
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getAction(id) != null) {
            return true;
        }
        return navController.getGraph().findNode(id) != null;
    }

    public static void navigate(Fragment fragment, int id, Bundle args) {
        NavHostFragment.findNavController(fragment).navigate(id, args);
    }

    public static void navigateBack(Fragment fragment) {
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    /** Closes a dialog screen, or goes back from a plain one. */
    public static void closeScreen(Fragment fragment) {
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog()) {
            ((DialogFragment) fragment).dismiss();
        } else {
            navigateBack(fragment);
        }
    }

    /**
     * Navigates to {@code to} when the current destination is {@code from}, or when {@code to}
     * can be reached from where the app stands; otherwise nothing happens (a double tap, or the
     * screen has already changed).
     */
    public static void navigateFrom(Fragment fragment, int from, int to, Bundle args) {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        if ((current != null && current.getId() == from) || canNavigate(navController, to)) {
            navController.navigate(to, args);
        }
    }

    /** Takes the action when the current destination has it, else goes to the destination. */
    public static void showNotice(Fragment fragment, int destinationId, int actionId, Bundle args) {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        navController.navigate(current != null && current.getAction(actionId) != null ? actionId : destinationId, args);
    }

    /** Goes to the destination, or takes the fallback action when the destination is not reachable. */
    public static void navigateToDestination(Fragment fragment, int destinationId, int fallbackId, Bundle args) {
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigate(canNavigate(navController, destinationId) ? destinationId : fallbackId, args);
    }

    /**
     * Navigates the activity's nav host; a top-level destination replaces the back stack down to
     * the graph's start.
     */
    public static void navigateTo(Activity activity, int id, Bundle args, boolean topLevel) {
        NavController navController = Navigation.findNavController(activity, R.id.fragmentContainer);
        NavOptions options = null;
        if (topLevel) {
            options = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                    .build();
        }
        navController.navigate(id, args, options);
    }
}
