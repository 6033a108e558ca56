/*
 * Defines the common shape of one sign-in provider's flow. A caller attaches a callback with
 * setListener, calls start with the host activity and fragment, and then calls execute. The
 * subclass reports a Resource of AuthenticationResult through the callback. The activity and
 * fragment sit in fields whose getters throw if read before start. onActivityResult and onPrepare
 * are empty hooks. Two nested value types carry the outcome: an exception tagged with an
 * ErrorKind, and an immutable result that holds a token plus optional profile fields.
 */
package org.velvetec.android.ui.auth.login;

import app.resource.Resource;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Base class for the authentication flow of one sign-in provider.
 */
public abstract class AuthFlow {
    /**
     * Stays null until setListener runs, so getListener can return null.
     */
    private ResultCallback listener;
    /**
     * getActivity throws while this is still null.
     */
    public Activity activity;
    public Fragment fragment;

    /**
     * Starts the authentication.
     */
    public abstract void execute();

    /**
     * Throws through getActivity when start has not run. The not-null check guards against the
     * platform call returning null.
     */
    public final Context getAppContext() {
        Context applicationContext = getActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return applicationContext;
    }

    /**
     * Throws UninitializedPropertyAccessException when unset, so the return null after it is never
     * reached.
     */
    public final Activity getActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        return null;
    }

    public final Fragment getFragment() {
        Fragment fragment = this.fragment;
        if (fragment != null) {
            return fragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragment");
        return null;
    }

    public final ResultCallback getListener() {
        return this.listener;
    }

    /**
     * Does nothing by default. A subclass that launches an activity for a result overrides it to
     * receive the reply.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * LoginCoordinator calls this on the outgoing flow before it stores a new one.
     */
    public void onPrepare() {
    }

    public static final class AuthenticationException extends Exception {
        private final ErrorKind error;

        public enum ErrorKind {
            /**
             * isNetwork and isCanceled let callers pick out network failures and user cancellation
             * without comparing constants.
             */
            GENERIC, NETWORK, CANCELED, NO_EMAIL, NO_TOKEN;

            private static final EnumEntries<ErrorKind> ENTRIES = EnumEntriesKt.enumEntries(values());

            public static EnumEntries<ErrorKind> getEntries() {
                return ENTRIES;
            }

            public final boolean isNetwork() {
                return this == NETWORK;
            }

            public final boolean isCanceled() {
                return this == CANCELED;
            }
        }

        /**
         * Mask 3 sets both default bits, which gives GENERIC and a null message.
         */
        public AuthenticationException() {
            this(null, null, 3, null);
        }

        public final ErrorKind getError() {
            return this.error;
        }

        /**
         * Bit 1 of the mask swaps errorKind for GENERIC and bit 2 swaps str for null. For example,
         * mask 2 keeps the given kind and drops the message.
         */
        public AuthenticationException(ErrorKind errorKind, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? ErrorKind.GENERIC : errorKind, (i & 2) != 0 ? null : str);
        }

        public AuthenticationException(ErrorKind errorKind, String str) {
            super(str);
            Intrinsics.checkNotNullParameter(errorKind, "error");
            this.error = errorKind;
        }
    }

    /**
     * The token is required and checked for null. Email and names may be null, and equals and
     * hashCode compare all four fields.
     */
    public static final class AuthenticationResult {
        private final String token;
        private final String email;
        private final String firstName;
        private final String lastName;

        public AuthenticationResult(String token, String email, String firstName, String lastName) {
            Intrinsics.checkNotNullParameter(token, "token");
            this.token = token;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public final String getToken() {
            return this.token;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthenticationResult)) {
                return false;
            }
            AuthenticationResult authenticationResult = (AuthenticationResult) obj;
            if (!Intrinsics.areEqual(this.token, authenticationResult.token) || !Intrinsics.areEqual(this.email, authenticationResult.email) || !Intrinsics.areEqual(this.firstName, authenticationResult.firstName) || !Intrinsics.areEqual(this.lastName, authenticationResult.lastName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Builds the hash with a factor of 31 over the four fields in order, and each null
            // field adds 0.
            int hashCode = this.token.hashCode() * 31;
            String email = this.email;
            int hashCode2 = (hashCode + (email == null ? 0 : email.hashCode())) * 31;
            String firstName = this.firstName;
            int hashCode3 = (hashCode2 + (firstName == null ? 0 : firstName.hashCode())) * 31;
            String lastName = this.lastName;
            return hashCode3 + (lastName != null ? lastName.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AuthenticationResult(token=" + this.token + ", email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ")";
        }
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<set-?>");
        this.fragment = fragment;
    }

    /**
     * Both arguments are checked for null and stored. getActivity, getFragment and getAppContext
     * throw until this has run.
     */
    public void start(Activity activity, Fragment fragment) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        setActivity(activity);
        setFragment(fragment);
    }

    public final void setListener(ResultCallback resultCallback) {
        this.listener = resultCallback;
    }

    /**
     * LoginCoordinator reads isError, isSuccess and hasData on the Resource that this callback
     * delivers.
     */
    public interface ResultCallback {
        /**
         * Called when the authentication flow completes.
         */
        void onResult(Resource<AuthenticationResult> resource);
    }
}
