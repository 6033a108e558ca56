/*
 * Holds observable UI state shared across screens: ids, search and product queries, status and
 * action flags, fullscreen modes, labels and billing data. Each value sits in its own
 * MutableLiveData. Most setters compare the new value with the current one through Objects.equals
 * and call setValue only on a change, so observers are not notified again with the same value.
 * LiveData.setValue must run on the main thread, so every setter here must be called from it.
 */
package org.velvetec.android.ui.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;
import java.util.Objects;

/**
 * @brief Shared data between MainActivity Fragments
 */
public class SharedViewModel extends ViewModel {
    /**
     * Neither this setter nor setSkuDetails checks for equality: setting true twice notifies
     * observers twice.
     */
    private final MutableLiveData<Boolean> requestSkuDetails = new MutableLiveData<>();
    public void setRequestSkuDetails(Boolean request) {
        requestSkuDetails.setValue(request);
    }
    public MutableLiveData<Boolean> getRequestSkuDetails() { return requestSkuDetails; }

    private final MutableLiveData<SkuDetails> skuDetails = new MutableLiveData<>();
    public void setSkuDetails(SkuDetails sku) {
        skuDetails.setValue(sku);
    }
    public MutableLiveData<SkuDetails> getSkuDetails() { return skuDetails; }

    /* the selected hike id */
    private final MutableLiveData<Integer> hikeId = new MutableLiveData<>();
    /**
     * Exposed as read-only LiveData, so only setHikeId can change it; recordId and linkedHikeId
     * follow the same pattern.
     */
    public LiveData<Integer> getHikeId() { return hikeId; }
    public void setHikeId(Integer id) {
        // Example: if the current value is 5, setHikeId(5) does nothing, while setHikeId(null)
        // stores null and notifies, since Objects.equals accepts null on either side.
        if (!Objects.equals(id, hikeId.getValue()))
            hikeId.setValue(id);
    }

    /* the selected record id */
    private final MutableLiveData<Integer> recordId = new MutableLiveData<>();
    public LiveData<Integer> getRecordId() { return recordId; }
    public void setRecordId(Integer id) {
        if (!Objects.equals(id, recordId.getValue()))
            recordId.setValue(id);
    }

    /* the linked hike id */
    private final MutableLiveData<Integer> linkedHikeId = new MutableLiveData<>();
    public LiveData<Integer> getLinkedHikeId() { return linkedHikeId; }
    public void setLinkedHikeId(Integer id) {
        if (!Objects.equals(id, linkedHikeId.getValue()))
            linkedHikeId.setValue(id);
    }

    /* hike search query */
    private final MutableLiveData<Map<String, Object>> searchQuery = new MutableLiveData<>();
    public MutableLiveData<Map<String, Object>> getSearchQuery() {
        return searchQuery;
    }
    public void setSearchQuery(Map<String, Object> query) {
        // Map.equals compares entries, so a new map with the same entries is ignored. Passing back
        // the same map instance after changing it is also ignored, because it equals itself.
        if (!Objects.equals(query, searchQuery.getValue()))
            searchQuery.setValue(query);
    }

    /* product query */
    private final MutableLiveData<String> productQuery = new MutableLiveData<>();
    public MutableLiveData<String> getProductQuery() { return productQuery; }
    public void setProductQuery(String query) {
        if (!Objects.equals(query, productQuery.getValue()))
            productQuery.setValue(query);
    }

    /* offline status */
    private final MutableLiveData<Boolean> offlineStatus = new MutableLiveData<>();
    /**
     * Returned as MutableLiveData, so a caller can call setValue on it directly and skip the
     * equality check; the same holds for the other mutable getters.
     */
    public MutableLiveData<Boolean> getOfflineStatus() {
        return offlineStatus;
    }
    public void setOfflineStatus(Boolean status) {
        if (!Objects.equals(status, offlineStatus.getValue()))
            offlineStatus.setValue(status);
    }

    /* download action flag */
    private final MutableLiveData<Boolean> actionDownload = new MutableLiveData<>();
    public MutableLiveData<Boolean> getActionDownload() {
        return actionDownload;
    }
    public void setActionDownload(Boolean download) {
        if (!Objects.equals(download, actionDownload.getValue()))
            actionDownload.setValue(download);
    }

    /* clear cache flag */
    private final MutableLiveData<Boolean> clearCache = new MutableLiveData<>();
    public MutableLiveData<Boolean> getClearCache() {
        return clearCache;
    }
    public void setClearCache(Boolean clear) {
        if (!Objects.equals(clear, clearCache.getValue()))
            clearCache.setValue(clear);
    }

    /* The login token */
    private final MutableLiveData<String> loginToken = new MutableLiveData<>();
    public void setLoginToken(String token) {
        if (!Objects.equals(token, loginToken.getValue())) {
            loginToken.setValue(token);
        }
    }
    public MutableLiveData<String> getLoginToken() { return loginToken; }

    /* The hike fullscreen mode boolean */
    private final MutableLiveData<Boolean> hikeFullscreen = new MutableLiveData<>();
    public MutableLiveData<Boolean> getHikeFullscreen() { return hikeFullscreen; }
    public void setHikeFullscreen(Boolean fullscreen) {
        if (!Objects.equals(fullscreen, hikeFullscreen.getValue())) {
            hikeFullscreen.setValue(fullscreen);
        }
    }
    /**
     * Goes through the helper, so a null value becomes false.
     */
    public void invertHikeFullscreen() { invertMutableBoolean(hikeFullscreen); }

    /* The position fullscreen mode boolean */
    private final MutableLiveData<Boolean> positionFullscreen = new MutableLiveData<>();
    public MutableLiveData<Boolean> getPositionFullscreen() { return positionFullscreen; }
    public void setPositionFullscreen(Boolean fullscreen) {
        if (!Objects.equals(fullscreen, positionFullscreen.getValue())) {
            positionFullscreen.setValue(fullscreen);
        }
    }
    public void invertPositionFullscreen() {
        Boolean b = positionFullscreen.getValue();
        // Unlike the helper, null becomes true here: null gives true, false gives true, true gives
        // false.
        positionFullscreen.setValue((b == null) || !b);
    }

    /* The record fullscreen mode boolean */
    private final MutableLiveData<Boolean> recordFullscreen = new MutableLiveData<>();
    public MutableLiveData<Boolean> getRecordFullscreen() { return recordFullscreen; }
    public void setRecordFullscreen(Boolean fullscreen) {
        if (!Objects.equals(fullscreen, recordFullscreen.getValue())) {
            recordFullscreen.setValue(fullscreen);
        }
    }
    public void invertRecordFullscreen() { invertMutableBoolean(recordFullscreen); }

    private final MutableLiveData<String> shopLabel = new MutableLiveData<>();
    public MutableLiveData<String> getShopLabel() { return shopLabel; }
    public void setShopLabel(String label) {
        if (!Objects.equals(label, shopLabel.getValue())) {
            shopLabel.setValue(label);
        }
    }

    /**
     * @brief ignPopupLabel attribute, IGN popup label
     */
    private final MutableLiveData<String> ignPopupLabel = new MutableLiveData<>();
    public MutableLiveData<String> getIgnPopupLabel() { return ignPopupLabel; }
    public void setIgnPopupLabel(String label) {
        if (!Objects.equals(label, ignPopupLabel.getValue())) {
            ignPopupLabel.setValue(label);
        }
    }

    /**
     * @brief mapAction attribute, map action passed between components
     */
    private final MutableLiveData<String> mapAction = new MutableLiveData<>();
    public MutableLiveData<String> getMapAction() { return mapAction; }
    public void setMapAction(String action) {
        if (!Objects.equals(action, mapAction.getValue())) {
            mapAction.setValue(action);
        }
    }

    /* Invert a MutableLiveData<Boolean>, a null value becomes false */
    private void invertMutableBoolean(MutableLiveData<Boolean> mutable) {
        Boolean b = mutable.getValue();
        // null gives false, false gives true, true gives false.
        mutable.setValue((b != null) && !b);
    }

    private final MutableLiveData<Boolean> toShare = new MutableLiveData<>();
    public MutableLiveData<Boolean> getToShare() { return toShare; }
    /**
     * The primitive argument is autoboxed, so this setter never stores null; against a still-null
     * current value any argument counts as a change.
     */
    public void setToShare(boolean share) {
        if (!Objects.equals(share, toShare.getValue())) {
            toShare.setValue(share);
        }
    }
}
