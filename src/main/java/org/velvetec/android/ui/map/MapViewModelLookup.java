package org.velvetec.android.ui.map;

/**
 * Holds only a name string. MapViewModelLookupAlt holds the same value.
 */
public final class MapViewModelLookup {
    // Class name used as a lazy lookup key.
    public static String className = "org.velvetec.android.ui.map.c0";
}
