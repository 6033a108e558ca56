/*
 * Keeps one open Realm database per thread and upgrades the on-disk schema step by step to version
 * 12. Callers get their thread's Realm from getInstance and release it with closeInstance. All of
 * these paths go through the static sRealmInstances map while holding its lock. Opening the first
 * Realm builds the shared configuration and its Migration object. When a Realm opens,
 * Migration.migrate may run. executeAfterMigration then finishes, on the typed Realm, any work
 * that migrate could only flag.
 */
package org.velvetec.android.database;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;

import fr.obderia.nxcore.helper.ALog;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.managers.HikePointWrapper;

public class RealmApp {

    public static final String TAG = "RealmApp";

    /**
     * Built once on first use and then shared by every thread; the database file is
     * "default.realm" at schema version 12.
     */
    private static RealmConfiguration sConfig;
    /**
     * Maps each thread to the Realm it opened, since a Realm instance belongs to one thread. Every
     * read and write of this map happens while holding its own lock.
     */
    private static final HashMap<Thread, Realm> sRealmInstances = new HashMap<>();
    /**
     * Time in milliseconds of the last prune of dead threads. Starting at 0 makes the first
     * getInstance that opens a Realm prune at once.
     */
    private static long sLastAutoCleanOldInstances = 0;

    /**
     * Created together with sConfig in getConfig, so it exists before getInstance calls
     * executeAfterMigration on it. It carries the post-migration flag from migrate to
     * executeAfterMigration.
     */
    private static Migration mMigration;

    /**
     * Has no lock of its own; in this class it is only called from getInstance, inside the
     * sRealmInstances lock, so the lazy build runs once.
     */
    private static RealmConfiguration getConfig(Context context) {
        if (sConfig == null) {
            mMigration = new Migration();
            sConfig = new RealmConfiguration.Builder()
                    .name("default.realm")
                    .schemaVersion(12)
                    .migration(mMigration)
                    .build();

        }
        return sConfig;
    }

    public static void cleanOldInstances() {
        synchronized (sRealmInstances) {
            // Dead threads are gathered first and closed in a second loop. closeInstance removes
            // map entries, and removing entries while iterating the key set would throw
            // ConcurrentModificationException.
            Set<Thread> instances = sRealmInstances.keySet();
            ArrayList<Thread> toRemove = new ArrayList<>();
            for (Thread instance : instances) {
                if (!instance.isAlive()) {
                    toRemove.add(instance);
                }
            }
            for (Thread instance : toRemove) {
                closeInstance(instance);
            }
        }
    }

    public static Realm getInstance(Context context) {
        synchronized (sRealmInstances) {
            Realm realm = sRealmInstances.get(Thread.currentThread());
            if (realm == null) {
                // Prunes at most once every 5000 ms. For example, after a prune at t=1000, a call
                // at t=5500 skips it and a call at t=6001 prunes again.
                if (sLastAutoCleanOldInstances + 5000 < System.currentTimeMillis()) {
                    sLastAutoCleanOldInstances = System.currentTimeMillis();
                    cleanOldInstances();
                }
                // If the stored schema version is below 12, opening the Realm runs
                // Migration.migrate first. That is why executeAfterMigration is called right after
                // the open.
                realm = Realm.getInstance(getConfig(context));
                sRealmInstances.put(Thread.currentThread(), realm);
                // Runs for every newly opened instance, but it only does work the first time after
                // migrate has set its flag.
                mMigration.executeAfterMigration(realm);
            }
            return realm;
        }
    }

    public static void closeInstance() {
        closeInstance(false);
    }

    public static void closeInstance(boolean force) {
        synchronized (sRealmInstances) {
            // The main thread's Realm stays open unless force is true. On a thread without a
            // looper, myLooper() is null, so the equals test is false and the instance is closed.
            if (force || !Looper.getMainLooper().equals(Looper.myLooper())) {
                closeInstance(Thread.currentThread());
            }
        }
    }

    /**
     * Callers must already hold the sRealmInstances lock.
     */
    private static void closeInstance(Thread instance) {
        Realm realm = sRealmInstances.get(instance);
        if (realm != null) {
            try {
                realm.close();
            } catch (Exception e) {
                ALog.e(TAG, "closeInstance", e);
            }
            sRealmInstances.remove(instance);
        }
    }

    /**
     * Upgrades the schema through a chain of steps. The executeAfterMigration flag lives on this
     * one shared instance.
     */
    private static class Migration implements RealmMigration {

        /**
         * Set by the version 7 step and consumed once by executeAfterMigration.
         */
        private boolean mAfterInit_CalculateDistanceToEnd = false;

        @SuppressWarnings("ConstantConditions")
        @Override
        public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            // Each block upgrades exactly one version and then increments oldVersion, so the
            // blocks fall through in order. A file at version 3 runs steps 3 through 11.
            // newVersion is not consulted.
            if (oldVersion == 0) {
                schema.get("HikeModel")
                        .addField("bestPhotoMedUrl", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setString("bestPhotoMedUrl", "");
                            }
                        });
                oldVersion++;
            }

            if (oldVersion == 1) {
                schema.get("HikeModel")
                        .addField("synchronizeFavorite", Boolean.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setBoolean("synchronizeFavorite", false);
                            }
                        });
                oldVersion++;
            }

            if (oldVersion == 2) {
                schema.get("HikeModel")
                        .addField("isDeleted", Boolean.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setBoolean("isDeleted", false);
                            }
                        });
                oldVersion++;
            }

            if (oldVersion == 3) {
                schema.get("HikeModel")
                        .addField("isPause", Boolean.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setBoolean("isPause", false);
                            }
                        });
                oldVersion++;
            }

            if (oldVersion == 4) {
                schema.get("HikeModel")
                        .addField("time", Integer.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setInt("time", 0);
                            }
                        });
                oldVersion++;
            }

            if (oldVersion == 5) {
                schema.get("HikeModel")
                        .addField("internalTraceLastAltForDifference", Double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setDouble("internalTraceLastAltForDifference", 0d);
                            }
                        });
                oldVersion++;
            }

            // The value of R_id is copied into an indexed temporary field. The old field is
            // dropped, the copy is made the primary key, and it is renamed back, so existing ids
            // survive the change of key.
            if (oldVersion == 6) {
                schema.get("HikeModel")
                        // Create new temp field
                        .addField("R_id_tmp", int.class, FieldAttribute.INDEXED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Set the temp field with the API ID from the field
                                // that is to become primary key
                                obj.setInt("R_id_tmp", obj.getInt("R_id"));
                            }
                        })
                        // Remove indexed field marked as primary key.
                        .removeField("R_id")
                                // Add field as primary key.
                        .addPrimaryKey("R_id_tmp")
                                // Rename field to old name.
                        .renameField("R_id_tmp", "R_id");
                oldVersion++;
            }

            if (oldVersion == 7) {
                schema.get("HikeModel")
                        .addField("distanceToEnd", float.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setFloat("distanceToEnd", 0f);
                            }
                        });
                // The field is only zero-filled here. The real distances are computed later by
                // executeAfterMigration on the typed Realm.
                mAfterInit_CalculateDistanceToEnd = true;
                oldVersion++;
            }

            if (oldVersion == 8) {
                schema.create("HeaderGroup")
                        .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("value", String.class);

                schema.create("MapLayer")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class)
                        .addField("url", String.class)
                        .addField("copyright", String.class)
                        .addField("premium", Boolean.class, FieldAttribute.REQUIRED)
                        .addRealmListField("headerGroups", schema.get("HeaderGroup"));

                oldVersion++;
            }

            if (oldVersion == 9) {
                // The list field is removed before HeaderGroup itself, because it still references
                // that class. HeaderGroup is then rebuilt with an id primary key in place of key,
                // and the list is re-added.
                schema.get("MapLayer")
                        .removeField("headerGroups");
                schema.remove("HeaderGroup");

                schema.create("HeaderGroup")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("key", String.class)
                        .addField("value", String.class);

                schema.get("MapLayer")
                        .addRealmListField("headerGroups", schema.get("HeaderGroup"));
                oldVersion++;
            }

            if (oldVersion == 10) {
                schema.get("HikeModel")
                        .addField("difficulte", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setString("difficulte", "");
                            }
                        });
                oldVersion++;
            }

            // As the final step, this block does not increment oldVersion.
            if (oldVersion == 11) {
                schema.get("HikeModel")
                        .addField("R_latitudeDepart", double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setDouble("R_latitudeDepart", 0d);
                            }
                        })
                        .addField("R_longitudeDepart", double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(@NonNull DynamicRealmObject obj) {
                                obj.setDouble("R_longitudeDepart", 0d);
                            }
                        });
            }

        }

        public void executeAfterMigration(Realm realm) {
            if (mAfterInit_CalculateDistanceToEnd) {
                // The flag is cleared before the work, so later getInstance calls on other threads
                // do not repeat it.
                mAfterInit_CalculateDistanceToEnd = false;

                RealmResults<HikeModel> hikeModels = realm.where(HikeModel.class).findAll();
                // The results are copied to a plain array before the transaction, so the loop
                // iterates a fixed snapshot.
                HikeModel[] listHikeModels = hikeModels.toArray(new HikeModel[hikeModels.size()]);

                // All point updates are written in one transaction, which the single commit below
                // finishes.
                realm.beginTransaction();
                for (HikeModel hike : listHikeModels) {
                    if (hike.getPoints().isEmpty()) {
                        continue;
                    }
                    HikePointModel lastPoint = hike.getPoints().last();
                    float totalDistanceToEnd = 0f;
                    // Walks from the second-to-last point back to the first, adding each leg to a
                    // running total. With points A, B, C, where A–B is 100 and B–C is 50, B gets
                    // 50 and A gets 150. The last point is not written.
                    for (int i = hike.getPoints().size() - 2; i >= 0; i--) {
                        HikePointModel point = hike.getPoints().get(i);
                        totalDistanceToEnd += new HikePointWrapper(point).distance(lastPoint);
                        point.setDistanceToEnd(totalDistanceToEnd);
                        lastPoint = point;
                    }
                }
                realm.commitTransaction();
            }
        }

    }

}
