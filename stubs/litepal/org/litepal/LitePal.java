// Stand-in for LitePal (not served by any registry): keeps LitePalSupport models in the app's
// SQLite database "litepal.db", one table per model class, one column per field of a plain type
// (String, numbers, boolean); columns missing from an older table are added. where() takes the
// conditions as LitePal does: an SQL expression with ? marks, then its arguments.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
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
    private static final Set<Class<?>> READY = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, new String[0], null);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(table(modelClass), selection(conditions), args(conditions));
    }

    /** LitePalSupport.save(): inserts the model, or updates the row it came from. */
    public static synchronized boolean saveModel(LitePalSupport model) {
        Class<?> cls = model.getClass();
        SQLiteDatabase d = database(cls);
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(cls)) {
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number) values.put(f.getName(), v.toString());
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (model.getBaseObjId() > 0) {
            return d.update(table(cls), values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0;
        }
        long id = d.insert(table(cls), null, values);
        if (id > 0) setId(model, id);
        return id > 0;
    }

    public static synchronized int deleteModel(LitePalSupport model) {
        if (model.getBaseObjId() <= 0) return 0;
        return database(model.getClass()).delete(table(model.getClass()), "id = ?",
                new String[]{String.valueOf(model.getBaseObjId())});
    }

    static synchronized <T> List<T> query(Class<T> cls, String[] conditions, String limit) {
        List<T> out = new ArrayList<>();
        try (Cursor c = database(cls).query(table(cls), null, selection(conditions), args(conditions),
                null, null, "id", limit)) {
            List<Field> fields = columns(cls);
            while (c.moveToNext()) {
                T model = instantiate(cls);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
                }
                if (model instanceof LitePalSupport) setId((LitePalSupport) model, c.getLong(c.getColumnIndex("id")));
                out.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) return c.getString(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        return null;
    }

    private static void setId(LitePalSupport model, long id) {
        try {
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            f.setLong(model, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The no-argument constructor, else the shortest one given empty values. */
    @SuppressWarnings("unchecked")
    private static <T> T instantiate(Class<T> cls) throws ReflectiveOperationException {
        Constructor<?>[] all = cls.getDeclaredConstructors();
        Arrays.sort(all, (a, b) -> a.getParameterCount() - b.getParameterCount());
        Constructor<?> k = all[0];
        k.setAccessible(true);
        Class<?>[] types = k.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) values[i] = empty(types[i]);
        return (T) k.newInstance(values);
    }

    private static Object empty(Class<?> type) {
        if (type == String.class) return "";
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == float.class || type == Float.class) return 0f;
        if (type == double.class || type == Double.class) return 0d;
        return null;
    }

    private static boolean plain(Class<?> t) {
        return t == String.class || t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class;
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || (col != null && col.ignore()) || !plain(f.getType())) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    private static String selection(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static SQLiteDatabase database(Class<?> cls) {
        if (db == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
            db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("litepal.db").getPath(), null);
        }
        if (READY.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(cls) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(cls)) {
                Column col = f.getAnnotation(Column.class);
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                if (col != null && !col.nullable()) sql.append(" NOT NULL");
                if (col != null && col.unique()) sql.append(" UNIQUE");
            }
            db.execSQL(sql.append(')').toString());
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table(cls) + ")", null)) {
                while (c.moveToNext()) have.add(c.getString(c.getColumnIndex("name")));
            }
            for (Field f : columns(cls)) {
                if (!have.contains(f.getName())) {
                    db.execSQL("ALTER TABLE " + table(cls) + " ADD COLUMN " + f.getName() + ' ' + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return "INTEGER";
    }
}
