/*
 * Describes the RECITE_EVALUATION_INFO table to greenDAO for ReciteEvaluationInfo rows. Properties
 * fixes fourteen columns at ordinals 0 to 13. The constructor binds the entity class through
 * AbstractEntityDao. createTable and dropTable forward the table name, with the full column list
 * for create, to inherited static helpers.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ReciteEvaluationInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECITE_EVALUATION_INFO" (ReciteEvaluationInfo).
 */
public class ReciteEvaluationInfoDao extends AbstractEntityDao<ReciteEvaluationInfo> {

    public static final String TABLENAME = "RECITE_EVALUATION_INFO";

    /**
     * Properties of entity ReciteEvaluationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, in column _id, is the only key. Every other property carries a false key flag.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TrackId and PageIndex are ints while SectionId is a String, although ReciteInfoDao
         * stores its section id as an int.
         */
        public final static Property TrackId = new Property(1, int.class, "trackId", false, "TRACK_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property BookId = new Property(3, String.class, "bookId", false, "BOOK_ID");
        public final static Property PageIndex = new Property(4, int.class, "pageIndex", false, "PAGE_INDEX");
        public final static Property SectionId = new Property(5, String.class, "sectionId", false, "SECTION_ID");
        /**
         * Score, Integrity, FluencyOverall and Accuracy are floats. ScoreDetail and WordDetail are
         * Strings kept beside them.
         */
        public final static Property Score = new Property(6, float.class, "score", false, "SCORE");
        public final static Property ScoreDetail = new Property(7, String.class, "scoreDetail", false, "SCORE_DETAIL");
        public final static Property WordDetail = new Property(8, String.class, "wordDetail", false, "WORD_DETAIL");
        public final static Property Integrity = new Property(9, float.class, "integrity", false, "INTEGRITY");
        public final static Property FluencyOverall = new Property(10, float.class, "fluencyOverall", false, "FLUENCY_OVERALL");
        public final static Property Accuracy = new Property(11, float.class, "accuracy", false, "ACCURACY");
        /**
         * Time is a primitive long and Localpath is a String.
         */
        public final static Property Time = new Property(12, long.class, "time", false, "TIME");
        public final static Property Localpath = new Property(13, String.class, "localpath", false, "LOCALPATH");
    }

    public ReciteEvaluationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ReciteEvaluationInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // All fourteen properties are passed in ordinal order, so each one's array index equals
        // its ordinal, from Id at 0 to Localpath at 13.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.TrackId, Properties.UserId, Properties.BookId, Properties.PageIndex, Properties.SectionId, Properties.Score, Properties.ScoreDetail, Properties.WordDetail, Properties.Integrity, Properties.FluencyOverall, Properties.Accuracy, Properties.Time, Properties.Localpath});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
