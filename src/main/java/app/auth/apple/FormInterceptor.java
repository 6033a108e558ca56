/*
 * Turns the Sign in with Apple form post, read from the page by JavaScript, into an authentication
 * Resource. The static script walks every form, joins each element as name=value followed by '|',
 * and passes the string to processFormData through the FormInterceptorInterface bridge.
 * processFormData picks out the state, code, id_token and user entries and parses the user JSON
 * with Gson into User. It calls callback with success only when the state equals expectedState;
 * otherwise it reports a NO_TOKEN error. User and Name mirror the JSON keys of the user field.
 */
package app.auth.apple;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.resource.Resource;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;

import org.velvetec.android.ui.auth.login.AuthFlow.AuthenticationException;
import org.velvetec.android.ui.auth.login.AuthFlow.AuthenticationResult;

public final class FormInterceptor {
    public static final Companion Companion = new Companion(null);
    private static final String parseFormScript;
    private final Function1<Resource<AuthenticationResult>, Unit> callback;
    private final String expectedState;
    /**
     * Set on the first processFormData call, so later calls, such as from the script running
     * again, return without doing anything.
     */
    private boolean processed;

    private static final class User {
        @SerializedName("email")
        private String email;
        @SerializedName("name")
        private Name name;

        public static final class Name {
            @SerializedName("firstName")
            private String firstName;
            @SerializedName("lastName")
            private String lastName;

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Name)) {
                    return false;
                }
                Name name = (Name) other;
                return Intrinsics.areEqual(this.firstName, name.firstName) && Intrinsics.areEqual(this.lastName, name.lastName);
            }

            public final String getFirstName() {
                return this.firstName;
            }

            public final String getLastName() {
                return this.lastName;
            }

            public int hashCode() {
                String first = this.firstName;
                int lastHash = 0;
                // The hash is 31 times hash(firstName) plus hash(lastName), with null counting as
                // 0, so two null names give 0. This uses the same fields as equals.
                int hash = (first == null ? 0 : first.hashCode()) * 31;
                String last = this.lastName;
                if (last != null) {
                    lastHash = last.hashCode();
                }
                return hash + lastHash;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Name(firstName=");
                sb.append(this.firstName);
                sb.append(", lastName=");
                sb.append(this.lastName);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Two Users are equal when both name and email match under null-aware equality, the same
         * fields hashCode combines.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof User)) {
                return false;
            }
            User user = (User) other;
            return Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.email, user.email);
        }

        public final String getEmail() {
            return this.email;
        }

        public final Name getName() {
            return this.name;
        }

        public int hashCode() {
            Name userName = this.name;
            int emailHash = 0;
            int hash = (userName == null ? 0 : userName.hashCode()) * 31;
            String userEmail = this.email;
            if (userEmail != null) {
                emailHash = userEmail.hashCode();
            }
            return hash + emailHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("User(name=");
            sb.append(this.name);
            sb.append(", email=");
            sb.append(this.email);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getScript() {
            return FormInterceptor.getParseFormScript();
        }
    }

    static {
        // Every element adds its entry plus a trailing '|'. A form with state=s and code=c sends
        // "state=s|code=c|", and each form on the page triggers its own call.
        parseFormScript = "function parseForm(form){\n    var values = '';\n    for(var i=0 ; i< form.elements.length; i++){\n        values += \n            form.elements[i].name + \n            '=' + \n            form.elements[i].value + \n            '|'\n    }\n    window.FormInterceptorInterface.processFormData(values);\n}\n\nfor(var i=0 ; i< document.forms.length ; i++){\n    parseForm(document.forms[i]);\n}";
    }

    public FormInterceptor(String expectedState, Function1<? super Resource<AuthenticationResult>, Unit> callback) {
        Intrinsics.checkNotNullParameter(expectedState, "expectedState");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.expectedState = expectedState;
        this.callback = (Function1<Resource<AuthenticationResult>, Unit>) (Function1) callback;
    }

    public static final String getParseFormScript() {
        return parseFormScript;
    }

    @JavascriptInterface
    public final void processFormData(String formData) {
        Object userEntry;
        Object result;
        Object stateEntry;
        Object codeEntry;
        Object idTokenEntry;
        Intrinsics.checkNotNullParameter(formData, "formData");
        if (!this.processed) {
            this.processed = true;
            // The -1 limit keeps trailing empty strings, so "state=s|code=c|" splits into
            // ["state=s","code=c",""]. The empty entry contains none of the searched words.
            Iterable fields = Arrays.asList(formData.split("\\|", -1));
            Iterator stateIterator = fields.iterator();
            while (true) {
                userEntry = null;
                if (!stateIterator.hasNext()) {
                    stateEntry = null;
                    break;
                }
                stateEntry = stateIterator.next();
                // The first entry whose whole name=value text contains "state" anywhere is taken.
                // The searches for code, id_token and user below work the same way.
                if (((String) stateEntry).contains("state")) {
                    break;
                }
            }
            String stateField = (String) stateEntry;
            Iterator codeIterator = fields.iterator();
            while (true) {
                if (!codeIterator.hasNext()) {
                    codeEntry = null;
                    break;
                }
                codeEntry = codeIterator.next();
                if (((String) codeEntry).contains("code")) {
                    break;
                }
            }
            String codeField = (String) codeEntry;
            Iterator idTokenIterator = fields.iterator();
            while (true) {
                if (!idTokenIterator.hasNext()) {
                    idTokenEntry = null;
                    break;
                }
                idTokenEntry = idTokenIterator.next();
                if (((String) idTokenEntry).contains("id_token")) {
                    break;
                }
            }
            String idTokenField = (String) idTokenEntry;
            Iterator userIterator = fields.iterator();
            while (true) {
                if (!userIterator.hasNext()) {
                    break;
                }
                Object next = userIterator.next();
                if (((String) next).contains("user")) {
                    userEntry = next;
                    break;
                }
            }
            String userField = (String) userEntry;
            // State, code and id_token must all be found to go on; user is optional.
            if ((stateField == null || codeField == null || idTokenField == null) ? false : true) {
                // substringAfter cuts at the first '=' and falls back to the whole entry when
                // there is none. So "state=abc" gives "abc", and "id_token=a=b" gives "a=b".
                String stateValue = kotlin.text.StringsKt.substringAfter(stateField, "=", stateField);
                kotlin.text.StringsKt.substringAfter(codeField, "=", codeField);
                String idTokenValue = kotlin.text.StringsKt.substringAfter(idTokenField, "=", idTokenField);
                String userJson = userField != null ? kotlin.text.StringsKt.substringAfter(userField, "=", userField) : null;
                // A missing user field passes null, which Gson turns into null. Malformed JSON
                // throws, is caught, and also leaves user null, so login goes on without profile
                // data.
                try {
                    result = new Gson().fromJson(userJson, User.class);
                } catch (Throwable throwable) {
                    result = null;
                }
                User user = (User) result;
                // Only an exact match with the expected state gives success. The result carries
                // the id token plus email, first name and last name where the user data has them.
                if (Intrinsics.areEqual(stateValue, this.expectedState)) {
                    Function1<Resource<AuthenticationResult>, Unit> resultListener = this.callback;
                    Resource.ResourceFactory resourceFactory = Resource.factory;
                    AuthenticationResult authenticationResult = new AuthenticationResult(idTokenValue,
                            user != null ? user.getEmail() : null,
                            (user == null || user.getName() == null) ? null : user.getName().getFirstName(),
                            (user == null || user.getName() == null) ? null : user.getName().getLastName());
                    resultListener.invoke(resourceFactory.success(authenticationResult));
                    return;
                }
                Function1<Resource<AuthenticationResult>, Unit> stateMismatchListener = this.callback;
                Resource.ResourceFactory stateMismatchFactory = Resource.factory;
                // A state mismatch is reported with the same NO_TOKEN kind as the missing-field
                // branch below.
                AuthenticationException authenticationException = new AuthenticationException(AuthenticationException.ErrorKind.NO_TOKEN, null, 2, null);
                stateMismatchListener.invoke(Resource.ResourceFactory.error$default(stateMismatchFactory, null, authenticationException, null, 5, null));
                return;
            }
            // Reached when any of state, code or id_token is absent from the form data.
            Function1<Resource<AuthenticationResult>, Unit> missingFieldsListener = this.callback;
            Resource.ResourceFactory missingFieldsFactory = Resource.factory;
            AuthenticationException missingFieldsException = new AuthenticationException(AuthenticationException.ErrorKind.NO_TOKEN, null, 2, null);
            missingFieldsListener.invoke(Resource.ResourceFactory.error$default(missingFieldsFactory, null, missingFieldsException, null, 5, null));
        }
    }

}
