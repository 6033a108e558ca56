package org.velvetec.android.ui.map;

/**
 * Holds only a name string. MapViewModelLookup holds the same value.
 */
public final class MapViewModelLookupAlt {
    // Class name used as a lazy lookup key.
    public static String className = "org.velvetec.android.ui.map.c0";
}
