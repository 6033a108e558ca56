package org.velvetec.android.ui.weather;

/**
 * Holds the weather view model's class name as a string.
 */
public final class ViewModelClassNames {
    /**
     * A plain, mutable string. Renaming the class does not update it.
     */
    public static String viewModelClassName = "org.velvetec.android.ui.weather.p";
}
