package org.velvetec.android.ui.search;

/**
 * HiltComponentFragment casts generatedComponent() to this type, so the component must implement it.
 */
public interface SearchTabsInjector {
    void inject(org.velvetec.android.ui.search.SearchTabsFragment fragment);
}
