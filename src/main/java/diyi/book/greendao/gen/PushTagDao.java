package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.PushTag;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_TAG" (PushTag).
 */
public class PushTagDao extends AbstractEntityDao<PushTag> {

    public static final String TABLENAME = "PUSH_TAG";

    /**
     * Properties of entity PushTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Tag_key = new Property(0, String.class, "tag_key", true, "TAG_KEY");
        public final static Property Tag_value = new Property(1, String.class, "tag_value", false, "TAG_VALUE");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Relate_user = new Property(3, boolean.class, "relate_user", false, "RELATE_USER");
    }

    public PushTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, PushTag.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Tag_key, Properties.Tag_value, Properties.UserId, Properties.Relate_user});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
