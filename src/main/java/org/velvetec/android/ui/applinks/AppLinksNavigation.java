/*
 * A final class with no declared members.
 */
package org.velvetec.android.ui.applinks;

public final class AppLinksNavigation
{
}
