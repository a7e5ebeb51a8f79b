package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ReadRecodeEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_RECODE_ENTITY" (ReadRecodeEntity).
 */
public class ReadRecodeEntityDao extends AbstractEntityDao<ReadRecodeEntity> {

    public static final String TABLENAME = "READ_RECODE_ENTITY";

    /**
     * Properties of entity ReadRecodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        public final static Property Section = new Property(3, String.class, "section", false, "SECTION");
    }

    public ReadRecodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ReadRecodeEntity.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Userid, Properties.Bookid, Properties.Section});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
