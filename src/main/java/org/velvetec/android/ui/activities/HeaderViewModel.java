package org.velvetec.android.ui.activities;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import org.velvetec.android.repositories.UserRepository;

/**
 * View model of the dagger.android drawer header (nav_header), built by HeaderViewModel_Factory
 * with the user repository of that generation. The current header reads UserViewModel.
 */
public class HeaderViewModel extends ViewModel {

    private final UserRepository userRepository;

    @Inject
    public HeaderViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
