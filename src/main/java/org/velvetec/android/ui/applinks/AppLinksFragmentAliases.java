/*
 * Exposes a fixed, fully qualified class-name string in a non-final public static field.
 */
package org.velvetec.android.ui.applinks;

public final class AppLinksFragmentAliases
{
    public static String fragmentClassName = "org.velvetec.android.ui.applinks.g";
}
