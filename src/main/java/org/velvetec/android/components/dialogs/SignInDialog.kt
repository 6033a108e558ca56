/*
 * Bottom sheet offering sign-in through four providers, plus a close button and a "not now"
 * button. onCreate expands the sheet, formats the title, blocks cancelling and wires each button
 * to its handler. Every handler dismisses the sheet first. Close then reports onDismissed, each
 * provider button reports onProviderSelected with its SignInProvider, and "not now" reports
 * nothing.
 */
package org.velvetec.android.components.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.ButtonsPanelBinding
import app.extensions.boldBetweenDelimiters
import app.extensions.insertIcon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.velvetec.android.R

class SignInDialog(
    context: Context,
    listener: SignInListener?
) : BaseBottomSheet<SignInDialog.SignInListener>(context, listener) {

    companion object Factory {
        fun create(context: Context, listener: SignInListener?): SignInDialog {
            return SignInDialog(context, listener)
        }

        /**
         * Returns the shown sheet so the caller can keep or dismiss it.
         */
        fun show(context: Context, listener: SignInListener?): SignInDialog {
            return create(context, listener).also { it.show() }
        }
    }

    /**
     * Tells the listener which provider button was pressed.
     */
    enum class SignInProvider {
        VELVETEC,
        GOOGLE,
        FACEBOOK,
        APPLE
    }

    interface SignInListener : BaseBottomSheet.SheetListener {
        fun onDismissed(dialog: SignInDialog)
        fun onProviderSelected(dialog: SignInDialog, provider: SignInProvider)
    }

    private lateinit var binding: ButtonsPanelBinding

    /**
     * The listener is nullable, so a missing listener only means the sheet closes silently.
     * Listeners are called after dismiss, so they see an already dismissed sheet.
     */
    private fun onDismissClick(view: View) {
        dismiss()
        typedListener?.onDismissed(this)
    }

    private fun onVelvetecClick(view: View) {
        dismiss()
        typedListener?.onProviderSelected(this, SignInProvider.VELVETEC)
    }

    private fun onGoogleClick(view: View) {
        dismiss()
        typedListener?.onProviderSelected(this, SignInProvider.GOOGLE)
    }

    private fun onFacebookClick(view: View) {
        dismiss()
        typedListener?.onProviderSelected(this, SignInProvider.FACEBOOK)
    }

    private fun onAppleClick(view: View) {
        dismiss()
        typedListener?.onProviderSelected(this, SignInProvider.APPLE)
    }

    /**
     * Unlike the close button, this handler does not notify the listener.
     */
    private fun onNotNowClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonsPanelBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The sheet opens fully expanded instead of in its collapsed state.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The title passes through boldBetweenDelimiters and then insertIcon, in that order,
        // before being set as the title text.
        val title = context.getString(R.string.dialog_sign_in_message) as CharSequence
        val spannableTitle = title
            .boldBetweenDelimiters()
            .insertIcon(context = context)
        binding.titleText.text = spannableTitle
        // With cancel and outside touches both off, the sheet closes only through its buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener { this.onDismissClick(it) }
        // Button names do not match providers. editButton is Velvetec, deleteButton Google,
        // saveButton Facebook, cancelButton Apple and shareButton "not now".
        binding.editButton.setOnClickListener { this.onVelvetecClick(it) }
        binding.deleteButton.setOnClickListener { this.onGoogleClick(it) }
        binding.saveButton.setOnClickListener { this.onFacebookClick(it) }
        binding.cancelButton.setOnClickListener { this.onAppleClick(it) }
        binding.shareButton.setOnClickListener { this.onNotNowClick(it) }
    }
}
