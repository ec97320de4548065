/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: stores entity objects
 * in an SQLite database of the app (android.database.sqlite). An entity's table is named by
 * @Table(name) or else by its class name, and is created when first used. Its columns are the
 * instance fields of the class and its superclasses that hold a plain value (numbers, boolean,
 * String, byte[]), named by @Column(column) or else by the field name; static, transient and
 * @Transient fields are left out. An int or long field named "id" is the autoincrement primary
 * key. A @Foreign field stores the "foreign" field of the entity it holds in its "column", and is
 * loaded back by it. Values are bound as SQL parameters. Failures are thrown as DbException. */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    private static final String DATABASE_NAME = "xUtils.db";
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<Class<?>, TableInfo>();

    private final SQLiteDatabase db;
    private final Set<String> createdTables = new HashSet<String>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    /** The DbUtils of the app's database "xUtils.db" (one instance per database file). */
    public static DbUtils create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String path = app.getDatabasePath(DATABASE_NAME).getAbsolutePath();
        synchronized (INSTANCES) {
            DbUtils dbUtils = INSTANCES.get(path);
            if (dbUtils == null || !dbUtils.db.isOpen()) {
                dbUtils = new DbUtils(app.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null));
                INSTANCES.put(path, dbUtils);
            }
            return dbUtils;
        }
    }

    /** Updates the row with the entity's id if there is one, else inserts the entity
     * and sets its id to the new row's. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        try {
            saveOrUpdateEntity(entity);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** saveOrUpdate for each entity, in one transaction. */
    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            db.beginTransaction();
            try {
                for (Object entity : entities) {
                    saveOrUpdateEntity(entity);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Inserts the entity as a new row and sets its id to the row's. */
    public synchronized void save(Object entity) throws DbException {
        try {
            TableInfo table = ensureTable(entity.getClass());
            // The new row id is always written back into the entity here, unlike the library,
            // whose save leaves the id alone and offers saveBindingId for that.
            insert(table, entity, false);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Deletes every row of the class's table. */
    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        try {
            // A table that does not exist yet is created here first, unlike the library, which
            // returns without touching the database when the table is missing.
            TableInfo table = ensureTable(entityType);
            db.execSQL("DELETE FROM " + WhereBuilder.quote(table.name));
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        try {
            TableInfo table = ensureTable(entityType);
            String sql = "DELETE FROM " + WhereBuilder.quote(table.name);
            if (whereBuilder == null) {
                db.execSQL(sql);
            } else {
                db.execSQL(sql + " WHERE " + whereBuilder.getWhereSql(), whereBuilder.getWhereArgs());
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Every row of the class's table, in insertion order. */
    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        try {
            // A table that does not exist yet is created here, so the result is an empty list,
            // unlike the library, where findAll returns null when the table does not exist.
            return query(entityType, null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** The first row the selector matches, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        try {
            List<T> found = (List<T>) query(selector.getEntityType(), selector.getWhereBuilder(), "1");
            return found.isEmpty() ? null : found.get(0);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ---- internals ----

    private void saveOrUpdateEntity(Object entity) {
        TableInfo table = ensureTable(entity.getClass());
        long id = table.getId(entity);
        if (id != 0 && exists(table, id)) {
            update(table, entity, id);
        } else {
            insert(table, entity, id != 0);
        }
    }

    private boolean exists(TableInfo table, long id) {
        Cursor cursor = db.rawQuery("SELECT 1 FROM " + WhereBuilder.quote(table.name) + " WHERE "
                + WhereBuilder.quote(table.idField.column) + " = ?", new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private void insert(TableInfo table, Object entity, boolean withId) {
        List<ColumnInfo> columns = new ArrayList<ColumnInfo>(table.columns);
        if (withId) {
            columns.add(0, table.idField);
        }
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (ColumnInfo column : columns) {
            if (names.length() > 0) {
                names.append(", ");
                marks.append(", ");
            }
            names.append(WhereBuilder.quote(column.column));
            marks.append('?');
        }
        String sql = columns.isEmpty()
                ? "INSERT INTO " + WhereBuilder.quote(table.name) + " DEFAULT VALUES"
                : "INSERT INTO " + WhereBuilder.quote(table.name) + " (" + names + ") VALUES (" + marks + ")";
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < columns.size(); i++) {
                bind(statement, i + 1, columnValue(columns.get(i), entity));
            }
            long rowId = statement.executeInsert();
            if (rowId == -1) {
                throw new IllegalStateException("insert into " + table.name + " failed");
            }
            table.setId(entity, rowId);
        } finally {
            statement.close();
        }
    }

    private void update(TableInfo table, Object entity, long id) {
        if (table.columns.isEmpty()) {
            return;
        }
        StringBuilder sets = new StringBuilder();
        for (ColumnInfo column : table.columns) {
            if (sets.length() > 0) {
                sets.append(", ");
            }
            sets.append(WhereBuilder.quote(column.column)).append(" = ?");
        }
        SQLiteStatement statement = db.compileStatement("UPDATE " + WhereBuilder.quote(table.name) + " SET " + sets
                + " WHERE " + WhereBuilder.quote(table.idField.column) + " = ?");
        try {
            int i = 1;
            for (ColumnInfo column : table.columns) {
                bind(statement, i++, columnValue(column, entity));
            }
            statement.bindLong(i, id);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** The value stored for a column: the field's value, or for a @Foreign field the key of the
     * entity it holds (which is saved first). */
    private Object columnValue(ColumnInfo column, Object entity) {
        Object value = column.get(entity);
        if (column.foreign == null || value == null) {
            return value;
        }
        saveOrUpdateEntity(value);
        TableInfo foreignTable = tableInfo(value.getClass());
        ColumnInfo key = foreignTable.byColumn(column.foreign.foreign());
        if (key == null) {
            throw new IllegalStateException("no column " + column.foreign.foreign() + " in " + foreignTable.name);
        }
        return key.get(value);
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    private <T> List<T> query(Class<T> entityType, WhereBuilder where, String limit) {
        TableInfo table = ensureTable(entityType);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(WhereBuilder.quote(table.name));
        String[] args = null;
        if (where != null) {
            sql.append(" WHERE ").append(where.getWhereSql());
            args = where.getWhereArgs();
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> result = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql.toString(), args);
        try {
            while (cursor.moveToNext()) {
                result.add(entityType.cast(read(table, cursor)));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private Object read(TableInfo table, Cursor cursor) {
        Object entity = newInstance(table.type);
        List<ColumnInfo> columns = new ArrayList<ColumnInfo>(table.columns);
        if (table.idField != null) {
            columns.add(table.idField);
        }
        for (ColumnInfo column : columns) {
            int index = cursor.getColumnIndex(column.column);
            if (index < 0) {
                continue;
            }
            if (cursor.isNull(index)) {
                if (!column.field.getType().isPrimitive()) {
                    column.set(entity, null);
                }
                continue;
            }
            if (column.foreign != null) {
                Selector selector = Selector.from(column.field.getType())
                        .where(column.foreign.foreign(), "=", cursor.getString(index));
                List<?> found = query(column.field.getType(), selector.getWhereBuilder(), "1");
                column.set(entity, found.isEmpty() ? null : found.get(0));
                continue;
            }
            column.set(entity, readValue(column.field.getType(), cursor, index));
        }
        return entity;
    }

    private static Object readValue(Class<?> type, Cursor cursor, int index) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return cursor.getString(index);
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + type.getName() + " (it needs a no-argument constructor)", e);
        }
    }

    private TableInfo ensureTable(Class<?> type) {
        TableInfo table = tableInfo(type);
        if (!createdTables.contains(table.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(WhereBuilder.quote(table.name)).append(" (");
            sql.append(WhereBuilder.quote(table.idField.column)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (ColumnInfo column : table.columns) {
                sql.append(", ").append(WhereBuilder.quote(column.column));
                if (column.sqlType != null) {
                    sql.append(' ').append(column.sqlType);
                }
            }
            sql.append(')');
            // The library also runs the SQL given in the @Table annotation's execAfterTableCreated
            // once it has created a table; this stub reads only the annotation's name.
            db.execSQL(sql.toString());
            createdTables.add(table.name);
        }
        return table;
    }

    private static TableInfo tableInfo(Class<?> type) {
        synchronized (TABLES) {
            TableInfo table = TABLES.get(type);
            if (table == null) {
                table = new TableInfo(type);
                TABLES.put(type, table);
            }
            return table;
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static final class TableInfo {
        final Class<?> type;
        final String name;
        ColumnInfo idField;
        final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();

        TableInfo(Class<?> type) {
            this.type = type;
            Table table = type.getAnnotation(Table.class);
            name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
            List<Class<?>> hierarchy = new ArrayList<Class<?>>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || Modifier.isFinal(modifiers)
                            || field.isSynthetic() || field.getAnnotation(Transient.class) != null) {
                        continue;
                    }
                    Class<?> fieldType = field.getType();
                    Foreign foreign = field.getAnnotation(Foreign.class);
                    // Only an int or long field named id becomes the key here, unlike the library,
                    // which also takes a field annotated @Id or named _id, and accepts a
                    // non-numeric id that is not autoincremented.
                    if (idField == null && field.getName().equals("id")
                            && (fieldType == int.class || fieldType == Integer.class
                            || fieldType == long.class || fieldType == Long.class)) {
                        idField = new ColumnInfo(field, "id", "INTEGER", null);
                    } else if (foreign != null) {
                        columns.add(new ColumnInfo(field, foreign.column(), null, foreign));
                    } else if (sqlType(fieldType) != null) {
                        Column column = field.getAnnotation(Column.class);
                        String columnName = column != null ? column.column() : field.getName();
                        columns.add(new ColumnInfo(field, columnName, sqlType(fieldType), null));
                    }
                }
            }
            if (idField == null) {
                throw new IllegalStateException(type.getName() + " has no int or long field named id");
            }
        }

        ColumnInfo byColumn(String column) {
            if (idField.column.equals(column)) {
                return idField;
            }
            for (ColumnInfo info : columns) {
                if (info.column.equals(column)) {
                    return info;
                }
            }
            return null;
        }

        long getId(Object entity) {
            Object id = idField.get(entity);
            return id == null ? 0 : ((Number) id).longValue();
        }

        void setId(Object entity, long id) {
            Class<?> t = idField.field.getType();
            idField.set(entity, (t == int.class || t == Integer.class) ? (Object) (int) id : (Object) id);
        }
    }

    private static final class ColumnInfo {
        final Field field;
        final String column;
        final String sqlType;
        final Foreign foreign;

        ColumnInfo(Field field, String column, String sqlType, Foreign foreign) {
            this.field = field;
            this.column = column;
            this.sqlType = sqlType;
            this.foreign = foreign;
            field.setAccessible(true);
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
