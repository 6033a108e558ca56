package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.common.HikeCall;
import app.export.BoundingBox;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikeBasic;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Hike access, keyed mostly by appId. Generic writes such as insert and update come from BaseDao;
 * the implementations of the sibling DAOs override them without declaring them here.
 */
public interface HikeDao extends BaseDao<Hike> {

    List<Integer> getAllIds();

    List<Integer> getPendingIds();

    List<Integer> getFavoriteIds();

    List<Integer> getDownloadedIds();

    LiveData<Integer> observeHikeCount();

    Integer getHikeCount();

    int countFiltered(int appId, boolean publie, boolean favorite);

    int countByAppId(Integer appId);

    LiveData<BoundingBox> observeSyncState();

    HikeCall<Hike> getHikeCall(int appId);

    Hike getHikeDetails(int appId);

    Integer getMaxAppId();

    Hike getLastHike();

    List<HikeBasic> getHikeSummaries();

    /**
     * The LiveData methods return observable holders. The other reads return one value directly to
     * the caller.
     */
    LiveData<Hike> observeCurrentHikeLive();

    LiveData<Hike> getHikeByIdLiveData(int appId);

    LiveData<BoundingBox> observeHikeState(int appId);

    void updateStatus(int hikeId, int state);

    void updateStatistics(
            int appId, double distance, double ascent, int descent,
            double altMin, double altMax, int duration, int steps, int status, int progress
    );

    void updateDistance(int appId, double distance);

    int getHikeStatus(int appId);

    LiveData<Integer> observeHikeStatus(int appId);

    void clearAll();

    List<Hike> getHikesSince(long lastSync);

    Hike getHikeByAppId(int appId);

    List<Hike> getAllHikesNotCurrent();

    List<Hike> getAllFavoriteHikesNotCurrent();

    List<Hike> getNextHikeWithoutPoints();

    void deleteHike(int appId);

    void updateHike(int appId, boolean downloaded, boolean uploaded);

    void setHikeDisponible(int appId, boolean disponible);

    void setHikeToSynchronized(int appId, boolean isSynchronized);

    List<Hike> getFavoriteHikes();

    void setFavorite(Integer appId);

    void removeFavorite(Integer appId);

    void clearCurrentFlag();

    Hike getHike(int appId);

    Hike getHikeById(int appId);

    boolean hikeExists(int appId);

    /**
     * hikeAppId is the owning hike's appId, not a point id.
     */
    void savePoints(int hikeAppId, List<HikePoint> points);
}
