/*
 * Holds the same view model class name in a second mutable static string.
 */
package app.alert;

public final class ViewModelClassNameAlt {
    public static String className = "app.alert.AlertReportViewModel";
}
