/*
 * Holds a fully qualified class name string in a public, mutable static field.
 */
package org.velvetec.android.ui.auth.account;

public final class AccountFragmentClassName {
    public static String className = "org.velvetec.android.ui.auth.account.i";
}
