/*
 * Describes the READ_DIALOG_ENTIY table to greenDAO for ReadDialogEntiy rows. Properties gives
 * each column an ordinal, a Java type, a field name, a key flag and a column name. The constructor
 * hands the config, the session and the entity class to AbstractEntityDao. createTable and
 * dropTable pass the table name to its static helpers, and createTable also passes the property
 * list.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ReadDialogEntiy;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_DIALOG_ENTIY" (ReadDialogEntiy).
 */
public class ReadDialogEntiyDao extends AbstractEntityDao<ReadDialogEntiy> {

    public static final String TABLENAME = "READ_DIALOG_ENTIY";

    /**
     * Properties of entity ReadDialogEntiy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key (its flag is true) and is stored in column _id. As a boxed Long it
         * can hold null, unlike the primitive Type and Time.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public ReadDialogEntiyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ReadDialogEntiy.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The array lists the properties in ordinal order, 0 to 4.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.UserId, Properties.Type, Properties.Data, Properties.Time});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
