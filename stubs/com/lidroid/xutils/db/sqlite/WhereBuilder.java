// Stand-in for xUtils 2's WhereBuilder: a WHERE clause of "column op ?" terms joined by AND. The
// values are kept apart and bound as parameters by DbUtils; "=" / "!=" with a null value become
// IS NULL / IS NOT NULL, so null fields compare equal to null columns.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<Object> args = new ArrayList<Object>();

	private WhereBuilder() {
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		WhereBuilder builder = new WhereBuilder();
		builder.append(null, columnName, op, value);
		return builder;
	}

	public WhereBuilder and(String columnName, String op, Object value) {
		append("AND", columnName, op, value);
		return this;
	}

	private void append(String conj, String columnName, String op, Object value) {
		if (conj != null) {
			sql.append(' ').append(conj).append(' ');
		}
		sql.append('"').append(columnName).append('"');
		String trimmed = op.trim();
		if (value == null && "=".equals(trimmed)) {
			sql.append(" IS NULL");
		}
		else if (value == null && ("!=".equals(trimmed) || "<>".equals(trimmed))) {
			sql.append(" IS NOT NULL");
		}
		else {
			sql.append(' ').append(trimmed).append(" ?");
			args.add(value);
		}
	}

	/** The clause without the WHERE keyword, with a ? for each value. */
	public String getSql() {
		return sql.toString();
	}

	/** The values for the clause's ? placeholders, in order. */
	public List<Object> getArgs() {
		return args;
	}
}
