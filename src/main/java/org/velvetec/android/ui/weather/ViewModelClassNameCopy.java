package org.velvetec.android.ui.weather;

/**
 * Holds the weather view model's class name as a string.
 */
public final class ViewModelClassNameCopy {
    /**
     * Duplicates ViewModelClassNames.viewModelClassName. The two fields are independent and must
     * be kept in step by hand.
     */
    public static String viewModelClassName = "org.velvetec.android.ui.weather.p";
}
