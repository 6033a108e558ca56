/*
 * Runs Sign in with Apple in a full-screen dialog that holds a WebView. execute() creates the
 * dialog and the WebView, then attaches an InterceptingWebViewClient that injects
 * FormInterceptor's script once pages under the redirect URI load. It also registers a
 * FormInterceptor that the script calls, and loads Apple's authorize URL with a fresh random
 * state. When FormInterceptor reports, formCallback dismisses the dialog and forwards the result
 * to the listener. Cancelling the dialog instead reports a CANCELED error. The dialog field is
 * shared between showAppleLogin and formCallback.
 */
package app.auth.apple;

import kotlin.jvm.functions.Function1;

import java.util.UUID;

import app.resource.Resource;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import kotlin.Unit;

import org.velvetec.android.ui.auth.login.AuthFlow;

/**
 * Handles authentication via Sign in with Apple.
 *
 * It requires a WebView to show the form.
 */
public final class AppleLoginHandler extends AuthFlow {

    /**
     * FormInterceptor invokes this with either a success or an error. The dialog is dismissed
     * before the listener runs, and without a listener the result is dropped.
     */
    private final Function1<Resource<AuthenticationResult>, Unit> formCallback = (Resource<AuthenticationResult> result) -> {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        ResultCallback listener = getListener();
        if (listener != null) {
            listener.onResult(result);
        }
        return Unit.INSTANCE;
    };

    public AppleLoginHandler() {
        super();
    }

    @Override
    public void execute() {
        showAppleLogin();
    }

    /**
     * Assigned in showAppleLogin and read by formCallback, so it is null until execute() has run.
     */
    private Dialog dialog = null;

    @SuppressLint("SetJavaScriptEnabled")
    private void showAppleLogin() {
        dialog = new WebDialog(getActivity());

        // A new UUID is made for each attempt. It goes both to FormInterceptor as the expected
        // value and to the authorize URL, and the two must match for a login to succeed.
        String state = UUID.randomUUID().toString();

        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        //
        // Lets JavaScript open windows without a user gesture.
        //
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Script injection happens only for page URLs starting with this prefix, which is the same
        // value sent as redirect_uri below.
        webView.setWebViewClient(new InterceptingWebViewClient("https://www.app.example/", FormInterceptor.Companion.getScript()));

        // The name must match window.FormInterceptorInterface in the injected script, or
        // processFormData is never reached.
        webView.addJavascriptInterface(new FormInterceptor(state, formCallback), "FormInterceptorInterface");

        if (this.dialog != null) {
            dialog.setContentView(webView);
            // A cancel, such as a back press, never reaches formCallback, so this listener is the
            // only path that reports it.
            dialog.setOnCancelListener((DialogInterface dialog1) -> {
                // Report the cancellation to the listener.
                ResultCallback listener = getListener();
                if (listener != null) {
                    final Resource<AuthenticationResult> result =
                            Resource.ResourceFactory.error$default(Resource.factory, null,
                                    new AuthenticationException(AuthenticationException.ErrorKind.CANCELED, null, 2, null),
                                    null, 5, null);
                    listener.onResult(result);
                }
            });
            dialog.show();
        }

        Uri.Builder builder = Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon();
        // With response_mode form_post, Apple posts code, id_token, state and, when given, user as
        // form fields to redirect_uri, where the injected script reads them.
        builder.appendQueryParameter("response_type", "code id_token");
        builder.appendQueryParameter("v", "1.1.6");
        builder.appendQueryParameter("client_id", "YOUR_CLIENT_ID");
        builder.appendQueryParameter("redirect_uri", "https://www.app.example/");
        builder.appendQueryParameter("scope", "name email");
        //
        // The state comes back with the form data and is checked against the expected one.
        //
        builder.appendQueryParameter("state", state);
        builder.appendQueryParameter("response_mode", "form_post");

        String weblink = builder.build().toString();
        webView.loadUrl(weblink);
    }

    private final class WebDialog extends Dialog {

        public WebDialog(final Context context) {
            super(context);
        }

        @Override
        protected void onStart() {
            super.onStart();

            final Window window = this.getWindow();
            if (window != null) {
                // The layout is set in onStart so the dialog window fills the screen in both
                // directions once it is shown.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
