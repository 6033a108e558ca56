/*
 * Base for a service that does one unit of work each time it is created and then either ends or
 * schedules its own next start. onCreate hands work a listener. The subclass calls restart to set
 * a wake-up alarm getFrequency milliseconds ahead that starts getClazz again, or calls stop to
 * just end.
 */
package fr.obderia.nxcore.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public abstract class AbsRecurrentService extends Service {
    public static final String TAG = "AbsRecurrentService";

    public abstract Class<?> getClazz();

    private StopRecurrentListener stopListener = new StopRecurrentListener() {
        @Override
        public void restart() {
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent backIntent = new Intent(getContext(), getClazz());
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same pending intent for the same
            // class, so a new restart replaces the pending alarm rather than adding a second one.
            PendingIntent pIntent = PendingIntent.getService(getContext(), 0, backIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarm.set(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + getFrequency(), pIntent);
            stop();
        }

        @Override
        public void stop() {
            stopSelf();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding starts the service instead, and returning null means clients never receive an
        // interface.
        startService(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        work(stopListener);
    }

    public abstract long getFrequency();

    public abstract void work(StopRecurrentListener listener);

    protected Context getContext() {
        return this;
    }

    public interface StopRecurrentListener {
        void restart();

        void stop();
    }
}
