/*
 * Backs the register and login pages: it holds the stored user, a two-entry credentials list the
 * pages pass to each other, and calls that turn form input into parameter maps for UserRepository.
 * Login and register return the repository's LiveData for the caller to observe. After a
 * successful login, sync saves the session and, when the device is online, registers the device
 * and pulls profile and walk data.
 */
package org.velvetec.android.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.User;
import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.ProductRepository;
import org.velvetec.android.repositories.UserRepository;
import app.resource.Resource;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class AuthenticationViewModel extends AndroidViewModel {

    private Application application;
    private UserRepository userRepository;
    private final LiveData<User> user;
    private final MutableLiveData<List<CharSequence>> credentials = new MutableLiveData<>();
    private MapLayerRepository mapLayerRepository;
    private ProductRepository productRepository;
    private HikeRepository hikeRepository;


    @Inject
    public AuthenticationViewModel(@NonNull Application application, UserRepository repository, MapLayerRepository mapLayerRepository, ProductRepository productRepository, HikeRepository hikeRepository) {
        super(application);
        this.application = application;
        this.userRepository = repository;
        this.mapLayerRepository = mapLayerRepository;
        this.productRepository = productRepository;
        this.hikeRepository = hikeRepository;
        // Taken from the repository once, in the constructor, so every call to getUser returns the
        // same LiveData.
        this.user = userRepository.getUser();
    }

    /**
     * @return LiveData of the stored user
     */
    public LiveData<User> getUser() {
        return user;
    }

    public MutableLiveData<List<CharSequence>> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<CharSequence> credentials) {
        // Equal lists, compared element by element by List.equals, are skipped so observers get no
        // repeat update; setValue must run on the main thread.
        if(Objects.equals(credentials, this.credentials.getValue()))
            return;
        this.credentials.setValue(credentials);
    }

    /**
     * Login to account
     *
     * @param login    username / email
     * @param password user password
     */
    public LiveData<Resource<User>> login(String login, String password) {
        // The keys "login" and "pass" are the ones the repository's login request gets; a token
        // login sends only "token".
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("login", login);
        paramsMap.put("pass", password);
        return userRepository.login(paramsMap);
    }

    /**
     * Login to account with a token
     *
     * @param token authentication token
     */
    public LiveData<Resource<User>> login(String token) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        return userRepository.login(paramsMap);
    }

    /**
     * Register a new account
     *
     * @param email          user email when registering
     * @param password       user password when registering
     * @param sendNewsletter 1 if user wants to receive newsletter, 0 if not
     */
    public LiveData<Boolean> register(String email, String password, int sendNewsletter) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("U_mail", email);
        paramsMap.put("U_password", password);
        // Sent as text, so a sendNewsletter of 1 becomes "1" and 0 becomes "0".
        paramsMap.put("U_sendNewsletter", String.valueOf(sendNewsletter));
        return userRepository.register(paramsMap);
    }

    /**
     *Synchronize user account data with API (registering push device token + synchronizing profile and tracks if needed)
     *
     * @param user User object
     */

    public void sync(User user) {
        // The session is saved first, even offline, so the user stays logged in locally when the
        // network calls below are skipped.
        SharedPrefsHelper.setUserSession(application.getApplicationContext(), user);
        // With no connection nothing is sent, and nothing here retries later.
        if(ConnectivityUtils.isOnline(application.getApplicationContext())) {
            userRepository.pushDevice();
            Boolean isLoggedIn = SharedPrefsHelper.getLoggedInStatus(application.getApplicationContext());
            // Profile and walk sync run only when the stored logged-in status is true; the device
            // push above runs for any online session.
            if (isLoggedIn) {
                userRepository.syncProfile();
                hikeRepository.syncWalks(false);
            }
        }
    }
}
