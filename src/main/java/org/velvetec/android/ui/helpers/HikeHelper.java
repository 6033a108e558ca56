/*
 * Static helpers that turn hike data into display text, icons and share actions, and that convert
 * between numeric difficulty and locomotion codes, list positions and localized labels. Difficulty
 * codes 1 to 5 and locomotion codes 1, 2 and 4 to 9 each have their own label and icons; any other
 * code falls back to the 0 label or a default icon. The duration methods share two values kept in
 * shared preferences: the start time of a running pause and the accumulated pause total. Calling
 * computePauseDuration with save set to true ends a pause and adds it to the total that
 * computeTrackDuration subtracts.
 */
package org.velvetec.android.ui.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import java.text.DecimalFormat;
import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class HikeHelper {

    /**
     * Uses the hike's own title when it is non-empty. Otherwise it builds a label from the hike
     * string plus either " n° " and the server id, or the to-sync string when there is no server
     * id yet. A null hike yields null.
     */
    public static String getHikeTitle(Context ctx, Hike hike) {
        if (hike == null) {
            return null;
        }
        return !hike.getTitle()
                                .isEmpty()
                ? hike.getTitle()
                : ctx.getString(R.string.hike) + (hike.getServerId() != null
                        ? " n° " + hike.getServerId()
                        : " " + ctx.getString(R.string.to_sync));
    }

    /**
     * Same rule as the Hike overload, applied to the lighter SmallHike type.
     */
    public static String getHikeTitle(Context ctx, SmallHike hike) {
        if (hike == null) {
            return null;
        }
        return !hike.getTitle()
                                .isEmpty()
                ? hike.getTitle()
                : ctx.getString(R.string.hike) + (hike.getServerId() != null
                        ? " n° " + hike.getServerId()
                        : " " + ctx.getString(R.string.to_sync));
    }

    /**
     * Appends the search distance in parentheses after the place title, e.g. 2500 adds " (2.50
     * km)" in an English locale; a distance of exactly 0 leaves the title alone.
     */
    public static String formatSearchLocation(Context ctx, Hike hike) {
        return hike.getPlaceTitle() + (hike.getSearchDistance() == 0 ? "" : formatSearchDistanceKm(ctx, hike.getSearchDistance()));
    }


    // Estimated duration from distance (in meters) and elevation (in meters)
    public static long computeAutoDuration(float distance, int elevation) {
        // Kilometres plus elevation divided by 120, scaled by 120: for 10000 m and 600 m that is
        // (10 + 5) * 120 = 1800.
        double without_stops = ((distance / 1000) + (elevation / 120.0f)) * 120;
        // In the example, 1800 / 17.5 = 102.86.
        double duration_in_sec = without_stops / 17.5;
        // Rounds before multiplying, so the result is always a multiple of 5; the example gives
        // 103 * 5 = 515.
        return Math.round(duration_in_sec) * 5L;
    }

    /*
     * compute pause duration (in seconds)
     * if save param is true, also register duration in shared prefs and erase start time
     */
    public static int computePauseDuration(Context context, int timestamp_in_sec, boolean save) {
        // A stored start time of 0 means no pause is running; any other value is the second at
        // which the current pause began.
        long pause_start_time = SharedPrefsHelper.getPauseTimestamp(context);
        int pause_duration = SharedPrefsHelper.getPauseDuration(context);
        if (pause_start_time != 0) {
            // Adds the running pause to the stored total: with 60 stored and a pause begun at
            // 1000, a call at 1090 gives 150. The compound assignment narrows the long difference
            // back to int.
            pause_duration += (timestamp_in_sec - pause_start_time);
            // Saving writes the new total and clears the start time, which ends the pause. With
            // save false the method only reads, so it can be called repeatedly while the pause is
            // still running.
            if (save) {
                SharedPrefsHelper.setPauseDuration(context, pause_duration);
                SharedPrefsHelper.setPauseTimestamp(context, 0L);
            }
        }
        // The clamp at 0 applies only to the returned value; the total written above is the
        // unclamped sum.
        return Math.max(pause_duration, 0);
    }

    public static int computeTrackDuration(Context context, Hike hike, int end_time) {
        // end_time is also passed to computePauseDuration as a seconds timestamp, so the creation
        // timestamp must use the same unit for this subtraction to hold.
        int diff = end_time - hike.getCreationTimestamp();
        // Passes save as false so a running pause is counted without being ended or written.
        int pause_duration = computePauseDuration(context, end_time, false);
        return diff - pause_duration;
    }

    public static String formatHikeDuration(long duration) {
        // round to 5 minutes
        long rounded = Math.round(duration / 300.0f) * 5;
        // Treats duration as seconds: 4000 / 300 = 13.33 rounds to 13 five-minute steps, which is
        // 65 minutes, printed as "1h05". Minutes are zero-padded, and the English locale keeps the
        // digits ASCII.
        return String.format(Locale.ENGLISH, "%dh%02d", rounded / 60, rounded % 60);
    }

    public static String formatHikeDuration(Context ctx, String duration) {
        // When the string holds both letters, every h and every m is replaced by a colon.
        if (duration.contains("h") && duration.contains("m")) {
            duration = duration.replace("h", ":")
                               .replace("m", ":");
        }
        else if (!DeviceUtils.getDeviceLocale(ctx)
                                  .getLanguage()
                                  .equals(Locale.FRENCH.getLanguage())) {
            // Outside a French device locale each h becomes hr, e.g. "2h30" shows as "2hr30"; a
            // French locale returns the string unchanged.
            duration = duration.replace("h", "hr");
        }
        return duration;
    }

    public static String formatDistanceKm(Context ctx, int distance) {
        // Converts metres to kilometres with two decimals in the device locale, so 1500 gives
        // "1.50 km" in English and "1,50 km" in French.
        return String.format(DeviceUtils.getDeviceLocale(ctx),
                "%.2f km",
                distance / 1000.0f);
    }

    public static String formatSearchDistanceKm(Context ctx, double distance) {
        // The leading space and the parentheses let formatSearchLocation append the result
        // directly after a place title.
        return String.format(DeviceUtils.getDeviceLocale(ctx),
                " (%.2f km)",
                distance / 1000.0);
    }

    public static String formatDistanceM(Context ctx, int elevation) {
        // Prints the integer unconverted followed by m, e.g. 850 gives "850 m".
        return String.format(DeviceUtils.getDeviceLocale(ctx),
                "%d m",
                elevation);
    }

    /**
     * Keeps one decimal, e.g. 2.5 gives "9.0 km/h"; the decimal separator follows the default
     * locale.
     */
    public static String formatSpeed(float speed) {
        // meters per second to km per hour
        return String.format(Locale.getDefault(), "%s km/h", new DecimalFormat("0.0").format(speed * 3.6));
    }

    public static String getDifficulty(Context ctx, Hike hike, Hike hikeWaitingForSync) {
        // Prefers the synced hike and falls back to the waiting one. When both are null the label
        // stays null and the difficulty_0 string is returned.
        String difficulty = null;
        if (hike != null)
            difficulty = getDifficultyLabel(ctx, hike.getDifficulty());
        else if (hikeWaitingForSync != null)
            difficulty = getDifficultyLabel(ctx, hikeWaitingForSync.getDifficulty());
        return difficulty == null || difficulty.isEmpty() ? ctx.getString(R.string.difficulty_0) : difficulty;
    }

    public static String getDifficulty(Context ctx, SmallHike hike) {
        // Starts empty so that a null hike also ends at the difficulty_0 string.
        String difficulty = "";
        if (hike != null) {
            difficulty = getDifficultyLabel(ctx, hike.getDifficulty());
        }
        return difficulty.isEmpty() ? ctx.getString(R.string.difficulty_0) : difficulty;
    }

    /**
     * Unlike the other overloads, a null hike gives an empty string rather than the difficulty_0
     * label.
     */
    public static String getDifficulty(Context ctx, Hike hike) {
        String difficulty = "";
        if (hike != null)
            difficulty = hike.getDifficulty() == 0 ? ctx.getString(R.string.difficulty_0) : getDifficultyLabel(ctx, hike.getDifficulty());
        return difficulty;
    }

    /**
     * Codes 1 to 5 have their own labels; 0, negatives and anything above 5 fall to difficulty_0.
     */
    public static String getDifficultyLabel(Context ctx, int type) {
        switch (type) {
            case 1:
                return ctx.getString(R.string.difficulty_1);
            case 2:
                return ctx.getString(R.string.difficulty_2);
            case 3:
                return ctx.getString(R.string.difficulty_3);
            case 4:
                return ctx.getString(R.string.difficulty_4);
            case 5:
                return ctx.getString(R.string.difficulty_5);
            default:
                return ctx.getString(R.string.difficulty_0);
        }
    }

    public static Integer getDifficultyType(Context ctx, String difficulty_str) {
        // Matching is exact and case-sensitive against the difficulties_default array.
        String[] difficulties = ctx.getResources()
                                   .getStringArray(R.array.difficulties_default);
        for (int i = 0; i < difficulties.length; i++) {
            if (difficulty_str.equals(difficulties[i])) {
                // Returns the 1-based position, so the first entry gives 1; no match gives -1.
                return i + 1;
            }
        }
        return -1;
    }

    public static String getLocomotion(Context ctx, Hike hike, Hike hikeWaitingForSync) {
        // Same fallback order as getDifficulty: the synced hike first, then the waiting hike, then
        // the locomotion_0 string.
        String locomotion = null;
        if (hike != null)
            locomotion = getLocomotionLabel(ctx, hike.getLocomotionType());
        else if (hikeWaitingForSync != null)
            locomotion = getLocomotionLabel(ctx, hikeWaitingForSync.getLocomotionType());
        return locomotion == null || locomotion.isEmpty() ? ctx.getString(R.string.locomotion_0) : locomotion;
    }

    public static String getLocomotion(Context ctx, Hike hike) {
        String locomotion = "";
        // A null hike returns an empty string. Code 0 is mapped explicitly, though
        // getLocomotionLabel would give the same locomotion_0 label.
        if (hike != null)
            locomotion = hike.getLocomotionType() == 0 ? ctx.getString(R.string.locomotion_0) : getLocomotionLabel(ctx, hike.getLocomotionType());
        return locomotion;
    }

    /**
     * Maps locomotion codes to list positions 0 to 7, skipping code 3, and returns -1 for any code
     * without a position. getLocomotionType(int) is its inverse, e.g. code 4 goes to position 2
     * and back to 4.
     */
    public static Integer getLocomotionPosition(int type) {
        Integer position;
        switch (type) {
            case 1:
                position = 0;
                break;
            case 2:
                position = 1;
                break;
            case 4:
                position = 2;
                break;
            case 5:
                position = 3;
                break;
            case 6:
                position = 4;
                break;
            case 7:
                position = 5;
                break;
            case 8:
                position = 6;
                break;
            case 9:
                position = 7;
                break;
            default:
                position = -1;
        }
        return position;
    }

    /**
     * Inverse of getLocomotionPosition; an unknown position yields code 0 rather than -1.
     */
    public static Integer getLocomotionType(int position) {
        Integer type;
        switch (position) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 6;
                break;
            case 5:
                type = 7;
                break;
            case 6:
                type = 8;
                break;
            case 7:
                type = 9;
                break;
            default:
                type = 0;
        }
        return type;
    }

    public static Integer getLocomotionType(Context ctx, String locomotion_str) {
        String[] locomotions = ctx.getResources()
                                  .getStringArray(R.array.locomotion_full);
        int i = 0;
        // This loop has an empty body and stops at the first exact match. The result is the
        // 0-based index, or the array length when nothing matches, unlike getDifficultyType, which
        // is 1-based and returns -1.
        for (; i < locomotions.length && !locomotion_str.equals(locomotions[i]); i++) ;
        return i;
    }

    /**
     * Uses the same code set as the position mappings (1, 2 and 4 to 9); 3 and every other value
     * fall to locomotion_0.
     */
    public static String getLocomotionLabel(Context ctx, int type) {
        switch (type) {
            case 1:
                return ctx.getString(R.string.locomotion_1);
            case 2:
                return ctx.getString(R.string.locomotion_2);
            case 4:
                return ctx.getString(R.string.locomotion_4);
            case 5:
                return ctx.getString(R.string.locomotion_5);
            case 6:
                return ctx.getString(R.string.locomotion_6);
            case 7:
                return ctx.getString(R.string.locomotion_7);
            case 8:
                return ctx.getString(R.string.locomotion_8);
            case 9:
                return ctx.getString(R.string.locomotion_9);
            default:
                return ctx.getString(R.string.locomotion_0);
        }
    }

    /**
     * Compares the option with the two back-to-start strings in the current locale, giving 0 or 1.
     * Any other text returns null, so callers that unbox the result must check for null first.
     */
    public static Integer getBackToStartId(Context ctx, String option) {
        if (option.equals(ctx.getString(R.string.back_to_start_1))) {
            return 0;
        }
        else if (option.equals(ctx.getString(R.string.back_to_start_2))) {
            return 1;
        }
        else {
            return null;
        }
    }

    public static void share(Context ctx, String url) {
        // An empty url shows the sync_to_share toast instead of opening the chooser.
        if (!url.isEmpty()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            // API 21 and above open the share target as a new document; older releases use the
            // deprecated flag that clears it when the task is reset.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            else {
                //noinspection deprecation
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            }
            // Wraps the send intent in a chooser titled with the share string, so the user picks
            // the receiving app.
            ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.hike_share_chooser_title)));
        }
        else {
            Toast.makeText(ctx, R.string.sync_to_share, Toast.LENGTH_SHORT)
                 .show();
        }
    }

    /**
     * Large difficulty icon for codes 1 to 5, with a generic icon for every other value.
     */
    public static @DrawableRes
    int getDifficultyIcon(int difficulty) {
        switch (difficulty) {
            case 1:
                return R.drawable.resume_icon_difficulte_easy;
            case 2:
                return R.drawable.resume_icon_difficulte_medium;
            case 3:
                return R.drawable.resume_icon_difficulte_hard;
            case 4:
                return R.drawable.resume_icon_difficulte_very_hard;
            case 5:
                return R.drawable.resume_icon_difficulte_extreme;
            default:
                return R.drawable.resume_icon_difficulte;
        }
    }

    /**
     * Small difficulty icon; out-of-range codes get the filter icon.
     */
    public static @DrawableRes
    int getDifficultySmallIcon(int difficulty) {
        switch (difficulty) {
            case 1:
                return R.drawable.ic_difficulte_easy;
            case 2:
                return R.drawable.ic_difficulte_medium;
            case 3:
                return R.drawable.ic_difficulte_hard;
            case 4:
                return R.drawable.ic_difficulte_very_hard;
            case 5:
                return R.drawable.ic_difficulte_extreme;
            default:
                return R.drawable.filter_icon_difficulte;
        }
    }

    /**
     * Large locomotion icon for codes 1, 2 and 4 to 9; code 3 and any other value get the generic
     * transfer icon.
     */
    public static @DrawableRes
    int getLocomotionIcon(int locomotion) {
        @DrawableRes int icon;
        switch (locomotion) {
            case 1:
                icon = R.drawable.resume_icon_pied;
                break;
            case 2:
                icon = R.drawable.resume_icon_vtt;
                break;
            case 4:
                icon = R.drawable.resume_icon_ski;
                break;
            case 5:
                icon = R.drawable.resume_icon_cheval;
                break;
            case 6:
                icon = R.drawable.resume_icon_raquettes;
                break;
            case 7:
                icon = R.drawable.resume_icon_canoe_kayak;
                break;
            case 8:
                icon = R.drawable.resume_icon_road_bike;
                break;
            case 9:
                icon = R.drawable.resume_icon_route;
                break;
            default:
                icon = R.drawable.ic_transfer_within_a_station;
        }
        return icon;
    }

    /**
     * Small variant with the same code set and the same generic fallback as getLocomotionIcon.
     */
    public static @DrawableRes
    int getLocomotionSmallIcon(int locomotion) {
        @DrawableRes int icon;
        switch (locomotion) {
            case 1:
                icon = R.drawable.filter_icon_pied;
                break;
            case 2:
                icon = R.drawable.filter_icon_vtt;
                break;
            case 4:
                icon = R.drawable.filter_icon_ski;
                break;
            case 5:
                icon = R.drawable.filter_icon_cheval;
                break;
            case 6:
                icon = R.drawable.filter_icon_raquettes;
                break;
            case 7:
                icon = R.drawable.filter_icon_canoe_kayak;
                break;
            case 8:
                icon = R.drawable.filter_icon_road_bike;
                break;
            case 9:
                icon = R.drawable.filter_icon_route;
                break;
            default:
                icon = R.drawable.ic_transfer_within_a_station;
        }
        return icon;
    }

}
