/*
 * Gives the navigation action from the authentication tabs screen to the account screen; it
 * carries no arguments.
 */
package org.velvetec.android.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.velvetec.android.R;

public class AuthenticationTabsFragmentDirections {
    private AuthenticationTabsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionLogTabsFragmentToAccountFragment() {
        return new ActionOnlyNavDirections(R.id.action_logTabsFragment_to_accountFragment);
    }
}
