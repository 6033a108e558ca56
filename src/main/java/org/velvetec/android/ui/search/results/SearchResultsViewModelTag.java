package org.velvetec.android.ui.search.results;

// Class name of the search results view model, used as a lookup key.
public final class SearchResultsViewModelTag {
    public static String tag;

    static {
        // Must equal the fully qualified name of SearchResultsTabsViewModel; renaming it breaks lookups.
        tag = "org.velvetec.android.ui.search.results.SearchResultsTabsViewModel";
    }
}
