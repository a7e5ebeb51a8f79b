/*
 * Maps click-read evaluation rows to the CLICK_READ_EVALUATION_INFO table through the reflective
 * base DAO, with the five Properties below as ordinal-ordered columns named after
 * ClickReadEvaluationInfo fields.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ClickReadEvaluationInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLICK_READ_EVALUATION_INFO" (ClickReadEvaluationInfo).
 */
public class ClickReadEvaluationInfoDao extends AbstractEntityDao<ClickReadEvaluationInfo> {

    public static final String TABLENAME = "CLICK_READ_EVALUATION_INFO";

    /**
     * Properties of entity ClickReadEvaluationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Autoincrement _id, written back into the entity on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * user_id and bookid are plain TEXT columns with no uniqueness, so nothing in this table
         * stops several rows for one user and track.
         */
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        /**
         * track_id and score are primitive ints in INTEGER columns, so a NULL leaves the field
         * unchanged on read.
         */
        public final static Property Track_id = new Property(3, int.class, "track_id", false, "TRACK_ID");
        public final static Property Score = new Property(4, int.class, "score", false, "SCORE");
    }

    public ClickReadEvaluationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ClickReadEvaluationInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Columns 0 to 4 in ordinal order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.User_id, Properties.Bookid, Properties.Track_id, Properties.Score});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Throws on a missing table unless ifExists is true.
        dropTable(db, ifExists, TABLENAME);
    }
}
