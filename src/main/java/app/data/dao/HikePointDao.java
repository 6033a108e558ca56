/*
 * Declares access to stored HikePoint rows: observed live, read by hike or by id, deleted in full
 * or per hike, with altitude and distance updates keyed by point id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.velvetec.android.data.entities.HikePoint;

public interface HikePointDao extends BaseDao<HikePoint> {
    LiveData<List<HikePoint>> observePoints();

    List<HikePoint> getPointsByHike(int hikeAppId);

    HikePoint getPointById(int id);

    int updateAltDem(int id, int altDem);

    void deletePoints();

    void deletePointsByHike(int hikeAppId);

    int updateDistanceFromStart(int id, float distance);

    int updateAlt(int id, int alt);

}
