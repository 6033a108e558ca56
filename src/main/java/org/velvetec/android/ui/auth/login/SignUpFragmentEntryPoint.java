/*
 * Declares the single injection method for a SignUpFragment, which SignUpFragmentHiltBase calls.
 */
package org.velvetec.android.ui.auth.login;

public interface SignUpFragmentEntryPoint {
    void injectSignUpFragment(SignUpFragment fragm);
}
