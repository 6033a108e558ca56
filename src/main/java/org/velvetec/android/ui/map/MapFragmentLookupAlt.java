package org.velvetec.android.ui.map;

/**
 * Holds only a name string. MapFragmentLookup holds the same value.
 */
public final class MapFragmentLookupAlt {
    // Class name used as a lazy lookup key.
    public static String className = "org.velvetec.android.ui.map.L";
}
