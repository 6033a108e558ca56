/*
 * Hilt component entry point that injects dependencies into SearchFragment.
 */
package org.velvetec.android.ui.search;

public interface SearchFragmentInjector  {
    void injectSearchFragment(SearchFragment searchFragment);
}
