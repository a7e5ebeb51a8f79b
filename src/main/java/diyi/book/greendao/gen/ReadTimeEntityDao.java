/*
 * Describes the READ_TIME_ENTITY table to greenDAO for ReadTimeEntity rows, with six columns fixed
 * in Properties. The constructor binds the entity class through AbstractEntityDao. createTable and
 * dropTable forward the table name, plus the column list for create, to inherited static helpers.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ReadTimeEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_TIME_ENTITY" (ReadTimeEntity).
 */
public class ReadTimeEntityDao extends AbstractEntityDao<ReadTimeEntity> {

    public static final String TABLENAME = "READ_TIME_ENTITY";

    /**
     * Properties of entity ReadTimeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Userid = new Property(0, String.class, "userid", false, "USERID");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        /**
         * The key Id sits at ordinal 2, after Userid and Bookid, yet it still maps to column _id.
         * Code that looks columns up by ordinal must use 2 for it, not 0.
         */
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
        /**
         * Starttime and Endtime are primitive longs, while Date is kept separately as a String.
         */
        public final static Property Starttime = new Property(3, long.class, "starttime", false, "STARTTIME");
        public final static Property Endtime = new Property(4, long.class, "endtime", false, "ENDTIME");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
    }

    public ReadTimeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ReadTimeEntity.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The array keeps the same order as the ordinals, so Id is third here too.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Userid, Properties.Bookid, Properties.Id, Properties.Starttime, Properties.Endtime, Properties.Date});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
