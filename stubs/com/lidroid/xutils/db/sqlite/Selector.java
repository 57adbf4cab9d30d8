// Stand-in for xUtils 2's Selector: which entity class to read, an optional WHERE (where/and; an
// and() without a where() starts the clause) and ORDER BY terms. DbUtils.findAll(Selector) runs it.
package com.lidroid.xutils.db.sqlite;

public class Selector {

	private final Class<?> entityType;
	private WhereBuilder whereBuilder;
	private final StringBuilder orderBy = new StringBuilder();

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String columnName, String op, Object value) {
		whereBuilder = WhereBuilder.b(columnName, op, value);
		return this;
	}

	public Selector and(String columnName, String op, Object value) {
		if (whereBuilder == null) {
			whereBuilder = WhereBuilder.b(columnName, op, value);
		}
		else {
			whereBuilder.and(columnName, op, value);
		}
		return this;
	}

	public Selector orderBy(String columnName, boolean desc) {
		if (orderBy.length() > 0) {
			orderBy.append(", ");
		}
		orderBy.append('"').append(columnName).append('"').append(desc ? " DESC" : " ASC");
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** The WHERE clause, or null when none was given. */
	public WhereBuilder getWhereBuilder() {
		return whereBuilder;
	}

	/** The ORDER BY terms without the keyword, or "" when none were given. */
	public String getOrderBy() {
		return orderBy.toString();
	}
}
