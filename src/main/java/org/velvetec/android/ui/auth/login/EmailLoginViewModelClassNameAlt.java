/*
 * Holds a fully qualified class name string in a public, mutable static field.
 */
package org.velvetec.android.ui.auth.login;

public final class EmailLoginViewModelClassNameAlt {
    public static String className = "org.velvetec.android.ui.auth.login.B";
}
