/*
 * Supplies the two pages of the authentication pager: position 0 builds a RegisterFragment and
 * position 1 a LoginFragment, each created new when the pager asks for it.
 */
package org.velvetec.android.ui.auth;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.velvetec.android.ui.misc.HomeFragment;

public class AuthPagerAdapter extends FragmentStateAdapter {
    public AuthPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position){
            case 0:
                return new RegisterFragment();
            case 1:
                return new LoginFragment();
        }
        // Any position other than 0 or 1 gets a HomeFragment, but with a count of 2 the pager only
        // asks for those two.
        return new HomeFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
