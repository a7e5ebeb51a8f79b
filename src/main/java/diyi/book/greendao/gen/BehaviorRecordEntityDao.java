/*
 * Maps behavior records to the BEHAVIOR_RECORD_ENTITY table through the reflective base DAO, which
 * reads this class's Properties as its column list. Each Property gives the ordinal, Java type,
 * entity field name, key flag and column name. The ordinal is both the cursor column offset and
 * the statement argument minus one, and each field name must be a declared field of the entity.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.BehaviorRecordEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BEHAVIOR_RECORD_ENTITY" (BehaviorRecordEntity).
 */
public class BehaviorRecordEntityDao extends AbstractEntityDao<BehaviorRecordEntity> {

    public static final String TABLENAME = "BEHAVIOR_RECORD_ENTITY";

    /**
     * Properties of entity BehaviorRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long key: _id becomes an autoincrement row id, which insert writes back into the entity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Book_id = new Property(2, String.class, "book_id", false, "BOOK_ID");
        /**
         * The int columns are primitives, so a NULL here leaves the field at its current value
         * instead of null.
         */
        public final static Property Plan_id = new Property(3, int.class, "plan_id", false, "PLAN_ID");
        public final static Property Section_id = new Property(4, int.class, "section_id", false, "SECTION_ID");
        public final static Property Section_topic_id = new Property(5, String.class, "section_topic_id", false, "SECTION_TOPIC_ID");
        public final static Property Cycle_task_id = new Property(6, String.class, "cycle_task_id", false, "CYCLE_TASK_ID");
        public final static Property Page_id = new Property(7, int.class, "page_id", false, "PAGE_ID");
        public final static Property Behavior = new Property(8, String.class, "behavior", false, "BEHAVIOR");
        public final static Property Behavior_id = new Property(9, int.class, "behavior_id", false, "BEHAVIOR_ID");
        public final static Property EnergyNum = new Property(10, int.class, "energyNum", false, "ENERGY_NUM");
        /**
         * Both boolean flags are stored as 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property IsCompleted = new Property(11, boolean.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property Report = new Property(12, boolean.class, "report", false, "REPORT");
    }

    public BehaviorRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BehaviorRecordEntity.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Columns are listed in ordinal order 0 to 12. Passing true adds IF NOT EXISTS, so an
        // existing table is left alone.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.User_id, Properties.Book_id, Properties.Plan_id, Properties.Section_id, Properties.Section_topic_id, Properties.Cycle_task_id, Properties.Page_id, Properties.Behavior, Properties.Behavior_id, Properties.EnergyNum, Properties.IsCompleted, Properties.Report});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite rejects dropping a missing table and execSQL throws.
        dropTable(db, ifExists, TABLENAME);
    }
}
