/*
 * Maps page records to the BOOK_PAGE_RECORD table through the reflective base DAO, using the six
 * Properties below as ordinal-ordered columns whose field names must exist on BookPageRecord.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.BookPageRecord;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_PAGE_RECORD" (BookPageRecord).
 */
public class BookPageRecordDao extends AbstractEntityDao<BookPageRecord> {

    public static final String TABLENAME = "BOOK_PAGE_RECORD";

    /**
     * Properties of entity BookPageRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is an autoincrement row id, written back into the entity after insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        public final static Property Page_id = new Property(3, int.class, "page_id", false, "PAGE_ID");
        /**
         * section_id is a String here, so it is stored as TEXT.
         */
        public final static Property Section_id = new Property(4, String.class, "section_id", false, "SECTION_ID");
        /**
         * upload is stored as 1 or 0, and a NULL leaves the primitive field unchanged on read.
         */
        public final static Property Upload = new Property(5, boolean.class, "upload", false, "UPLOAD");
    }

    public BookPageRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BookPageRecord.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order follows ordinals 0 to 5.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Uid, Properties.Bookid, Properties.Page_id, Properties.Section_id, Properties.Upload});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table is an error.
        dropTable(db, ifExists, TABLENAME);
    }
}
