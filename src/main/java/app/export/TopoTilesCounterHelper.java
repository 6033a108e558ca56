/*
 * Counts topo tile stream events per UTC day and pushes counts from earlier days to a repository.
 * One in-memory counter for the current day takes increments; syncPendingCounters rolls it over
 * when the UTC day changes by storing the old one in preferences, then picks or creates today's
 * counter and pushes every stored counter from another day. The syncing flag guards the push:
 * while it is set, saveCurrentCounter does nothing and no second push starts. The push callback
 * removes the counters reported as pushed and clears the flag.
 */
package app.export;

import android.content.Context;

import app.folders.AltitudeRepository;
import app.logging.Logger;
import app.resource.Resource;
import app.tiles.TopoTilesStreamCounter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TopoTilesCounterHelper {
    public static final TopoTilesCounterHelper INSTANCE;
    /**
     * Today's counter; null until syncPendingCounters first runs, and increments made before then
     * are dropped.
     */
    private static TopoTilesStreamCounter currentCounter;
    /**
     * Set from the start of a push until its callback reports success or error.
     */
    private static final AtomicBoolean syncing;

    private TopoTilesCounterHelper() {
    }

    static {
        TopoTilesCounterHelper topoTilesCounterHelper = new TopoTilesCounterHelper();
        INSTANCE = topoTilesCounterHelper;
        syncing = new AtomicBoolean(false);
    }

    public static final AtomicBoolean getSyncing() {
        return syncing;
    }

    public final void increment() {
        Logger.INSTANCE.log("Visolog - TopoTilesCounterHelper.add: ");
        TopoTilesStreamCounter topoTilesStreamCounter = currentCounter;
        if (topoTilesStreamCounter != null) {
            // Only the in-memory count changes; it reaches preferences only through
            // saveCurrentCounter.
            topoTilesStreamCounter.setCounter(topoTilesStreamCounter.getCounter() + 1);
        }
    }

    public final void removeCounter(Context context, final TopoTilesStreamCounter topoTilesStreamCounter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(topoTilesStreamCounter, "topoTilesStreamCounter");
        Set<TopoTilesStreamCounter> it = AppPreferences.getTopoTilesStreamCounters(context);
        Intrinsics.checkNotNull(it);
        // Matched by timestamp alone, so every stored counter for that day is removed whatever its
        // count.
        kotlin.collections.CollectionsKt.removeAll(it, counter -> removeCounter$lambda$0(topoTilesStreamCounter, counter));
        AppPreferences.setTopoTilesStreamCounters(context, it);
    }

    private static final boolean removeCounter$lambda$0(TopoTilesStreamCounter topoTilesStreamCounter, TopoTilesStreamCounter counter) {
        Intrinsics.checkNotNullParameter(topoTilesStreamCounter, "$topoTilesStreamCounter");
        return counter.getTimestamp() == topoTilesStreamCounter.getTimestamp();
    }

    /**
     * Builds debug text from today's count, the number of stored counters and a trailing t when
     * today's counter is already stored; example: count 5, three stored, today among them gives
     * 5/3t. Returns null before the first sync.
     */
    public final String describeCounter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TopoTilesStreamCounter topoTilesStreamCounter = currentCounter;
        if (topoTilesStreamCounter == null) {
            return null;
        }
        Set<TopoTilesStreamCounter> counters = AppPreferences.getTopoTilesStreamCounters(context);
        Intrinsics.checkNotNull(counters);
        boolean isTodayInList = false;
        if (!(counters instanceof Collection) || !counters.isEmpty()) {
            Iterator<TopoTilesStreamCounter> it = counters.iterator();
            while (it.hasNext()) {
                TopoTilesStreamCounter counter = it.next();
                TopoTilesStreamCounter topoTilesStreamCounter2 = currentCounter;
                if (topoTilesStreamCounter2 != null && counter.getTimestamp() == topoTilesStreamCounter2.getTimestamp()) {
                    isTodayInList = true;
                    break;
                }
            }
        }
        return topoTilesStreamCounter.getCounter() + "/" + counters.size() + (isTodayInList ? "t" : "");
    }

    public final void syncPendingCounters(final Context context, AltitudeRepository miscRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(miscRepository, "miscRepository");
        Set<TopoTilesStreamCounter> allCounters = AppPreferences.getTopoTilesStreamCounters(context);
        // Today's midnight in UTC, in seconds
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Fields 11, 13 and 12 are Calendar.HOUR_OF_DAY, SECOND and MINUTE. Milliseconds stay as
        // they were, and the division by 1000 drops them; example: 14:37:12.345 UTC becomes
        // 00:00:00.345, which truncates to that midnight in seconds.
        cal.set(11, 0);
        cal.set(13, 0);
        cal.set(12, 0);
        long utcTimestampToday = cal.getTime().getTime() / 1000;
        TopoTilesStreamCounter previousCounter = currentCounter;
        if (previousCounter != null && previousCounter.getTimestamp() != utcTimestampToday) {
            // The previous day's counter is stored first so its counts are pushed later. While a
            // push is in flight it cannot be stored, so it is kept until a later call.
            if (syncing.get()) {
                return;
            }
            // Stores the previous day's counter, replacing any stored one with the same timestamp,
            // then rereads preferences so the push below includes it.
            saveCurrentCounter(context);
            allCounters = AppPreferences.getTopoTilesStreamCounters(context);
        }
        Intrinsics.checkNotNull(allCounters);
        TopoTilesStreamCounter todayCounter = null;
        Iterator<TopoTilesStreamCounter> it = allCounters.iterator();
        while (it.hasNext()) {
            TopoTilesStreamCounter element = it.next();
            if (element.getTimestamp() == utcTimestampToday) {
                todayCounter = element;
                break;
            }
        }
        // Reuses the in-memory counter for today, or else a stored counter for today, so counts
        // made earlier in the day are continued.
        currentCounter = previousCounter != null && previousCounter.getTimestamp() == utcTimestampToday ? previousCounter : (todayCounter == null ? new TopoTilesStreamCounter(null, utcTimestampToday, 0, 0, 13, null) : todayCounter);
        // Collects every stored counter not from today, including one just stored on rollover.
        List<TopoTilesStreamCounter> obsoleteCounters = new ArrayList<>();
        for (TopoTilesStreamCounter element : allCounters) {
            if (element.getTimestamp() != utcTimestampToday) {
                obsoleteCounters.add(element);
            }
        }
        if ((!obsoleteCounters.isEmpty()) && !syncing.get()) {
            // Setting the flag before the push makes saveCurrentCounter and later syncs skip until
            // the callback clears it.
            syncing.set(true);
            miscRepository.pushTopoTileCounters(obsoleteCounters, result -> syncPendingCounters$lambda$3(context, result));
        }
    }

    /**
     * On success, each counter the repository returns is removed from storage; counters it does
     * not return stay stored for the next sync. Only a success or an error result clears the flag.
     */
    private static final Unit syncPendingCounters$lambda$3(Context $context, Resource result) {
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter(result, "it");
        if (result.isSuccess()) {
            List pushedCounters = (List) result.getData();
            if (pushedCounters != null) {
                for (TopoTilesStreamCounter pushedCounter : (List<TopoTilesStreamCounter>) pushedCounters) {
                    INSTANCE.removeCounter($context, pushedCounter);
                }
            }
            syncing.set(false);
        }
        if (result.isError()) {
            if (result.getThrowable() == null) {
                String message = result.getMessage();
                if (message == null) {
                    message = "Unknown error";
                }
                new Throwable(message);
            }
            syncing.set(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Upserts today's counter into the stored set by timestamp. Does nothing during a push or
     * before the first sync.
     */
    public final void saveCurrentCounter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (syncing.get()) {
            return;
        }
        TopoTilesStreamCounter it = currentCounter;
        if (it == null) {
            return;
        }
        Set<TopoTilesStreamCounter> allCounters = AppPreferences.getTopoTilesStreamCounters(context);
        Intrinsics.checkNotNull(allCounters);
        // Drops the stored entry for the same day first, so this path leaves at most one counter
        // per timestamp.
        kotlin.collections.CollectionsKt.removeAll(allCounters, counter -> saveCurrentCounter$lambda$5$lambda$4(counter));
        allCounters.add(it);
        AppPreferences.setTopoTilesStreamCounters(context, allCounters);
    }

    private static final boolean saveCurrentCounter$lambda$5$lambda$4(TopoTilesStreamCounter it) {
        TopoTilesStreamCounter topoTilesStreamCounter = currentCounter;
        Intrinsics.checkNotNull(topoTilesStreamCounter);
        return it.getTimestamp() == topoTilesStreamCounter.getTimestamp();
    }
}
