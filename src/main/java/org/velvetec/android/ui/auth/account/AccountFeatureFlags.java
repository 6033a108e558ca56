/*
 * Feature check hard-coded to report the account feature as enabled.
 */
package org.velvetec.android.ui.auth.account;

public final class AccountFeatureFlags
{
    public static boolean isEnabled ( )
    {
        return true;
    }
}
