/*
 * Maps DigitalBookStatusInfo entities to a twelve-column table keyed by a Long _id. The columns
 * hold a user id, a book id, a page id, six Object-typed fields, an int finished flag and an
 * update time. DaoMaster calls createTable and dropTable, and DaoSession builds the DAO through
 * the constructor.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.DigitalBookStatusInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DIGITAL_BOOK_STATUS_INFO" (DigitalBookStatusInfo).
 */
public class DigitalBookStatusInfoDao extends AbstractEntityDao<DigitalBookStatusInfo> {

    public static final String TABLENAME = "DIGITAL_BOOK_STATUS_INFO";

    /**
     * Properties of entity DigitalBookStatusInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is marked as the key, and it uses Android's customary _id column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        public final static Property Page_id = new Property(3, String.class, "page_id", false, "PAGE_ID");
        /**
         * Ordinals 4 to 9, Click through Like, carry Object.class as their type rather than a
         * concrete one.
         */
        public final static Property Click = new Property(4, Object.class, "click", false, "CLICK");
        public final static Property Read = new Property(5, Object.class, "read", false, "READ");
        public final static Property Recite = new Property(6, Object.class, "recite", false, "RECITE");
        public final static Property Exercise = new Property(7, Object.class, "exercise", false, "EXERCISE");
        public final static Property Video = new Property(8, Object.class, "video", false, "VIDEO");
        public final static Property Like = new Property(9, Object.class, "like", false, "LIKE");
        /**
         * Finished is a primitive int, so it can never be null in the entity, while Update_time is
         * a Long and can be null.
         */
        public final static Property Finished = new Property(10, int.class, "finished", false, "FINISHED");
        public final static Property Update_time = new Property(11, Long.class, "update_time", false, "UPDATE_TIME");
    }

    /**
     * The signature stays (DaoConfig, DaoSession) because DaoSession looks up exactly this
     * constructor by reflection.
     */
    public DigitalBookStatusInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, DigitalBookStatusInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This array decides which columns the table gets; a Property added above but left out
        // here gets no column.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Userid, Properties.Bookid, Properties.Page_id, Properties.Click, Properties.Read, Properties.Recite, Properties.Exercise, Properties.Video, Properties.Like, Properties.Finished, Properties.Update_time});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
