/*
 * Contract the generated component implements, so that HiltInjectableFragment.inject can fill an
 * AppLinksFragment.
 */
package org.velvetec.android.ui.applinks;

public interface AppLinksFragmentInjector
{
    void injectAppLinksFragment ( AppLinksFragment uiFragment );
}
