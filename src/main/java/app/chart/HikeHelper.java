/*
 * Static helpers that turn hike data into display text, icons and numbers. They cover duration
 * estimates and formatting, pause and elapsed-time bookkeeping kept in app preferences, difficulty
 * and locomotion lookups, publication status parsing, and a share intent. The pause methods share
 * a pause start timestamp and an accumulated pause total in preferences. getElapsedTime only reads
 * them, while getAccumulatedPause with register set folds the open pause into the total and closes
 * it. formatHikeDuration picks one of several duration sources, depending on publication status
 * and on which values are present.
 */
package app.chart;

import app.export.AppPreferences;
import app.export.UnitFormatter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;

public class HikeHelper {
    /**
     * Estimates a duration from the distance and the ascent, rounded to a multiple of 5.
     *
     * @param distanceMeters distance in meters
     * @param ascent         ascent
     */
    public static long estimateDuration(float distanceMeters, int ascent) {
        final float distanceKm = distanceMeters / 1000.0f;
        // Every 120 of ascent counts the same as one extra km of distance.
        final float ascentKm = ascent / 120.0f;

        // The result is five times the rounded figure, so it is always a multiple of 5. Example:
        // 10 000 m with 600 ascent gives (10 + 5) * 120 / 17.5 ≈ 102.86, rounded to 103 and
        // returned as 515.
        double durationMinutes = (distanceKm + ascentKm) * 120.0f / 17.5;
        return Math.round(durationMinutes) * 5L;
    }

    /**
     * Returns the accumulated pause duration; when register is set, stores it and clears the pause start
     */
    public static int getAccumulatedPause(Context ctx, int time, boolean register) {
        long pauseStarted = AppPreferences.getPauseTimestamp(ctx);
        int accumulated = AppPreferences.getPauseDuration(ctx);
        // A pause timestamp of 0 means no pause is open; otherwise the time since the pause began
        // is added to the stored total.
        if (pauseStarted != 0) {
            // time and pauseStarted must be in the same unit; the compound assignment narrows the
            // long result back to int.
            accumulated += time - pauseStarted;
            // Only with register set is the open pause closed: the total is saved and the
            // timestamp reset to 0, so later calls don't add the same interval again.
            if (register) {
                AppPreferences.setPauseDuration(ctx, accumulated);
                AppPreferences.setPauseTimestamp(ctx, 0);
            }
        }
        // Only the returned value is clamped at 0; the total saved above is stored before
        // clamping.
        return Math.max(accumulated, 0);
    }

    public static int getElapsedTime(Context ctx, Hike currentHike, int time) {
        // Passes register=false so that reading the elapsed time never closes an open pause; an
        // open pause is still subtracted up to time.
        return time - currentHike.getCreationTimestamp() - getAccumulatedPause(ctx, time, false);
    }

    public static String formatDurationHm(long seconds) {
        // Rounds to the nearest 5 minutes before splitting: 3 900 s becomes 13 * 5 = 65 min, shown
        // as "1h05".
        final long totalMinutes = Math.round(seconds / 300.0f) * 5L;
        final long hours = totalMinutes / 60,
                minutes = totalMinutes % 60;

        return String.format(Locale.ENGLISH, "%dh%02d", hours, minutes);
    }

    public static String formatDuration(long seconds) {
        final int FIVE_MINS = 60 * 5;
        // Rounds to the nearest 300 s first.
        seconds = Math.round(seconds / (float) FIVE_MINS) * (long) FIVE_MINS;

        double days = seconds / (60.0 * 60.0 * 24);
        // Seconds within the current day, so the hour shown below a day stays under 24.
        int second = (int) seconds % 86_400;
        int minutes = second / 60;
        int hour = minutes / 60;
        minutes = minutes % 60;

        // From one full day, only rounded whole days are shown: 129 600 s (1.5 days) gives "02j".
        // Below a day, 5 400 s gives "01h30".
        if (days >= 1) {
            days = Math.round(days);
            return String.format(Locale.ENGLISH, "%02dj", (long) days);
        }

        return String.format(Locale.ENGLISH, "%02dh%02d", hour, minutes);
    }

    public static String formatHikeDuration(Context ctx, Hike hike) {
        timber.log.Timber.d("VisoLog.HikeHelper.formatHikeDuration: hike.publicationStatus=%s hike.status=%s hike.duration=%s hike.durations=%s",
                hike.getPublicationStatus(), hike.getTrackStatus(),  hike.getDuration(),  hike.getDurations() );

        // Durations in SECONDS
        long appDurationFromHike = hike.getDuration();
        // A missing durations object or value, or a non-positive app duration, counts as absent
        // and becomes 0.
        long appDurationFromDurations =
                (hike.getDurations() != null && hike.getDurations().getAppDuration() != null && hike.getDurations().getAppDuration() > 0)
                        ?  hike.getDurations().getAppDuration() : 0;
        // minDuration is held in minutes and converted to seconds here so it can go to
        // formatDurationHm.
        int minDuration =  (hike.getDurations() != null && hike.getDurations().getMinDuration() != null)
                ? hike.getDurations().getMinDuration() * 60 : 0;
        int indexDuration = (hike.getDurations() != null && hike.getDurations().getIndexDuration() > 0) ? hike.getDurations().getIndexDuration() : 0 ;
        timber.log.Timber.d("VisoLog.HikeHelper.formatHikeDuration: In Seconds => appDurationFromHike=%s appDurationFromDurations=%s minDuration=%s indexDuration=%s",
                appDurationFromHike, appDurationFromDurations, minDuration, indexDuration);

        // Published hikes follow an order of preference: a hike duration over one day uses the day
        // format, then a positive minimum duration, then a description picked by indexDuration
        // when a context is given. If none applies, the code falls through to the app duration
        // below.
        if(hike.getPublicationStatus() == 1) { // Published
            long days = 60 * 60 * 24;
            // The test is strictly over one day, so exactly 86 400 s does not count as a multi-day
            // hike.
            boolean isStepsHike = (appDurationFromHike / (double) days) > 1;
            timber.log.Timber.d("VisoLog.HikeHelper.formatHikeDuration: isStepsHike=%s", isStepsHike);
            if (isStepsHike) {
                timber.log.Timber.d("VisoLog.HikeHelper.formatHikeDuration: using appDurationFromHike => >%s<", formatDuration(appDurationFromHike));
                return formatDuration(appDurationFromHike);
            } else if (minDuration > 0) {
                timber.log.Timber.d("VisoLog.HikeHelper.formatHikeDuration: using minDuration => %s", formatDurationHm( minDuration));
                return formatDurationHm( minDuration);
            } else if (ctx != null && indexDuration > 0) {
                String[] durations = ctx.getResources().getStringArray(R.array.hike_durations_descriptions);
                timber.log.Timber.d("VisoLog.HikeHelper.formatHikeDuration: using indexDuration => %s", durations[indexDuration]);
                // indexDuration is used directly as the array index, and only positive values get
                // here, so this branch never returns entry 0.
                return durations[indexDuration];
            }
        }

        // Unpublished hikes, and published ones no branch above handled, use the positive app
        // duration from durations if there is one, and otherwise the hike's own duration.
        long durationToUse = appDurationFromDurations > 0 ? appDurationFromDurations : appDurationFromHike;

        timber.log.Timber.d("VisoLog.HikeHelper.formatHikeDuration: using appDuration => %s", formatDuration(durationToUse));
        return formatDuration(durationToUse);
    }

    public static String getPlaceWithDistance(Context ctx, Hike hike) {
        // The distance suffix in parentheses is left out when the search distance is 0.
        return hike.getPlaceTitle() + (hike.getSearchDistance() == 0 ? "" : " (" + UnitFormatter.instance.formatDistance(ctx, hike.getSearchDistance()) + ")");
    }

    public static String formatClock(long seconds) {
        // From 3600 seconds the format is h:mm:ss, otherwise mm:ss.
        if (seconds >= 3600) {
            return String.format(Locale.ENGLISH,"%d:%02d:%02d",
                    seconds / 3600, seconds % 3600 / 60, seconds % 60);
        } else {
            return String.format(Locale.ENGLISH,"%02d:%02d", seconds % 3600 / 60, seconds % 60);
        }
    }

    public static Integer toPublicationStatus(Context ctx, String status) {
        // Compares against localized resource strings, so status must be the text as shown to the
        // user; null is returned when it matches neither.
        if (status.equals(ctx.getString(R.string.hike_private))) {
            return 0;
        } else if (status.equals(ctx.getString(R.string.hike_public))) {
            return 1;
        }
        return null;
    }

    public static String getDifficultyLabel(Context ctx, Hike hike) {
        // A null hike gives an empty string and difficulty 0 gives the not-available text. Other
        // values, including out-of-range ones, go to getDifficultyText, whose default is also the
        // not-available text.
        return hike != null ? hike.getDifficulty() == 0 ? ctx.getString(R.string.text_na)
                : getDifficultyText(ctx, hike.getDifficulty()) : "";
    }

    public static int getDifficultyIcon(int difficulty) {
        // Codes 1 to 5 have their own icons; any other value falls back to the level-0 icon.
        switch (difficulty) {
            case 1: return R.drawable.ic_difficulty_1;
            case 2: return R.drawable.ic_difficulty_2;
            case 3: return R.drawable.ic_difficulty_3;
            case 4: return R.drawable.ic_difficulty_4;
            case 5: return R.drawable.ic_difficulty_5;
            default: return R.drawable.ic_difficulty_0;
        }
    }

    public static String getDifficultyText(Context ctx, int difficulty) {
        switch (difficulty) {
            case 1: return ctx.getString(R.string.difficulty_very_easy);
            case 2: return ctx.getString(R.string.difficulty_easy);
            case 3: return ctx.getString(R.string.difficulty_medium);
            case 4: return ctx.getString(R.string.difficulty_difficult);
            case 5: return ctx.getString(R.string.difficulty_very_difficult);
            default: return ctx.getString(R.string.text_na);
        }
    }

    public static int getMarkerIcon(int difficulty) {
        // Unknown difficulties get the plain marker.
        switch (difficulty) {
            case 1: return R.drawable.ic_vicon_marker_difficulty_1;
            case 2: return R.drawable.ic_vicon_marker_difficulty_2;
            case 3: return R.drawable.ic_vicon_marker_difficulty_3;
            case 4: return R.drawable.ic_vicon_marker_difficulty_4;
            case 5: return R.drawable.ic_vicon_marker_difficulty_5;
            default: return R.drawable.ic_vicon_marker;
        }
    }

    public static String getDisplayTitle(Context ctx, Hike item) {
        if (item == null)
            return null;

        // An empty title becomes the generic hike label followed by "n°" and the server id when
        // there is one, or by the default title text otherwise.
        return !item.getTitle().isEmpty() ? item.getTitle() : ctx.getString(R.string.hike) + (item.getServerId() != null ? " n° " + item.getServerId() : " " + ctx.getString(R.string.hike_default_title));
    }

    public static int getLocomotionIcon(int locomotionType) {
        // Code 3 has no entry and, like 0 and every other unknown code, gets the help icon.
        switch (locomotionType) {
            case 1: return R.drawable.ic_vicon_foot_16;
            case 2: return R.drawable.ic_vicon_fuel_28;
            case 4: return R.drawable.ic_vicon_bike;
            case 5: return R.drawable.ic_vicon_horse;
            case 6: return R.drawable.ic_vicon_skis_alpin;
            case 7: return R.drawable.ic_vicon_four_wheel;
            case 8: return R.drawable.ic_vicon_skis_nordic;
            case 9: return R.drawable.ic_vicon_ski_touring;
            default: return R.drawable.ic_baseline_help_outline_24;
        }
    }

    public static String getLocomotionLabel(Context ctx, int locomotion) {
        // Uses the same code set as getLocomotionIcon, with the unknown label for anything else.
        switch (locomotion) {
            case 1: return ctx.getString(R.string.loco_foot);
            case 2: return ctx.getString(R.string.loco_motor);
            case 4: return ctx.getString(R.string.loco_bike);
            case 5: return ctx.getString(R.string.loco_horse);
            case 6: return ctx.getString(R.string.loco_alpine_ski);
            case 7: return ctx.getString(R.string.loco_4x4);
            case 8: return ctx.getString(R.string.loco_nordic_ski);
            case 9: return ctx.getString(R.string.loco_touring_ski);
            default: return ctx.getString(R.string.loco_unknown);
        }
    }

    public static int getLocomotionMarkerIcon(int locomotionType) {
        switch (locomotionType) {
            case 1: return R.drawable.ic_vicon_foot_marker;
            case 2: return R.drawable.ic_vicon_fuel_marker;
            case 4: return R.drawable.ic_vicon_bike_marker;
            case 5: return R.drawable.ic_vicon_horse_marker;
            case 6: return R.drawable.ic_vicon_alpine_ski_marker;
            case 7: return R.drawable.ic_vicon_4x4_marker;
            case 8: return R.drawable.ic_vicon_nordic_ski_marker;
            case 9: return R.drawable.ic_vicon_touring_ski_marker;
            default: return R.drawable.ic_baseline_help_outline_24;
        }
    }

    public static Integer toLocomotionCode(int index) {
        // Maps a position in the locomotion list to its code, skipping 3: index 2 gives 4 and
        // index 7 gives 9. Any other index gives 0, which the icon and label lookups treat as
        // unknown.
        switch (index) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 4;
            case 3: return 5;
            case 4: return 6;
            case 5: return 7;
            case  6: return 8;
            case 7: return 9;
            default: return 0;
        }
    }

    /**
     * Returns the position of the first exact match in the locomotion_type array, or the array's
     * length when nothing matches; it never returns null despite the Integer type.
     */
    public static Integer findLocomotionIndex(Context ctx, String locomotion) {
        int index;
        String[] locomotions = ctx.getResources().getStringArray(R.array.locomotion_type);
        for (index = 0; index < locomotions.length; index++) {
            if (locomotion.equals(locomotions[index])) {
                break;
            }
        }
        return index;
    }

    public static boolean isAlternativeLocomotion(Context ctx, Hike hike) {
        // Codes 2, 8 and 9 count as alternative; ctx is not used.
        return hike.getLocomotionType() == 2 || hike.getLocomotionType() == 8 || hike.getLocomotionType() == 9;
    }

    public static void shareText(Context ctx, String text) {
        // Empty text shows a short toast instead of opening the chooser; text must not be null.
        if (!text.isEmpty()) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            ctx.startActivity(Intent.createChooser(sendIntent, ctx.getString(R.string.share_with)));
        } else {
            Toast.makeText(ctx, R.string.no_data, Toast.LENGTH_SHORT).show();
        }
    }
}
