/*
 * Runs the sign-in screen: it reads an email and password from two text fields, starts a login
 * through LoginViewModel for one of four providers, and turns each result the view model calls
 * back with into view changes or a dialog. Every result callback switches views only after the
 * fragment is at least started. The fragment keeps one shared dialog reference, so each new
 * message dialog replaces the previous one and onDestroyView can dismiss it. In onViewCreated the
 * click listeners are set first, then the fields are prefilled, and only then may a login start
 * automatically from the navigation arguments. Activity results are passed on to the view model.
 */
package org.velvetec.android.ui.auth.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.chart.DateFormatter
import app.extensions.navigate
import app.di.components.GlideApp
import app.di.components.Prefill
import app.export.IntentHelper
import app.extensions.getArgumentsOrEmpty
import app.extensions.gone
import app.extensions.hideKeyboard
import app.extensions.visible
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.components.dialogs.SignInDialog.SignInProvider
import org.velvetec.android.components.dialogs.SignInDialog.SignInProvider.APPLE
import org.velvetec.android.components.dialogs.SignInDialog.SignInProvider.FACEBOOK
import org.velvetec.android.components.dialogs.SignInDialog.SignInProvider.GOOGLE
import org.velvetec.android.components.dialogs.SignInDialog.SignInProvider.VELVETEC
import org.velvetec.android.data.entities.User
import org.velvetec.android.databinding.FragmentSignInBinding

/**
 * Hilt injects this fragment, and the constructor passes the fragment_sign_in layout to its base
 * class.
 */
@AndroidEntryPoint
class SignInFragment : SignInFragmentHiltBase(R.layout.fragment_sign_in) {

    /**
     * The binding is only usable while the fragment's view exists, so every result callback
     * touches it only inside whenStarted.
     */
    private val binding by viewBinding(FragmentSignInBinding::bind)
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Holds the last message dialog so that showMessageDialog can dismiss it before showing
     * another and onDestroyView can close it.
     */
    private var currentDialog: MessageDialog? = null

    /**
     * The login call receives both field texts, the activity and this fragment, and the callback
     * checks isLoading, isSuccess and isError on their own, so one result with several flags set
     * would run several branches.
     */
    private fun handleSignIn(provider: SignInProvider, token: String? = null) {
        binding.textInputTwo.hideKeyboard()

        viewModel.login(
            requireActivity(),
            this,
            provider,
            binding.textInput.text.toString(),
            binding.textInputTwo.text.toString(),
            token
        ) { result ->
            // Loading
            if (result.isLoading) {
                // whenStarted holds this block until the lifecycle reaches STARTED, so a result
                // that arrives in the background waits before it touches views.
                lifecycleScope.launch {
                    whenStarted {
                        // Hides the form and shows the loading view with loading_title while the
                        // login runs.
                        showErrorState()
                    }
                }
            }

            // Success
            if (result.isSuccess) {
                lifecycleScope.launch {
                    whenStarted {
                        val user: User? = result.data
                        // Success needs a non-null user whose loginSuccess equals 1; a null user
                        // or any other value shows the generic error instead.
                        if (user != null && user.loginSuccess == 1) {
                            val userName = if (!user.username.isNullOrEmpty()) user.username else user.email
                            showWelcomeDialog(userName ?: "")
                        } else {
                            // Brings the form back before the error dialog opens.
                            showLoadingState()
                            showMessageDialog(R.string.generic_message_error_message)
                        }
                    }
                }
            }

            // Start validation or authentication error handling
            if (result.isError) {
                lifecycleScope.launch {
                    whenStarted {
                        // If there is no error object, a Throwable is built from the message or
                        // from "Unknown error", so the code below always has one.
                        val throwable = result.error ?: Throwable(result.message ?: "Unknown error")
                        showLoadingState()
                        // Special handling for velvetec validation
                        if (provider == SignInProvider.VELVETEC) {
                            if (throwable is LoginCoordinator.LoginValidationException) {
                                // The flags are nullable, so only true sets a message; false or
                                // null clears the field error to an empty string.
                                binding.textInputLayout.error = if (throwable.emailError == true) getString(R.string.connect_email_missing) else ""
                                binding.textInputLayoutTwo.error = if (throwable.passwordError == true) getString(R.string.forgot_email_status_500_server) else ""
                            } else {
                                showMessageDialog(R.string.generic_network_error)
                            }
                        } else {
                            // This error is null for any throwable that is not an
                            // AuthenticationException.
                            val error = (throwable as? AuthFlow.AuthenticationException)?.error
                            when {
                                error?.isNetwork == true -> showMessageDialog(R.string.generic_network_error)
                                // A null error also lands here, so other exceptions show their
                                // message, or " - " if they have none; a cancelled login shows
                                // nothing.
                                error?.isCanceled != true -> {
                                    showMessageDialog(message2 = getString(R.string.error_authentication_error, throwable.message ?: " - "))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only non-empty values overwrite the fields, and this runs before any automatic login so that
     * the login reads them.
     */
    private fun prefillFields() {
        // Email
        val email = Prefill.email
        if (email != null && email.isNotEmpty()) {
            binding.textInput.setText(email)
        }
        // Password
        val password = Prefill.password
        if (password != null && password.isNotEmpty()) {
            binding.textInputTwo.setText(password)
        }
    }

    private fun showLoadingState() {
        binding.loadingErrorView.gone()
        binding.scrollView.visible()
    }

    /**
     * Returns null without doing anything when the fragment is detached; otherwise it returns what
     * show() returns. Either a string resource or a ready-made string can be given.
     */
    fun showMessageDialog(@StringRes message: Int? = null, message2: String? = null): Unit? {
        if (context == null) return null
        currentDialog?.dismiss()
        currentDialog = MessageDialog.Factory.create(
            requireContext(), null, message2, null, null, null, message, null, null, null, null,
            false, false, R.drawable.icon_error, null
        )
        return currentDialog?.show()
    }

    private fun showErrorState() {
        // Despite its name, this shows the loading view and hides the form, which is what the
        // loading branch needs.
        binding.loadingErrorView.updateContent(null, R.string.loading_title, null, null, false)
        binding.scrollView.gone()
    }

    private fun showWelcomeDialog(userName: String?) {
        if (context == null) return
        // Navigates to search_fragment first, then shows the success dialog with the user's name.
        DateFormatter.navigateTo(requireMainActivity(), R.id.search_fragment, null, true)
        MessageDialog.Factory.showDialog(
            requireContext(), null, getString(R.string.connect_login_success_design, userName ?: ""), null, null,
            R.string.connect_login_success_title, null, null, null, R.drawable.icon_checked_roundered, null
        )
    }

    /**
     * Sets the form as visible first, so the loading view stays hidden until a login starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Common state
        showLoadingState()

        // Header design
        GlideApp.with(requireContext())
            .load(R.drawable.background_mountains)
            .centerCrop()
            .into(binding.imageView)

        // Open the project domain
        binding.buttonThird.setOnClickListener {
            requireView().hideKeyboard()
            IntentHelper.helpers.openUrl(requireContext(), getString(R.string.projectDomain))
        }

        // Go to Sign Up
        binding.buttonFifth.setOnClickListener {
            // The typed email goes to sign-up as an argument only when the field is not empty;
            // otherwise no arguments are passed.
            navigate(R.id.goToConnectToSignUp, if (binding.textInput.text.isNullOrEmpty()) null else SignUpFragmentArgs.SignUpFragmentArgsBuilder().setEmail(binding.textInput.text.toString()).build().toBundle())
        }

        // Click listeners
        binding.buttonSixth.setOnClickListener { handleSignIn(provider = VELVETEC) }
        binding.buttonFourth.setOnClickListener { handleSignIn(provider = GOOGLE) }
        binding.buttonSecond.setOnClickListener { handleSignIn(provider = FACEBOOK) }
        binding.buttonPrimary.setOnClickListener { handleSignIn(provider = APPLE) }

        // Prefill email & password
        prefillFields()

        // Sign in automatically when a provider or a token is passed
        val loginOrigine = SignInFragmentArgs.fromBundle(getArgumentsOrEmpty()).loginOrigineName
        val prefillReference = SignInFragmentArgs.fromBundle(getArgumentsOrEmpty()).token
        // valueOf throws IllegalArgumentException when the argument does not match a
        // SignInProvider constant.
        val provider = if (loginOrigine != null) SignInProvider.valueOf(loginOrigine) else VELVETEC

        // A token or a non-default provider starts login at once. A plain Velvetec sign-in waits
        // for the button.
        if (prefillReference != null || provider != VELVETEC) {
            // Start login automatically
            handleSignIn(provider, prefillReference)
        }
    }

    /**
     * Every activity result is passed on to the view model as it is, with no filtering here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so that the dialog does not outlive the view it
        // belongs to.
        currentDialog?.dismiss()
        super.onDestroyView()
    }
}
