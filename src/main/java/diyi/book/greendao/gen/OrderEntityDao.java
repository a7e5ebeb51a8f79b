/*
 * Maps OrderEntity entities to a six-column table whose primary key is the String bookid rather
 * than a Long _id. The other five columns hold a JSON URL, two further book ids, an item name and
 * a user id.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.OrderEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_ENTITY" (OrderEntity).
 */
public class OrderEntityDao extends AbstractEntityDao<OrderEntity> {

    public static final String TABLENAME = "ORDER_ENTITY";

    /**
     * Properties of entity OrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Bookid is the key, so the table holds at most one row per book id. Userid, at ordinal 5,
         * is an ordinary column and not part of the key.
         */
        public final static Property Bookid = new Property(0, String.class, "bookid", true, "BOOKID");
        public final static Property Jsonurl = new Property(1, String.class, "jsonurl", false, "JSONURL");
        public final static Property Publish_bookid = new Property(2, String.class, "publish_bookid", false, "PUBLISH_BOOKID");
        public final static Property Pep_bookid = new Property(3, String.class, "pep_bookid", false, "PEP_BOOKID");
        public final static Property Itemname = new Property(4, String.class, "itemname", false, "ITEMNAME");
        public final static Property Userid = new Property(5, String.class, "userid", false, "USERID");
    }

    /**
     * DaoSession looks up this (DaoConfig, DaoSession) constructor by reflection, so its parameter
     * list must stay as it is.
     */
    public OrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, OrderEntity.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The key column comes first at ordinal 0, followed by the other five columns in order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Bookid, Properties.Jsonurl, Properties.Publish_bookid, Properties.Pep_bookid, Properties.Itemname, Properties.Userid});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
