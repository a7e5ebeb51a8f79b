/*
 * Describes the RECITE_INFO table to greenDAO for ReciteInfo rows. Properties fixes eleven columns
 * at ordinals 0 to 10. The constructor binds the entity class through AbstractEntityDao.
 * createTable and dropTable forward the table name, with the column list for create, to inherited
 * static helpers.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ReciteInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECITE_INFO" (ReciteInfo).
 */
public class ReciteInfoDao extends AbstractEntityDao<ReciteInfo> {

    public static final String TABLENAME = "RECITE_INFO";

    /**
     * Properties of entity ReciteInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id in column _id is the only key. Underscored field names such as page_id map to
         * upper-case columns such as PAGE_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Page_id = new Property(2, int.class, "page_id", false, "PAGE_ID");
        public final static Property Section_id = new Property(3, int.class, "section_id", false, "SECTION_ID");
        public final static Property Interaction_id = new Property(4, int.class, "interaction_id", false, "INTERACTION_ID");
        public final static Property Interaction_eval_id = new Property(5, int.class, "interaction_eval_id", false, "INTERACTION_EVAL_ID");
        /**
         * Score is an int here, while ReciteEvaluationInfoDao keeps its score as a float.
         */
        public final static Property Score = new Property(6, int.class, "score", false, "SCORE");
        public final static Property User_id = new Property(7, String.class, "user_id", false, "USER_ID");
        /**
         * Eval_timestamp is a primitive long and Status is an int.
         */
        public final static Property Eval_timestamp = new Property(8, long.class, "eval_timestamp", false, "EVAL_TIMESTAMP");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        /**
         * Track_info is the one property typed as Object rather than a concrete type.
         */
        public final static Property Track_info = new Property(10, Object.class, "track_info", false, "TRACK_INFO");
    }

    public ReciteInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ReciteInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The array follows ordinals 0 to 10, ending with Track_info.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Bookid, Properties.Page_id, Properties.Section_id, Properties.Interaction_id, Properties.Interaction_eval_id, Properties.Score, Properties.User_id, Properties.Eval_timestamp, Properties.Status, Properties.Track_info});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
