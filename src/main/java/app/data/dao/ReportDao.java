package app.data.dao;

import java.util.List;
import org.velvetec.android.data.entities.report.Report;

/**
 * Reports (alerts) seen or written by the user, keyed by appId.
 */
public interface ReportDao {

    long insert(Report report);

    long insertOrIgnore(Report report);

    long insertOrReplace(Report report);

    int update(Report report);

    Report findById(long appId);

    Report getByServerId(int serverId);

    List<Report> getAll();

    List<Report> getActive();

    List<Report> getSent();

    List<Report> getUnsent();

    int count();

    int deleteById(long appId);

    int deleteByLocalId(long lastDbUpdate);

    int updateHidden(long appId, boolean hasVoted);

    int updateMessage(long appId, String photo);

    int updateServerId(long appId, long lastAlertSeen);

    int updateState(long appId, Report.State state);
}
