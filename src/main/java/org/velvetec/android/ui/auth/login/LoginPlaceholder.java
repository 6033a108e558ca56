/*
 * Declares an empty final class with no members.
 */
package org.velvetec.android.ui.auth.login;

public final class LoginPlaceholder {
}
