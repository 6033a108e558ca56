/*
 * Exposes a fixed, fully qualified class-name string in a public static field.
 */
package org.velvetec.android.ui.auth.account;

public final class AccountFragmentNames
{
    public static String fragmentClassName = "org.velvetec.android.ui.auth.account.i";
}
