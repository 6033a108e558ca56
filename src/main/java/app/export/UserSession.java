/*
 * Holds the current user and a boolean flag in static state shared across the process, and answers
 * questions about that user: preferred units and checks on the email address. Nothing here stores
 * the user; clearUser resets it, after which the unit getters return null and both email checks
 * return false.
 */
package app.export;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.User;

public final class UserSession {
    private static User currentUser;
    public static final UserSession INSTANCE;
    private static boolean sessionFlag;

    private UserSession() {
    }

    static {
        UserSession userSession = new UserSession();
        INSTANCE = userSession;
    }

    public final User getUser() {
        return currentUser;
    }

    public final boolean hasUser() {
        return currentUser != null;
    }

    public final void setUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        currentUser = user;
    }

    public final void clearUser() {
        currentUser = null;
    }

    public final String getDistanceUnit() {
        User it = currentUser;
        if (it != null) {
            // A null unit here makes UnitFormatter fall back to metric, not to the device
            // language.
            return it.unitDistance;
        }
        return null;
    }

    public final String getElevationUnit() {
        User it = currentUser;
        if (it != null) {
            return it.unitElevation;
        }
        return null;
    }

    public final boolean isTestUser() {
        User it = currentUser;
        boolean result = false;
        if (it != null) {
            String email = it.getEmail();
            // Case-sensitive substring match, so any address containing this text anywhere counts.
            if (email != null && kotlin.text.StringsKt.contains(email, "t@trailhub.example", false)) {
                result = true;
            }
        }
        return result;
    }

    public final boolean isStaffUser() {
        User it = currentUser;
        boolean result = false;
        if (it != null) {
            String email = it.getEmail();
            // Any address containing @trailhub. counts, so every address isTestUser accepts passes
            // here too.
            if (email != null && kotlin.text.StringsKt.contains(email, "@trailhub.", false)) {
                result = true;
            }
        }
        return result;
    }

    public final boolean isSessionFlag() {
        return sessionFlag;
    }

    public final void setSessionFlag(boolean z) {
        sessionFlag = z;
    }

    public final String getStoredToken(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads AppPreferences.getUserIdOrZero, independent of the user held in memory.
        return AppPreferences.getUserIdOrZero(context);
    }
}
