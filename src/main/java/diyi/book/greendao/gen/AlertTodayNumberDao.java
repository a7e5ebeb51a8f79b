package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.AlertTodayNumber;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALERT_TODAY_NUMBER" (AlertTodayNumber).
 */
public class AlertTodayNumberDao extends AbstractEntityDao<AlertTodayNumber> {

    public static final String TABLENAME = "ALERT_TODAY_NUMBER";

    /**
     * Properties of entity AlertTodayNumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Alert_id = new Property(1, String.class, "alert_id", false, "ALERT_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
    }

    public AlertTodayNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, AlertTodayNumber.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Alert_id, Properties.Date, Properties.Number});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
