/*
 * Maps read-progress rows to the BOOK_READ_PROGRESS table through the reflective base DAO, with
 * the five Properties below as ordinal-ordered columns named after BookReadProgress fields.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.BookReadProgress;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_READ_PROGRESS" (BookReadProgress).
 */
public class BookReadProgressDao extends AbstractEntityDao<BookReadProgress> {

    public static final String TABLENAME = "BOOK_READ_PROGRESS";

    /**
     * Properties of entity BookReadProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Autoincrement _id, copied into the entity on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        /**
         * page_id and time are primitives stored as INTEGER, so a NULL column leaves their fields
         * unchanged when read.
         */
        public final static Property Page_id = new Property(3, int.class, "page_id", false, "PAGE_ID");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public BookReadProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BookReadProgress.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Columns 0 to 4 in ordinal order. With ifNotExists true, an existing table is kept.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Userid, Properties.Bookid, Properties.Page_id, Properties.Time});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping a missing table throws unless ifExists is true.
        dropTable(db, ifExists, TABLENAME);
    }
}
