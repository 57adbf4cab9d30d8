// Stand-in for xUtils 2's DbUtils: stores annotated entity objects in the device's SQLite
// database. A table is named by the entity's @Table (else the class's simple name); each
// non-static, non-transient field of a supported type is a column named after the field; the @Id
// field is the primary key, filled by AUTOINCREMENT when it is an int or long. Values are always
// bound as parameters; only execNonQuery runs the caller's own SQL as given.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DbUtils {

	/** Which database to open: the context to open it with and the database file's name. */
	public static class DaoConfig {
		private final Context context;
		private String dbName = "xutils.db";

		public DaoConfig(Context context) {
			this.context = context;
		}

		public Context getContext() {
			return context;
		}

		public String getDbName() {
			return dbName;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}
	}

	/** One DbUtils per database file, shared by every DAO that opens it. */
	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();
	private static final Map<Class<?>, EntityTable> TABLES = new ConcurrentHashMap<Class<?>, EntityTable>();

	private final SQLiteDatabase database;
	private final Context context;

	private DbUtils(DaoConfig config) {
		context = config.getContext();
		database = config.getContext().openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
	}

	public static synchronized DbUtils create(DaoConfig config) {
		DbUtils dbUtils = INSTANCES.get(config.getDbName());
		if (dbUtils == null || dbUtils.context != config.getContext()) {
			dbUtils = new DbUtils(config);
			INSTANCES.put(config.getDbName(), dbUtils);
		}
		return dbUtils;
	}

	public void createTableIfNotExist(Class<?> entityType) throws DbException {
		EntityTable table = tableOf(entityType);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
		sql.append(quote(table.name)).append(" (");
		boolean first = true;
		if (table.id != null) {
			sql.append(quote(table.id.getName())).append(' ').append(sqlType(table.id.getType()));
			sql.append(table.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			first = false;
		}
		for (Field field : table.columns) {
			if (!first) {
				sql.append(", ");
			}
			sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
			first = false;
		}
		sql.append(')');
		try {
			database.execSQL(sql.toString());
		}
		catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** Inserts the entity as a new row; an auto-increment id is assigned and written back to it. */
	public void save(Object entity) throws DbException {
		// Unlike xUtils 2, whose save creates a missing table first, this stub needs
		// createTableIfNotExist to have run, or the insert fails and surfaces as DbException.
		EntityTable table = tableOf(entity.getClass());
		List<Field> fields = new ArrayList<Field>();
		if (table.id != null && !table.autoIncrement) {
			fields.add(table.id);
		}
		fields.addAll(table.columns);
		StringBuilder sql = new StringBuilder("INSERT INTO ").append(quote(table.name));
		if (fields.isEmpty()) {
			sql.append(" DEFAULT VALUES");
		}
		else {
			StringBuilder marks = new StringBuilder();
			sql.append(" (");
			for (int i = 0; i < fields.size(); i++) {
				if (i > 0) {
					sql.append(", ");
					marks.append(", ");
				}
				sql.append(quote(fields.get(i).getName()));
				marks.append('?');
			}
			sql.append(") VALUES (").append(marks).append(')');
		}
		SQLiteStatement statement = null;
		try {
			statement = database.compileStatement(sql.toString());
			for (int i = 0; i < fields.size(); i++) {
				bind(statement, i + 1, fields.get(i).get(entity));
			}
			long rowId = statement.executeInsert();
			if (rowId == -1) {
				throw new DbException("insert into " + table.name + " failed");
			}
			// Writing the new id back into the entity differs from xUtils 2, where save leaves the
			// id untouched and saveBindingId is the call that sets it.
			if (table.autoIncrement) {
				if (table.id.getType() == int.class || table.id.getType() == Integer.class) {
					table.id.set(entity, Integer.valueOf((int) rowId));
				}
				else {
					table.id.set(entity, Long.valueOf(rowId));
				}
			}
		}
		catch (DbException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DbException(e);
		}
		finally {
			if (statement != null) {
				statement.close();
			}
		}
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		// xUtils 2 returns null from findAll when the entity's table does not exist yet; here the
		// query fails and throws DbException instead.
		EntityTable table = tableOf(selector.getEntityType());
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(table.name));
		final List<Object> args = new ArrayList<Object>();
		WhereBuilder where = selector.getWhereBuilder();
		if (where != null) {
			sql.append(" WHERE ").append(where.getSql());
			args.addAll(where.getArgs());
		}
		if (selector.getOrderBy().length() > 0) {
			sql.append(" ORDER BY ").append(selector.getOrderBy());
		}
		Cursor cursor = null;
		try {
			cursor = database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
				@Override
				public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
						SQLiteQuery query) {
					for (int i = 0; i < args.size(); i++) {
						bind(query, i + 1, args.get(i));
					}
					return new SQLiteCursor(driver, editTable, query);
				}
			}, sql.toString(), null, null);
			List<T> result = new ArrayList<T>();
			while (cursor.moveToNext()) {
				result.add((T) table.read(cursor));
			}
			return result;
		}
		catch (Exception e) {
			throw new DbException(e);
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** Deletes the entity's rows that match the clause (all rows when it is null). */
	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		// xUtils 2 returns without doing anything when the table does not exist; here the
		// statement fails and throws DbException.
		EntityTable table = tableOf(entityType);
		StringBuilder sql = new StringBuilder("DELETE FROM ").append(quote(table.name));
		List<Object> args = new ArrayList<Object>();
		if (whereBuilder != null) {
			sql.append(" WHERE ").append(whereBuilder.getSql());
			args.addAll(whereBuilder.getArgs());
		}
		SQLiteStatement statement = null;
		try {
			statement = database.compileStatement(sql.toString());
			for (int i = 0; i < args.size(); i++) {
				bind(statement, i + 1, args.get(i));
			}
			statement.executeUpdateDelete();
		}
		catch (Exception e) {
			throw new DbException(e);
		}
		finally {
			if (statement != null) {
				statement.close();
			}
		}
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		delete(entityType, null);
	}

	/** Runs the caller's own SQL statement as given. */
	public void execNonQuery(String sql) throws DbException {
		try {
			database.execSQL(sql);
		}
		catch (Exception e) {
			throw new DbException(e);
		}
	}

	private static String quote(String name) {
		return "\"" + name + "\"";
	}

	private static void bind(SQLiteProgram program, int index, Object value) {
		if (value == null) {
			program.bindNull(index);
		}
		else if (value instanceof Boolean) {
			program.bindLong(index, ((Boolean) value).booleanValue() ? 1 : 0);
		}
		else if (value instanceof Float || value instanceof Double) {
			program.bindDouble(index, ((Number) value).doubleValue());
		}
		else if (value instanceof Number) {
			program.bindLong(index, ((Number) value).longValue());
		}
		else {
			program.bindString(index, value.toString());
		}
	}

	private static boolean isInteger(Class<?> type) {
		return type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class
				|| type == boolean.class || type == Boolean.class;
	}

	private static boolean isReal(Class<?> type) {
		return type == double.class || type == Double.class || type == float.class || type == Float.class;
	}

	private static String sqlType(Class<?> type) {
		if (isInteger(type)) {
			return "INTEGER";
		}
		if (isReal(type)) {
			return "REAL";
		}
		return "TEXT";
	}

	private static EntityTable tableOf(Class<?> entityType) throws DbException {
		EntityTable table = TABLES.get(entityType);
		if (table == null) {
			table = new EntityTable(entityType);
			TABLES.put(entityType, table);
		}
		return table;
	}

	/** How one entity class maps onto its table. */
	private static class EntityTable {
		final Class<?> type;
		final String name;
		Field id;
		boolean autoIncrement;
		final List<Field> columns = new ArrayList<Field>();

		EntityTable(Class<?> type) throws DbException {
			this.type = type;
			Table annotation = type.getAnnotation(Table.class);
			// Without a @Table name, xUtils 2 names the table after the class's full name with
			// dots turned into underscores; this stub uses the simple name, so its tables are
			// named differently from the library's.
			name = annotation != null ? annotation.name() : type.getSimpleName();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
						continue;
					}
					Class<?> fieldType = field.getType();
					if (!isInteger(fieldType) && !isReal(fieldType) && fieldType != String.class) {
						continue;
					}
					field.setAccessible(true);
					if (id == null && field.isAnnotationPresent(Id.class)) {
						id = field;
						autoIncrement = fieldType == int.class || fieldType == Integer.class
								|| fieldType == long.class || fieldType == Long.class;
					}
					else {
						columns.add(field);
					}
				}
			}
		}

		Object read(Cursor cursor) throws Exception {
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object entity = constructor.newInstance();
			if (id != null) {
				readField(cursor, entity, id);
			}
			for (Field field : columns) {
				readField(cursor, entity, field);
			}
			return entity;
		}

		private static void readField(Cursor cursor, Object entity, Field field) throws IllegalAccessException {
			int index = cursor.getColumnIndex(field.getName());
			if (index < 0) {
				return;
			}
			Class<?> t = field.getType();
			if (cursor.isNull(index)) {
				if (!t.isPrimitive()) {
					field.set(entity, null);
				}
				return;
			}
			if (t == int.class || t == Integer.class) {
				field.set(entity, Integer.valueOf(cursor.getInt(index)));
			}
			else if (t == long.class || t == Long.class) {
				field.set(entity, Long.valueOf(cursor.getLong(index)));
			}
			else if (t == short.class || t == Short.class) {
				field.set(entity, Short.valueOf(cursor.getShort(index)));
			}
			else if (t == byte.class || t == Byte.class) {
				field.set(entity, Byte.valueOf((byte) cursor.getInt(index)));
			}
			else if (t == boolean.class || t == Boolean.class) {
				field.set(entity, Boolean.valueOf(cursor.getInt(index) != 0));
			}
			else if (t == double.class || t == Double.class) {
				field.set(entity, Double.valueOf(cursor.getDouble(index)));
			}
			else if (t == float.class || t == Float.class) {
				field.set(entity, Float.valueOf(cursor.getFloat(index)));
			}
			else {
				field.set(entity, cursor.getString(index));
			}
		}
	}
}
