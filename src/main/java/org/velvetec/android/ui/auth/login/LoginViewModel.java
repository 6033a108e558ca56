/*
 * Gives the UI a login entry point by delegating to a LoginCoordinator built from the same
 * dependencies. Activity results are passed to the coordinator so the running provider flow can
 * complete. Login results go through forwardLoginResult, which tolerates a null callback.
 */
package org.velvetec.android.ui.auth.login;

import app.executor.ThreadPools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.net.VelvetecApi;

import app.folders.UserRepository;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.resource.Resource;

import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.entities.User;

import app.viewmodel.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Created once per view model, so the coordinator's current flow lives as long as this view
     * model.
     */
    private LoginCoordinator loginCoordinator;

    public LoginViewModel(Application application, ThreadPools appExecutors, VelvetecApi webservice, UserRepository userRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(webservice, "webservice");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.loginCoordinator = new LoginCoordinator(application, appExecutors, userRepository, webservice);
    }

    /**
     * Skips a null callback and returns Unit so it fits a Kotlin function-typed lambda.
     */
    private static final Unit forwardLoginResult(Function1 onResult, Resource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (onResult != null) {
            onResult.invoke(it);
        }
        return Unit.INSTANCE;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.loginCoordinator.onActivityResult(requestCode, resultCode, data);
    }

    public final void login(Activity activity, Fragment fragment, SignInDialog.SignInProvider loginOrigin, String email, String password, String facebookAccessToken, Function1<? super Resource<User>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(loginOrigin, "loginOrigin");
        // Always hands the coordinator a non-null wrapper, and the wrapper checks the caller's
        // callback for null.
        this.loginCoordinator.login(activity, fragment, loginOrigin, email, password, facebookAccessToken, it -> forwardLoginResult(onResult, it));
    }
}
