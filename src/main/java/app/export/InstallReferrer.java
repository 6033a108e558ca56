/*
 * Fetches the Play install referrer and persists it until one is stored. requestInstallReferrer
 * asks AndroidDevDataHelper.store whether a referrer exists and opens an InstallReferrerClient
 * connection only when it does not. The asynchronous setup callback reads ReferrerDetails, copies
 * them into an InstallReferrerData value and saves it through the same store. Errors inside the
 * callback are sent to Crashlytics instead of reaching the caller. InstallReferrerData is a plain
 * value holder with field-wise equals, hashCode and toString.
 */
package app.export;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class InstallReferrer {
   /**
    * Shared stateless instance through which callers reach requestInstallReferrer.
    */
   public static final InstallReferrer.Helpers helpers = new InstallReferrer.Helpers(null);

   public static final class Helpers {
      private Helpers() {
      }

      /**
       * The marker argument is ignored; it only separates this public signature from the private
       * constructor.
       */
      public Helpers(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      public final void requestInstallReferrer(Context context) {
         timber.log.Timber.Forest log = timber.log.Timber.Forest;
         AndroidDevDataHelper.Store store = AndroidDevDataHelper.store;
         // These two lines only log; the store is queried again on every call.
         log.d("Visolog - InstallReferrerHelper.check: " + store.getInstallReferrer(context));
         log.d("Visolog - InstallReferrerHelper.check: " + store.hasInstallReferrer(context));
         // Once hasInstallReferrer reports true, this method does nothing beyond logging.
         if (!store.hasInstallReferrer(context)) {
            log.d("Visolog - InstallReferrerHelper.check: CHECK");
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            // startConnection returns at once and the listener runs later, so this method returns
            // before any referrer is saved.
            client.startConnection(new InstallReferrerStateListener() {
               @Override
               public void onInstallReferrerSetupFinished(int responseCode) {
                  try {
                     if (client == null) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("referrerClient is null"));
                        return;
                     }

                     // Response code 0 is InstallReferrerResponse.OK. Any other code leaves the
                     // store untouched, so a later call tries again.
                     if (responseCode == 0 && client.isReady() && client.getInstallReferrer() != null) {
                        ReferrerDetails details = client.getInstallReferrer();
                        // Each ReferrerDetails getter is copied as-is. The timestamps are in
                        // seconds, with separate client-side and server-side values.
                        InstallReferrerData data = new InstallReferrerData(details.getInstallReferrer(), details.getReferrerClickTimestampSeconds(), details.getInstallBeginTimestampSeconds(), details.getGooglePlayInstantParam(), details.getReferrerClickTimestampServerSeconds(), details.getInstallBeginTimestampServerSeconds(), details.getInstallVersion());
                        AndroidDevDataHelper.store.saveInstallReferrer(context, data);
                     }

                     // The connection is closed only when the client is ready; the catch below
                     // closes it when something above threw.
                     if (client.isReady()) {
                        client.endConnection();
                     }
                  } catch (Throwable error) {
                     // Exceptions from the client, such as RemoteException, are recorded here and
                     // the connection is closed.
                     FirebaseCrashlytics.getInstance().recordException(error);
                     if (client.isReady()) {
                        client.endConnection();
                     }
                  }

               }

               // A dropped connection is ignored and no reconnect is attempted; a referrer not yet
               // saved is fetched on a later call.
               @Override
               public void onInstallReferrerServiceDisconnected() {
               }
            });
         }

      }

      // Rethrows any throwable, checked ones included, without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
         // The cast to the type variable T is erased at runtime, so it never fails. The throwable
         // leaves the method unchanged while the compiler sees no checked exception.
         throw (T)thrown;
      }
   }

   /**
    * Immutable snapshot of one ReferrerDetails result; every field is boxed and may be null.
    */
   public static final class InstallReferrerData {
      private final String installReferrer;
      private final Long referrerClickTimestampSeconds;
      private final Long installBeginTimestampSeconds;
      private final Boolean googlePlayInstantParam;
      private final Long referrerClickTimestampServerSeconds;
      private final Long installBeginTimestampServerSeconds;
      private final String installVersion;

      public InstallReferrerData(String installReferrer, Long referrerClickTimestampSeconds, Long installBeginTimestampSeconds, Boolean googlePlayInstantParam, Long referrerClickTimestampServerSeconds, Long installBeginTimestampServerSeconds, String installVersion) {
         this.installReferrer = installReferrer;
         this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
         this.installBeginTimestampSeconds = installBeginTimestampSeconds;
         this.googlePlayInstantParam = googlePlayInstantParam;
         this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
         this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
         this.installVersion = installVersion;
      }

      /**
       * Two instances are equal when all seven fields match, and areEqual treats two nulls as
       * equal.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof InstallReferrer.InstallReferrerData)) {
            return false;
         } else {
            InstallReferrer.InstallReferrerData that = (InstallReferrer.InstallReferrerData)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.installReferrer, that.installReferrer)) {
               return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.referrerClickTimestampSeconds, that.referrerClickTimestampSeconds)) {
               return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.installBeginTimestampSeconds, that.installBeginTimestampSeconds)) {
               return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.googlePlayInstantParam, that.googlePlayInstantParam)) {
               return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.referrerClickTimestampServerSeconds, that.referrerClickTimestampServerSeconds)) {
               return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.installBeginTimestampServerSeconds, that.installBeginTimestampServerSeconds)) {
               return false;
            } else {
               return kotlin.jvm.internal.Intrinsics.areEqual(this.installVersion, that.installVersion);
            }
         }
      }

      /**
       * Folds the seven field hashes in declaration order with the factor 31, counting a null
       * field as 0, which keeps the hash consistent with equals.
       */
      @Override
      public int hashCode() {
         String referrer = this.installReferrer;
         int versionHash = 0;
         int referrerHash;
         if (referrer == null) {
            referrerHash = 0;
         } else {
            referrerHash = referrer.hashCode();
         }

         Long value = this.referrerClickTimestampSeconds;
         int clickHash;
         if (value == null) {
            clickHash = 0;
         } else {
            clickHash = value.hashCode();
         }

         value = this.installBeginTimestampSeconds;
         int installBeginHash;
         if (value == null) {
            installBeginHash = 0;
         } else {
            installBeginHash = value.hashCode();
         }

         Boolean instantParam = this.googlePlayInstantParam;
         int instantHash;
         if (instantParam == null) {
            instantHash = 0;
         } else {
            instantHash = instantParam.hashCode();
         }

         value = this.referrerClickTimestampServerSeconds;
         int clickServerHash;
         if (value == null) {
            clickServerHash = 0;
         } else {
            clickServerHash = value.hashCode();
         }

         value = this.installBeginTimestampServerSeconds;
         int installBeginServerHash;
         if (value == null) {
            installBeginServerHash = 0;
         } else {
            installBeginServerHash = value.hashCode();
         }

         String version = this.installVersion;
         if (version != null) {
            versionHash = version.hashCode();
         }

         // With only installReferrer set, with hash h, the result is h multiplied by 31 six times.
         return (((((referrerHash * 31 + clickHash) * 31 + installBeginHash) * 31 + instantHash) * 31 + clickServerHash) * 31 + installBeginServerHash) * 31 + versionHash;
      }

      /**
       * Renders every field in declaration order and prints null fields as the text null.
       */
      @Override
      public String toString() {
         String referrer = this.installReferrer;
         Long clickSeconds = this.referrerClickTimestampSeconds;
         Long installBeginSeconds = this.installBeginTimestampSeconds;
         Boolean instantParam = this.googlePlayInstantParam;
         Long clickServerSeconds = this.referrerClickTimestampServerSeconds;
         Long installBeginServerSeconds = this.installBeginTimestampServerSeconds;
         String version = this.installVersion;
         StringBuilder builder = new StringBuilder();
         builder.append("InstallReferrerData(installReferrer=");
         builder.append(referrer);
         builder.append(", referrerClickTimestampSeconds=");
         builder.append(clickSeconds);
         builder.append(", installBeginTimestampSeconds=");
         builder.append(installBeginSeconds);
         builder.append(", googlePlayInstantParam=");
         builder.append(instantParam);
         builder.append(", referrerClickTimestampServerSeconds=");
         builder.append(clickServerSeconds);
         builder.append(", installBeginTimestampServerSeconds=");
         builder.append(installBeginServerSeconds);
         builder.append(", installVersion=");
         builder.append(version);
         builder.append(")");
         return builder.toString();
      }
   }
}
