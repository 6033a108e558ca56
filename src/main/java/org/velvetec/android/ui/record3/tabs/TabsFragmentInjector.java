/*
 * Contract that HiltFragmentBase.inject calls to inject RecordTabsFragment3.
 */
package org.velvetec.android.ui.record3.tabs;

public interface TabsFragmentInjector {
    void injectTabsFragment(RecordTabsFragment3 fragment);
}
