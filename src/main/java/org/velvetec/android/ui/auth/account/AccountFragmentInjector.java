/*
 * Contract the generated component implements, so an AccountFragment's fields can be filled.
 */
package org.velvetec.android.ui.auth.account;

public interface AccountFragmentInjector
{
    void injectAccountFragment ( AccountFragment uiFragment );
}
