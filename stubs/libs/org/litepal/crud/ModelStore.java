/*
 * Stand-in for LitePal's storage engine: maps bean classes to tables of one SQLite database
 * (android.database.sqlite, opened through SQLiteOpenHelper on the Context given to
 * LitePal.initialize) and rows to objects by reflection. The public entry points of the stand-in
 * (LitePal, FluentQuery, LitePalSupport, Connector) hand on to it.
 *
 * Mapping:
 * - Table: the simple class name in lower case (QualityProjectData -> qualityprojectdata), made on
 *   first use with CREATE TABLE IF NOT EXISTS; columns that a class gained later are added.
 * - Primary key: column "id", INTEGER PRIMARY KEY AUTOINCREMENT. A field named id (long, int,
 *   their boxes or String) is not a column of its own: it receives the row id after save and
 *   find, so a value put in it before the first save is replaced.
 * - Columns: the non-static, non-transient fields of the class and its superclasses below
 *   LitePalSupport, named as the fields, except those marked @Column(ignore = true). String is
 *   TEXT; int, long, short, boolean (1/0) and Date (epoch millis) are INTEGER; float and double
 *   are REAL; byte[] is BLOB; every other type (nested beans, lists, maps) is TEXT holding the
 *   value as JSON (Gson), read back by the field's generic type.
 * - Associations, as LitePal keeps them: for a field List<B> in class A, where B extends
 *   LitePalSupport, table b gets the column a_id; for a field B in class A, table a gets the
 *   column b_id. Saving or updating A writes these links for the B objects that are already
 *   saved (no cascade). A find with eager loading replaces such a field by the linked rows; a find
 *   without it leaves the JSON copy of the field as it was when A was last written.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ModelStore {

    private static final String DATABASE_NAME = "litepal.db";
    private static final Gson GSON = new Gson();
    private static final Object TABLE_LOCK = new Object();

    private static volatile SQLiteOpenHelper helper;
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    /** Classes whose tables exist in the open database. */
    private static final Set<Class<?>> READY = ConcurrentHashMap.newKeySet();
    /** Classes whose tables are being made (guarded by TABLE_LOCK), to stop association cycles. */
    private static final Set<Class<?>> MAKING = new HashSet<>();

    private ModelStore() {
    }

    /** Opens (or reopens, for a new Application) the database file on this context. */
    public static void open(Context context) {
        synchronized (TABLE_LOCK) {
            if (helper != null) {
                helper.close();
            }
            READY.clear();
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made on first use of each class.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static SQLiteDatabase database() {
        SQLiteOpenHelper current = helper;
        if (current == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return current.getWritableDatabase();
    }

    // ---- queries ----

    /**
     * Rows of the class's table matching conditions (where clause, then its arguments), with only
     * the given columns (all when null), as objects; eager also loads the associated rows.
     */
    public static <T> List<T> find(Class<T> type, String[] columns, String[] conditions, boolean eager) {
        Model model = ready(type);
        String select = "*";
        if (columns != null && columns.length > 0) {
            select = "id, " + String.join(", ", columns);
        }
        return read(type, model, "SELECT " + select + " FROM " + quote(model.table) + where(conditions),
                arguments(conditions), eager);
    }

    public static <T> T findById(Class<T> type, long id, boolean eager) {
        Model model = ready(type);
        List<T> list = read(type, model, "SELECT * FROM " + quote(model.table) + " WHERE id = ?",
                new String[]{String.valueOf(id)}, eager);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findLast(Class<T> type) {
        Model model = ready(type);
        List<T> list = read(type, model, "SELECT * FROM " + quote(model.table) + " ORDER BY id DESC LIMIT 1",
                null, false);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int count(Class<?> type, String[] conditions) {
        Model model = ready(type);
        return (int) DatabaseUtils.longForQuery(database(),
                "SELECT COUNT(*) FROM " + quote(model.table) + where(conditions), arguments(conditions));
    }

    public static int deleteAll(Class<?> type, String[] conditions) {
        Model model = ready(type);
        String clause = conditions == null || conditions.length == 0 ? null : conditions[0];
        return database().delete(quote(model.table), clause, arguments(conditions));
    }

    public static int delete(Class<?> type, long id) {
        Model model = ready(type);
        return database().delete(quote(model.table), "id = ?", new String[]{String.valueOf(id)});
    }

    // ---- writes ----

    static boolean save(LitePalSupport object) {
        Model model = ready(object.getClass());
        if (object.isSaved()) {
            database().update(quote(model.table), values(object, model, null), "id = ?",
                    new String[]{String.valueOf(object.baseObjId)});
        } else {
            long id = database().insert(quote(model.table), "id", values(object, model, null));
            if (id == -1) {
                return false;
            }
            assignId(object, model, id);
        }
        linkChildren(object, model, object.baseObjId);
        return true;
    }

    public static boolean saveAll(Collection<? extends LitePalSupport> objects) {
        // Tables are made before the transaction starts, so no other thread waits on TABLE_LOCK
        // while this one holds the database.
        for (LitePalSupport object : objects) {
            ready(object.getClass());
        }
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            boolean all = true;
            for (LitePalSupport object : objects) {
                all &= save(object);
            }
            db.setTransactionSuccessful();
            return all;
        } finally {
            db.endTransaction();
        }
    }

    static int update(LitePalSupport object, long id) {
        Model model = ready(object.getClass());
        ContentValues values = values(object, model, newInstance(object.getClass()));
        if (object.fieldsToSetToDefault != null) {
            object.fieldsToSetToDefault.clear();
        }
        int rows = 0;
        if (values.size() > 0) {
            rows = database().update(quote(model.table), values, "id = ?", new String[]{String.valueOf(id)});
        }
        linkChildren(object, model, id);
        return rows;
    }

    static boolean saveOrUpdate(LitePalSupport object, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return save(object);
        }
        Model model = ready(object.getClass());
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = database().rawQuery("SELECT id FROM " + quote(model.table) + where(conditions),
                arguments(conditions))) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        if (ids.isEmpty()) {
            return save(object);
        }
        Set<String> toDefault = object.fieldsToSetToDefault == null ? null : new HashSet<>(object.fieldsToSetToDefault);
        for (long id : ids) {
            object.fieldsToSetToDefault = toDefault == null ? null : new HashSet<>(toDefault);
            update(object, id);
        }
        assignId(object, model, ids.get(0));
        return true;
    }

    static int delete(LitePalSupport object) {
        if (!object.isSaved()) {
            return 0;
        }
        int rows = delete(object.getClass(), object.baseObjId);
        object.clearSavedState();
        return rows;
    }

    // ---- mapping ----

    /** Column layout of one bean class. */
    private static final class Model {
        final Class<?> type;
        final String table;
        Field idField;
        final List<Field> columns = new ArrayList<>();
        /** Fields holding one LitePalSupport bean: link column in this table. */
        final List<Field> singles = new ArrayList<>();
        /** Fields holding a collection of LitePalSupport beans: link column in their table. */
        final List<Field> collections = new ArrayList<>();

        Model(Class<?> type) {
            this.type = type;
            this.table = tableName(type);
            Set<String> names = new HashSet<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    Column column = field.getAnnotation(Column.class);
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.getName().contains("$") || (column != null && column.ignore())
                            || !names.add(field.getName().toLowerCase(Locale.ROOT))) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getName().equalsIgnoreCase("id")) {
                        idField = field;
                        continue;
                    }
                    columns.add(field);
                    if (LitePalSupport.class.isAssignableFrom(field.getType())) {
                        singles.add(field);
                    } else if (elementClass(field) != null) {
                        collections.add(field);
                    }
                }
            }
        }
    }

    private static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String linkColumn(Class<?> type) {
        return tableName(type) + "_id";
    }

    /** The LitePalSupport element class of a collection field, or null. */
    private static Class<?> elementClass(Field field) {
        if (!Collection.class.isAssignableFrom(field.getType())
                || !(field.getGenericType() instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        if (argument instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) argument)) {
            return (Class<?>) argument;
        }
        return null;
    }

    private static Model model(Class<?> type) {
        Model model = MODELS.get(type);
        if (model == null) {
            model = new Model(type);
            MODELS.put(type, model);
        }
        return model;
    }

    /** The class's model, with its table (and the link columns of its associations) in place. */
    private static Model ready(Class<?> type) {
        Model model = model(type);
        if (READY.contains(type)) {
            return model;
        }
        synchronized (TABLE_LOCK) {
            if (READY.contains(type) || !MAKING.add(type)) {
                return model;
            }
            try {
                SQLiteDatabase db = database();
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(model.table))
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : model.columns) {
                    sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
                }
                db.execSQL(sql.append(')').toString());
                Set<String> existing = columnNames(db, model.table);
                for (Field field : model.columns) {
                    addColumn(db, model.table, existing, field.getName(), sqlType(field.getType()));
                }
                for (Field field : model.singles) {
                    addColumn(db, model.table, existing, linkColumn(field.getType()), "INTEGER");
                }
                for (Field field : model.collections) {
                    Model child = ready(elementClass(field));
                    addColumn(db, child.table, columnNames(db, child.table), linkColumn(type), "INTEGER");
                }
                READY.add(type);
            } finally {
                MAKING.remove(type);
            }
        }
        return model;
    }

    private static Set<String> columnNames(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            int index = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index).toLowerCase(Locale.ROOT));
            }
        }
        return names;
    }

    private static void addColumn(SQLiteDatabase db, String table, Set<String> existing, String column, String sqlType) {
        if (existing.add(column.toLowerCase(Locale.ROOT))) {
            db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(column) + " " + sqlType);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return type == byte[].class ? "BLOB" : "TEXT";
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()
                ? "" : " WHERE " + conditions[0];
    }

    private static String[] arguments(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * The object's columns as ContentValues. With a fresh instance given (update), a field is left
     * out when its value equals the fresh one, unless setToDefault named it: then the fresh
     * instance's value is written.
     */
    private static ContentValues values(LitePalSupport object, Model model, Object fresh) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : model.columns) {
                Object value = field.get(object);
                if (fresh != null) {
                    Object defaultValue = field.get(fresh);
                    if (namedToDefault(object, field)) {
                        value = defaultValue;
                    } else if (Objects.equals(value, defaultValue)) {
                        continue;
                    }
                }
                put(values, quote(field.getName()), value);
            }
            for (Field field : model.singles) {
                LitePalSupport linked = (LitePalSupport) field.get(object);
                if (linked != null && linked.isSaved()) {
                    values.put(quote(linkColumn(field.getType())), linked.baseObjId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static boolean namedToDefault(LitePalSupport object, Field field) {
        if (object.fieldsToSetToDefault != null) {
            for (String name : object.fieldsToSetToDefault) {
                if (name.equalsIgnoreCase(field.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Integer || value instanceof Short) {
            values.put(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            String json;
            try {
                json = GSON.toJson(value);
            } catch (RuntimeException e) {
                // A value Gson cannot write (a stream, a view...) is not stored, as LitePal
                // skips types it does not support.
                json = null;
            }
            values.put(key, json);
        }
    }

    /** Writes the link column of the saved beans held in the object's collection fields. */
    private static void linkChildren(LitePalSupport object, Model model, long id) {
        try {
            for (Field field : model.collections) {
                Collection<?> children = (Collection<?>) field.get(object);
                if (children == null) {
                    continue;
                }
                ContentValues link = new ContentValues();
                link.put(quote(linkColumn(model.type)), id);
                for (Object child : children) {
                    if (child instanceof LitePalSupport && ((LitePalSupport) child).isSaved()) {
                        database().update(quote(model(child.getClass()).table), link, "id = ?",
                                new String[]{String.valueOf(((LitePalSupport) child).baseObjId)});
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void assignId(LitePalSupport object, Model model, long id) {
        object.baseObjId = id;
        Field field = model.idField;
        if (field == null) {
            return;
        }
        try {
            Class<?> type = field.getType();
            if (type == long.class || type == Long.class) {
                field.set(object, id);
            } else if (type == int.class || type == Integer.class) {
                field.set(object, (int) id);
            } else if (type == String.class) {
                field.set(object, String.valueOf(id));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> read(Class<T> type, Model model, String sql, String[] arguments, boolean eager) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database().rawQuery(sql, arguments)) {
            Map<String, Integer> indexes = new HashMap<>();
            String[] names = cursor.getColumnNames();
            for (int i = 0; i < names.length; i++) {
                indexes.put(names[i].toLowerCase(Locale.ROOT), i);
            }
            while (cursor.moveToNext()) {
                T object = newInstance(type);
                assignId((LitePalSupport) object, model, cursor.getLong(indexes.get("id")));
                for (Field field : model.columns) {
                    Integer index = indexes.get(field.getName().toLowerCase(Locale.ROOT));
                    if (index == null) {
                        continue;
                    }
                    if (cursor.isNull(index)) {
                        if (!field.getType().isPrimitive()) {
                            field.set(object, null);
                        }
                    } else {
                        field.set(object, value(cursor, index, field));
                    }
                }
                if (eager) {
                    for (Field field : model.singles) {
                        Integer index = indexes.get(linkColumn(field.getType()));
                        if (index != null && !cursor.isNull(index)) {
                            field.set(object, findById(field.getType(), cursor.getLong(index), false));
                        }
                    }
                }
                list.add(object);
            }
            if (eager) {
                for (T object : list) {
                    loadChildren((LitePalSupport) object, model);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object value(Cursor cursor, int index, Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return GSON.fromJson(cursor.getString(index), field.getGenericType());
    }

    /** Replaces each collection association by its linked rows, when there are any. */
    private static void loadChildren(LitePalSupport object, Model model) throws IllegalAccessException {
        for (Field field : model.collections) {
            List<?> children = find(elementClass(field), null,
                    new String[]{linkColumn(model.type) + " = ?", String.valueOf(object.baseObjId)}, false);
            if (!children.isEmpty() && field.getType().isAssignableFrom(ArrayList.class)) {
                field.set(object, children);
            }
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            // No no-argument constructor (a Kotlin class without defaults): Gson allocates one.
            return GSON.fromJson("{}", type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
