/*
 * Registers an account by email. loginWithEmail checks the email format and the password length
 * locally, then either reports which field failed or hands the input to a RegisterTask. Both paths
 * reach the optional callback as a Resource, so the caller handles local and server failures in
 * one place.
 */
package org.velvetec.android.ui.auth.login;

import android.app.Application;
import android.util.Patterns;

import app.executor.ThreadPools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.net.VelvetecApi;

import app.folders.UserRepository;

import app.resource.Resource;

import app.offlinemaps2.RegisterTask;

import app.viewmodel.BaseViewModel;

public final class EmailLoginViewModel extends BaseViewModel {
    private final ThreadPools appExecutors;
    private final UserRepository userRepository;
    private final VelvetecApi webservice;

    public EmailLoginViewModel(Application application, ThreadPools appExecutors, VelvetecApi webservice, UserRepository userRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(webservice, "webservice");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.userRepository = userRepository;
    }

    /**
     * Adapts task completion to the optional listener and skips a null one. It returns Unit so it
     * can serve as the body of a Kotlin function-typed lambda.
     */
    private static final Unit deliverResult(Function1 listener, Resource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (listener != null) {
            listener.invoke(it);
        }
        return Unit.INSTANCE;
    }

    public final void loginWithEmail(String email, String password, boolean newsletter, Function1<? super Resource<Object>, Unit> onValidated) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Uses Android's email pattern. An empty string does not match, so it counts as an email
        // error.
        boolean emailError = !Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // Fails when the password is blank or shorter than 8 characters. For example, "pass123"
        // has 7 characters and fails, and eight spaces are long enough but fail as blank.
        boolean passwordError = StringsKt.isBlank(password) || password.length() < 8;
        if (!emailError && !passwordError) {
            new RegisterTask(getApplication(), email, password, newsletter).executeAsync(it -> deliverResult(onValidated, it));
        } else {
            // Both flags are sent so the UI can mark each field. Mask 5 lets the first and third
            // factory parameters take their defaults, so only the exception is passed.
            if (onValidated != null) {
                ((Function1) onValidated).invoke(Resource.ResourceFactory.create$default(Resource.Companion, null, new InputValidationException(Boolean.valueOf(emailError), Boolean.valueOf(passwordError)), null, 5, null));
            }
        }
    }

    /**
     * Carries one flag per field. A null flag means no verdict was given for that field.
     */
    public static final class InputValidationException extends IllegalArgumentException {

        private final Boolean emailError;
        private final Boolean passwordError;

        public InputValidationException() {
            this(null, null, 3, null);
        }

        public final Boolean getEmailError() {
            return this.emailError;
        }

        public final Boolean getPasswordError() {
            return this.passwordError;
        }

        /**
         * Bit 1 nulls emailError and bit 2 nulls passwordError. The no-argument constructor passes
         * 3, so both are null.
         */
        public InputValidationException(Boolean emailError, Boolean passwordError, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : emailError, (i & 2) != 0 ? null : passwordError);
        }

        public InputValidationException(Boolean emailError, Boolean passwordError) {
            this.emailError = emailError;
            this.passwordError = passwordError;
        }
    }
}
