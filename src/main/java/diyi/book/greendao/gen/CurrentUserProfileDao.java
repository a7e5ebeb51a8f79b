package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.CurrentUserProfile;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENT_USER_PROFILE" (CurrentUserProfile).
 */
public class CurrentUserProfileDao extends AbstractEntityDao<CurrentUserProfile> {

    public static final String TABLENAME = "CURRENT_USER_PROFILE";

    /**
     * Properties of entity CurrentUserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Profile = new Property(2, String.class, "profile", false, "PROFILE");
    }

    public CurrentUserProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, CurrentUserProfile.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Userid, Properties.Profile});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
