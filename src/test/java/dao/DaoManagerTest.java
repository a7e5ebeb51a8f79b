/*
 * Robolectric tests of the greenDAO database behind DaoManager. The first test sets the
 * singleton's helper and DaoMaster by hand, then round-trips several entity types through their
 * DAOs, clearing the session cache before each read-back so values come from the stored rows. The
 * second test builds an old-shaped table holding one row and runs the helper's upgrade to the
 * current schema version.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrorix.greendao.MySQLiteOpenHelper;
import com.jalrorix.greendao.entity.BookListItem;
import com.jalrorix.greendao.entity.BookPageRecord;
import com.jalrorix.greendao.entity.DyBookStatusInfo;
import com.jalrorix.greendao.entity.OrderEntity;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import diyi.book.greendao.gen.BookListItemDao;
import diyi.book.greendao.gen.BookPageRecordDao;
import diyi.book.greendao.gen.DaoMaster;
import diyi.book.greendao.gen.DyBookStatusInfoDao;
import diyi.book.greendao.gen.OrderEntityDao;

/** The SDK database behind DaoManager, opened the way SDKController.initSdk opens it. */
@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    @Test
    public void storesAndQueriesTheBookRecords() {
        Context context = RuntimeEnvironment.getApplication();
        DaoManager daoManager = DaoManager.getInstance();
        // Both fields must be set on the singleton, helper first, before getDao or getSession can
        // be used.
        daoManager.openHelper = new MySQLiteOpenHelper(context, "dy_sdk_db_new", null);
        daoManager.daoMaster = new DaoMaster(daoManager.openHelper.getWritableDatabase());

        BookListItem book = new BookListItem();
        book.bookid = "b1";
        book.isOrdered = true;
        // This value is larger than an int can hold, so it checks that the column keeps the full
        // long.
        book.openBookTime = 1700000000123L;
        BookListItemDao books = daoManager.getDao(BookListItemDao.class);
        books.insert(book);
        // This clears the session's cached entities, so the query below reads the row back from
        // the database instead of returning the inserted object.
        DaoManager.getSession().clear();
        BookListItem found = books.queryBuilder().where(BookListItemDao.Properties.Bookid.eq("b1")).unique();
        assertTrue(found.isOrdered);
        assertEquals(1700000000123L, found.openBookTime);
        // insert writes the generated row id back into book.
        assertEquals(book.id, found.id);

        // Looked up by DAO class on the session, as DyComponentClickReadActivity does.
        BookPageRecord page = new BookPageRecord();
        page.uid = "u1";
        page.bookid = "b1";
        page.page_id = 12;
        DaoManager.getSession().getDao(BookPageRecordDao.class).insert(page);
        List<BookPageRecord> pages = DaoManager.getSession().getDao(BookPageRecordDao.class).queryBuilder()
                .where(BookPageRecordDao.Properties.Uid.eq("u1"), BookPageRecordDao.Properties.Upload.eq(false)).list();
        assertEquals(12, pages.get(0).page_id);

        // A list column is kept as JSON.
        DyBookStatusInfo status = new DyBookStatusInfo();
        status.trackClick = Arrays.asList("t1", "t2");
        daoManager.getDao(DyBookStatusInfoDao.class).insert(status);
        // Without this clear, loadAll could return the cached object and the JSON conversion would
        // go untested.
        DaoManager.getSession().clear();
        assertEquals(Arrays.asList("t1", "t2"), daoManager.getDao(DyBookStatusInfoDao.class).loadAll().get(0).trackClick);

        // An entity without an id is keyed by its first column: a second save replaces the row.
        OrderEntity order = new OrderEntity();
        order.bookid = "b1";
        order.itemname = "first";
        OrderEntityDao orders = daoManager.getDao(OrderEntityDao.class);
        orders.insertOrReplace(order);
        order.itemname = "second";
        orders.insertOrReplace(order);
        DaoManager.getSession().clear();
        // A count of 1 shows that the second insertOrReplace overwrote the first row instead of
        // adding another.
        assertEquals(1, orders.count());
        assertEquals("second", orders.loadAll().get(0).itemname);
    }

    @Test
    public void upgradeAddsNewColumnsAndKeepsTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "upgrade_db", null);
        helper.setDaoClasses(BookListItemDao.class);
        SQLiteDatabase db = helper.getWritableDatabase();
        // The table is rebuilt with only the id and BOOKID columns, holding one row, to stand for
        // an older schema.
        db.execSQL("DROP TABLE \"BOOK_LIST_ITEM\"");
        db.execSQL("CREATE TABLE \"BOOK_LIST_ITEM\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"BOOKID\" TEXT)");
        db.execSQL("INSERT INTO \"BOOK_LIST_ITEM\" (\"BOOKID\") VALUES ('old')");

        // greenDAO's StandardDatabase wraps the raw SQLite handle, and the upgrade runs from
        // version 0 to the current SCHEMA_VERSION.
        helper.onUpgrade(new StandardDatabase(db), 0, DaoMaster.SCHEMA_VERSION);

        // This query fails if the upgrade did not add OPEN_BOOK_TIME, and reading 'old' shows the
        // existing row survived.
        try (Cursor c = db.rawQuery("SELECT BOOKID, OPEN_BOOK_TIME FROM BOOK_LIST_ITEM", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("old", c.getString(0));
        }
    }
}
