/*
 * Declares the data access operations for Report rows: three insert variants that return a long,
 * lookups by appId or serverId, filtered lists of all, active, ready-to-send and draft reports,
 * bulk and single deletes, and single-field updates addressed by appId.
 */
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

    List<Report> getReadyToSend();

    List<Report> getDrafts();

    int deleteDrafts();

    int deleteById(long appId);

    int deleteOldCompletedCached(long lastDbUpdate);

    int updateHasVoted(long appId, boolean hasVoted);

    int updatePhoto(long appId, String photo);

    int updateLastAlertSeen(long appId, long lastAlertSeen);

    int updateState(long appId, Report.State state);
}
