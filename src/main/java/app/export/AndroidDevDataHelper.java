/*
 * Keeps one record of device diagnostics as JSON in app preferences: battery optimization and
 * power-save state, the location client setting, the last offline maps size and an install
 * referrer. Store is the entry point. loadDevData parses the stored JSON with Gson, or builds a
 * fresh record with only the two battery fields filled when nothing parses to an object. Every
 * save path loads the record, may set the install referrer, then saveDevData refreshes all
 * device-derived fields and writes the whole record back, so the install referrer is the only
 * value carried over from what was stored.
 */
package app.export;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.services.offline.OfflineService;

public final class AndroidDevDataHelper {
    public static final Store store = new Store(null);

    /**
     * Gson writes each field under its short SerializedName key, so a field can be renamed freely,
     * but changing a key leaves that field unread in records already stored.
     */
    public static final class AndroidDevData {
        @SerializedName("bo")
        private Boolean batteryOptimizations;
        @SerializedName("ird")
        private InstallReferrer.InstallReferrerData installReferrerData;
        @SerializedName("lc")
        private String locationClient;
        @SerializedName("lomcs")
        private Long lastOfflineMapsCompletedSize;
        @SerializedName("ps")
        private Boolean powerSave;
        @SerializedName("v")
        private int version;

        public AndroidDevData(int version, Boolean batteryOptimizations, Boolean powerSave, InstallReferrer.InstallReferrerData installReferrerData, String locationClient, Long lastOfflineMapsCompletedSize) {
            this.version = version;
            this.batteryOptimizations = batteryOptimizations;
            this.powerSave = powerSave;
            this.installReferrerData = installReferrerData;
            this.locationClient = locationClient;
            this.lastOfflineMapsCompletedSize = lastOfflineMapsCompletedSize;
        }

        /**
         * Default-argument bridge: each set bit in i2 replaces one argument with null, 2 for
         * batteryOptimizations, 4 powerSave, 8 installReferrerData, 16 locationClient and 32
         * lastOfflineMapsCompletedSize. The mask 62 used by loadDevData is 2+4+8+16+32, so all
         * five become null and only version is given.
         */
        public AndroidDevData(int i, Boolean bool, Boolean bool2, InstallReferrer.InstallReferrerData installReferrerData, String str, Long l, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(i, (i2 & 2) != 0 ? null : bool, (i2 & 4) != 0 ? null : bool2, (i2 & 8) != 0 ? null : installReferrerData, (i2 & 16) != 0 ? null : str, (i2 & 32) != 0 ? null : l);
        }

        public final void setVersion(int i) {
            this.version = i;
        }

        public final void setBatteryOptimizations(Boolean bool) {
            this.batteryOptimizations = bool;
        }

        public final void setPowerSave(Boolean bool) {
            this.powerSave = bool;
        }

        public final InstallReferrer.InstallReferrerData getInstallReferrerData() {
            return this.installReferrerData;
        }

        public final void setInstallReferrerData(InstallReferrer.InstallReferrerData installReferrerData) {
            this.installReferrerData = installReferrerData;
        }

        public final void setLocationClient(String str) {
            this.locationClient = str;
        }

        public final void setLastOfflineMapsCompletedSize(Long l) {
            this.lastOfflineMapsCompletedSize = l;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AndroidDevData)) {
                return false;
            }
            AndroidDevData androidDevData = (AndroidDevData) obj;
            // All six fields are compared, with null-safe equality for the five nullable ones.
            if (this.version != androidDevData.version || !Intrinsics.areEqual(this.batteryOptimizations, androidDevData.batteryOptimizations) || !Intrinsics.areEqual(this.powerSave, androidDevData.powerSave) || !Intrinsics.areEqual(this.installReferrerData, androidDevData.installReferrerData) || !Intrinsics.areEqual(this.locationClient, androidDevData.locationClient) || !Intrinsics.areEqual(this.lastOfflineMapsCompletedSize, androidDevData.lastOfflineMapsCompletedSize)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order equals uses, multiplying by 31 at each step and
            // counting a null as 0, so equal records get equal hashes.
            int result = this.version * 31;
            Boolean bool = this.batteryOptimizations;
            int hashCode = (result + (bool == null ? 0 : bool.hashCode())) * 31;
            Boolean bool2 = this.powerSave;
            int result2 = (hashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
            InstallReferrer.InstallReferrerData installReferrerData = this.installReferrerData;
            int result3 = (result2 + (installReferrerData == null ? 0 : installReferrerData.hashCode())) * 31;
            String str = this.locationClient;
            int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
            Long l = this.lastOfflineMapsCompletedSize;
            return result4 + (l != null ? l.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AndroidDevData(version=" + this.version + ", batteryOptimizations=" + this.batteryOptimizations + ", powerSave=" + this.powerSave + ", installReferrerData=" + this.installReferrerData + ", locationClient=" + this.locationClient + ", lastOfflineMapsCompletedSize=" + this.lastOfflineMapsCompletedSize + ")";
        }
    }

    public static final class Store {
        public Store(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Store() {
        }

        /**
         * Overwrites version and every device-derived field with current values, so whatever the
         * caller put in them is lost; only installReferrerData passes through unchanged.
         */
        private final void saveDevData(Context context, AndroidDevData androidDevData) {
            androidDevData.setVersion(1);
            // Stored negated: true when DeviceUtils.isBatteryOptimizationIgnored returns false.
            androidDevData.setBatteryOptimizations(Boolean.valueOf(!DeviceUtils.isBatteryOptimizationIgnored(context)));
            androidDevData.setPowerSave(Boolean.valueOf(DeviceUtils.isPowerSaveEnabled(context)));
            androidDevData.setLocationClient(AppPreferences.getAdvancedLocationClient(context));
            androidDevData.setLastOfflineMapsCompletedSize(OfflineService.Companion.getLastOfflineMapsCompletedSize());
            // The whole record replaces the previous JSON in preferences; there is no merge with
            // what was stored.
            String json = new Gson().toJson(androidDevData);
            AppPreferences.setAndroidDevData(context, json);
        }

        public final AndroidDevData loadDevData(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String json = loadJson(context);
            // Gson returns null for null or empty input, which sends control to the fresh record
            // below.
            AndroidDevData devData = (AndroidDevData) new Gson().fromJson(json, AndroidDevData.class);
            if (devData == null) {
                // A fresh record exists only in memory; nothing is written until one of the save
                // paths runs.
                devData = new AndroidDevData(1, null, null, null, null, null, 62, null);
                devData.setBatteryOptimizations(Boolean.valueOf(!DeviceUtils.isBatteryOptimizationIgnored(context)));
                devData.setPowerSave(Boolean.valueOf(DeviceUtils.isPowerSaveEnabled(context)));
            }
            return devData;
        }

        public final String loadJson(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return AppPreferences.getAndroidDevData(context);
        }

        public final InstallReferrer.InstallReferrerData getInstallReferrer(Context context) {
            // Null when no install referrer has been stored.
            return loadDevData(context).getInstallReferrerData();
        }

        public final boolean hasInstallReferrer(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return loadDevData(context).getInstallReferrerData() != null;
        }

        public final void saveInstallReferrer(Context context, InstallReferrer.InstallReferrerData installReferrerData) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(installReferrerData, "installReferrerData");
            // Loading first keeps a stored install referrer record intact before it is replaced
            // and the device fields are refreshed.
            AndroidDevData devData = loadDevData(context);
            devData.setInstallReferrerData(installReferrerData);
            saveDevData(context, devData);
        }

        public final void resaveDevData(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Rewrites the stored record with fresh device fields while keeping the stored install
            // referrer.
            saveDevData(context, loadDevData(context));
        }
    }
}
