/*
 * Sets up the app's greenDAO schema. It registers each DAO class so that sessions can build DAO
 * instances, and it creates or drops all tables through each DAO's static helpers. A caller opens
 * a database through OpenHelper or DevOpenHelper, wraps it in a DaoMaster and calls newSession to
 * get a DaoSession holding one DAO per registered class. Tables are created in OpenHelper.onCreate
 * when the database is new. DevOpenHelper handles an upgrade by dropping every table and creating
 * them again, so stored rows do not survive it.
 */
package diyi.book.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version {@value #SCHEMA_VERSION}): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and to AbstractDaoMaster. Raising it makes an existing database
     * on disk report an older version, so the helper's onUpgrade runs; in DevOpenHelper that drops
     * and recreates every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates its own table from its Properties list. A DAO added to the schema needs
        // a line here, in dropAllTables and in the constructor; otherwise its table can exist
        // without a DAO in the session, or the reverse.
        AlertAllNumberDao.createTable(db, ifNotExists);
        AlertTodayNumberDao.createTable(db, ifNotExists);
        AudioInfoDao.createTable(db, ifNotExists);
        AudioReadingInfoDao.createTable(db, ifNotExists);
        BehaviorRecordEntityDao.createTable(db, ifNotExists);
        BookAlertInfoDao.createTable(db, ifNotExists);
        BookDrainageInfoDao.createTable(db, ifNotExists);
        BookListItemDao.createTable(db, ifNotExists);
        BookPageRecordDao.createTable(db, ifNotExists);
        BookReadProgressDao.createTable(db, ifNotExists);
        CacheEntityDao.createTable(db, ifNotExists);
        ClickReadEvaluationInfoDao.createTable(db, ifNotExists);
        CurrentUserProfileDao.createTable(db, ifNotExists);
        DigitalBookStatusInfoDao.createTable(db, ifNotExists);
        DyBookStatusInfoDao.createTable(db, ifNotExists);
        EvaluationInfoDao.createTable(db, ifNotExists);
        EvaluationStudyInfoDao.createTable(db, ifNotExists);
        ListenBookProgressInfoDao.createTable(db, ifNotExists);
        OrderEntityDao.createTable(db, ifNotExists);
        PlayHistoryBeanDao.createTable(db, ifNotExists);
        PracticeReportInfoDao.createTable(db, ifNotExists);
        PushTagDao.createTable(db, ifNotExists);
        ReadDialogEntiyDao.createTable(db, ifNotExists);
        ReadFinishRecodeEntityDao.createTable(db, ifNotExists);
        ReadRecodeEntityDao.createTable(db, ifNotExists);
        ReadTimeEntityDao.createTable(db, ifNotExists);
        ReadbookPageEntityDao.createTable(db, ifNotExists);
        ReciteEvaluationInfoDao.createTable(db, ifNotExists);
        ReciteInfoDao.createTable(db, ifNotExists);
        RecordUserBookListDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SubDownloadTaskInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables one for one. A table left out here would keep its old columns
        // through DevOpenHelper.onUpgrade, and the following onCreate would call createTable for
        // it with ifNotExists set to false while it still exists.
        AlertAllNumberDao.dropTable(db, ifExists);
        AlertTodayNumberDao.dropTable(db, ifExists);
        AudioInfoDao.dropTable(db, ifExists);
        AudioReadingInfoDao.dropTable(db, ifExists);
        BehaviorRecordEntityDao.dropTable(db, ifExists);
        BookAlertInfoDao.dropTable(db, ifExists);
        BookDrainageInfoDao.dropTable(db, ifExists);
        BookListItemDao.dropTable(db, ifExists);
        BookPageRecordDao.dropTable(db, ifExists);
        BookReadProgressDao.dropTable(db, ifExists);
        CacheEntityDao.dropTable(db, ifExists);
        ClickReadEvaluationInfoDao.dropTable(db, ifExists);
        CurrentUserProfileDao.dropTable(db, ifExists);
        DigitalBookStatusInfoDao.dropTable(db, ifExists);
        DyBookStatusInfoDao.dropTable(db, ifExists);
        EvaluationInfoDao.dropTable(db, ifExists);
        EvaluationStudyInfoDao.dropTable(db, ifExists);
        ListenBookProgressInfoDao.dropTable(db, ifExists);
        OrderEntityDao.dropTable(db, ifExists);
        PlayHistoryBeanDao.dropTable(db, ifExists);
        PracticeReportInfoDao.dropTable(db, ifExists);
        PushTagDao.dropTable(db, ifExists);
        ReadDialogEntiyDao.dropTable(db, ifExists);
        ReadFinishRecodeEntityDao.dropTable(db, ifExists);
        ReadRecodeEntityDao.dropTable(db, ifExists);
        ReadTimeEntityDao.dropTable(db, ifExists);
        ReadbookPageEntityDao.dropTable(db, ifExists);
        ReciteEvaluationInfoDao.dropTable(db, ifExists);
        ReciteInfoDao.dropTable(db, ifExists);
        RecordUserBookListDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SubDownloadTaskInfoDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and, through the helper, runs onCreate for a new
        // database or onUpgrade for an older schema version before it returns; the helper object
        // itself is not kept.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Adapts a plain Android SQLiteDatabase to greenDAO's Database interface via StandardDatabase,
     * then registers the DAOs through the other constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Records the database and schema version in AbstractDaoMaster. Each registerDaoClass call
        // below builds a DaoConfig for that DAO class and stores it in daoConfigMap, which
        // newSession hands to every DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlertAllNumberDao.class);
        registerDaoClass(AlertTodayNumberDao.class);
        registerDaoClass(AudioInfoDao.class);
        registerDaoClass(AudioReadingInfoDao.class);
        registerDaoClass(BehaviorRecordEntityDao.class);
        registerDaoClass(BookAlertInfoDao.class);
        registerDaoClass(BookDrainageInfoDao.class);
        registerDaoClass(BookListItemDao.class);
        registerDaoClass(BookPageRecordDao.class);
        registerDaoClass(BookReadProgressDao.class);
        registerDaoClass(CacheEntityDao.class);
        registerDaoClass(ClickReadEvaluationInfoDao.class);
        registerDaoClass(CurrentUserProfileDao.class);
        registerDaoClass(DigitalBookStatusInfoDao.class);
        registerDaoClass(DyBookStatusInfoDao.class);
        registerDaoClass(EvaluationInfoDao.class);
        registerDaoClass(EvaluationStudyInfoDao.class);
        registerDaoClass(ListenBookProgressInfoDao.class);
        registerDaoClass(OrderEntityDao.class);
        registerDaoClass(PlayHistoryBeanDao.class);
        registerDaoClass(PracticeReportInfoDao.class);
        registerDaoClass(PushTagDao.class);
        registerDaoClass(ReadDialogEntiyDao.class);
        registerDaoClass(ReadFinishRecodeEntityDao.class);
        registerDaoClass(ReadRecodeEntityDao.class);
        registerDaoClass(ReadTimeEntityDao.class);
        registerDaoClass(ReadbookPageEntityDao.class);
        registerDaoClass(ReciteEvaluationInfoDao.class);
        registerDaoClass(ReciteInfoDao.class);
        registerDaoClass(RecordUserBookListDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SubDownloadTaskInfoDao.class);
    }

    public DaoSession newSession() {
        // With IdentityScopeType.Session, a row loaded twice through the same session yields the
        // same entity object until DaoSession.clear empties the scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope, for example IdentityScopeType.None to get a new entity
     * object on each load. Each call builds a new DaoSession with its own DAO instances over the
     * same database.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs only on a database without these tables: either
            // a newly created file, or one whose tables DevOpenHelper.onUpgrade has just dropped.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every upgrade takes this same path, whatever oldVersion is; no step-by-step
            // migration is done.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true lets the drop go on when a table of the current schema did not exist in the old
            // version.
            dropAllTables(db, true);
            // Recreates empty tables for the new version; rows stored before the upgrade are gone.
            onCreate(db);
        }
    }
}
