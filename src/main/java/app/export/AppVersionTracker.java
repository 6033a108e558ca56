/*
 * Records the installed app version in a stored history list and may run a one-time preference
 * step after an upgrade. trackVersion loads the history from AppPreferences, or starts an empty
 * one. If the last entry is not 314100, it appends a timestamped entry on a new thread and saves
 * the whole history. It then hands the previous and new version to showUpdateMessageIfNeeded,
 * which clears the advanced location client preference only for the version pair it checks.
 * AppVersionsHistory and AppVersion are value types compared by their contents.
 */
package app.export;

import android.app.Activity;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.thread.ThreadsKt;

import java.util.ArrayList;

public final class AppVersionTracker {
	
	public static final Companion instance = new Companion();

    public static final class Companion {
        private Companion() {
        }

        // Runs once when upgrading from version 313000 or older to 313010
        private final void showUpdateMessageIfNeeded(Activity activity, Integer lastVersion, int current) {
            // A missing previous version, as on the first run that tracks anything, is treated
            // like an old one.
            if (lastVersion == null || lastVersion.intValue() <= 313000) {
                if (current == 313010) {
                    AppPreferences.clearAdvancedLocationClient(activity);
            	}
            }
        }

        public final void trackVersion(Activity activity) {
            AppVersionsHistory appVersionsHistory = AppPreferences.getAppVersionsHistory(activity);
            if (appVersionsHistory == null) {
                appVersionsHistory = new AppVersionsHistory(null, 1, null);
            }
            // Only the newest entry is compared, so the same version is never appended twice in a
            // row; an empty list gives null here and forces an append.
            AppVersionsHistory.AppVersion appVersion = CollectionsKt.lastOrNull(appVersionsHistory.getAppVersions());
            if (appVersion == null || appVersion.getVersion() != 314100) {
            	// A final copy is needed because the variable may be reassigned above, and the
            	// lambda can only capture effectively final locals.
            	final AppVersionsHistory finalVersionsHistory = appVersionsHistory;
                ThreadsKt.newThread$default(false, false, null, null, 0, () -> addVersionAndSave(314100, finalVersionsHistory, activity, appVersion), 31, null);
            }
        }

        private static final Unit addVersionAndSave(int version, AppVersionsHistory appVersionsHistory, Activity activity, AppVersionsHistory.AppVersion lastVersion) {
            // The entry is stamped with wall-clock milliseconds and added to the same list object
            // that was loaded, and the changed history is then written back in full.
            AppVersionsHistory.AppVersion current = new AppVersionsHistory.AppVersion(System.currentTimeMillis(), version);
            appVersionsHistory.getAppVersions().add(current);
            AppPreferences.setAppVersionsHistory(activity, appVersionsHistory);
            // The previous entry's version is boxed into an Integer, or passed as null when the
            // history was empty.
            instance.showUpdateMessageIfNeeded(activity, lastVersion != null ? Integer.valueOf(lastVersion.getVersion()) : null, version);
            return Unit.INSTANCE;
        }
    }
    
    
    public static final class AppVersionsHistory {
        private final ArrayList<AppVersion> appVersions;

        public AppVersionsHistory() {
            this(null, 1, null);
        }

		public AppVersionsHistory(ArrayList<AppVersion> appVersions) {
            this.appVersions = appVersions;
        }

        /**
         * Bit 0 of mask chooses the default. With mask 1, which both callers here pass, the given
         * list is ignored and a fresh empty ArrayList is used; with mask 0 the argument is kept.
         */
        public AppVersionsHistory(ArrayList appVersions, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? new ArrayList() : appVersions);
        }

        public final ArrayList<AppVersion> getAppVersions() {
            return this.appVersions;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppVersionsHistory)) {
                return false;
            }
            AppVersionsHistory appVersionsHistory = (AppVersionsHistory) obj;
            if (!Intrinsics.areEqual(this.appVersions, appVersionsHistory.appVersions)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.appVersions.hashCode();
        }

        public String toString() {
            return "AppVersionsHistory(appVersions=" + this.appVersions + ')';
        }

        public static final class AppVersion {
            private final long time;
            private final int version;

            public AppVersion(long time, int version) {
                this.time = time;
                this.version = version;
            }

            public final int getVersion() {
                return this.version;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AppVersion)) {
                    return false;
                }
                AppVersion appVersion = (AppVersion) obj;
                if (this.time != appVersion.time) {
                    return false;
                }
                if (this.version != appVersion.version) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // The time hash is weighted by 31 before the version is added; for example, time 0
                // with version 5 gives 5 + 0 * 31 = 5.
                int hashCode = Long.hashCode(this.time);
                return this.version + (hashCode * 31);
            }

            public String toString() {
                return "AppVersion(time=" + this.time + ", version=" + this.version + ')';
            }
        }
    }
}
