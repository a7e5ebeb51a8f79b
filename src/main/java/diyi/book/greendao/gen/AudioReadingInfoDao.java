package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.AudioReadingInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_READING_INFO" (AudioReadingInfo).
 */
public class AudioReadingInfoDao extends AbstractEntityDao<AudioReadingInfo> {

    public static final String TABLENAME = "AUDIO_READING_INFO";

    /**
     * Properties of entity AudioReadingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        public final static Property Duration = new Property(3, long.class, "duration", false, "DURATION");
    }

    public AudioReadingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, AudioReadingInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Userid, Properties.Bookid, Properties.Duration});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
