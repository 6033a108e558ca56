/*
 * Static setters that fill the three injected DAO fields of a SyncHikeApiToDbTask, which its save
 * and reread steps read through the getters.
 */
package app.hike.task;

/**
 * Injector for {@link SyncHikeApiToDbTask}.
 */
public final class SyncHikeApiToDbTaskInjector {

    public static void setHikeDao(SyncHikeApiToDbTask instance, app.data.dao.HikeDao value)
    {
        instance.hikeDao = value;
    }

    public static void setHikeDurationsDao(SyncHikeApiToDbTask instance, app.data.dao.HikeDurationsDao value)
    {
        instance.hikeDurationsDao = value;
    }

    public static void setHikeStepsDao(SyncHikeApiToDbTask instance, app.data.dao.HikeStepsDao value)
    {
        instance.hikeStepsDao = value;
    }
}
