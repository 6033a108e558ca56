/*
 * Room database opened from the file viso-db, with Room generating the DAO getters'
 * implementations and getInstance sharing one instance per process. builder registers twenty
 * hand-written migrations that carry a stored schema from version 1 to 21 one step at a time. The
 * later steps use hasColumn so that a column is added only when missing, which lets
 * MIGRATION_19_20 replay steps 16 to 19 without duplicate-column errors. setCursorWindowSize is a
 * separate static hook that enlarges the framework's cursor window through reflection.
 */
package org.velvetec.android.data;

import app.data.dao.CategoryDao;
import app.data.dao.FolderDao;
import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;
import app.data.dao.HikePointDao;
import app.data.dao.HikeStepsDao;
import app.data.dao.MapLayerDao;
import app.data.dao.PlaceDao;
import app.data.dao.ProductDao;
import app.data.dao.ReportDao;
import app.data.dao.StatisticDao;
import app.data.dao.TrackingPointDao;
import app.data.dao.UserDao;
import app.data.dao.UserOrderDao;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWindow;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;

import org.velvetec.android.billing.BillingDao;

public abstract class AppDatabase extends RoomDatabase {

	/** File name of the app's database. */
	public static final String DATABASE_NAME = "viso-db";

	/**
	 * volatile so that the double-checked locking in getInstance publishes a fully built database
	 * to other threads.
	 */
	private static volatile AppDatabase instance;

	private final MutableLiveData<Boolean> booleanState = new MutableLiveData<>();

    public abstract UserDao getUserDao();
    public abstract ProductDao getProductDao();
	public abstract CategoryDao getCategoryDao();
	public abstract MapLayerDao getMapLayerDao();
	public abstract HikeDao getHikeDao();
    public abstract HikeDurationsDao getHikeDurationsDao();
	public abstract HikePointDao getHikePointDao();
	public abstract HikeStepsDao getHikeStepsDao();
    public abstract StatisticDao getStatisticDao();
    public abstract UserOrderDao getUserOrderDao();
	public abstract PlaceDao getPlaceDao();
	public abstract BillingDao getBillingDao();
    public abstract FolderDao getFolderDao();
	public abstract ReportDao getReportDao();
	public abstract TrackingPointDao getTrackingPointDao();

	/**
	 * Writes 100 * 1024 * 1024 = 104,857,600 bytes into CursorWindow's private static size field,
	 * which cursor windows created afterwards read, so it must run before the queries it should
	 * affect. Any reflection failure, such as the field being absent on a platform version, is
	 * printed and ignored, leaving the default size.
	 */
	public static void setCursorWindowSize() {
		try {
			Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
			field.setAccessible(true);
			field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Returns true when the column is not present in the table yet.
	private static boolean checkColumnExists(SupportSQLiteDatabase db, String tableName, String columnName) {
		// LIMIT 1 reads at most one row; only the result's column names are used, and SQLite
		// reports those even for an empty table. A missing table makes the query throw, failing
		// the migration.
		Cursor cursor = db.query("SELECT * FROM " + tableName + " LIMIT 1");
		String[] colNames = cursor.getColumnNames();
		boolean found = false;
		for (String name : colNames) {
			if (columnName.equals(name)) {
				found = true;
				break;
			}
		}
		cursor.close();
		// The result is the negation: for columns a and b and columnName b, found is true and
		// false is returned.
		return !found;
	}

	/* --------------- START MIGRATIONS ---------------- */
	
	public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// SQLite accepts a NOT NULL column in ADD COLUMN only with a non-null default;
			// existing rows get '' here.
			database.execSQL("ALTER TABLE Hike ADD COLUMN reviews TEXT NOT NULL DEFAULT ''");
		}
	};
	
	public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Existing rows get 0 in category, duration and discount, and countries stays null.
			database.execSQL("ALTER TABLE product ADD COLUMN category INTEGER NOT NULL DEFAULT 0");
			database.execSQL("ALTER TABLE product ADD COLUMN countries TEXT");
			database.execSQL("ALTER TABLE product ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
			database.execSQL("ALTER TABLE product ADD COLUMN discount REAL NOT NULL DEFAULT 0");
		}
	};

	public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Room checks the resulting schema against its entities when the database opens, so
			// names, types and nullability here must match the entity exactly; `index` is quoted
			// because INDEX is an SQL keyword.
			database.execSQL("CREATE TABLE IF NOT EXISTS TrackingPoint(id INTEGER PRIMARY KEY " +
					"AUTOINCREMENT NOT NULL," +
					"latitude REAL NOT NULL," +
					"longitude REAL NOT NULL," +
					"time INTEGER NOT NULL," +
					"`index` INTEGER NOT NULL," +
					"sentToApi INTEGER NOT NULL)");
		}
	};

	public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE User ADD COLUMN unitDistance TEXT");
			database.execSQL("ALTER TABLE User ADD COLUMN unitElevation TEXT");
		}
	};

	public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Existing rows get 0 for price_amount_micros and null for price_currency_code.
			database.execSQL("ALTER TABLE billing_sku_details ADD COLUMN price_amount_micros INTEGER NOT NULL DEFAULT 0");
			database.execSQL("ALTER TABLE billing_sku_details ADD COLUMN price_currency_code TEXT");
		}
	};

	public static final Migration MIGRATION_6_7 = new Migration (6, 7) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE maplayer ADD COLUMN orderIndex INTEGER NOT NULL DEFAULT 0");
		}
	};

	public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE Hike ADD COLUMN source INTEGER NOT NULL DEFAULT 0");
			// `left` and `right` are backtick-quoted because both are SQL keywords.
			database.execSQL("CREATE TABLE IF NOT EXISTS `Folder`(`appId` INTEGER PRIMARY KEY " +
					"AUTOINCREMENT NOT NULL, " +
					"`serverId` INTEGER, " +
					"`name` TEXT, " +
					"`dateCreation` INTEGER NOT NULL, " +
					"`idUserCreation` INTEGER NOT NULL, " +
					"`dateVersion` INTEGER NOT NULL, " +
					"`serverParentId` INTEGER, " +
					"`appParentId` INTEGER, " +
					"`level` INTEGER NOT NULL," +
					"`left` INTEGER NOT NULL," +
					"`right` INTEGER NOT NULL," +
					"`hikeIds` TEXT NOT NULL," +
					"`deleted` INTEGER NOT NULL," +
					"`nameEdited` INTEGER NOT NULL," +
					"`hikesToAdd` TEXT NOT NULL," +
					"`hikesToRemove` TEXT NOT NULL)");
		}
	};

	public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `speed` REAL NOT NULL DEFAULT -1");
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `speedAccuracy` REAL NOT NULL DEFAULT -1");
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `bearing` INTEGER NOT NULL DEFAULT -1");
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `bearingAccuracy` INTEGER NOT NULL DEFAULT -1");
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `satsUsedInFix` INTEGER NOT NULL DEFAULT -1");
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `satsUsedInFixSnr` INTEGER NOT NULL DEFAULT -1");
		}
	};

	public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE Place ADD COLUMN `geocoderDetails` TEXT");
		}
	};

	public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE Hike ADD COLUMN `authorTypeIcon` TEXT DEFAULT NULL");
			database.execSQL("ALTER TABLE Hike ADD COLUMN `authorTypeHexColor` TEXT DEFAULT NULL");
			database.execSQL("ALTER TABLE Hike ADD COLUMN `authorTypeText` TEXT DEFAULT NULL");
			database.execSQL("ALTER TABLE Hike ADD COLUMN `idPays` INTEGER NOT NULL DEFAULT 0");
		}
	};

	public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE Hike ADD COLUMN `authorName` TEXT DEFAULT NULL");
		}
	};

	public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `bikeInformation` TEXT NOT NULL DEFAULT ''");
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `bikeType` TEXT NOT NULL DEFAULT ''");
			database.execSQL("ALTER TABLE HikePoint ADD COLUMN `bikeArrowAngle` REAL NOT NULL DEFAULT 0");
		}
	};
	public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE User ADD COLUMN userTypeOfSignIn INTEGER NOT NULL DEFAULT -1");
			database.execSQL("ALTER TABLE User ADD COLUMN isNewAccount INTEGER NOT NULL DEFAULT -1");
		}
	};

	public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS `ReportCategory`(`appId` INTEGER PRIMARY KEY " +
					"AUTOINCREMENT NOT NULL, " +
					"`serverId` INTEGER NOT NULL, " +
					"`name` TEXT NOT NULL, " +
					"`icon` TEXT," +
					"`color` TEXT," +
					"`subCategories` TEXT NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS `Report`(`appId` INTEGER PRIMARY KEY " +
					"AUTOINCREMENT, " +
					"`serverId` INTEGER, " +
					"`creationDateTime` INTEGER NOT NULL, " +
					"`updateDateTime` INTEGER NOT NULL, " +
					"`categoryServerId` INTEGER, " +
					"`subCategoryServerId` INTEGER, " +
					"`photo` TEXT, " +
					"`comments` TEXT NOT NULL, " +
					"`latitude` REAL, " +
					"`longitude` REAL, " +
					"`upVotes` INTEGER NOT NULL, " +
					"`downVotes` INTEGER NOT NULL, " +
					"`state` TEXT NOT NULL, " +
					"`lastAlertSeen` INTEGER, " +
					"`hasVoted` INTEGER NOT NULL, " +
					"`lastDbUpdate` INTEGER)");
		}
	};

	public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			// Nullable with no default, so existing points get NULL in all four columns.
			db.execSQL("ALTER TABLE HikePoint ADD COLUMN `altDem` INTEGER");
			db.execSQL("ALTER TABLE HikePoint ADD COLUMN `altGps` INTEGER");
			db.execSQL("ALTER TABLE HikePoint ADD COLUMN `altBar` INTEGER");
			db.execSQL("ALTER TABLE HikePoint ADD COLUMN `altSmooth` INTEGER");
		}
	};

	public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			// IF NOT EXISTS keeps this step repeatable, which MIGRATION_19_20 relies on when it
			// reruns it.
			db.execSQL("CREATE TABLE IF NOT EXISTS `HikeSteps`(`appId` INTEGER PRIMARY KEY AUTOINCREMENT," +
					"`hikeAppId` INTEGER,`type` INTEGER,`description` TEXT," +
					"`childrenHikeServerIds` TEXT,`parentHikeServerId` INTEGER)");
			// A database that already carries tracksCount, e.g. from an earlier run of this step,
			// is left unchanged.
			if (hasColumn(db, "User", "tracksCount"))
				db.execSQL("ALTER TABLE User ADD COLUMN `tracksCount` INTEGER NOT NULL DEFAULT 0");
		}
	};

	public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			// Only latOri is tested, and the other three columns are added together with it, so
			// the four are treated as one group.
			if(hasColumn(db, "HikePoint", "latOri")) {
				db.execSQL("ALTER TABLE HikePoint ADD COLUMN `latOri` REAL");
				db.execSQL("ALTER TABLE HikePoint ADD COLUMN `lngOri` REAL");
				db.execSQL("ALTER TABLE HikePoint ADD COLUMN `latSmo` REAL");
				db.execSQL("ALTER TABLE HikePoint ADD COLUMN `lngSmo` REAL");
			}
		}
	};

	public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			if(hasColumn(db, "HikePoint", "poiId")) {
				db.execSQL("ALTER TABLE HikePoint ADD COLUMN `poiId` INTEGER NOT NULL DEFAULT 0");
				db.execSQL("ALTER TABLE HikePoint ADD COLUMN `poiLabel` TEXT DEFAULT NULL");
			}
		}
	};

	public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			// Reruns the three previous steps on a version-19 database; each adds only missing
			// tables and columns, so a database that already has them passes through unchanged.
			MIGRATION_16_17.migrate(db);
			MIGRATION_17_18.migrate(db);
			MIGRATION_18_19.migrate(db);
		}

	};

	public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			// Each of the three Hike columns is checked on its own, so a database holding only
			// some of them gets just the rest.
			if(hasColumn(db, "Hike", "publicationStatus"))
				db.execSQL("ALTER TABLE Hike ADD COLUMN `publicationStatus` INTEGER NOT NULL DEFAULT -1");
			if(hasColumn(db, "Hike", "similarHikes"))
				db.execSQL("ALTER TABLE Hike ADD COLUMN `similarHikes` INTEGER NOT NULL DEFAULT 0");
			if(hasColumn(db, "Hike", "editorialRuleType"))
				db.execSQL("ALTER TABLE Hike ADD COLUMN `editorialRuleType` INTEGER NOT NULL DEFAULT 1");
			db.execSQL("CREATE TABLE IF NOT EXISTS `HikeDurations`(`appId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
					"`hikeAppId` INTEGER," +
					"`appDuration` INTEGER," +
					"`minDuration` INTEGER," +
					"`indexDuration` INTEGER NOT NULL DEFAULT 0)");
		}
	};


	// True when the column still has to be added to the table.
	static boolean hasColumn(SupportSQLiteDatabase db, String tableName, String queriedColumnName) {
		// Package-private, so other classes in this package can run the same check.
		return checkColumnExists(db, tableName, queriedColumnName);
	}

	/* --------------- END OF MIGRATIONS ---------------- */

	/** Every migration, from version 1 to 21. */
	public static Migration[] getMigrations() {
		// Room picks migrations by their start and end versions, not by array position; a fresh
		// array is built on each call.
		return new Migration[] {
				MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
				MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
				MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16,
				MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21};
	}

	/** The builder of the database on the file {@link #DATABASE_NAME}, with every migration. */
	public static RoomDatabase.Builder<AppDatabase> builder(Context context) {
		// The application context keeps the database from holding on to an Activity.
		return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
				.addMigrations(getMigrations());
	}

	/** A new database on the file {@link #DATABASE_NAME}, with every migration. */
	public static AppDatabase build(Context context) {
		// Each call builds a separate database object on the same file; getInstance is the path
		// that shares one.
		return builder(context).build();
	}

	/** The app's one database, built on first use. */
	public static AppDatabase getInstance(Context context) {
		// The unlocked read skips locking once the database exists; the second read inside the
		// lock stops two threads that both saw null from building twice. Only the first call's
		// context is used; later calls ignore it.
		AppDatabase result = instance;
		if (result == null) {
			synchronized (AppDatabase.class) {
				result = instance;
				if (result == null) {
					result = build(context);
					instance = result;
				}
			}
		}
		return result;
	}
}
