/*
 * Maps EvaluationStudyInfo entities to a twelve-column table keyed by a Long _id. The columns hold
 * a numeric user id, book, page and control ids, a score, a status, three long timestamps, a
 * remark and an Object-typed eval_info field.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.EvaluationStudyInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EVALUATION_STUDY_INFO" (EvaluationStudyInfo).
 */
public class EvaluationStudyInfoDao extends AbstractEntityDao<EvaluationStudyInfo> {

    public static final String TABLENAME = "EVALUATION_STUDY_INFO";

    /**
     * Properties of entity EvaluationStudyInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * EvaluationInfoDao stores the user id as a String USER_ID column; this table keeps it as
         * a long under NB_USER_ID.
         */
        public final static Property Nb_user_id = new Property(1, long.class, "nb_user_id", false, "NB_USER_ID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        public final static Property Page_id = new Property(3, int.class, "page_id", false, "PAGE_ID");
        /**
         * Control_id is an int here, while EvaluationInfo keeps its control ids as Strings.
         */
        public final static Property Control_id = new Property(4, int.class, "control_id", false, "CONTROL_ID");
        public final static Property Total_score = new Property(5, int.class, "total_score", false, "TOTAL_SCORE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Eval_timestamp = new Property(7, long.class, "eval_timestamp", false, "EVAL_TIMESTAMP");
        /**
         * Create_time and Update_time are primitive longs, so neither can be null, unlike the
         * boxed Id.
         */
        public final static Property Create_time = new Property(8, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(9, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property Eval_info = new Property(11, Object.class, "eval_info", false, "EVAL_INFO");
    }

    /**
     * DaoSession locates this constructor by reflection, so its (DaoConfig, DaoSession) parameters
     * must not change.
     */
    public EvaluationStudyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, EvaluationStudyInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // All twelve Properties are passed by ordinal, 0 through 11; a Property left out here gets
        // no column.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Nb_user_id, Properties.Bookid, Properties.Page_id, Properties.Control_id, Properties.Total_score, Properties.Status, Properties.Eval_timestamp, Properties.Create_time, Properties.Update_time, Properties.Remark, Properties.Eval_info});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
