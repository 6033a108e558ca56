package org.velvetec.android.ui.auth.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import app.di.components.GlideApp
import app.extensions.getArgumentsOrEmpty
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.hideKeyboard
import app.extensions.navigate
import app.extensions.navigateBack
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.resource.Resource
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.ConfirmationDialog
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.databinding.FragmentSignUpBinding

/**
 * Fragment class representing the sign-up screen.
 *
 * This fragment allows users to sign up for an account by providing an email and password.
 * It handles the user interaction, communicates with the [EmailLoginViewModel] for business logic,
 * and displays appropriate feedback.
 */
class SignUpFragment : SignUpFragmentHiltBase(R.layout.fragment_sign_up) {
    /**
     * View binding for accessing views within the fragment's layout.
     *
     * This property utilizes the `viewBinding` delegate to provide type-safe access
     * to the views defined in the `fragment_sign_up.xml` layout file.
     */
    private val binding: FragmentSignUpBinding by viewBinding(FragmentSignUpBinding::bind)

    /**
     * The [EmailLoginViewModel] instance used for managing the sign-up process.
     */
    private val viewModel: EmailLoginViewModel by viewModels()
    /**
     * A nullable [MessageDialog] instance used for displaying success or error messages.
     */
    private var messageDialog: MessageDialog? = null

    /**
     * Handles the submission of the sign-up form.
     *
     * This method hides the keyboard, retrieves the email, password, and newsletter subscription
     * preference from the input fields and calls the [EmailLoginViewModel.loginWithEmail] method
     * to initiate the registration process. Each state it reports is passed to [handleSignUpState].
     */
    private fun submitSignUp() {
        // The keyboard is hidden before the values are read. The sign-up call is made even if both
        // fields are empty.
        binding.textInputTwo.hideKeyboard()

        val email = binding.textInput.text.toString()
        val password = binding.textInputTwo.text.toString()
        val newsletterSubscribe = binding.switchMaterial.isChecked

        viewModel.loginWithEmail(
            email,
            password,
            newsletterSubscribe
        ) {
            handleSignUpState(it)
        }
    }

    /**
     * Handles the state of the sign-up operation.
     *
     * This method is called whenever the sign-up operation's state changes.
     * It updates the UI accordingly, showing loading indicators, success messages, or error messages.
     *
     * @param state The current [Resource] state of the sign-up operation.
     */
    private fun handleSignUpState(state: Resource<*>) {
        // These checks are separate ifs, not else-ifs, so a state with several flags set runs
        // every matching branch. Each launches in lifecycleScope and is cancelled when the
        // fragment is destroyed.
        if (state.isLoading) {
            lifecycleScope.launch {
                // While loading, the loading/error view is shown and the form content is hidden.
                this@SignUpFragment.whenStarted {
                    showErrorState()
                }
            }
        }

        if (state.isSuccess) {
            lifecycleScope.launch {
                this@SignUpFragment.whenStarted {
                    showResultDialog(state.data)
                }
            }
        }

        if (state.isError) {
            lifecycleScope.launch {
                this@SignUpFragment.whenStarted {
                    // On error the form content is shown again, so the user can correct the input.
                    showLoadingState()

                    // If the state carries no Throwable, one is built from its message, or from
                    // "Unknown error" when that is null too.
                    val error = state.error
                        ?: Throwable(state.message ?: "Unknown error")

                    if (error is EmailLoginViewModel.InputValidationException) {
                        // Both flags are compared with true because they may be null. The empty
                        // string replaces any earlier message, so a field that is now valid loses
                        // its old error.
                        binding.textInputLayout.error = if (error.emailError == true) {
                            getString(R.string.text_signup_error_email)
                        } else {
                            ""
                        }
                        binding.textInputLayoutTwo.error = if (error.passwordError == true) {
                            getString(R.string.text_signup_error_password)
                        } else {
                            ""
                        }
                    } else {
                        // Any earlier dialog is dismissed before the reference is replaced, so
                        // only one dialog stays open.
                        messageDialog?.dismiss()

                        // The server's own message is shown when it sent one.
                        messageDialog = MessageDialog.Factory.create(
                            requireContext(), null, state.message, null, null, null,
                            R.string.text_errors_detected, R.string.text_login_errors, R.string.continue_label, null, null,
                            false, false, null, null
                        )
                        messageDialog?.show()
                    }
                }
            }
        }
    }

    /**
     * Loads the header image, sets up the click listeners for the submit and login buttons
     * and fills in the email passed in the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GlideApp.with(requireContext())
            .load(R.drawable.image)
            .centerCrop()
            .into(binding.imageView)

        binding.button.setOnClickListener { view ->
            onSubmitClick(view)
        }

        binding.titleText.setOnClickListener { view ->
            onLoginClick(view)
        }

        // The argument email may be null. In that case the field is set to an empty string.
        binding.textInput.setText(getArgumentsOrEmpty().let {
            SignUpFragmentArgs.fromBundle(it).email
        } ?: "")

    }

    /**
     * Cleans up resources associated with the fragment's view.
     * It dismisses any active [MessageDialog] and calls the superclass's
     * [onDestroyView] method.
     */
    override fun onDestroyView() {
        // The dialog is dismissed before the view is torn down, so it does not stay on screen
        // after the view is gone.
        messageDialog?.dismiss()

        super.onDestroyView()
    }

    /**
     * Handles the click event for the submit button in the sign-up form
     * by starting the sign-up with the form's current values.
     *
     * @param view The view that was clicked (the submit button).
     */
    private fun onSubmitClick(view: View) {
        submitSignUp()
    }

    /**
     * Handles the click event for the login button by navigating to the login screen.
     *
     * @param view The view that was clicked (the login button).
     */
    private fun onLoginClick(view: View) {
        navigate(R.id.login_graph, null)
    }

    /**
     * Hides the loading/error view and shows the content layout.
     */
    private fun showLoadingState() {
        binding.loadingErrorView.makeGone()
        binding.constraintLayout.makeVisible()
    }

    /**
     * Shows the loading/error view and hides the content layout.
     */
    private fun showErrorState() {
        binding.loadingErrorView.updateContent(null, R.string.loading_title, null, null, false)
        binding.constraintLayout.makeGone()
    }


    /**
     * Displays a dialog indicating that a sign-up link has been sent to the user;
     * confirming it navigates the user back.
     */
    private fun showResultDialog(data: Any?) {
        // The content is shown again before the dialog appears over it.
        showLoadingState()

        messageDialog?.dismiss()

        messageDialog = MessageDialog.Factory.create(
            requireContext(), null, null, null, null, null,
            R.string.text_signup_link_sent_title, R.string.text_signup_link_sent, R.string.continue_label, null, null,
            false, false, null,
            object : ConfirmationDialog.DialogCallbacks {
                override fun onPositive(dialog: ConfirmationDialog<*>) {
                    super.onPositive(dialog)
                    // Only the positive button leads back. Dismissing the dialog any other way
                    // leaves the user on this screen.
                    this@SignUpFragment.navigateBack()
                }
            }
        )
        messageDialog?.show()
    }
}
