package app.data.dao;

import java.util.List;
import org.velvetec.android.data.entities.Statistic;

/**
 * Hike views waiting to be sent to the server.
 */
public interface StatisticDao extends BaseDao<Statistic> {

    List<Statistic> getAll();

    void deleteAll();
}
