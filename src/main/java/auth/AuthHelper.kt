package auth

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Leaving the account (the sign-in providers' sessions) and starting the app again.
 */
object AuthHelper {

    /**
     * Signs out of Google and Facebook, so the next sign-in asks for an account again. The app's
     * own session is cleared by the caller (UserRepository.resetIfNeeded). With restart, the app
     * starts again from its launcher screen.
     */
    @JvmStatic
    fun logout(activity: Activity, restart: Boolean) {
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        LoginManager.getInstance().logOut()
        if (restart) {
            restart(activity, true)
        }
    }

    /** Deletes the files of the app's cache folder. */
    @JvmStatic
    fun clearCache(activity: Activity) {
        activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Starts the launcher screen again; with clearTask the screens open now are closed first.
     */
    @JvmStatic
    fun restart(activity: Activity, clearTask: Boolean) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
