package org.velvetec.android.ui.search;

/**
 * Declares injection of a SearchFormFragment through one method taking the concrete type.
 */
public interface SearchFormInjector {
    void injectSearchFormFragment(org.velvetec.android.ui.search.SearchFormFragment fragment);
}
