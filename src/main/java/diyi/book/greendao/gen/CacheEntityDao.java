/*
 * Maps cache entries to the CACHE_ENTITY table through the reflective base DAO, with the five
 * Properties below as ordinal-ordered columns named after CacheEntity fields.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.CacheEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_ENTITY" (CacheEntity).
 */
public class CacheEntityDao extends AbstractEntityDao<CacheEntity> {

    public static final String TABLENAME = "CACHE_ENTITY";

    /**
     * Properties of entity CacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Autoincrement _id, written back into the entity on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Itemid = new Property(1, String.class, "itemid", false, "ITEMID");
        public final static Property Parentid = new Property(2, String.class, "parentid", false, "PARENTID");
        /**
         * changetime is a String, so it is stored as TEXT and any ordering on it is textual.
         */
        public final static Property Changetime = new Property(3, String.class, "changetime", false, "CHANGETIME");
        /**
         * state is a primitive int, so a NULL column leaves it unchanged on read.
         */
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
    }

    public CacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, CacheEntity.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Columns 0 to 4 in ordinal order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Itemid, Properties.Parentid, Properties.Changetime, Properties.State});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Throws on a missing table unless ifExists is true.
        dropTable(db, ifExists, TABLENAME);
    }
}
