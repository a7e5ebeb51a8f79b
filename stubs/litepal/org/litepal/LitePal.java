// Stand-in for LitePal (org.litepal), the object store of SQLite: each model class is a table
// (made when first used) whose columns are the class's stored fields; rows are read back into
// new instances.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, new String[0], null);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        table(modelClass);
        return db().delete(name(modelClass), clause(conditions), args(conditions));
    }

    private static synchronized SQLiteDatabase db() {
        if (db == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize was not called");
            }
            // The database file name is fixed here, while LitePal takes it from its litepal.xml
            // configuration.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return db;
    }

    private static String name(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column col = f.getAnnotation(Column.class);
                // a model's own id field is the table's primary key, filled in by rowId
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || (col != null && col.ignore())
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class
                || t == Boolean.class || t == short.class || t == Short.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        // Any other type, such as java.util.Date, byte[] or another model, gets no column here;
        // LitePal stores dates and byte arrays in columns and keeps associations through foreign
        // keys or join tables.
        return null;
    }

    private static synchronized void table(Class<?> c) {
        if (tables.contains(c)) {
            return;
        }
        // A table that already exists is never altered, so a field added to a model later gets no
        // column; LitePal instead upgrades its tables when the configured database version rises.
        StringBuilder sql = new StringBuilder("create table if not exists " + name(c) + " (id integer primary key autoincrement");
        for (Field f : fields(c)) {
            Column col = f.getAnnotation(Column.class);
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            // Column.defaultValue is never written into the column definition here, though LitePal
            // uses it as the column's default value.
            if (col != null && !col.nullable()) sql.append(" not null");
            if (col != null && col.unique()) sql.append(" unique");
        }
        db().execSQL(sql.append(')').toString());
        tables.add(c);
    }

    /** Called by LitePalSupport.save. */
    public static synchronized boolean store(LitePalSupport model) {
        Class<?> c = model.getClass();
        table(c);
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(c)) {
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number && sqlType(f.getType()).equals("real")) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
            Field id = LitePalSupport.class.getDeclaredField("baseObjId");
            id.setAccessible(true);
            long rowId = id.getLong(model);
            if (rowId > 0 && db().update(name(c), values, "id = ?", new String[]{String.valueOf(rowId)}) > 0) {
                return true;
            }
            rowId = db().insert(name(c), null, values);
            if (rowId < 0) return false;
            rowId(model, rowId);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the row id on the model, and on its own id field where it has one. */
    private static void rowId(LitePalSupport model, long rowId) throws ReflectiveOperationException {
        Field base = LitePalSupport.class.getDeclaredField("baseObjId");
        base.setAccessible(true);
        base.setLong(model, rowId);
        for (Class<?> k = model.getClass(); k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase("id")) {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(model, rowId);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) rowId);
                }
            }
        }
    }

    /** Called by LitePalSupport.delete. */
    public static synchronized int remove(LitePalSupport model) {
        if (model.getBaseObjId() <= 0) return 0;
        table(model.getClass());
        return db().delete(name(model.getClass()), "id = ?", new String[]{String.valueOf(model.getBaseObjId())});
    }

    static synchronized <T> List<T> query(Class<T> c, String[] conditions, String limit) {
        table(c);
        List<T> out = new ArrayList<>();
        try (Cursor cursor = db().query(name(c), null, clause(conditions), args(conditions), null, null, "id", limit)) {
            List<Field> fields = fields(c);
            Field id = LitePalSupport.class.getDeclaredField("baseObjId");
            id.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = newInstance(c);
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(item, cursor.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(item, cursor.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(item, cursor.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(item, cursor.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(item, cursor.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(item, cursor.getFloat(i));
                    else f.set(item, cursor.getDouble(i));
                }
                rowId((LitePalSupport) item, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                out.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Models with a no-argument constructor are made by it; others (Kotlin constructors) without one. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        try {
            java.lang.reflect.Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, c);
        }
    }
}
