/*
 * Maps ListenBookProgressInfo entities to a nine-column table keyed by a Long _id. The columns
 * store a user id and a book id, a selection id and a control id, an MP3 URL, a long position, an
 * int progress and a finished flag.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.ListenBookProgressInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LISTEN_BOOK_PROGRESS_INFO" (ListenBookProgressInfo).
 */
public class ListenBookProgressInfoDao extends AbstractEntityDao<ListenBookProgressInfo> {

    public static final String TABLENAME = "LISTEN_BOOK_PROGRESS_INFO";

    /**
     * Properties of entity ListenBookProgressInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * The field bookId is written to the column BOOK_ID, whereas the other DAOs here use a
         * BOOKID column for bookid.
         */
        public final static Property BookId = new Property(2, String.class, "bookId", false, "BOOK_ID");
        public final static Property SelectionId = new Property(3, int.class, "selectionId", false, "SELECTION_ID");
        public final static Property Mp3Url = new Property(4, String.class, "mp3Url", false, "MP3_URL");
        public final static Property ControlId = new Property(5, int.class, "controlId", false, "CONTROL_ID");
        /**
         * Position is a long and Progress an int; both are primitives, so neither can be null in
         * the entity.
         */
        public final static Property Position = new Property(6, long.class, "position", false, "POSITION");
        public final static Property Progress = new Property(7, int.class, "progress", false, "PROGRESS");
        /**
         * A primitive boolean, so the entity always holds true or false for it.
         */
        public final static Property IsListenFinish = new Property(8, boolean.class, "isListenFinish", false, "IS_LISTEN_FINISH");
    }

    /**
     * DaoSession builds this DAO reflectively through the (DaoConfig, DaoSession) constructor.
     */
    public ListenBookProgressInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ListenBookProgressInfo.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passes all nine Properties in ordinal order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.User_id, Properties.BookId, Properties.SelectionId, Properties.Mp3Url, Properties.ControlId, Properties.Position, Properties.Progress, Properties.IsListenFinish});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
