/*
 * Stores and loads Report objects in a Room-managed SQLite table named Report, where each row has
 * sixteen columns. Write statements are built once in the constructor. Each write method then
 * follows the same steps: check that it is not inside a suspending transaction, begin a
 * transaction, execute, mark the transaction successful, end it, and release the shared statement.
 * Read methods take a pooled RoomSQLiteQuery and run it through DBUtil. They look up column
 * positions by name and rebuild each Report from twelve constructor arguments plus four setters.
 * The State enum is stored as its constant name through stateToString and stringToState. The
 * comment list is stored as a single string through CommentConverter.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.converters.CommentConverter;

import org.velvetec.android.data.entities.report.Comment;
import org.velvetec.android.data.entities.report.Report;

/**
 * The "unchecked" suppression covers the raw List and ArrayList types that the list readers build
 * before returning them as List<Report>.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDaoImpl implements ReportDao {

    // Every adapter and shared statement below is bound to this same database. Every transaction
    // in the write methods begins and ends on it, so all writes here share its connection and
    // locking.
    private final RoomDatabase database;

    // Used only by insert. With the OR ABORT clause, a key conflict makes the insert throw.
    // setTransactionSuccessful is then never reached, so endTransaction rolls the work back.
    private final EntityInsertionAdapter<Report> reportInsertAbortAdapter;

    // Used only by insertOrReplace. Its binding is the same as the abort adapter's; only the
    // conflict clause in its SQL differs.
    private final EntityInsertionAdapter<Report> reportInsertReplaceAdapter;

    // Used only by insertOrIgnore. A conflicting row is skipped quietly instead of raising an
    // exception.
    private final EntityInsertionAdapter<Report> reportInsertIgnoreAdapter;

    private final EntityDeletionOrUpdateAdapter<Report> reportDeleteAdapter;

    // Used only by update. It binds all sixteen columns for the SET list, then appId a second time
    // for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<Report> reportUpdateAdapter;

    // Each SharedSQLiteStatement from here down wraps one fixed SQL string. Callers must pair
    // acquire with release, which every method here does in a finally block, so the statement can
    // be handed out again.
    private final SharedSQLiteStatement updateLastAlertSeenStatement;

    private final SharedSQLiteStatement updateHasVotedStatement;

    private final SharedSQLiteStatement updateStateStatement;

    private final SharedSQLiteStatement updatePhotoStatement;

    private final SharedSQLiteStatement deleteByAppIdStatement;

    private final SharedSQLiteStatement deleteDraftsStatement;

    private final SharedSQLiteStatement deleteOldCompletedCachedStatement;

    // Only creates the adapter and statement objects and supplies their SQL through createQuery.
    // The constructor itself runs no query against the database.
    public ReportDaoImpl(RoomDatabase database) {
        this.database = database;
        // Fills the sixteen placeholders in the order of the column list in createQuery below. A
        // column added to the table needs a matching bind at the same position here and in the
        // replace, ignore and update adapters.
        this.reportInsertAbortAdapter = new EntityInsertionAdapter<Report>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Report entity) {
                // A null appId is sent as SQL NULL instead of failing. insertAndReturnId then
                // reports whatever rowid the database assigned to the new row.
                if (entity.getAppId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAppId());
                }

                if (entity.getServerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getServerId());
                }

                // These two timestamps have no null branch, so both columns receive a number on
                // every insert. The readers take them back with getInt, so only values within int
                // range come back unchanged.
                statement.bindLong(3, entity.getCreationDateTime());
                statement.bindLong(4, entity.getUpdateDateTime());

                // The category ids are optional: a null is stored as SQL NULL, and the readers
                // turn NULL back into a null Integer.
                if (entity.getCategoryServerId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCategoryServerId());
                }

                if (entity.getSubCategoryServerId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSubCategoryServerId());
                }

                // The photo is stored as text. A null photo is stored as SQL NULL.
                if (entity.getPhoto() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoto());
                }

                // The whole comment list is turned into one string by CommentConverter. The
                // readers pass that string back through CommentConverter.toComments to rebuild the
                // list.
                String tmp = CommentConverter.INSTANCE.fromComments(entity.getComments());

                // If the converter gives null, the comments column is stored as NULL. A null is
                // not sent to bindString.
                if (tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp);
                }

                // Latitude and longitude are bound as REAL values, each independently nullable. So
                // a row may hold one coordinate without the other.
                if (entity.getLatitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, entity.getLatitude());
                }

                if (entity.getLongitude() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity.getLongitude());
                }

                // Vote counts have no null branch and are written as whole numbers. The readers
                // read them with getInt.
                statement.bindLong(11, entity.getUpVotes());
                statement.bindLong(12, entity.getDownVotes());

                // The state is written as the text of its constant name; for example,
                // READY_TO_SEND is stored as "READY_TO_SEND". A null state reaches a switch on
                // null, which throws NullPointerException before the statement runs.
                statement.bindString(13, convertState(entity.getState()));

                if (entity.getLastAlertSeen() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getLastAlertSeen());
                }

                // The boolean is stored as 1 or 0. The readers treat any non-zero value as true,
                // so a stored 2 would also read back as true.
                statement.bindLong(15, entity.getHasVoted() ? 1L : 0L);

                if (entity.getLastDbUpdate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastDbUpdate());
                }
            }

            // The order of the column list fixes the placeholder positions used by bind.
            // Reordering it without changing bind would write values into the wrong columns.
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `Report` (`appId`,`serverId`,`creationDateTime`,`updateDateTime`,`categoryServerId`,`subCategoryServerId`,`photo`,`comments`,`latitude`,`longitude`,`upVotes`,`downVotes`,`state`,`lastAlertSeen`,`hasVoted`,`lastDbUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The binding duplicates the abort adapter's field by field and must be kept in step with
        // it.
        this.reportInsertReplaceAdapter = new EntityInsertionAdapter<Report>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Report entity) {
                if (entity.getAppId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAppId());
                }

                if (entity.getServerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getServerId());
                }

                statement.bindLong(3, entity.getCreationDateTime());
                statement.bindLong(4, entity.getUpdateDateTime());

                if (entity.getCategoryServerId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCategoryServerId());
                }

                if (entity.getSubCategoryServerId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSubCategoryServerId());
                }

                if (entity.getPhoto() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoto());
                }

                String tmp = CommentConverter.INSTANCE.fromComments(entity.getComments());

                if (tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp);
                }

                if (entity.getLatitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, entity.getLatitude());
                }

                if (entity.getLongitude() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity.getLongitude());
                }

                statement.bindLong(11, entity.getUpVotes());
                statement.bindLong(12, entity.getDownVotes());

                statement.bindString(13, convertState(entity.getState()));

                if (entity.getLastAlertSeen() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getLastAlertSeen());
                }

                statement.bindLong(15, entity.getHasVoted() ? 1L : 0L);

                if (entity.getLastDbUpdate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastDbUpdate());
                }
            }

            @Override
            protected String createQuery() {
                // On a key conflict, SQLite's REPLACE removes the existing row and inserts the new
                // one with every column taken from this Report. No old column value survives the
                // replace.
                return "INSERT OR REPLACE INTO `Report` (`appId`,`serverId`,`creationDateTime`,`updateDateTime`,`categoryServerId`,`subCategoryServerId`,`photo`,`comments`,`latitude`,`longitude`,`upVotes`,`downVotes`,`state`,`lastAlertSeen`,`hasVoted`,`lastDbUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The binding is identical to the other two insert adapters; only the conflict clause in
        // createQuery differs.
        this.reportInsertIgnoreAdapter = new EntityInsertionAdapter<Report>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Report entity) {
                if (entity.getAppId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAppId());
                }

                if (entity.getServerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getServerId());
                }

                statement.bindLong(3, entity.getCreationDateTime());
                statement.bindLong(4, entity.getUpdateDateTime());

                if (entity.getCategoryServerId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCategoryServerId());
                }

                if (entity.getSubCategoryServerId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSubCategoryServerId());
                }

                if (entity.getPhoto() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoto());
                }

                String tmp = CommentConverter.INSTANCE.fromComments(entity.getComments());

                if (tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp);
                }

                if (entity.getLatitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, entity.getLatitude());
                }

                if (entity.getLongitude() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity.getLongitude());
                }

                statement.bindLong(11, entity.getUpVotes());
                statement.bindLong(12, entity.getDownVotes());

                statement.bindString(13, convertState(entity.getState()));

                if (entity.getLastAlertSeen() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getLastAlertSeen());
                }

                statement.bindLong(15, entity.getHasVoted() ? 1L : 0L);

                if (entity.getLastDbUpdate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastDbUpdate());
                }
            }

            @Override
            protected String createQuery() {
                // OR IGNORE turns a uniqueness conflict into a no-op for this row. The existing
                // row stays untouched, and no exception reaches the caller.
                return "INSERT OR IGNORE INTO `Report` (`appId`,`serverId`,`creationDateTime`,`updateDateTime`,`categoryServerId`,`subCategoryServerId`,`photo`,`comments`,`latitude`,`longitude`,`upVotes`,`downVotes`,`state`,`lastAlertSeen`,`hasVoted`,`lastDbUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.reportDeleteAdapter = new EntityDeletionOrUpdateAdapter<Report>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Report entity) {
                if (entity.getAppId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAppId());
                }
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `Report` WHERE `appId` = ?";
            }
        };
        // The binding covers positions 1 to 16 for the SET list in the same order as the insert
        // adapters, then adds position 17 for the WHERE clause.
        this.reportUpdateAdapter = new EntityDeletionOrUpdateAdapter<Report>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Report entity) {
                if (entity.getAppId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAppId());
                }

                if (entity.getServerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getServerId());
                }

                statement.bindLong(3, entity.getCreationDateTime());
                statement.bindLong(4, entity.getUpdateDateTime());

                if (entity.getCategoryServerId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCategoryServerId());
                }

                if (entity.getSubCategoryServerId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSubCategoryServerId());
                }

                if (entity.getPhoto() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoto());
                }

                String tmp = CommentConverter.INSTANCE.fromComments(entity.getComments());

                if (tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp);
                }

                if (entity.getLatitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, entity.getLatitude());
                }

                if (entity.getLongitude() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity.getLongitude());
                }

                statement.bindLong(11, entity.getUpVotes());
                statement.bindLong(12, entity.getDownVotes());

                statement.bindString(13, convertState(entity.getState()));

                if (entity.getLastAlertSeen() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getLastAlertSeen());
                }

                statement.bindLong(15, entity.getHasVoted() ? 1L : 0L);

                if (entity.getLastDbUpdate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastDbUpdate());
                }

                // The appId is bound again as the WHERE key. A null appId binds NULL, and `appId =
                // NULL` is never true in SQL, so no row is updated and handle returns 0.
                if (entity.getAppId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getAppId());
                }
            }

            @Override
            protected String createQuery() {
                // SET `appId` = ? writes the same appId that the WHERE clause matched, so the row
                // keeps its key. OR ABORT makes a constraint conflict throw instead of being
                // skipped.
                return "UPDATE OR ABORT `Report` SET `appId` = ?,`serverId` = ?,`creationDateTime` = ?,`updateDateTime` = ?,`categoryServerId` = ?,`subCategoryServerId` = ?,`photo` = ?,`comments` = ?,`latitude` = ?,`longitude` = ?,`upVotes` = ?,`downVotes` = ?,`state` = ?,`lastAlertSeen` = ?,`hasVoted` = ?,`lastDbUpdate` = ? WHERE `appId` = ?";
            }
        };
        // Placeholder 1 is the new lastAlertSeen value and placeholder 2 is the appId of the row
        // to change.
        this.updateLastAlertSeenStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "UPDATE Report SET lastAlertSeen = ? WHERE appId = ?";
                return query;
            }
        };
        // Placeholder 1 takes the 1 or 0 form of the flag; placeholder 2 selects the row by appId.
        this.updateHasVotedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "UPDATE Report SET hasVoted = ? WHERE appId = ?";
                return query;
            }
        };
        // Placeholder 1 takes the state text made by stateToString, so it matches the strings that
        // stringToState can read back.
        this.updateStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "UPDATE Report SET state = ? WHERE appId = ?";
                return query;
            }
        };
        // Placeholder 1 may be NULL, which clears the stored photo.
        this.updatePhotoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "UPDATE Report SET photo = ? WHERE appId = ?";
                return query;
            }
        };
        // Removes by appId through a plain statement, without needing a Report object.
        this.deleteByAppIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM Report WHERE appId = ?";
                return query;
            }
        };
        this.deleteDraftsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The literal 'DRAFT' must match what stateToString writes for Report.State.DRAFT;
                // renaming either one alone would stop this delete from matching.
                String query = "DELETE FROM Report WHERE state = 'DRAFT'";
                return query;
            }
        };
        this.deleteOldCompletedCachedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The comparison is a strict less-than. A row whose lastDbUpdate is NULL never
                // satisfies it, so such rows are kept.
                String query = "DELETE FROM Report WHERE state = 'COMPLETED_CACHED' AND lastDbUpdate < ?";
                return query;
            }
        };
    }

    // Used by the entity adapters' bind methods; it only forwards to stateToString.
    private String convertState(Report.State value) {
        return stateToString(value);
    }

    // Maps each of the five State constants to its own name. A constant added to the enum but not
    // listed here falls into default and throws IllegalArgumentException. A null state throws
    // NullPointerException at the switch.
    private String stateToString(Report.State state) {
        switch (state) {
            case UNKNOWN:
                return "UNKNOWN";
            case DRAFT:
                return "DRAFT";
            case READY_TO_SEND:
                return "READY_TO_SEND";
            case COMPLETED_CACHED:
                return "COMPLETED_CACHED";
            case COMPLETED_FETCHED:
                return "COMPLETED_FETCHED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
        }
    }

    // Matches the stored text exactly and case-sensitively; "draft" in lower case is unknown and
    // throws IllegalArgumentException. The readers pass cursor.getString straight in, so a NULL
    // state column gives a null string, and switching on it throws NullPointerException.
    private Report.State stringToState(String state) {
        switch (state) {
            case "UNKNOWN":
                return Report.State.UNKNOWN;
            case "DRAFT":
                return Report.State.DRAFT;
            case "READY_TO_SEND":
                return Report.State.READY_TO_SEND;
            case "COMPLETED_CACHED":
                return Report.State.COMPLETED_CACHED;
            case "COMPLETED_FETCHED":
                return Report.State.COMPLETED_FETCHED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + state);
        }
    }

    // Returns an empty list, so this DAO names no converter classes for the database to supply.
    // CommentConverter is reached directly through its INSTANCE field instead.
    public static List<Class<?>> getRequiredConverterClasses() {
        return Collections.emptyList();
    }


    // Returns how many rows changed: 0 when no row has this appId.
    @Override
    public int updateHasVoted(long appId, boolean hasVoted) {
        // Room's check that this blocking call is not being made inside a coroutine-based
        // transaction on this database. It throws if it is.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally, so it goes back for reuse even
        // when execution or the transaction fails.
        SupportSQLiteStatement statement = this.updateHasVotedStatement.acquire();
        // The flag is bound as 1 for true and 0 for false, the same encoding the entity adapters
        // write.
        statement.bindLong(1, hasVoted ? 1L : 0L);
        statement.bindLong(2, appId);

        try {
            // setTransactionSuccessful runs only if executeUpdateDelete returned normally. If it
            // threw, endTransaction in the inner finally rolls the change back and the exception
            // propagates.
            this.database.beginTransaction();

            int i;
            try {
                i = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            return i;
        } finally {
            this.updateHasVotedStatement.release(statement);
        }
    }

    // Returns null when no row has this appId. Otherwise it builds one Report from the first row
    // of the result.
    @Override
    public Report findById(long appId) {
        // The 1 is the number of bind arguments the pooled query must hold; exactly one
        // placeholder is bound just below.
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM Report WHERE appId = ?", 1);
        roomStatement.bindLong(1, appId);
        this.database.assertNotSuspendingTransaction();
        // The false asks for no in-memory copy of the cursor, and null passes no cancellation
        // signal; the cursor is read directly and closed in the finally block.
        Cursor cursor = DBUtil.query(this.database, roomStatement, false, null);
        Report report;

        try {
            // Positions are looked up by column name, so a reordered table still maps correctly. A
            // missing column throws IllegalArgumentException before any row is read.
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDateTime");
            int updateDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDateTime");
            int categoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryServerId");
            int subCategoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryServerId");
            int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int upVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upVotes");
            int downVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downVotes");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int lastAlertSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAlertSeen");
            int hasVotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVoted");
            int lastDbUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDbUpdate");

            // moveToFirst returns false on an empty result, and that is the path that yields null.
            if (cursor.moveToFirst()) {
                Long appIdValue;

                // Each nullable column is tested with isNull before reading. Reading a NULL with
                // getLong or getInt would otherwise produce 0 instead of null.
                if (cursor.isNull(appIdIndex)) {
                    appIdValue = null;
                } else {
                    appIdValue = cursor.getLong(appIdIndex);
                }

                Integer serverIdValue;

                if (cursor.isNull(serverIdIndex)) {
                    serverIdValue = null;
                } else {
                    // serverId is written with bindLong but read with getInt, so only ids within
                    // int range come back unchanged.
                    serverIdValue = cursor.getInt(serverIdIndex);
                }

                int creationDateTimeValue = cursor.getInt(creationDateTimeIndex);
                int updateDateTimeValue = cursor.getInt(updateDateTimeIndex);
                Integer categoryServerIdValue;

                if (cursor.isNull(categoryServerIdIndex)) {
                    categoryServerIdValue = null;
                } else {
                    categoryServerIdValue = cursor.getInt(categoryServerIdIndex);
                }

                Integer subCategoryServerIdValue;

                if (cursor.isNull(subCategoryServerIdIndex)) {
                    subCategoryServerIdValue = null;
                } else {
                    subCategoryServerIdValue = cursor.getInt(subCategoryServerIdIndex);
                }

                String photoValue;

                if (cursor.isNull(photoIndex)) {
                    photoValue = null;
                } else {
                    photoValue = cursor.getString(photoIndex);
                }

                String stringCommentsValue;

                if (cursor.isNull(commentsIndex)) {
                    stringCommentsValue = null;
                } else {
                    stringCommentsValue = cursor.getString(commentsIndex);
                }

                // Rebuilds the comment list from the stored string, which may be null when the
                // column is NULL.
                ArrayList<Comment> commentsValue = CommentConverter.INSTANCE.toComments(stringCommentsValue);
                Double latitudeValue;

                if (cursor.isNull(latitudeIndex)) {
                    latitudeValue = null;
                } else {
                    latitudeValue = cursor.getDouble(latitudeIndex);
                }

                Double longitudeValue;

                if (cursor.isNull(longitudeIndex)) {
                    longitudeValue = null;
                } else {
                    longitudeValue = cursor.getDouble(longitudeIndex);
                }

                int upVotesValue = cursor.getInt(upVotesIndex);
                int downVotesValue = cursor.getInt(downVotesIndex);
                // The constructor takes the first twelve columns. The other four (state,
                // lastAlertSeen, hasVoted, lastDbUpdate) are applied afterwards through setters.
                report = new Report(appIdValue, serverIdValue, creationDateTimeValue, updateDateTimeValue, categoryServerIdValue, subCategoryServerIdValue, photoValue, commentsValue, latitudeValue, longitudeValue, upVotesValue, downVotesValue);
                // An unrecognised state text throws here and aborts the whole read. The finally
                // block still closes the cursor and releases the query.
                Report.State stateValue = stringToState(cursor.getString(stateIndex));
                report.setState(stateValue);
                Long lastAlertSeenValue;

                if (cursor.isNull(lastAlertSeenIndex)) {
                    lastAlertSeenValue = null;
                } else {
                    lastAlertSeenValue = cursor.getLong(lastAlertSeenIndex);
                }

                report.setLastAlertSeen(lastAlertSeenValue);
                // Any non-zero stored integer reads as true, and 0 reads as false.
                boolean hasVotedValue = cursor.getInt(hasVotedIndex) != 0;
                report.setHasVoted(hasVotedValue);
                Long lastDbUpdateValue;

                if (cursor.isNull(lastDbUpdateIndex)) {
                    lastDbUpdateValue = null;
                } else {
                    lastDbUpdateValue = cursor.getLong(lastDbUpdateIndex);
                }

                report.setLastDbUpdate(lastDbUpdateValue);
            } else {
                report = null;
            }
        } finally {
            // The cursor is closed before the pooled query is released back. Both steps sit in
            // finally, so they run even if a conversion above threw.
            cursor.close();
            roomStatement.release();
        }

        return report;
    }

    // Returns the number of rows changed. Passing null for photo clears the column instead of
    // failing.
    @Override
    public int updatePhoto(long appId, String photo) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updatePhotoStatement.acquire();

        // bindString cannot take null, so the null case is bound with bindNull.
        if (photo == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, photo);
        }

        statement.bindLong(2, appId);

        try {
            this.database.beginTransaction();

            int i;
            try {
                i = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            return i;
        } finally {
            this.updatePhotoStatement.release(statement);
        }
    }

    // Runs a single OR ABORT insert inside its own transaction. On a key conflict the exception
    // propagates and nothing is committed.
    @Override
    public long insert(Report report) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long id;

        try {
            // insertAndReturnId gives the SQLite rowid of the new row.
            id = this.reportInsertAbortAdapter.insertAndReturnId(report);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    // Returns the number of rows removed, or 0 when no row had this appId.
    @Override
    public int deleteById(long appId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByAppIdStatement.acquire();
        statement.bindLong(1, appId);

        try {
            this.database.beginTransaction();

            int i;
            try {
                i = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            return i;
        } finally {
            this.deleteByAppIdStatement.release(statement);
        }
    }

    // Inserts, or overwrites a row with a conflicting key, and returns the rowid of the row
    // written.
    @Override
    public long insertOrReplace(Report report) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long id;

        try {
            // When a conflict occurred, the returned id belongs to the newly written replacement
            // row, not the removed one.
            id = this.reportInsertReplaceAdapter.insertAndReturnId(report);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    // Returns the rowid of the inserted row, or -1 when a row with the same appId exists; that row
    // is kept as it was.
    @Override
    public long insertOrIgnore(Report report) {
        // Follows the same transaction steps as insert; only the adapter and therefore the
        // conflict clause differ.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long id;

        try {
            id = this.reportInsertIgnoreAdapter.insertAndReturnId(report);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    // Writes every column of the Report to the row whose appId matches. It returns the number of
    // rows changed, which is 0 when the appId is null or unknown.
    @Override
    public int update(Report report) {
        // The counter starts at 0 and adds handle's result. With the single entity passed here,
        // the total equals that one count.
        int updated = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // handle binds the entity through the update adapter and returns how many rows the
            // UPDATE affected.
            updated = updated + this.reportUpdateAdapter.handle(report);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return updated;
    }

    // Returns every row in the READY_TO_SEND state, in no guaranteed order since the query has no
    // ORDER BY.
    @Override
    public List<Report> getReadyToSend() {
        // The 0 means this query has no bind arguments; the state is written into the SQL as a
        // literal.
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM Report WHERE state = 'READY_TO_SEND'", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomStatement, false, null);
        List reports;

        try {
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDateTime");
            int updateDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDateTime");
            int categoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryServerId");
            int subCategoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryServerId");
            int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int upVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upVotes");
            int downVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downVotes");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int lastAlertSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAlertSeen");
            int hasVotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVoted");
            int lastDbUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDbUpdate");

            // The list is sized to the row count up front, so filling it in the loop needs no
            // resizing.
            reports = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits each row once. An empty
            // result leaves an empty list, not null.
            while (cursor.moveToNext()) {
                Long appIdValue;

                if (cursor.isNull(appIdIndex)) {
                    appIdValue = null;
                } else {
                    appIdValue = cursor.getLong(appIdIndex);
                }

                Integer serverIdValue;

                if (cursor.isNull(serverIdIndex)) {
                    serverIdValue = null;
                } else {
                    serverIdValue = cursor.getInt(serverIdIndex);
                }

                // Timestamps are read with getInt here too, so values above the int range would
                // not come back as they were written.
                int creationDateTimeValue = cursor.getInt(creationDateTimeIndex);
                int updateDateTimeValue = cursor.getInt(updateDateTimeIndex);
                Integer categoryServerIdValue;

                if (cursor.isNull(categoryServerIdIndex)) {
                    categoryServerIdValue = null;
                } else {
                    categoryServerIdValue = cursor.getInt(categoryServerIdIndex);
                }

                Integer subCategoryServerIdValue;

                if (cursor.isNull(subCategoryServerIdIndex)) {
                    subCategoryServerIdValue = null;
                } else {
                    subCategoryServerIdValue = cursor.getInt(subCategoryServerIdIndex);
                }

                String photoValue;

                if (cursor.isNull(photoIndex)) {
                    photoValue = null;
                } else {
                    photoValue = cursor.getString(photoIndex);
                }

                String stringCommentsValue;

                if (cursor.isNull(commentsIndex)) {
                    stringCommentsValue = null;
                } else {
                    stringCommentsValue = cursor.getString(commentsIndex);
                }

                ArrayList<Comment> commentsValue = CommentConverter.INSTANCE.toComments(stringCommentsValue);
                Double latitudeValue;

                if (cursor.isNull(latitudeIndex)) {
                    latitudeValue = null;
                } else {
                    latitudeValue = cursor.getDouble(latitudeIndex);
                }

                Double longitudeValue;

                if (cursor.isNull(longitudeIndex)) {
                    longitudeValue = null;
                } else {
                    longitudeValue = cursor.getDouble(longitudeIndex);
                }

                int upVotesValue = cursor.getInt(upVotesIndex);
                int downVotesValue = cursor.getInt(downVotesIndex);
                // Each row becomes a new Report, and the setters below complete it before it is
                // added to the list.
                Report item = new Report(appIdValue, serverIdValue, creationDateTimeValue, updateDateTimeValue, categoryServerIdValue, subCategoryServerIdValue, photoValue, commentsValue, latitudeValue, longitudeValue, upVotesValue, downVotesValue);
                Report.State stateValue = stringToState(cursor.getString(stateIndex));
                item.setState(stateValue);
                Long lastAlertSeenValue;

                if (cursor.isNull(lastAlertSeenIndex)) {
                    lastAlertSeenValue = null;
                } else {
                    lastAlertSeenValue = cursor.getLong(lastAlertSeenIndex);
                }

                item.setLastAlertSeen(lastAlertSeenValue);
                boolean hasVotedValue = cursor.getInt(hasVotedIndex) != 0;
                item.setHasVoted(hasVotedValue);
                Long lastDbUpdateValue;

                if (cursor.isNull(lastDbUpdateIndex)) {
                    lastDbUpdateValue = null;
                } else {
                    lastDbUpdateValue = cursor.getLong(lastDbUpdateIndex);
                }

                item.setLastDbUpdate(lastDbUpdateValue);
                reports.add(item);
            }
        } finally {
            cursor.close();
            roomStatement.release();
        }

        return reports;
    }

    // Returns all rows whose stored state is 'DRAFT'. These are the same rows that deleteDrafts
    // removes.
    @Override
    public List<Report> getDrafts() {
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM Report WHERE state = 'DRAFT'", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomStatement, false, null);
        List reports;

        try {
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDateTime");
            int updateDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDateTime");
            int categoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryServerId");
            int subCategoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryServerId");
            int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int upVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upVotes");
            int downVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downVotes");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int lastAlertSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAlertSeen");
            int hasVotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVoted");
            int lastDbUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDbUpdate");

            // As in the other list readers, the list is sized from getCount before any row is
            // read.
            reports = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                Long appIdValue;

                if (cursor.isNull(appIdIndex)) {
                    appIdValue = null;
                } else {
                    appIdValue = cursor.getLong(appIdIndex);
                }

                Integer serverIdValue;

                if (cursor.isNull(serverIdIndex)) {
                    serverIdValue = null;
                } else {
                    serverIdValue = cursor.getInt(serverIdIndex);
                }

                int creationDateTimeValue = cursor.getInt(creationDateTimeIndex);
                int updateDateTimeValue = cursor.getInt(updateDateTimeIndex);
                Integer categoryServerIdValue;

                if (cursor.isNull(categoryServerIdIndex)) {
                    categoryServerIdValue = null;
                } else {
                    categoryServerIdValue = cursor.getInt(categoryServerIdIndex);
                }

                Integer subCategoryServerIdValue;

                if (cursor.isNull(subCategoryServerIdIndex)) {
                    subCategoryServerIdValue = null;
                } else {
                    subCategoryServerIdValue = cursor.getInt(subCategoryServerIdIndex);
                }

                String photoValue;

                if (cursor.isNull(photoIndex)) {
                    photoValue = null;
                } else {
                    photoValue = cursor.getString(photoIndex);
                }

                String stringCommentsValue;

                if (cursor.isNull(commentsIndex)) {
                    stringCommentsValue = null;
                } else {
                    stringCommentsValue = cursor.getString(commentsIndex);
                }

                ArrayList<Comment> commentsValue = CommentConverter.INSTANCE.toComments(stringCommentsValue);
                Double latitudeValue;

                if (cursor.isNull(latitudeIndex)) {
                    latitudeValue = null;
                } else {
                    latitudeValue = cursor.getDouble(latitudeIndex);
                }

                Double longitudeValue;

                if (cursor.isNull(longitudeIndex)) {
                    longitudeValue = null;
                } else {
                    longitudeValue = cursor.getDouble(longitudeIndex);
                }

                int upVotesValue = cursor.getInt(upVotesIndex);
                int downVotesValue = cursor.getInt(downVotesIndex);
                Report item = new Report(appIdValue, serverIdValue, creationDateTimeValue, updateDateTimeValue, categoryServerIdValue, subCategoryServerIdValue, photoValue, commentsValue, latitudeValue, longitudeValue, upVotesValue, downVotesValue);
                Report.State stateValue = stringToState(cursor.getString(stateIndex));
                item.setState(stateValue);
                Long lastAlertSeenValue;

                if (cursor.isNull(lastAlertSeenIndex)) {
                    lastAlertSeenValue = null;
                } else {
                    lastAlertSeenValue = cursor.getLong(lastAlertSeenIndex);
                }

                item.setLastAlertSeen(lastAlertSeenValue);
                boolean hasVotedValue = cursor.getInt(hasVotedIndex) != 0;
                item.setHasVoted(hasVotedValue);
                Long lastDbUpdateValue;

                if (cursor.isNull(lastDbUpdateIndex)) {
                    lastDbUpdateValue = null;
                } else {
                    lastDbUpdateValue = cursor.getLong(lastDbUpdateIndex);
                }

                item.setLastDbUpdate(lastDbUpdateValue);
                reports.add(item);
            }
        } finally {
            cursor.close();
            roomStatement.release();
        }

        return reports;
    }

    // Reads the whole table without any filter or ordering. Its cost grows with the number of
    // stored reports.
    @Override
    public List<Report> getAll() {
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM Report", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomStatement, false, null);
        List reports;

        try {
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDateTime");
            int updateDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDateTime");
            int categoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryServerId");
            int subCategoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryServerId");
            int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int upVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upVotes");
            int downVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downVotes");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int lastAlertSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAlertSeen");
            int hasVotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVoted");
            int lastDbUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDbUpdate");

            // An empty table yields an empty list.
            reports = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                Long appIdValue;

                if (cursor.isNull(appIdIndex)) {
                    appIdValue = null;
                } else {
                    appIdValue = cursor.getLong(appIdIndex);
                }

                Integer serverIdValue;

                if (cursor.isNull(serverIdIndex)) {
                    serverIdValue = null;
                } else {
                    serverIdValue = cursor.getInt(serverIdIndex);
                }

                int creationDateTimeValue = cursor.getInt(creationDateTimeIndex);
                int updateDateTimeValue = cursor.getInt(updateDateTimeIndex);
                Integer categoryServerIdValue;

                if (cursor.isNull(categoryServerIdIndex)) {
                    categoryServerIdValue = null;
                } else {
                    categoryServerIdValue = cursor.getInt(categoryServerIdIndex);
                }

                Integer subCategoryServerIdValue;

                if (cursor.isNull(subCategoryServerIdIndex)) {
                    subCategoryServerIdValue = null;
                } else {
                    subCategoryServerIdValue = cursor.getInt(subCategoryServerIdIndex);
                }

                String photoValue;

                if (cursor.isNull(photoIndex)) {
                    photoValue = null;
                } else {
                    photoValue = cursor.getString(photoIndex);
                }

                String stringCommentsValue;

                if (cursor.isNull(commentsIndex)) {
                    stringCommentsValue = null;
                } else {
                    stringCommentsValue = cursor.getString(commentsIndex);
                }

                ArrayList<Comment> commentsValue = CommentConverter.INSTANCE.toComments(stringCommentsValue);
                Double latitudeValue;

                if (cursor.isNull(latitudeIndex)) {
                    latitudeValue = null;
                } else {
                    latitudeValue = cursor.getDouble(latitudeIndex);
                }

                Double longitudeValue;

                if (cursor.isNull(longitudeIndex)) {
                    longitudeValue = null;
                } else {
                    longitudeValue = cursor.getDouble(longitudeIndex);
                }

                int upVotesValue = cursor.getInt(upVotesIndex);
                int downVotesValue = cursor.getInt(downVotesIndex);
                Report item = new Report(appIdValue, serverIdValue, creationDateTimeValue, updateDateTimeValue, categoryServerIdValue, subCategoryServerIdValue, photoValue, commentsValue, latitudeValue, longitudeValue, upVotesValue, downVotesValue);
                Report.State stateValue = stringToState(cursor.getString(stateIndex));
                item.setState(stateValue);
                Long lastAlertSeenValue;

                if (cursor.isNull(lastAlertSeenIndex)) {
                    lastAlertSeenValue = null;
                } else {
                    lastAlertSeenValue = cursor.getLong(lastAlertSeenIndex);
                }

                item.setLastAlertSeen(lastAlertSeenValue);
                boolean hasVotedValue = cursor.getInt(hasVotedIndex) != 0;
                item.setHasVoted(hasVotedValue);
                Long lastDbUpdateValue;

                if (cursor.isNull(lastDbUpdateIndex)) {
                    lastDbUpdateValue = null;
                } else {
                    lastDbUpdateValue = cursor.getLong(lastDbUpdateIndex);
                }

                item.setLastDbUpdate(lastDbUpdateValue);
                reports.add(item);
            }
        } finally {
            cursor.close();
            roomStatement.release();
        }

        return reports;
    }

    // Returns null when no row carries this serverId. If several rows share it, only the first row
    // the cursor returns is used, and which one that is depends on the database because there is
    // no ORDER BY.
    @Override
    public Report getByServerId(int serverId) {
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM Report WHERE serverId = ?", 1);
        // The int id is widened to long for binding. This matches the bindLong used when the
        // column was written.
        roomStatement.bindLong(1, serverId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomStatement, false, null);
        Report report;

        try {
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDateTime");
            int updateDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDateTime");
            int categoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryServerId");
            int subCategoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryServerId");
            int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int upVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upVotes");
            int downVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downVotes");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int lastAlertSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAlertSeen");
            int hasVotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVoted");
            int lastDbUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDbUpdate");

            // Only the first matching row is converted; any further matches are left unread.
            if (cursor.moveToFirst()) {
                Long appIdValue;

                if (cursor.isNull(appIdIndex)) {
                    appIdValue = null;
                } else {
                    appIdValue = cursor.getLong(appIdIndex);
                }

                Integer serverIdValue;

                if (cursor.isNull(serverIdIndex)) {
                    serverIdValue = null;
                } else {
                    serverIdValue = cursor.getInt(serverIdIndex);
                }

                int creationDateTimeValue = cursor.getInt(creationDateTimeIndex);
                int updateDateTimeValue = cursor.getInt(updateDateTimeIndex);
                Integer categoryServerIdValue;

                if (cursor.isNull(categoryServerIdIndex)) {
                    categoryServerIdValue = null;
                } else {
                    categoryServerIdValue = cursor.getInt(categoryServerIdIndex);
                }

                Integer subCategoryServerIdValue;

                if (cursor.isNull(subCategoryServerIdIndex)) {
                    subCategoryServerIdValue = null;
                } else {
                    subCategoryServerIdValue = cursor.getInt(subCategoryServerIdIndex);
                }

                String photoValue;

                if (cursor.isNull(photoIndex)) {
                    photoValue = null;
                } else {
                    photoValue = cursor.getString(photoIndex);
                }

                String stringCommentsValue;

                if (cursor.isNull(commentsIndex)) {
                    stringCommentsValue = null;
                } else {
                    stringCommentsValue = cursor.getString(commentsIndex);
                }

                ArrayList<Comment> commentsValue = CommentConverter.INSTANCE.toComments(stringCommentsValue);
                Double latitudeValue;

                if (cursor.isNull(latitudeIndex)) {
                    latitudeValue = null;
                } else {
                    latitudeValue = cursor.getDouble(latitudeIndex);
                }

                Double longitudeValue;

                if (cursor.isNull(longitudeIndex)) {
                    longitudeValue = null;
                } else {
                    longitudeValue = cursor.getDouble(longitudeIndex);
                }

                int upVotesValue = cursor.getInt(upVotesIndex);
                int downVotesValue = cursor.getInt(downVotesIndex);
                report = new Report(appIdValue, serverIdValue, creationDateTimeValue, updateDateTimeValue, categoryServerIdValue, subCategoryServerIdValue, photoValue, commentsValue, latitudeValue, longitudeValue, upVotesValue, downVotesValue);
                Report.State stateValue = stringToState(cursor.getString(stateIndex));
                report.setState(stateValue);
                Long lastAlertSeenValue;

                if (cursor.isNull(lastAlertSeenIndex)) {
                    lastAlertSeenValue = null;
                } else {
                    lastAlertSeenValue = cursor.getLong(lastAlertSeenIndex);
                }

                report.setLastAlertSeen(lastAlertSeenValue);
                boolean hasVotedValue = cursor.getInt(hasVotedIndex) != 0;
                report.setHasVoted(hasVotedValue);
                Long lastDbUpdateValue;

                if (cursor.isNull(lastDbUpdateIndex)) {
                    lastDbUpdateValue = null;
                } else {
                    lastDbUpdateValue = cursor.getLong(lastDbUpdateIndex);
                }

                report.setLastDbUpdate(lastDbUpdateValue);
            } else {
                report = null;
            }
        } finally {
            cursor.close();
            roomStatement.release();
        }

        return report;
    }

    // Returns the number of rows changed. The state is stored as its name, so Report.State.DRAFT
    // is written as 'DRAFT'.
    @Override
    public int updateState(long appId, Report.State state) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStateStatement.acquire();
        // stateToString throws for a null or unlisted state before the update is executed.
        statement.bindString(1, stateToString(state));

        statement.bindLong(2, appId);

        try {
            this.database.beginTransaction();

            int i;
            try {
                i = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            return i;
        } finally {
            this.updateStateStatement.release(statement);
        }
    }

    // Deletes cached completed reports whose lastDbUpdate is older than the given value.
    @Override
    public int deleteOldCompletedCached(long lastDbUpdate) {
        // Follows the same guard, transaction and release steps as the other write methods.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteOldCompletedCachedStatement.acquire();
        // The argument is the cutoff. With a cutoff of 1000, a COMPLETED_CACHED row with
        // lastDbUpdate 999 is deleted, one with 1000 is kept, and COMPLETED_FETCHED rows are not
        // touched.
        statement.bindLong(1, lastDbUpdate);

        try {
            this.database.beginTransaction();

            int i;
            try {
                i = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            // The returned count tells the caller how many cached rows were removed; it is 0 when
            // none were older than the cutoff.
            return i;
        } finally {
            this.deleteOldCompletedCachedStatement.release(statement);
        }
    }

    // Returns reports in either completed state that have a server id. Drafts, ready-to-send and
    // unknown-state rows are excluded.
    @Override
    public List<Report> getActive() {
        // `serverId NOT NULL` is SQLite's postfix form of IS NOT NULL. A completed row whose
        // serverId is NULL is therefore left out.
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM Report WHERE (state = 'COMPLETED_CACHED' OR state = 'COMPLETED_FETCHED') AND serverId NOT NULL", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomStatement, false, null);
        List reports;

        try {
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int creationDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDateTime");
            int updateDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDateTime");
            int categoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryServerId");
            int subCategoryServerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryServerId");
            int photoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int upVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upVotes");
            int downVotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downVotes");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int lastAlertSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAlertSeen");
            int hasVotedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVoted");
            int lastDbUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDbUpdate");

            // The result size is known from getCount before conversion starts.
            reports = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                Long appIdValue;

                if (cursor.isNull(appIdIndex)) {
                    appIdValue = null;
                } else {
                    appIdValue = cursor.getLong(appIdIndex);
                }

                Integer serverIdValue;

                if (cursor.isNull(serverIdIndex)) {
                    serverIdValue = null;
                } else {
                    serverIdValue = cursor.getInt(serverIdIndex);
                }

                int creationDateTimeValue = cursor.getInt(creationDateTimeIndex);
                int updateDateTimeValue = cursor.getInt(updateDateTimeIndex);
                Integer categoryServerIdValue;

                if (cursor.isNull(categoryServerIdIndex)) {
                    categoryServerIdValue = null;
                } else {
                    categoryServerIdValue = cursor.getInt(categoryServerIdIndex);
                }

                Integer subCategoryServerIdValue;

                if (cursor.isNull(subCategoryServerIdIndex)) {
                    subCategoryServerIdValue = null;
                } else {
                    subCategoryServerIdValue = cursor.getInt(subCategoryServerIdIndex);
                }

                String photoValue;

                if (cursor.isNull(photoIndex)) {
                    photoValue = null;
                } else {
                    photoValue = cursor.getString(photoIndex);
                }

                String stringCommentsValue;

                if (cursor.isNull(commentsIndex)) {
                    stringCommentsValue = null;
                } else {
                    stringCommentsValue = cursor.getString(commentsIndex);
                }

                ArrayList<Comment> commentsValue = CommentConverter.INSTANCE.toComments(stringCommentsValue);
                Double latitudeValue;

                if (cursor.isNull(latitudeIndex)) {
                    latitudeValue = null;
                } else {
                    latitudeValue = cursor.getDouble(latitudeIndex);
                }

                Double longitudeValue;

                if (cursor.isNull(longitudeIndex)) {
                    longitudeValue = null;
                } else {
                    longitudeValue = cursor.getDouble(longitudeIndex);
                }

                int upVotesValue = cursor.getInt(upVotesIndex);
                int downVotesValue = cursor.getInt(downVotesIndex);
                // The state read back here can only be COMPLETED_CACHED or COMPLETED_FETCHED
                // because of the WHERE clause.
                Report item = new Report(appIdValue, serverIdValue, creationDateTimeValue, updateDateTimeValue, categoryServerIdValue, subCategoryServerIdValue, photoValue, commentsValue, latitudeValue, longitudeValue, upVotesValue, downVotesValue);
                Report.State stateValue = stringToState(cursor.getString(stateIndex));
                item.setState(stateValue);
                Long lastAlertSeenValue;

                if (cursor.isNull(lastAlertSeenIndex)) {
                    lastAlertSeenValue = null;
                } else {
                    lastAlertSeenValue = cursor.getLong(lastAlertSeenIndex);
                }

                item.setLastAlertSeen(lastAlertSeenValue);
                boolean hasVotedValue = cursor.getInt(hasVotedIndex) != 0;
                item.setHasVoted(hasVotedValue);
                Long lastDbUpdateValue;

                if (cursor.isNull(lastDbUpdateIndex)) {
                    lastDbUpdateValue = null;
                } else {
                    lastDbUpdateValue = cursor.getLong(lastDbUpdateIndex);
                }

                item.setLastDbUpdate(lastDbUpdateValue);
                reports.add(item);
            }
        } finally {
            cursor.close();
            roomStatement.release();
        }

        return reports;
    }

    // Returns the number of rows changed. The value is a primitive long, so this method cannot
    // store NULL in lastAlertSeen.
    @Override
    public int updateLastAlertSeen(long appId, long lastAlertSeen) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateLastAlertSeenStatement.acquire();
        // Placeholder 1 is the value and placeholder 2 is the row key, the order fixed by the
        // statement's SQL.
        statement.bindLong(1, lastAlertSeen);
        statement.bindLong(2, appId);

        try {
            this.database.beginTransaction();

            int i;
            try {
                i = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            return i;
        } finally {
            this.updateLastAlertSeenStatement.release(statement);
        }
    }

    // Deletes all draft reports.
    @Override
    public int deleteDrafts() {
        // Returns the number of rows removed, 0 when there were no drafts.
        this.database.assertNotSuspendingTransaction();
        // The SQL has no placeholders, so nothing is bound between acquire and execution.
        SupportSQLiteStatement statement = this.deleteDraftsStatement.acquire();

        try {
            this.database.beginTransaction();

            int i;
            try {
                // executeUpdateDelete reports how many rows the DELETE removed.
                i = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            return i;
        } finally {
            this.deleteDraftsStatement.release(statement);
        }
    }
}
