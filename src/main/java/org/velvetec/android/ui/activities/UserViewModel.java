/*
 * Exposes the current user to the UI as LiveData, fetched from the repository once when the view
 * model is built.
 */
package org.velvetec.android.ui.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.folders.UserRepository;

import org.velvetec.android.data.entities.User;

public class UserViewModel extends ViewModel {

	private UserRepository repository;
	private final LiveData<User> userLiveData;

	public UserViewModel(UserRepository repository) {
		this.repository = repository;
		userLiveData = this.repository.getCurrentUser();
	}

	/**
	 * Returns that same instance on every call, so all observers share one stream.
	 */
	public LiveData<User> getUser() {
		return userLiveData;
	}
}
