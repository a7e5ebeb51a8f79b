package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.AudioInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_INFO" (AudioInfo).
 */
public class AudioInfoDao extends AbstractEntityDao<AudioInfo> {

    public static final String TABLENAME = "AUDIO_INFO";

    /**
     * Properties of entity AudioInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Localpath = new Property(3, String.class, "localpath", false, "LOCALPATH");
    }

    public AudioInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, AudioInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Bookid, Properties.Url, Properties.Localpath});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
