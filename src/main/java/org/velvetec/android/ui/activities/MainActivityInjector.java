/*
 * Contract the generated component implements, so that HiltInjectableActivity.inject can fill a
 * MainActivity.
 */
package org.velvetec.android.ui.activities;

public interface MainActivityInjector
{
    void injectMainActivity ( MainActivity activity );
}
