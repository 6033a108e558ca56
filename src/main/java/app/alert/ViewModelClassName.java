/*
 * Holds the alert view model's fully qualified class name in a mutable static string.
 */
package app.alert;

public final class ViewModelClassName {
    public static String className = "app.alert.AlertReportViewModel";
}
