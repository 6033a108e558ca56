/*
 * Holds a fully qualified class name string in a mutable static field.
 */
package org.velvetec.android.ui.search;

public final class LoadingViewModelTags {
    public static String className = "org.velvetec.android.ui.search.I";
}
