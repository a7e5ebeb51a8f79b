/*
 * Describes the READBOOK_PAGE_ENTITY table to greenDAO for ReadbookPageEntity rows, with four
 * columns in Properties. The constructor binds the entity class through AbstractEntityDao.
 * createTable and dropTable forward the table name to inherited static helpers.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ReadbookPageEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READBOOK_PAGE_ENTITY" (ReadbookPageEntity).
 */
public class ReadbookPageEntityDao extends AbstractEntityDao<ReadbookPageEntity> {

    public static final String TABLENAME = "READBOOK_PAGE_ENTITY";

    /**
     * Properties of entity ReadbookPageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key here is the String Bookid in column BOOKID, not a Long _id. Userid is an
         * ordinary column, so rows are told apart by bookid alone.
         */
        public final static Property Bookid = new Property(0, String.class, "bookid", true, "BOOKID");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        /**
         * Pagenum and Chapterid are primitive ints.
         */
        public final static Property Pagenum = new Property(2, int.class, "pagenum", false, "PAGENUM");
        public final static Property Chapterid = new Property(3, int.class, "chapterid", false, "CHAPTERID");
    }

    public ReadbookPageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ReadbookPageEntity.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Bookid, Properties.Userid, Properties.Pagenum, Properties.Chapterid});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
