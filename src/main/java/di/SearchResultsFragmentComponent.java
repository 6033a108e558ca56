package di;

import org.velvetec.android.ui.search.results.list.SearchResultsFragmentNew;

/**
 * Injection entry point for SearchResultsFragmentNew; its Hilt base casts the fragment component to
 * this type.
 */
public interface SearchResultsFragmentComponent {
    void injectSearchResultsFragmentNew(SearchResultsFragmentNew fragment);
}
