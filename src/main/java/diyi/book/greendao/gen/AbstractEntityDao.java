/*
 * Stores entities by reflection. The constructor finds one entity field per configured property
 * and notes which one is the key. bindValues turns those fields into statement arguments, and
 * readEntity fills them back from consecutive cursor columns, starting at the offset greenDAO
 * passes. The field array, config.properties and the column positions share one index, so a
 * subclass's Properties ordinals, its field names and the entity's declared fields must agree. One
 * Gson instance handles every non-scalar field in both directions, using the field's generic type.
 */
package diyi.book.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * What the DAOs of this package share: each DAO names its entity and lists its columns in
 * Properties (field name, type, column); this class maps the entity's fields to those columns.
 * Whole numbers and booleans are INTEGER, decimals REAL, strings TEXT, and any other type (lists,
 * nested beans, JSON objects) is TEXT holding its JSON. The key is the "_id" row id when the
 * entity has a Long id, else the first column (a TEXT key).
 */
public abstract class AbstractEntityDao<T> extends AbstractDao<T, Object> {
    /**
     * Converts fields that are neither numbers, booleans nor declared String to and from JSON
     * text.
     */
    private static final Gson GSON = new Gson();
    private final Class<T> entityClass;
    /**
     * Parallel to config.properties: fields[i] backs property i, cursor column offset + i and
     * statement argument i + 1.
     */
    private final Field[] fields;
    /**
     * Index of the key property. The last property flagged primaryKey wins, and 0 is used when
     * none is flagged.
     */
    private final int keyIndex;

    protected AbstractEntityDao(DaoConfig config, DaoSession daoSession, Class<T> entityClass) {
        super(config, daoSession);
        this.entityClass = entityClass;
        Property[] properties = config.properties;
        fields = new Field[properties.length];
        int key = 0;
        for (int i = 0; i < properties.length; i++) {
            try {
                // getDeclaredField sees only fields declared on entityClass itself, so a field
                // inherited from a superclass fails here.
                fields[i] = entityClass.getDeclaredField(properties[i].name);
                // Entity fields may be private; without this, get and set below throw
                // IllegalAccessException.
                fields[i].setAccessible(true);
            } catch (NoSuchFieldException e) {
                // A Properties name with no matching field stops the DAO from being built at all.
                throw new DaoException("No field " + properties[i].name + " in " + entityClass.getName());
            }
            if (properties[i].primaryKey) {
                key = i;
            }
        }
        keyIndex = key;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    /** Creates the table of the given columns. */
    protected static void createTable(Database db, boolean ifNotExists, String tablename, Property[] properties) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
                .append('"').append(tablename).append("\" (");
        for (int i = 0; i < properties.length; i++) {
            Property p = properties[i];
            sql.append(i == 0 ? "" : ",").append('"').append(p.columnName).append("\" ").append(columnType(p.type));
            if (p.primaryKey) {
                // A Long key becomes the SQLite row id and is filled in on insert. Any other key
                // type must be given by the caller and may not be NULL.
                sql.append(p.type == Long.class ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY NOT NULL");
            }
        }
        // For AlertAllNumberDao with ifNotExists false this runs CREATE TABLE "ALERT_ALL_NUMBER"
        // ("_id" INTEGER PRIMARY KEY AUTOINCREMENT,"ALERT_ID" TEXT,"NUMBER" INTEGER);
        db.execSQL(sql.append(");").toString());
    }

    protected static void dropTable(Database db, boolean ifExists, String tablename) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    /** SQLite type of a column of this Java type. */
    public static String columnType(Class<?> type) {
        // Boxed and primitive forms map alike; byte, char and any class not listed fall through to
        // TEXT.
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private Object get(T entity, int i) {
        try {
            return fields[i].get(entity);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    private void set(T entity, int i, Object value) {
        try {
            fields[i].set(entity, value);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Nulls are skipped below, so clearing first makes them bind as NULL instead of keeping a
        // value from an earlier entity on a reused statement.
        stmt.clearBindings();
        for (int i = 0; i < fields.length; i++) {
            Object value = get(entity, i);
            // Statement arguments are 1-based, so property 0 binds at 1.
            int index = i + 1;
            if (value == null) {
                continue;
            }
            Class<?> type = config.properties[i].type;
            // These branches test the runtime value, so a Boolean stores 1 or 0 and every whole
            // number is stored as a long.
            if (value instanceof Boolean) {
                stmt.bindLong(index, (Boolean) value ? 1L : 0L);
            } else if (value instanceof Long || value instanceof Integer || value instanceof Short) {
                stmt.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof Float || value instanceof Double) {
                stmt.bindDouble(index, ((Number) value).doubleValue());
            } else if (type == String.class) {
                stmt.bindString(index, (String) value);
            } else {
                // The generic field type keeps the element type of, say, a List of beans in the
                // JSON.
                stmt.bindString(index, GSON.toJson(value, fields[i].getGenericType()));
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final Object readKey(Cursor cursor, int offset) {
        int column = offset + keyIndex;
        if (cursor.isNull(column)) {
            return null;
        }
        // A Long key comes back boxed as Long and any other key as its string, while a NULL column
        // gives null.
        return config.properties[keyIndex].type == Long.class ? (Object) cursor.getLong(column) : cursor.getString(column);
    }

    @Override
    protected final T readEntity(Cursor cursor, int offset) {
        try {
            // Entities need a no-argument constructor; a missing or failing one becomes a
            // DaoException.
            T entity = entityClass.getDeclaredConstructor().newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected final void readEntity(Cursor cursor, T entity, int offset) {
        for (int i = 0; i < fields.length; i++) {
            // Assumes the cursor holds the columns in property order, starting at offset.
            int column = offset + i;
            Class<?> type = fields[i].getType();
            if (cursor.isNull(column)) {
                // A NULL column sets an object field to null but leaves a primitive at its current
                // value, such as what the constructor gave it.
                if (!type.isPrimitive()) {
                    set(entity, i, null);
                }
                continue;
            }
            set(entity, i, read(cursor, column, type, fields[i].getGenericType()));
        }
    }

    private static Object read(Cursor cursor, int column, Class<?> type, Type genericType) {
        if (type == long.class || type == Long.class) return cursor.getLong(column);
        if (type == int.class || type == Integer.class) return cursor.getInt(column);
        if (type == short.class || type == Short.class) return cursor.getShort(column);
        // Booleans were stored as 1 or 0, and any nonzero number reads as true.
        if (type == boolean.class || type == Boolean.class) return cursor.getLong(column) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(column);
        if (type == double.class || type == Double.class) return cursor.getDouble(column);
        if (type == String.class) return cursor.getString(column);
        // Everything else was bound as JSON, so it is parsed back with the field's generic type.
        // Malformed text makes Gson throw.
        return GSON.fromJson(cursor.getString(column), genericType);
    }

    @Override
    protected final Object updateKeyAfterInsert(T entity, long rowId) {
        // For a row-id key, the new row id is written into the entity so it can later be updated
        // or deleted by key.
        if (config.properties[keyIndex].type == Long.class) {
            set(entity, keyIndex, rowId);
            return rowId;
        }
        // A TEXT key was already on the entity before insert and is returned unchanged.
        return get(entity, keyIndex);
    }

    @Override
    public Object getKey(T entity) {
        // A null entity has no key rather than failing.
        return entity == null ? null : get(entity, keyIndex);
    }

    @Override
    public boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Every entity here has a key column, so rows can be updated by key.
        return true;
    }
}
