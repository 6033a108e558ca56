/*
 * Declares the injection entry point that SearchResultsBaseFragment casts its generated component
 * to.
 */
package org.velvetec.android.ui.search.results;

public interface TabsFragmentInjector {
    void inject(SearchResultsTabsFragment fragment);
}
