/*
 * An empty final class with no members, state or behaviour.
 */
package org.velvetec.android.ui.auth.login;

public final class LoginPlaceholder2 {
}
