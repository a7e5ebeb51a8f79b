/*
 * Maps EvaluationInfo entities to a twelve-column table keyed by a Long _id. The columns hold the
 * user, book, page and track ids, two control ids, a status, a total score, an evaluation
 * timestamp and an Object-typed eval_info field. DaoMaster creates and drops the table through the
 * static helpers.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.EvaluationInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EVALUATION_INFO" (EvaluationInfo).
 */
public class EvaluationInfoDao extends AbstractEntityDao<EvaluationInfo> {

    public static final String TABLENAME = "EVALUATION_INFO";

    /**
     * Properties of entity EvaluationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        /**
         * Page_id is an int here, while Bookid and Track_id are Strings, so queries on it compare
         * numbers.
         */
        public final static Property Page_id = new Property(3, int.class, "page_id", false, "PAGE_ID");
        public final static Property Track_id = new Property(4, String.class, "track_id", false, "TRACK_ID");
        public final static Property Track_ids = new Property(5, String.class, "track_ids", false, "TRACK_IDS");
        public final static Property Follow_control_id = new Property(6, String.class, "follow_control_id", false, "FOLLOW_CONTROL_ID");
        public final static Property Score_control_id = new Property(7, String.class, "score_control_id", false, "SCORE_CONTROL_ID");
        /**
         * Status, Total_score and Eval_timestamp are primitive types, so the entity cannot hold
         * null for them.
         */
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property Total_score = new Property(9, int.class, "total_score", false, "TOTAL_SCORE");
        public final static Property Eval_timestamp = new Property(10, long.class, "eval_timestamp", false, "EVAL_TIMESTAMP");
        public final static Property Eval_info = new Property(11, Object.class, "eval_info", false, "EVAL_INFO");
    }

    /**
     * DaoSession creates this DAO reflectively through this exact (DaoConfig, DaoSession)
     * signature.
     */
    public EvaluationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, EvaluationInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passes all twelve Properties, ordinals 0 to 11 in order, to the shared createTable
        // helper.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.User_id, Properties.Bookid, Properties.Page_id, Properties.Track_id, Properties.Track_ids, Properties.Follow_control_id, Properties.Score_control_id, Properties.Status, Properties.Total_score, Properties.Eval_timestamp, Properties.Eval_info});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper reaches this through dropAllTables with ifExists set to true.
        dropTable(db, ifExists, TABLENAME);
    }
}
