/*
 * Declares the single injection method for a SignInFragment, which SignInFragmentHiltBase calls.
 */
package org.velvetec.android.ui.auth.login;

public interface SignInFragmentEntryPoint {
    void injectSignInFragment(SignInFragment fragm);
}
