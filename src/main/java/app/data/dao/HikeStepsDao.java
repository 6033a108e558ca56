/*
 * Declares reads and deletes of HikeSteps rows, in full or by the hike's local appId.
 */
package app.data.dao;

import java.util.List;

import org.velvetec.android.data.entities.hike.HikeSteps;

public interface HikeStepsDao extends BaseDao<HikeSteps> {
    List<HikeSteps> getAll();

    HikeSteps getByHikeAppId(int hikeAppId);

    int deleteByHikeAppId(int hikeAppId);

    void deleteAll();
}
