package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.RecordUserBookList;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD_USER_BOOK_LIST" (RecordUserBookList).
 */
public class RecordUserBookListDao extends AbstractEntityDao<RecordUserBookList> {

    public static final String TABLENAME = "RECORD_USER_BOOK_LIST";

    /**
     * Properties of entity RecordUserBookList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property Books = new Property(1, Object.class, "books", false, "BOOKS");
    }

    public RecordUserBookListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, RecordUserBookList.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.UserId, Properties.Books});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
