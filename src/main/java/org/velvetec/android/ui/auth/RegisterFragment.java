/*
 * Collects an identifier, password and newsletter choice and submits them through an
 * AuthenticationViewModel shared with the parent fragment. Injection in onAttach supplies the
 * factory that onViewCreated needs to get that model. The model's credentials LiveData carries
 * typed values between this page and the other pages under the same parent. Registering disables
 * the button until validation fails or the model's result arrives, and success opens an email app.
 */
package org.velvetec.android.ui.auth;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.databinding.FragmentRegisterBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.utils.SharedPrefsHelper;

public class RegisterFragment extends Fragment {
    @Inject
    public ViewModelFactory viewModelFactory;

    private Button btn_register;

    private TextInputEditText textView_identifier;
    private TextInputEditText textView_password;
    private CheckBox checkBox_newsletter;

    private FragmentRegisterBinding binding;
    private AuthenticationViewModel model;

    protected FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so viewModelFactory is already set when
        // onViewCreated reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Analytics is created before any view exists because both button listeners and register()
        // log through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding = FragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hide keyboard
        UIHelper.hideKeyboard(view);


        // Both fields must be assigned before any listener runs, since register() and the to-login
        // handler read them.
        textView_identifier = binding.layoutIds.textViewIdentifier;
        textView_password = binding.layoutIds.textViewPassword;

        checkBox_newsletter = binding.layoutRegister.checkboxRegisterNewsletter;
        btn_register = binding.layoutRegister.btnRegister;
        btn_register.setOnClickListener(v -> {
            // Disabling first stops repeated taps from submitting twice; register() turns it back
            // on when validation fails or when the result arrives.
            btn_register.setEnabled(false);
            UIHelper.hideKeyboard(view);
            register();
        });

        binding.layoutRegister.btnToLogin.setOnClickListener(v -> {
            // Values are pushed into the shared model as [identifier, password] so another page
            // can prefill them; model is assigned later in onViewCreated, but a click can only
            // come after that.
            List<CharSequence> credentials = new ArrayList<>();
            credentials.add(textView_identifier.getText());
            credentials.add(textView_password.getText());
            model.setCredentials(credentials);
            // Hide keyboard
            UIHelper.hideKeyboard(view);

            // After logging, the parent is cast to AuthenticationTabsFragment and its pager moved
            // to page 1, so this fragment must live under that parent type.
            firebaseAnalytics.logEvent("Signup_Registered", new Bundle());
            ((AuthenticationTabsFragment) this.getParentFragment()).viewPager.setCurrentItem(1);
        });


        // Scoping to the parent rather than this fragment gives every child of that parent the
        // same model instance, which is what lets credentials travel between pages.
        model = new ViewModelProvider(this.getParentFragment(), viewModelFactory).get(AuthenticationViewModel.class);
        model.getCredentials().observe(getViewLifecycleOwner(), strings -> {
            // Only a list of exactly two entries, identifier first, fills the fields; null or any
            // other size leaves them as typed.
            if (strings != null && strings.size() == 2) {
                textView_identifier.setText(strings.get(0));
                textView_password.setText(strings.get(1));
            }
        });
    }

    private void register() {
        String firebaseSubPath = SharedPrefsHelper.getSubPath(getContext().getApplicationContext());
        // An empty stored sub-path falls back to the fixed event name; otherwise the sub-path
        // itself is the event name.
        String firebaseEvent = firebaseSubPath.isEmpty() ? "Signup_Button" : firebaseSubPath;
        firebaseAnalytics.logEvent(firebaseEvent, new Bundle());

        String identifier = textView_identifier.getText().toString();
        String password = textView_password.getText().toString();
        // Empty input never reaches the model: the button is re-enabled and a toast asks for both
        // values.
        if (identifier.isEmpty() || password.isEmpty()) {
            btn_register.setEnabled(true);
            Toast.makeText(getContext(), R.string.fill_register_credentials, Toast.LENGTH_LONG).show();
            return;
        }
        // Register
        int newsletter = checkBox_newsletter.isChecked() ? 1 : 0;
        // Newsletter is sent as 1 or 0. Each call attaches a new observer tied to the view
        // lifecycle, and the button is re-enabled whatever the result.
        model.register(identifier, password, newsletter).observe(getViewLifecycleOwner(), isSingUp -> {
            if (isSingUp) {
                firebaseAnalytics.logEvent("click_register_success", new Bundle());
                Toast.makeText(getContext(), R.string.register_validation_email, Toast.LENGTH_SHORT).show();

                // Open app mail
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK with the APP_EMAIL category asks the system for a mail app's main
                // screen; if none exists, the exception is only printed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            btn_register.setEnabled(true);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released once the view is gone; onCreateView inflates a fresh one next
        // time.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Remove subPath when the fragment is destroyed
        String firebaseSubPath = "";
        // Writing an empty sub-path makes the next registration log the default event name unless
        // a new sub-path is stored first.
        SharedPrefsHelper.setSubPath(getContext().getApplicationContext(), firebaseSubPath);
        super.onDestroy();
    }
}
