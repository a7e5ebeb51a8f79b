package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.BookDrainageInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_DRAINAGE_INFO" (BookDrainageInfo).
 */
public class BookDrainageInfoDao extends AbstractEntityDao<BookDrainageInfo> {

    public static final String TABLENAME = "BOOK_DRAINAGE_INFO";

    /**
     * Properties of entity BookDrainageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Show_time = new Property(3, long.class, "show_time", false, "SHOW_TIME");
    }

    public BookDrainageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BookDrainageInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Bookid, Properties.Content, Properties.Show_time});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
