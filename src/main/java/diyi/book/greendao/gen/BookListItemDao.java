/*
 * Maps book list items to the BOOK_LIST_ITEM table through the reflective base DAO, using the 25
 * Properties below as its columns in ordinal order 0 to 24. Most columns are String and stored as
 * TEXT. The status fields are ints, the three flags booleans and the two times longs, and all of
 * them are stored as INTEGER. A Property's ordinal fixes its cursor column and statement argument.
 * Its field name must be declared on the entity class itself, or building the DAO fails.
 */
package diyi.book.greendao.gen;

import com.jalrorix.greendao.entity.BookListItem;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_LIST_ITEM" (BookListItem).
 */
public class BookListItemDao extends AbstractEntityDao<BookListItem> {

    public static final String TABLENAME = "BOOK_LIST_ITEM";

    /**
     * Properties of entity BookListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the row-id key, generated on insert and copied into the entity's id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * bookid is a plain TEXT column, not the key, so nothing here keeps two rows from sharing
         * it.
         */
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Bookname = new Property(2, String.class, "bookname", false, "BOOKNAME");
        public final static Property Item_title = new Property(3, String.class, "item_title", false, "ITEM_TITLE");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Jsonurl = new Property(5, String.class, "jsonurl", false, "JSONURL");
        public final static Property Downloadurl = new Property(6, String.class, "downloadurl", false, "DOWNLOADURL");
        /**
         * book_version is a String stored as TEXT, so an ORDER BY on it compares text and puts
         * "10" before "9".
         */
        public final static Property Book_version = new Property(7, String.class, "book_version", false, "BOOK_VERSION");
        public final static Property Publish_bookid = new Property(8, String.class, "publish_bookid", false, "PUBLISH_BOOKID");
        public final static Property Pep_bookid = new Property(9, String.class, "pep_bookid", false, "PEP_BOOKID");
        public final static Property Sdk_id = new Property(10, String.class, "sdk_id", false, "SDK_ID");
        public final static Property Cube_info_url = new Property(11, String.class, "cube_info_url", false, "CUBE_INFO_URL");
        public final static Property Cube_json_url = new Property(12, String.class, "cube_json_url", false, "CUBE_JSON_URL");
        public final static Property Grade = new Property(13, String.class, "grade", false, "GRADE");
        public final static Property Kind = new Property(14, String.class, "kind", false, "KIND");
        public final static Property Wxshare = new Property(15, String.class, "wxshare", false, "WXSHARE");
        public final static Property Message = new Property(16, String.class, "message", false, "MESSAGE");
        public final static Property Order_state = new Property(17, String.class, "order_state", false, "ORDER_STATE");
        /**
         * status and read_status are primitive ints, so a NULL column leaves the field as the
         * constructor or an earlier read left it.
         */
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property Read_status = new Property(19, int.class, "read_status", false, "READ_STATUS");
        /**
         * These flags are bound as 1 or 0, and any nonzero value reads back as true.
         */
        public final static Property Charge = new Property(20, boolean.class, "charge", false, "CHARGE");
        public final static Property IsOrdered = new Property(21, boolean.class, "isOrdered", false, "IS_ORDERED");
        public final static Property IsNewUser = new Property(22, boolean.class, "isNewUser", false, "IS_NEW_USER");
        /**
         * Both times are primitive longs, stored in INTEGER columns exactly as given.
         */
        public final static Property Add_time = new Property(23, long.class, "add_time", false, "ADD_TIME");
        public final static Property OpenBookTime = new Property(24, long.class, "openBookTime", false, "OPEN_BOOK_TIME");
    }

    /**
     * Building fails if any of the 25 field names is missing from BookListItem.
     */
    public BookListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BookListItem.class);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Creates the 25 columns in ordinal order. With ifNotExists true, an existing table is
        // kept as is.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties.Id, Properties.Bookid, Properties.Bookname, Properties.Item_title, Properties.Icon, Properties.Jsonurl, Properties.Downloadurl, Properties.Book_version, Properties.Publish_bookid, Properties.Pep_bookid, Properties.Sdk_id, Properties.Cube_info_url, Properties.Cube_json_url, Properties.Grade, Properties.Kind, Properties.Wxshare, Properties.Message, Properties.Order_state, Properties.Status, Properties.Read_status, Properties.Charge, Properties.IsOrdered, Properties.IsNewUser, Properties.Add_time, Properties.OpenBookTime});
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        dropTable(db, ifExists, TABLENAME);
    }
}
