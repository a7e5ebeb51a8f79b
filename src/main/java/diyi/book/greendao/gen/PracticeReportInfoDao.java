/*
 * Maps PracticeReportInfo entities to a ten-column table keyed by a Long _id. For a book, paper
 * key and page, it records the analysis node id, the target answer id, the chosen answer ids, a
 * correctness value, the user and a report timestamp.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.PracticeReportInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRACTICE_REPORT_INFO" (PracticeReportInfo).
 */
public class PracticeReportInfoDao extends AbstractEntityDao<PracticeReportInfo> {

    public static final String TABLENAME = "PRACTICE_REPORT_INFO";

    /**
     * Properties of entity PracticeReportInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Paper_key = new Property(2, String.class, "paper_key", false, "PAPER_KEY");
        public final static Property Page_id = new Property(3, int.class, "page_id", false, "PAGE_ID");
        public final static Property Analysis_node_id = new Property(4, int.class, "analysis_node_id", false, "ANALYSIS_NODE_ID");
        /**
         * Target_answer_id is a single int, while Choose_answer_ids below is a String column.
         */
        public final static Property Target_answer_id = new Property(5, int.class, "target_answer_id", false, "TARGET_ANSWER_ID");
        public final static Property Choose_answer_ids = new Property(6, String.class, "choose_answer_ids", false, "CHOOSE_ANSWER_IDS");
        /**
         * Is_correct is stored as an int rather than a boolean.
         */
        public final static Property Is_correct = new Property(7, int.class, "is_correct", false, "IS_CORRECT");
        public final static Property User_id = new Property(8, String.class, "user_id", false, "USER_ID");
        /**
         * Report_timestamp is a primitive long, so it cannot be null in the entity.
         */
        public final static Property Report_timestamp = new Property(9, long.class, "report_timestamp", false, "REPORT_TIMESTAMP");
    }

    /**
     * DaoSession creates this DAO reflectively and needs exactly this (DaoConfig, DaoSession)
     * signature.
     */
    public PracticeReportInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, PracticeReportInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passes all ten Properties, ordinals 0 to 9, in order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Bookid, Properties.Paper_key, Properties.Page_id, Properties.Analysis_node_id, Properties.Target_answer_id, Properties.Choose_answer_ids, Properties.Is_correct, Properties.User_id, Properties.Report_timestamp});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
