/*
 * Static setters that fill the four injected fields of a LoadHikeVariantTask, the three DAOs and
 * the web service. doWork reads these through its getters, so the setters must run before the task
 * executes.
 */
package app.hike.task;

/**
 * Injector for {@link LoadHikeVariantTask}.
 */
public final class LoadHikeVariantTaskInjector {

    public static void setHikeDao(LoadHikeVariantTask instance, app.data.dao.HikeDao value)
    {
        instance.hikeDao = value;
    }

    public static void setHikeDurationsDao(LoadHikeVariantTask instance, app.data.dao.HikeDurationsDao value)
    {
        instance.hikeDurationsDao = value;
    }

    public static void setHikeStepsDao(LoadHikeVariantTask instance, app.data.dao.HikeStepsDao value)
    {
        instance.hikeStepsDao = value;
    }

    public static void setWebservice(LoadHikeVariantTask instance, app.net.VelvetecApi value)
    {
        instance.webservice = value;
    }
}
