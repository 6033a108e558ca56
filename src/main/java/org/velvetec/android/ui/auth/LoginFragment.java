/*
 * Lets the user log in with an identifier and password or with a token from the SharedViewModel,
 * and moves entered credentials to the register tab. It shares the AuthenticationViewModel scoped
 * to its parent tabs fragment, so text typed here appears on the register page and the reverse.
 * Both login paths observe the repository LiveData through consumeLoginResponse, which swaps the
 * buttons for a progress bar while loading. On success it saves and syncs the session, then pops
 * the tabs screen off the back stack.
 */
package org.velvetec.android.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.databinding.FragmentLoginBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import app.resource.Resource;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.utils.IntentUtils;

/**
 * Login modal to authorize user to connect
 */
public class LoginFragment extends Fragment {
    protected FirebaseAnalytics firebaseAnalytics;
    private FragmentLoginBinding binding;
    private AuthenticationViewModel model;
    private SharedViewModel sharedViewModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Set in onViewCreated from the binding; login() and the credentials observer read and write
     * the two fields through these.
     */
    private TextView textView_identifier, textView_password;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection must come before super.onAttach so viewModelFactory exists when onViewCreated
        // builds the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView_identifier = binding.layoutIds.textViewIdentifier;
        textView_password = binding.layoutIds.textViewPassword;
        // The keyboard is hidden before login() starts, so it does not cover the progress bar that
        // replaces the buttons.
        binding.layoutLogin.btnLogin.setOnClickListener(l -> {
            UIHelper.hideKeyboard(view);
            login(); // attempt to log in
        });
        binding.layoutLogin.btnToRegistration.setOnClickListener(l -> {
            //Let's display the register tab
            // Share the entered credentials with the register tab through the model
            List<CharSequence> credentials = new ArrayList<>();
            // The list is always identifier then password, the order the credentials observer
            // reads back at indices 0 and 1.
            credentials.add(textView_identifier.getText());
            credentials.add(textView_password.getText());
            model.setCredentials(credentials);
            UIHelper.hideKeyboard(view);
            // The parent must be an AuthenticationTabsFragment, since its public viewPager is used
            // to jump to position 0, the register page.
            firebaseAnalytics.logEvent("Signup_Create", new Bundle());
            ((AuthenticationTabsFragment) getParentFragment()).viewPager.setCurrentItem(0); // Display register
        });
        binding.layoutLogin.btnToRecovery.setOnClickListener(l -> {
            UIHelper.hideKeyboard(requireView());
            firebaseAnalytics.logEvent("Signup_PW", new Bundle());
            IntentUtils.startWebIntent(requireContext(), getString(R.string.recovery_url));
        });

        // Using the parent fragment as owner gives the same view model as the tabs fragment and
        // the register page; the observer only fills the fields when the list has exactly two
        // entries, so null or other sizes are ignored.
        model = new ViewModelProvider(getParentFragment(), viewModelFactory).get(AuthenticationViewModel.class);
        // Observer --> fill the fields with the last entered credentials
        model.getCredentials().observe(getViewLifecycleOwner(), userCredentials -> {
            if (userCredentials != null && userCredentials.size() == 2) {
                textView_identifier.setText(userCredentials.get(0));
                textView_password.setText(userCredentials.get(1));

            }
        });
        // Activity-scoped, so a token set by the tabs fragment before this page exists is still
        // delivered when the observer attaches.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Observer --> if a new login token is received, log in
        sharedViewModel.getLoginToken().observe(getViewLifecycleOwner(), token -> { LoginFragment.this.login(token);
        });
    }

    /**
     * Login to app
     */
    private void login() {
        String identifier = textView_identifier.getText().toString();
        String password = textView_password.getText().toString();
        // Both fields must be non-empty; for example identifier "a" with an empty password shows
        // the fill-credentials toast and sends nothing.
        if (!identifier.isEmpty() && !password.isEmpty()) {
            firebaseAnalytics.logEvent("Signup_Connect", new Bundle());
            // Each attempt observes a new LiveData tied to the view lifecycle, so it stops
            // updating when the view is destroyed.
            model.login(identifier, password).observe(getViewLifecycleOwner(), LoginFragment.this::consumeLoginResponse);
        } else {
            // If the user forgot to fill one of the fields, we display a toast
            firebaseAnalytics.logEvent("Signup_PopupIncomplete", new Bundle());
            Toast.makeText(getContext(), R.string.fill_credentials, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Login with a token
     *
     * @param token login token
     */
    private void login(String token) {
        if (token != null && !token.isEmpty()) {
            model.login(token).observe(getViewLifecycleOwner(), LoginFragment.this::consumeLoginResponse);
            // Clearing the token stops a recreated view from logging in again with it; the null
            // that observers then receive is ignored by the check above.
            sharedViewModel.setLoginToken(null);
        }
    }

    private void showProgress(boolean bool) {
        // true hides all three buttons and shows the progress bar, false does the opposite, so the
        // user cannot start a second request while one runs.
        binding.layoutLogin.btnLogin.setVisibility(bool ? View.GONE : View.VISIBLE);
        binding.layoutLogin.btnToRecovery.setVisibility(bool ? View.GONE : View.VISIBLE);
        binding.layoutLogin.btnToRegistration.setVisibility(bool ? View.GONE : View.VISIBLE);
        binding.layoutLogin.progressBarLogin.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    private void consumeLoginResponse(Resource<User> response) {
        // A null emission is ignored and leaves the screen as it is.
        if (response == null)
            return;
        switch (response.status) {
            case LOADING:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                // A SUCCESS response still counts as a failed login unless the user data is
                // present and getLoginSuccess() is exactly 1; any other value shows the failure
                // toast.
                if (response.data != null && response.data.getLoginSuccess() == 1) {
                    // Store user session and synchronize account data
                    firebaseAnalytics.logEvent("click_login_success", new Bundle());
                    // popBackStack with inclusive true removes the tabs screen too, so the user
                    // returns to the screen that opened it.
                    model.sync(response.data);
                    //Navigate back out of the authentication tabs
                    NavHostFragment.findNavController(LoginFragment.this).popBackStack(R.id.logTabsFragment, true);
                    Toast.makeText(getActivity(), R.string.log_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.log_fail, Toast.LENGTH_LONG).show();
                }
                break;
            case ERROR:
                showProgress(false);
                // The token is cleared on error so a token that failed is not tried again when the
                // view is recreated.
                sharedViewModel.setLoginToken(null);
                firebaseAnalytics.logEvent("Signup_PopupWrong", new Bundle());
                Toast.makeText(getContext(), R.string.error_sync, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view so this fragment does not hold views it no longer
        // shows.
        binding = null;
    }
}
