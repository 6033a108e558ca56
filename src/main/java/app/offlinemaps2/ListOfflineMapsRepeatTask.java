/*
 * Polls the offline map list in a loop until stopped. Each pass runs an OfflineMapsTask
 * synchronously, hands its Resource to the listener, and then schedules the next pass 2.5 seconds
 * later on a private Timer. start, which doWork calls, moves the first pass onto the blocking
 * pool, and stop clears the flag that each pass checks. Two atomic flags are shared by the
 * caller's thread, the pool thread and the Timer thread: one says polling is wanted, the other
 * says a pass is in progress.
 */
package app.offlinemaps2;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.Logger;

import org.velvetec.android.data.entities.OfflineMap;

import app.resource.Resource;

public final class ListOfflineMapsRepeatTask extends AbstractTask<OfflineMapsTask.OfflineMapsContent> {
    private final OfflineMapsListener listener;
    /**
     * Polling is wanted while this is set: startRepeatTask sets it and stop clears it. Every pass
     * reads it before querying and again before rescheduling, so a stop during a pass ends the
     * loop after that pass.
     */
    private final AtomicBoolean repeatTaskRunning;
    /**
     * True for the whole body of a pass; startRepeatTask does nothing while it is set.
     */
    private final AtomicBoolean offlineMapsRunning;
    private final Timer timer = new Timer();
    /**
     * Latest pass task. Each pass replaces it with its successor before scheduling, so stop and
     * startRepeatTask act on the newest one.
     */
    private TimerTask repeatTask;

    public interface OfflineMapsListener {
        void onResult(Resource<OfflineMapsTask.OfflineMapsContent> resource);
    }

    public ListOfflineMapsRepeatTask(Application application, OfflineMapsListener listener) {
        super(application, null, 2, null);
        this.listener = listener;
        this.repeatTaskRunning = new AtomicBoolean(false);
        this.offlineMapsRunning = new AtomicBoolean(false);
    }

    private final TimerTask createRepeatTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // Set first, so a start request that arrives mid-pass is ignored instead of
                // running a second query alongside this one.
                ListOfflineMapsRepeatTask.this.offlineMapsRunning.set(true);
                Logger.write("Visolog - ListOfflineMapsRepeatTask.run: START repeatedTask " + this);
                if (ListOfflineMapsRepeatTask.this.repeatTaskRunning.get()) {
                    Resource<OfflineMapsTask.OfflineMapsContent> resourceExecuteSync = new OfflineMapsTask(ListOfflineMapsRepeatTask.this.getApplication()).executeSync();
                    OfflineMapsTask.OfflineMapsContent content = resourceExecuteSync.getData();
                    List<OfflineMap> offlineMaps;
                    Integer offlineMapsCount;
                    // The count stays null, and is logged as "null", when the result has no
                    // content or no list; the listener still receives the Resource exactly as
                    // executeSync returned it.
                    if (content != null && (offlineMaps = content.getOfflineMaps()) != null) {
                        offlineMapsCount = offlineMaps.size();
                    } else {
                        offlineMapsCount = null;
                    }
                    Logger.write("Visolog - ListOfflineMapsRepeatTask.run: " + offlineMapsCount + " offlineMaps");
                    ListOfflineMapsRepeatTask.this.listener.onResult(resourceExecuteSync);
                }
                Logger.write("Visolog - ListOfflineMapsRepeatTask.run: FINISH repeatedTask  " + this);
                ListOfflineMapsRepeatTask.this.offlineMapsRunning.set(false);
                Logger.write("Visolog - ListOfflineMapsRepeatTask.run: Schedule next repeatedTask ==> " + ListOfflineMapsRepeatTask.this.repeatTaskRunning);
                Logger.write("Visolog - ListOfflineMapsRepeatTask.run: -------------------");
                if (ListOfflineMapsRepeatTask.this.repeatTaskRunning.get()) {
                    ListOfflineMapsRepeatTask listOfflineMapsRepeatTask = ListOfflineMapsRepeatTask.this;
                    listOfflineMapsRepeatTask.repeatTask = listOfflineMapsRepeatTask.createRepeatTask();
                    TimerTask timerTask = ListOfflineMapsRepeatTask.this.repeatTask;
                    if (timerTask != null && timerTask.scheduledExecutionTime() == 0) {
                        final ListOfflineMapsRepeatTask listOfflineMapsRepeatTask2 = ListOfflineMapsRepeatTask.this;
                        try {
                            // Every pass is scheduled on the same Timer. If scheduling throws, the
                            // exception goes to Crashlytics and polling stops, while
                            // repeatTaskRunning stays true.
                            listOfflineMapsRepeatTask2.timer.schedule(listOfflineMapsRepeatTask2.repeatTask, 2500L);
                        } catch (Throwable th) {
                            FirebaseCrashlytics.getInstance().recordException(th);
                        }
                    }
                }
            }
        };
    }

    private final void startRepeatTask() {
        TimerTask currentTask = this.repeatTask;
        Long scheduled = currentTask != null ? Long.valueOf(currentTask.scheduledExecutionTime()) : null;
        Logger.write("Visolog - ListOfflineMapsRepeatTask.startListOfflineMapsRepeatTask: isRepeatTaskRunning=" + this.repeatTaskRunning + " isOfflineMapsTaskRunning=" + this.offlineMapsRunning + " scheduled=" + scheduled);
        Logger.write("Visolog - ListOfflineMapsRepeatTask.startListOfflineMapsRepeatTask: ");
        // A start while no pass is in progress, including during the 2.5-second wait between
        // passes, cancels the pending pass and runs a fresh one at once, restarting the cycle.
        if (!this.offlineMapsRunning.get()) {
            this.repeatTaskRunning.set(true);
            Logger.write("Visolog - ListOfflineMapsRepeatTask.startListOfflineMapsRepeatTask: repeatedTask will be start");
            TimerTask timerTask = this.repeatTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
            TimerTask timerTaskCreateRepeatTask = createRepeatTask();
            this.repeatTask = timerTaskCreateRepeatTask;
            // The first pass runs directly on the calling thread (the blocking pool, via start);
            // only later passes run on the Timer thread.
            timerTaskCreateRepeatTask.run();
            return;
        }
        Logger.write("Visolog - ListOfflineMapsRepeatTask.startListOfflineMapsRepeatTask: repeatedTask already running, nothing to do");
    }

    public final boolean isRepeatTaskRunning() {
        return this.repeatTaskRunning.get();
    }

    public final void start() {
        ListOfflineMapsRepeatTask listOfflineMapsRepeatTask = this;
        // Runs startRepeatTask off the caller's thread, because the first pass blocks until the
        // offline map query finishes.
        getAppExecutors().getBlockingPool().execute(() -> listOfflineMapsRepeatTask.startRepeatTask());
    }

    public final void stop() {
        Logger.write("Visolog - ListOfflineMapsRepeatTask.stop: ");
        this.repeatTaskRunning.set(false);
        TimerTask currentTask = this.repeatTask;
        // Cancels only a task that reports a positive scheduled time. A pass already running is
        // not interrupted, but the cleared flag keeps it from scheduling another.
        if ((currentTask != null ? currentTask.scheduledExecutionTime() : -1L) > 0L) {
            Logger.write("Visolog - ListOfflineMapsRepeatTask.stop: canceled");
            TimerTask timerTask = this.repeatTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }

    @Override
    protected Resource<OfflineMapsTask.OfflineMapsContent> doWork() {
        start();
        // Returns a loading Resource at once; results reach the caller only through the listener.
        return Resource.Companion.loading$default(Resource.factory, null, 1, null);
    }
}
