package velvetecauth;

import app.resource.Resource;

import org.velvetec.android.ui.auth.login.AuthFlow;

/**
 * Sign-in with the app's own account (e-mail and password). There is no provider step: the flow
 * succeeds at once, and LoginCoordinator then sends the typed credentials to the server.
 */
public final class VelvetecLoginHandler extends AuthFlow {

    @Override
    public void execute() {
        ResultCallback listener = getListener();
        if (listener != null) {
            listener.onResult(Resource.factory.success(null));
        }
    }
}
