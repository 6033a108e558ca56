package org.velvetec.android.ui.search.results;

// Class name of the search results view model, used as a lookup key.
public final class SearchResultsViewModelKey {
    public static String key;

    static {
        // Must equal the fully qualified name of SearchResultsTabsViewModel; renaming it breaks lookups.
        key = "org.velvetec.android.ui.search.results.SearchResultsTabsViewModel";
    }
}
