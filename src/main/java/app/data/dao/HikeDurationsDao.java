/*
 * Declares access to HikeDurations rows: read or removed in full or by the hike's appId, plus a
 * replacing insert.
 */
package app.data.dao;

import java.util.List;

import org.velvetec.android.data.entities.hike.HikeDurations;

public interface HikeDurationsDao extends BaseDao<HikeDurations> {
    List<HikeDurations> getAll();

    HikeDurations getByHikeAppId(int hikeAppId);

    int deleteByHikeAppId(int hikeAppId);

    int deleteAll();

    long insertOrReplace(HikeDurations durations);
}
