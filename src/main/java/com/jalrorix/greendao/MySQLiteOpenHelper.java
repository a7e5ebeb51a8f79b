package com.jalrorix.greendao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

import diyi.book.greendao.gen.AbstractEntityDao;
import diyi.book.greendao.gen.DaoMaster;

/**
 * Opens the SDK database. On a schema upgrade it keeps the users' data: each DAO given to
 * setDaoClasses gets its table created when missing and each new column added, instead of the
 * tables being dropped.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    private Class<? extends AbstractDao<?, ?>>[] daoClasses;

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @SafeVarargs
    public final void setDaoClasses(Class<? extends AbstractDao<?, ?>>... daoClasses) {
        this.daoClasses = daoClasses;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag makes greenDAO use CREATE TABLE IF NOT EXISTS, so existing tables and
        // their data stay untouched.
        DaoMaster.createAllTables(db, true);
        if (daoClasses == null) {
            return;
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig supplies the table name and property list of the DAO class that the column
            // check below compares against.
            DaoConfig config = new DaoConfig(db, daoClass);
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null)) {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            }
            for (Property property : config.properties) {
                if (!columns.contains(property.columnName)) {
                    // The SQL type comes from AbstractEntityDao.columnType for the property's Java
                    // type. SQLite fills the new column with NULL for rows that already exist.
                    db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" "
                            + AbstractEntityDao.columnType(property.type));
                }
            }
        }
    }
}
