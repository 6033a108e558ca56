/*
 * Declares the injection entry point that fills a SearchResultsMapFragment's dependencies.
 */
package org.velvetec.android.ui.search.results;

public interface MapFragmentInjector {
    void inject(SearchResultsMapFragment fragment);
}
