/*
 * Stand-in for LiteOrm (com.litesuits.orm, not served on the registry): stores entities in Android's
 * SQLite. Each @Table class gets a table whose columns are its fields (superclass fields included;
 * static, transient and @Ignore fields left out). A @Mapping(OneToMany) list is stored as rows of
 * the element class plus a link table "<Owner>_<Element>" (key1 = owner key, key2 = element key),
 * and is read back with its owner; deleting an owner deletes its elements. save replaces the row
 * with the same primary key.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private final Context context;
    private final String dbName;
    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    private LiteOrm(Context context, String dbName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dbName = dbName;
        // The helper is fixed at version 1 with empty onCreate and onUpgrade, and tables are made
        // lazily by ensureTable with CREATE TABLE IF NOT EXISTS. A table that already exists is
        // never altered, so a field added to an entity later gets no column and its value is
        // neither stored nor read back. LiteOrm's table manager, unlike this stub, adds the
        // missing columns to an existing table.
        this.helper = new SQLiteOpenHelper(this.context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    // ------------------------------------------------------------------ writes

    /**
     * Inserts entity, replacing the row with its primary key, with its mapped lists. Returns the
     * row id, or -1 on failure.
     */
    public synchronized <T> long save(T entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            long id = saveEntity(db, entity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the number of entities saved.
     */
    public synchronized <T> int save(Collection<T> collection) {
        if (collection == null) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            int count = 0;
            for (T entity : collection) {
                if (saveEntity(db, entity) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates the stored row of entity (and its mapped lists). Returns the rows changed.
     */
    public synchronized <T> int update(T entity) {
        return update(Collections.singletonList(entity));
    }

    public synchronized <T> int update(Collection<T> collection) {
        if (collection == null) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            int count = 0;
            for (T entity : collection) {
                count += updateEntity(db, entity);
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes entity's row, its links and its mapped elements. Given a Class, deletes every row of
     * that class, as deleteAll does.
     */
    public synchronized <T> int delete(T entity) {
        if (entity instanceof Class) {
            return deleteAll((Class<?>) entity);
        }
        return entity == null ? 0 : delete(Collections.singletonList(entity));
    }

    public synchronized <T> int delete(Collection<T> collection) {
        if (collection == null) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            int count = 0;
            for (T entity : collection) {
                count += deleteEntity(db, entity);
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every row of claxx, with all its links and the elements they link to.
     */
    public synchronized <T> int deleteAll(Class<T> claxx) {
        EntityTable table = table(claxx);
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, table);
        db.beginTransaction();
        try {
            for (Field mapping : table.mappings) {
                EntityTable element = table(elementClass(mapping));
                ensureTable(db, element);
                String link = ensureLinkTable(db, table, element);
                db.execSQL("DELETE FROM " + quote(element.name) + " WHERE " + quote(element.key.getName())
                        + " IN (SELECT key2 FROM " + quote(link) + ")");
                db.delete(quote(link), null, null);
            }
            int count = db.delete(quote(table.name), null, null);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Closes and deletes the database file.
     */
    public synchronized boolean deleteDatabase() {
        helper.close();
        createdTables.clear();
        return context.deleteDatabase(dbName);
    }

    // ------------------------------------------------------------------ reads

    public synchronized <T> T queryById(long id, Class<T> claxx) {
        EntityTable table = table(claxx);
        List<T> list = query(table, claxx, quote(table.key.getName()) + "=?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(table(claxx), claxx, null, null, null);
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> claxx = builder.getQueryClass();
        // Only the builder's where clause, arguments and limit reach the query; the order-by
        // argument is always null, and no column choice, distinct or group-by is applied. Rows
        // therefore come back in SQLite's own order, unlike LiteOrm, whose QueryBuilder ordering
        // such as appendOrderAscBy is honoured.
        return query(table(claxx), claxx, builder.getWhere(), builder.getWhereArgs(), builder.getLimit());
    }

    // ------------------------------------------------------------------ internals

    private long saveEntity(SQLiteDatabase db, Object entity) {
        if (entity == null) {
            return -1;
        }
        EntityTable table = table(entity.getClass());
        ensureTable(db, table);
        ContentValues values = toValues(table, entity);
        if (table.autoIncrement && isZero(get(table.key, entity))) {
            values.remove(table.key.getName());
        }
        long rowId = db.insertWithOnConflict(quote(table.name), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId == -1) {
            return -1;
        }
        if (table.autoIncrement && isZero(get(table.key, entity))) {
            setNumber(table.key, entity, rowId);
        }
        saveMappings(db, table, entity);
        return rowId;
    }

    private int updateEntity(SQLiteDatabase db, Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        ensureTable(db, table);
        int count = db.update(quote(table.name), toValues(table, entity), quote(table.key.getName()) + "=?",
                new String[]{keyString(table, entity)});
        if (count > 0) {
            saveMappings(db, table, entity);
        }
        return count;
    }

    private int deleteEntity(SQLiteDatabase db, Object entity) {
        EntityTable table = table(entity.getClass());
        ensureTable(db, table);
        String key = keyString(table, entity);
        deleteMappings(db, table, key, true);
        return db.delete(quote(table.name), quote(table.key.getName()) + "=?", new String[]{key});
    }

    private void saveMappings(SQLiteDatabase db, EntityTable table, Object entity) {
        String key = keyString(table, entity);
        deleteMappings(db, table, key, false);
        for (Field mapping : table.mappings) {
            Collection<?> elements = (Collection<?>) get(mapping, entity);
            if (elements == null) {
                continue;
            }
            EntityTable element = table(elementClass(mapping));
            String link = ensureLinkTable(db, table, element);
            for (Object item : elements) {
                if (saveEntity(db, item) != -1) {
                    ContentValues values = new ContentValues();
                    values.put("key1", key);
                    values.put("key2", keyString(element, item));
                    db.insert(quote(link), null, values);
                }
            }
        }
    }

    /**
     * Removes the links of the owner with key, and with withElements the linked elements too.
     */
    private void deleteMappings(SQLiteDatabase db, EntityTable table, String key, boolean withElements) {
        for (Field mapping : table.mappings) {
            EntityTable element = table(elementClass(mapping));
            ensureTable(db, element);
            String link = ensureLinkTable(db, table, element);
            if (withElements) {
                db.execSQL("DELETE FROM " + quote(element.name) + " WHERE " + quote(element.key.getName())
                        + " IN (SELECT key2 FROM " + quote(link) + " WHERE key1=?)", new Object[]{key});
            }
            db.delete(quote(link), "key1=?", new String[]{key});
        }
    }

    private <T> ArrayList<T> query(EntityTable table, Class<T> claxx, String where, String[] args, String limit) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, table);
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(table.name), null, where, args, null, null, null, limit)) {
            while (cursor.moveToNext()) {
                T entity = newInstance(claxx);
                for (Field field : table.columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        set(field, entity, readValue(cursor, index, field.getType()));
                    }
                }
                readMappings(db, table, entity);
                result.add(entity);
            }
        }
        return result;
    }

    private void readMappings(SQLiteDatabase db, EntityTable table, Object entity) {
        for (Field mapping : table.mappings) {
            Class<?> elementClass = elementClass(mapping);
            EntityTable element = table(elementClass);
            String link = ensureLinkTable(db, table, element);
            ArrayList<?> elements = query(element, elementClass, quote(element.key.getName())
                            + " IN (SELECT key2 FROM " + quote(link) + " WHERE key1=?)",
                    new String[]{keyString(table, entity)}, null);
            set(mapping, entity, elements);
        }
    }

    private EntityTable table(Class<?> claxx) {
        EntityTable table = tables.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            tables.put(claxx, table);
        }
        return table;
    }

    private void ensureTable(SQLiteDatabase db, EntityTable table) {
        if (createdTables.contains(table.name)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
        for (int i = 0; i < table.columns.size(); i++) {
            Field field = table.columns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            if (field == table.key) {
                sql.append(table.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        db.execSQL(sql.append(')').toString());
        createdTables.add(table.name);
    }

    private String ensureLinkTable(SQLiteDatabase db, EntityTable owner, EntityTable element) {
        String name = owner.name + "_" + element.name;
        if (!createdTables.contains(name)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(name) + " (key1 TEXT, key2 TEXT)");
            createdTables.add(name);
        }
        return name;
    }

    private static ContentValues toValues(EntityTable table, Object entity) {
        ContentValues values = new ContentValues();
        for (Field field : table.columns) {
            Object value = get(field, entity);
            String name = field.getName();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else if (value instanceof CharSequence || value instanceof Character) {
                values.put(name, value.toString());
            } else if (value instanceof Enum) {
                values.put(name, ((Enum<?>) value).name());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else {
                values.put(name, serialize(value));
            }
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (CharSequence.class.isAssignableFrom(type)) return cursor.getString(index);
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, cursor.getString(index));
        if (type == byte[].class) return cursor.getBlob(index);
        return deserialize(cursor.getBlob(index));
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (CharSequence.class.isAssignableFrom(type) || type == char.class || type == Character.class || type.isEnum()) {
            return "TEXT";
        }
        return "BLOB";
    }

    private static byte[] serialize(Object value) {
        if (!(value instanceof Serializable)) {
            return null;
        }
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static Object deserialize(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static String keyString(EntityTable table, Object entity) {
        return String.valueOf(get(table.key, entity));
    }

    private static boolean isZero(Object value) {
        return value == null || ((Number) value).longValue() == 0;
    }

    private static void setNumber(Field field, Object entity, long value) {
        Class<?> type = field.getType();
        set(field, entity, type == int.class || type == Integer.class ? (Object) (int) value : (Object) value);
    }

    private static Class<?> elementClass(Field mapping) {
        return (Class<?>) ((ParameterizedType) mapping.getGenericType()).getActualTypeArguments()[0];
    }

    /**
     * Builds an entity to read a row into, as LiteOrm does: by its constructor with the fewest
     * parameters, given their default values (null, 0, false); the row's columns are set after.
     */
    private static <T> T newInstance(Class<T> claxx) {
        try {
            Constructor<?> constructor = Collections.min(Arrays.asList(claxx.getDeclaredConstructors()),
                    Comparator.comparingInt(Constructor::getParameterCount));
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
            }
            constructor.setAccessible(true);
            return claxx.cast(constructor.newInstance(args));
        } catch (Exception e) {
            throw new IllegalStateException(claxx + " could not be built", e);
        }
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * The stored shape of one class: table name, primary key, columns and mapped lists.
     */
    private static class EntityTable {
        final String name;
        final List<Field> columns = new ArrayList<>();
        final List<Field> mappings = new ArrayList<>();
        Field key;
        boolean autoIncrement;

        EntityTable(Class<?> claxx) {
            Table annotation = claxx.getAnnotation(Table.class);
            name = annotation != null ? annotation.value() : claxx.getSimpleName();
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(Mapping.class)) {
                        mappings.add(field);
                        continue;
                    }
                    PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                    if (primaryKey != null && key == null) {
                        key = field;
                        autoIncrement = primaryKey.value() == AssignType.AUTO_INCREMENT;
                    }
                    columns.add(field);
                }
            }
            if (key == null) {
                throw new IllegalArgumentException(claxx + " has no @PrimaryKey field");
            }
        }
    }
}
