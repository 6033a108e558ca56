/*
 * Runs one login attempt in two stages. First the chosen provider's AuthFlow authenticates, then a
 * LoginTask signs in with what it produced. login validates Velvetec input, builds a new flow for
 * the provider, stores it as currentFlow and starts it. The flow's callback goes to
 * login$handleResult, which either passes on a Resource that carries the throwable or calls
 * startLogin. startLogin merges the flow's data with the original arguments and delivers the
 * task's outcome to the caller's callback. Activity results must go through onActivityResult so
 * that the running flow can complete.
 */
package org.velvetec.android.ui.auth.login;

import app.auth.apple.AppleLoginHandler;

import app.executor.ThreadPools;

import facebookauth.FacebookLoginHandler;

import googleauth.GoogleLoginHandler;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.net.VelvetecApi;

import app.folders.UserRepository;

import app.resource.Resource;

import app.offlinemaps2.LoginTask;

import velvetecauth.VelvetecLoginHandler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Patterns;

import androidx.fragment.app.Fragment;

import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.entities.User;

/**
 * Validates the login input and runs the authentication flow of the chosen provider.
 */
public final class LoginCoordinator {

    private final Application application;
    private final ThreadPools appExecutors;
    private final UserRepository userRepository;
    private final VelvetecApi webservice;

    /**
     * Holds the most recent flow. Only this flow receives activity results, and every login that
     * passes validation replaces it.
     */
    private AuthFlow currentFlow;

    public LoginCoordinator(Application application, ThreadPools appExecutors, UserRepository userRepository, VelvetecApi webservice) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(webservice, "webservice");
        this.application = application;
        this.appExecutors = appExecutors;
        this.userRepository = userRepository;
        this.webservice = webservice;
    }

    /**
     * Only Velvetec logins are checked here. Every other provider returns null and is never
     * blocked locally.
     */
    private final LoginValidationException validate(SignInDialog.SignInProvider loginOrigin, String email, String password, String facebookAccessToken) {
        if (loginOrigin != SignInDialog.SignInProvider.VELVETEC) {
            return null;
        }
        // A null email becomes empty, which fails the pattern, so a missing email is reported as
        // an email error.
        if (email == null) {
            email = "";
        }
        boolean emailError = !Patterns.EMAIL_ADDRESS.matcher(email).matches();
        boolean passwordError = password == null || StringsKt.isBlank(password);
        // A non-null Facebook access token skips the check. For example, email "x" with a blank
        // password still passes when a token is given.
        if ((!emailError && !passwordError) || facebookAccessToken != null) {
            return null;
        }
        // formInvalid is always true here, and the two flags name the failing fields. For example,
        // a valid email with a blank password gives (true, false, true).
        return new LoginValidationException(true, Boolean.valueOf(emailError), Boolean.valueOf(passwordError));
    }

    /**
     * Reaches the caller as the throwable inside the Resource, so the UI can read each field flag.
     */
    public static final class LoginValidationException extends IllegalArgumentException {

        private final Boolean emailError;
        private final boolean formInvalid;
        private final Boolean passwordError;

        public LoginValidationException(boolean formInvalid, Boolean emailError, Boolean passwordError) {
            this.formInvalid = formInvalid;
            this.emailError = emailError;
            this.passwordError = passwordError;
        }

        public final Boolean getEmailError() {
            return this.emailError;
        }

        public final Boolean getPasswordError() {
            return this.passwordError;
        }
    }

    private static final void login$handleResult(LoginCoordinator loginCoordinator, SignInDialog.SignInProvider loginOrigin, String email, String password, String facebookAccessToken, Function1 onResult, Resource authenticationResult) {
        Intrinsics.checkNotNullParameter(loginOrigin, "$loginOrigin");
        Intrinsics.checkNotNullParameter(loginCoordinator, "this$0");
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        // When the error has no throwable, one is built from its message, with "Unknown error" as
        // the fallback, so the caller always receives a throwable.
        if (authenticationResult.isError()) {
            Throwable throwable = authenticationResult.getThrowable();
            if (throwable == null) {
                String message = authenticationResult.getMessage();
                if (message == null) {
                    message = "Unknown error";
                }
                throwable = new Throwable(message);
            }
            // Only the failure data is passed on. The flow's message reaches the caller only
            // through the throwable.
            if (onResult != null) {
                onResult.invoke(Resource.ResourceFactory.create$default(Resource.Companion, null, throwable, null, 5, null));
            }
        }
        if (authenticationResult.isSuccess()) {
            AuthFlow.AuthenticationResult authenticationResult2 = (AuthFlow.AuthenticationResult) authenticationResult.getData();
            // Velvetec logins ignore the flow's data and reuse the credentials captured when
            // login was called.
            if (loginOrigin == SignInDialog.SignInProvider.VELVETEC) {
                loginCoordinator.startLogin(loginOrigin, email, password, facebookAccessToken, null, onResult);
            } else if (authenticationResult.hasData()) {
                // Other providers pass no email, password or token of their own, so startLogin
                // takes these from the flow's result.
                loginCoordinator.startLogin(loginOrigin, null, null, null, (AuthFlow.AuthenticationResult) authenticationResult.getData(), onResult);
            } else {
                if (onResult != null) {
                    // Success without data uses mask 7, which leaves all three factory parameters
                    // at their defaults. The caller gets that Resource and no LoginTask runs.
                    onResult.invoke(Resource.ResourceFactory.create$default(Resource.Companion, null, null, null, 7, null));
                }
            }
        }
    }

    private final void startLogin(SignInDialog.SignInProvider loginOrigin, String email, String password, String facebookAccessToken, AuthFlow.AuthenticationResult result, Function1<? super Resource<User>, Unit> onResult) {
        AuthFlow.AuthenticationResult data = result;
        Application application = this.application;
        // The email from the flow's data wins, and the argument is the fallback when the flow
        // supplied none.
        String email2 = data != null ? data.getEmail() : null;
        if (email2 == null) {
            email2 = email;
        }
        // An explicit Facebook token wins over the flow's token, and with neither the token is
        // null. For example, argument "A" with data token "B" gives "A".
        String token = facebookAccessToken == null ? data != null ? data.getToken() : null : facebookAccessToken;
        String firstName = data != null ? data.getFirstName() : null;
        String lastName = data != null ? data.getLastName() : null;
        // Any field that is absent from both the arguments and the flow data reaches LoginTask as
        // null.
        LoginTask loginTask = new LoginTask(application, loginOrigin, email2, password, token, firstName, lastName);
        loginTask.executeAsync(it -> deliverResult(onResult, it));
    }

    private static final Unit deliverResult(Function1 listener, Resource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (listener != null) {
            listener.invoke(it);
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing before the first flow starts. After that it forwards only to the latest flow.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AuthFlow authFlow = this.currentFlow;
        if (authFlow != null) {
            authFlow.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Rejects invalid Velvetec input without starting a flow. Otherwise it replaces the current
     * flow with a new one for the chosen provider.
     */
    public final void login(Activity activity, Fragment fragment, SignInDialog.SignInProvider loginOrigin, String email, String password, String facebookAccessToken, Function1<? super Resource<User>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(loginOrigin, "loginOrigin");
        LoginValidationException validationError = validate(loginOrigin, email, password, facebookAccessToken);
        if (validationError != null) {
            if (onResult != null) {
                ((Function1) onResult).invoke(Resource.ResourceFactory.create$default(Resource.Companion, null, validationError, null, 5, null));
            }
            return;
        }
        AuthFlow authFlow = this.currentFlow;
        if (authFlow != null) {
            // Runs the outgoing flow's onPrepare hook before currentFlow is overwritten. The base
            // implementation does nothing.
            authFlow.onPrepare();
        }
        AuthFlow authFlow2;
        switch (loginOrigin) {
            case VELVETEC:
                authFlow2 = new VelvetecLoginHandler();
                break;
            case GOOGLE:
                authFlow2 = new GoogleLoginHandler();
                break;
            case FACEBOOK:
                authFlow2 = new FacebookLoginHandler();
                break;
            case APPLE:
                authFlow2 = new AppleLoginHandler();
                break;
            default:
                // Reached for any SignInProvider constant that the cases above do not handle.
                throw new NoWhenBranchMatchedException();
        }

        this.currentFlow = authFlow2;
        // The lambda captures the original credentials, and login$handleResult reuses them for
        // Velvetec logins.
        authFlow2.setListener(result -> login$handleResult(this, loginOrigin, email, password, facebookAccessToken, onResult, result));
        // start must come before execute so the flow's activity and fragment are set when it runs.
        authFlow2.start(activity, fragment);
        authFlow2.execute();
    }
}
