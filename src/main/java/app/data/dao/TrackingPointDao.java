package app.data.dao;

import androidx.lifecycle.LiveData;
import java.util.List;
import org.velvetec.android.data.entities.TrackingPoint;

/**
 * Positions of the live-tracking session, kept until sent.
 */
public interface TrackingPointDao extends BaseDao<TrackingPoint> {

    List<TrackingPoint> getAll();

    LiveData<List<TrackingPoint>> getAllLive();

    void deleteAll();

    int count();
}
