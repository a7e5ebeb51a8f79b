/*
 * Maps DyBookStatusInfo entities to a five-column table keyed by a Long _id, with user, book and
 * page ids as Strings and a TrackClick field typed Object.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.DyBookStatusInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DY_BOOK_STATUS_INFO" (DyBookStatusInfo).
 */
public class DyBookStatusInfoDao extends AbstractEntityDao<DyBookStatusInfo> {

    public static final String TABLENAME = "DY_BOOK_STATUS_INFO";

    /**
     * Properties of entity DyBookStatusInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        public final static Property Page_id = new Property(3, String.class, "page_id", false, "PAGE_ID");
        /**
         * The camel-case field trackClick becomes the upper snake-case column TRACK_CLICK.
         */
        public final static Property TrackClick = new Property(4, Object.class, "trackClick", false, "TRACK_CLICK");
    }

    /**
     * DaoSession finds this constructor by its (DaoConfig, DaoSession) signature, so the parameter
     * list must stay as it is.
     */
    public DyBookStatusInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, DyBookStatusInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // All five Properties, ordinals 0 to 4, are passed in order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Userid, Properties.Bookid, Properties.Page_id, Properties.TrackClick});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
