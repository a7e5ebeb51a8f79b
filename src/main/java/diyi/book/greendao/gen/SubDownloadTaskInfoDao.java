/*
 * Describes the SUB_DOWNLOAD_TASK_INFO table to greenDAO for SubDownloadTaskInfo rows. Properties
 * fixes ten columns at ordinals 0 to 9. The constructor binds the entity class through
 * AbstractEntityDao. createTable and dropTable forward the table name, with the column list for
 * create, to inherited static helpers.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.SubDownloadTaskInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUB_DOWNLOAD_TASK_INFO" (SubDownloadTaskInfo).
 */
public class SubDownloadTaskInfoDao extends AbstractEntityDao<SubDownloadTaskInfo> {

    public static final String TABLENAME = "SUB_DOWNLOAD_TASK_INFO";

    /**
     * Properties of entity SubDownloadTaskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the String Id in column ID, rather than a Long _id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Url and TaskTag are plain String columns.
         */
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property TaskTag = new Property(2, String.class, "taskTag", false, "TASK_TAG");
        /**
         * TaskSize, CompletedSize, StartPosition, CurrentPosition and EndPosition are all
         * primitive longs.
         */
        public final static Property TaskSize = new Property(3, long.class, "taskSize", false, "TASK_SIZE");
        public final static Property CompletedSize = new Property(4, long.class, "completedSize", false, "COMPLETED_SIZE");
        public final static Property StartPosition = new Property(5, long.class, "startPosition", false, "START_POSITION");
        public final static Property CurrentPosition = new Property(6, long.class, "currentPosition", false, "CURRENT_POSITION");
        public final static Property EndPosition = new Property(7, long.class, "endPosition", false, "END_POSITION");
        /**
         * SaveFile and Status are the only properties typed as Object. Every other column is a
         * String or a long.
         */
        public final static Property SaveFile = new Property(8, Object.class, "saveFile", false, "SAVE_FILE");
        public final static Property Status = new Property(9, Object.class, "status", false, "STATUS");
    }

    public SubDownloadTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, SubDownloadTaskInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The array lists all ten properties in ordinal order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Url, Properties.TaskTag, Properties.TaskSize, Properties.CompletedSize, Properties.StartPosition, Properties.CurrentPosition, Properties.EndPosition, Properties.SaveFile, Properties.Status});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
