/*
 * Holds the app's user settings as one persisted object shared through a static singleton: map
 * layer, trace and hike drawing options, tile-cache settings, coordinate format, rate-app timing
 * and a few flags. Every setter stores the new value and calls save at once, and save re-points
 * the singleton at the saved instance. It also formats locations, distances and speeds from the
 * chosen format and string resources, picks a default map layer on demand and prepares the tile
 * cache directory.
 */
package org.velvetec.android.data;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.PersistantObject;

import java.io.File;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.MapLayer;
import org.velvetec.android.helpers.LocationFormater;
import org.velvetec.android.managers.LayerManager;

public class UserPreferences extends PersistantObject<UserPreferences> {

    public static final String TAG = "UserPreferences";
    private static UserPreferences sSingleton;
    /**
     * Empty means no layer has been chosen yet; getMapLayer then fills it.
     */
    private String mMapLayer = "";
    private int mTraceMinDistance = 25, mTraceMinAccuracy = 10;
    private boolean mAutoCache = true;
    private int mLevelCache = 16, mHikeColor = Color.parseColor("#D32F2F");
    private int mTraceColor = Color.parseColor("#3B97CD"), mHikeWidth = 3,
            mTraceWidth = 3, mLocationFormat = 0;
    private String mCacheLocation = null;
    private boolean mRequestFullSyncOnNextResume = false;
    /**
     * Starts at construction time, so the first rate prompt can only come a day later; -1 means
     * asking is turned off.
     */
    private long mLastRateAppAsk = System.currentTimeMillis();
    private boolean mIsFirstUse = true;
    private int mWebViewTextZoom = 50, mBipMode = 0;

    /**
     * Only the first call loads, passing the application context; later calls return the cached
     * instance.
     */
    public static UserPreferences getSingleton(Context pContext) {
        if (sSingleton == null) {
            sSingleton = new UserPreferences().load(pContext.getApplicationContext());
        }
        return sSingleton;
    }

    private UserPreferences() {
        super();
    }

    /**
     * When pCodeVersion is 1, the cache location is set to the app's external files directory. If
     * that storage is unavailable and getExternalFilesDir returns null, it is set to an empty
     * string instead.
     */
    @Override
    protected void initDefaultValues(int pCurrentVersion, int pCodeVersion) {
        super.initDefaultValues(pCurrentVersion, pCodeVersion);
        if (pCodeVersion == 1) {
            File vFile = mContext.getExternalFilesDir(null);
            mCacheLocation = vFile != null ? vFile.getAbsolutePath() : "";
        }
    }

    public int getTraceMinDistance() {
        return mTraceMinDistance;
    }

    public boolean getAutoCache() {
        return mAutoCache;
    }

    public void setAutoCache(boolean pAutoCache) {
        mAutoCache = pAutoCache;
        save();
    }

    public int getLevelCache() {
        return mLevelCache;
    }

    public void setLevelCache(int pLevelCache) {
        mLevelCache = pLevelCache;
        save();
    }

    public int getTraceMinAccuracy() {
        return mTraceMinAccuracy;
    }

    public void setTraceMinDistance(int pTraceMinDistance) {
        mTraceMinDistance = pTraceMinDistance;
        save();
    }

    public void setTraceMinAccuracy(int pTraceMinAccuracy) {
        mTraceMinAccuracy = pTraceMinAccuracy;
        save();
    }

    public int getHikeColor() {
        return mHikeColor;
    }

    public void setHikeColor(int pHikeColor) {
        mHikeColor = pHikeColor;
        save();
    }

    public int getTraceColor() {
        return mTraceColor;
    }

    public void setTraceColor(int pTraceColor) {
        mTraceColor = pTraceColor;
        save();
    }

    public int getHikeWidth() {
        return mHikeWidth;
    }

    public void setHikeWidth(int pHikeWidth) {
        mHikeWidth = pHikeWidth;
        save();
    }

    public int getTraceWidth() {
        return mTraceWidth;
    }

    public void setTraceWidth(int pTraceWidth) {
        mTraceWidth = pTraceWidth;
        save();
    }

    public int getLocationFormat() {
        return mLocationFormat;
    }

    public void setLocationFormat(int pLocationFormat) {
        mLocationFormat = pLocationFormat;
        save();
    }

    /**
     * When no layer is chosen, the id of LayerManager's first layer is taken but not saved. If
     * there is no layer, the result stays empty.
     */
    public String getMapLayer() {
        if (TextUtils.isEmpty(mMapLayer)) {
            MapLayer vMapLayer = LayerManager.getSingleton(mContext).getFirstLayer();
            if (vMapLayer != null) {
                mMapLayer = vMapLayer.id;
            }
        }
        return mMapLayer;
    }

    public void setMapLayer(String pMapLayer) {
        mMapLayer = pMapLayer;
        save();
    }

    /**
     * All four formatLocation overloads pass the stored format code to LocationFormater, so a call
     * to setLocationFormat changes each of them.
     */
    public String formatLocation(Location pLocation) {
        return LocationFormater.format(mLocationFormat, pLocation);
    }

    public String formatLocation(Location pLocation, String pTemplate) {
        return LocationFormater.format(mLocationFormat, pLocation, pTemplate);
    }

    public String formatLocation(double pLatitude, double pLongitude) {
        return LocationFormater.format(mLocationFormat, pLatitude, pLongitude);
    }

    public String formatLocation(double pLatitude, double pLongitude, String pTemplate) {
        return LocationFormater.format(mLocationFormat, pLatitude, pLongitude, pTemplate);
    }

    public boolean isRequestFullSyncOnNextResume() {
        return mRequestFullSyncOnNextResume;
    }

    public void setRequestFullSyncOnNextResume(boolean pRequestFullSyncOnNextResume) {
        mRequestFullSyncOnNextResume = pRequestFullSyncOnNextResume;
        save();
    }

    public String getCacheLocation() {
        return mCacheLocation;
    }

    public void setCacheLocation(String pCacheLocation) {
        mCacheLocation = pCacheLocation;
        save();
    }

    /**
     * Kilometres need pKm and an absolute value above 1000, so exactly 1000 stays in metres. For
     * 1234 m, 12.34 rounds to 12 and is divided by 10, giving 1.2 km; in metres, 1234.6 rounds to
     * 1235.
     */
    public String formatDistance(double pDistance, boolean pKm) {
        if (Math.abs(pDistance) > 1000 && pKm)
            return mContext.getString(R.string.kilometer,
                    (double) Math.round((float) pDistance / 100.0) / 10);
        else
            return mContext.getString(R.string.meter, (long) Math.round(pDistance));
    }

    /**
     * Converts metres per second to km/h with one decimal: multiplying by 36 gives tenths, so 1.5
     * m/s becomes 54, which is rounded and then divided by 10 to give 5.4.
     */
    public String formatSpeed(float pMS) {
        return mContext.getString(R.string.kilometer_per_hour,
                (float) Math.round(pMS * 36) / 10);
    }

    /**
     * Returns only the metre unit string, whatever unit formatDistance chose.
     */
    public String getDistanceUnit() {
        return mContext.getString(R.string.m);
    }

    /**
     * Returns true at most once per 86400000 ms (one day). On true the timestamp is reset and
     * saved, so the next call returns false; the -1 set by disableAskRateApp blocks it for good.
     */
    public boolean isAskRateApp() {
        if (mLastRateAppAsk > -1 && mLastRateAppAsk + 86400000 < System.currentTimeMillis()) {
            mLastRateAppAsk = System.currentTimeMillis();
            save();
            return true;
        } else {
            return false;
        }
    }

    public void disableAskRateApp() {
        mLastRateAppAsk = -1;
        save();
    }

    public boolean isFirstUse() {
        return mIsFirstUse;
    }

    public void setIsFirstUse(boolean pIsFirstUse) {
        mIsFirstUse = pIsFirstUse;
        save();
    }

    public int getWebViewTextZoom() {
        return mWebViewTextZoom;
    }

    public void setWebViewTextZoom(int pWebViewTextZoom) {
        mWebViewTextZoom = pWebViewTextZoom;
        save();
    }

    public int getBipMode() {
        return mBipMode;
    }

    public void setBipMode(int pBipMode) {
        mBipMode = pBipMode;
        save();
    }

    /**
     * Uses map_tiles under the cache location. A plain file of that name is deleted, and a missing
     * directory is created with mkdir, which needs the parent to exist. The result is null unless
     * a writable directory is left.
     */
    @Nullable
    public File getTileCacheDirectory() {
        File vCacheLocation = new File(mCacheLocation, "map_tiles");
        if (vCacheLocation.exists() && !vCacheLocation.isDirectory()) {
            try {
                vCacheLocation.delete();
            } catch (Exception e) {
                ALog.e(TAG, "getTileCacheDirectory", e);
            }
        }
        if (!vCacheLocation.exists()) {
            try {
                vCacheLocation.mkdir();
            } catch (Exception e) {
                ALog.e(TAG, "getTileCacheDirectory", e);
            }
        }
        // renvoyer null plutôt qu'un ficher inexistant ou une coquille avec "canwrite" à false
        if (!vCacheLocation.exists() || !vCacheLocation.isDirectory() || !vCacheLocation.canWrite())
            return null;
        else
            return vCacheLocation;
    }

    /**
     * Runs the parent save and then makes this instance the shared singleton, as User does.
     */
    @Override
    public void save() {
        super.save();
        sSingleton = this;
    }

}
