package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.BookAlertInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_ALERT_INFO" (BookAlertInfo).
 */
public class BookAlertInfoDao extends AbstractEntityDao<BookAlertInfo> {

    public static final String TABLENAME = "BOOK_ALERT_INFO";

    /**
     * Properties of entity BookAlertInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Alert = new Property(2, String.class, "alert", false, "ALERT");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public BookAlertInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BookAlertInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Bookid, Properties.Alert, Properties.Time});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
