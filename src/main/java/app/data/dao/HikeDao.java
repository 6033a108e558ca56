package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.export.BoundingBox;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikeBasic;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Hike access, keyed by appId (column id) unless a parameter says serverId. Generic writes (insert,
 * insertOrIgnore, update, updateAll, delete, deleteAll) come from BaseDao. Several names are the
 * ones the callers use and tell less than the SQL in HikeDaoImpl, which is authoritative.
 */
public interface HikeDao extends BaseDao<Hike> {

    /**
     * Deletes the hikes with this server id; returns the number of rows removed.
     */
    int deleteByServerId(Integer serverId);

    /**
     * Deletes the hikes that are neither favourites, tracks nor search results, except the hike linked to the current record.
     */
    void cleanUpFavourites();

    long insertHikeOrReplace(Hike hike);

    /**
     * Sets isDeleted on the hike with this server id.
     */
    void setDeletedByServerId(int serverId, boolean isDeleted);

    void updateStatistics(int hikeId, double minorLat, double minorLong, int minorPoint, double majorLat, double majorLong, int majorPoint, int posElevation, int negElevation, int versionTimestamp);

    List<Hike> getHikesSince(long lastSyncTime);

    /**
     * Server ids of favourites removed on this device and not yet synced.
     */
    List<Integer> getAppDeletedWalkIds();

    /**
     * Server ids of all favourite hikes.
     */
    List<Integer> getAppWalks();

    Integer getCurrentHikeId();

    List<Hike> getUnsentTracks();

    LiveData<Integer> observeIdByServerId(int serverId);

    io.reactivex.rxjava3.core.Maybe<Hike> fetchHikeById(int idHike);

    void removeHike(Integer idHike);

    boolean isFavoriteByServerId(int serverId);

    Integer getCurrentRecordStatus();

    List<Integer> getDeletedTrackServerIds();

    /**
     * Summary columns of every hike not flagged deleted.
     */
    List<HikeBasic> selectAllBasicsNotDeleted();

    Hike getHikeDetails(int serverId);

    List<Hike> getAll();

    LiveData<Hike> observeCurrentHike();

    /**
     * The hike with this server id, or null.
     */
    Hike getHikeByServerId(int serverRandonneaId);

    /**
     * Sets isDeleted on the hike with this appId.
     */
    void setDeleted(int localId, boolean isDeleted);

    void clearDownloads();

    LiveData<Hike> observeHike(int id);

    Hike getHikeByAppId(int id);

    LiveData<Integer> observeCurrentRecordStatus();

    /**
     * Server ids of favourites added on this device and not yet synced.
     */
    List<Integer> getAppCreatedWalkIds();

    /**
     * The hike with this appId (local id), or null.
     */
    Hike getHikeById(int id);

    void updatePoints(int hikeId, List<HikePoint> points);

    void updateDistance(int hikeId, double distance);

    /**
     * Sets isFavorite and toSync of the hike with this server id.
     */
    void setFavouriteFlags(int serverId, boolean isFavorite, boolean toSync);

    int getHikeIdByServerId(int serverId);

    void removeByServerId(Integer serverId);

    /**
     * Bounds of the current record (trackStatus 1, 2 or 4).
     */
    LiveData<BoundingBox> observeCurrentRecordBounds();

    List<Hike> getTracks();

    List<Hike> getFavoriteHikes();

    /**
     * Sets isFavorite and toSync of the hike with this appId; returns the number of rows changed.
     */
    int setFavouriteFlagsById(int hikeId, boolean isFavorite, boolean toSync);

    Hike getCurrentRecord();

    LiveData<BoundingBox> observeHikeState(int hikeId);

    /**
     * Sets trackStatus to the given value on the current record (trackStatus 1 or 2).
     */
    void setUnfinishedRecordStatus(int status);

    void updateStatus(int hikeId, int status);

    /**
     * Clears toSync on the hike with this server id once the server has its change.
     */
    void markSynced(int serverId);

}
