/*
 * Exposes the same class-name string as AppLinksFragmentAliases in a public static field.
 */
package org.velvetec.android.ui.applinks;

public final class AppLinksFragmentNames
{
    public static String fragmentClassName = "org.velvetec.android.ui.applinks.g";
}
