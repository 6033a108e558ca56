package org.velvetec.android.ui.search.results;

public final class SearchFeatureFlags {

    /**
     * Always returns true; the search feature cannot be switched off here.
     */
    public static boolean isEnabled() {
        return true;
    }
}
