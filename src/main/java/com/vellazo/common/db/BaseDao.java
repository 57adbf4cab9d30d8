package com.vellazo.common.db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

/**
 * Base of the xUtils DAOs: opens the database the DaoConfig names and lets a DAO create its table.
 */
public class BaseDao {

	protected DbUtils db;

	public BaseDao(DbUtils.DaoConfig config) {
		db = DbUtils.create(config);
	}

	/**
	 * Creates the entity's table unless it exists already. A failure is only printed; the DAO's
	 * queries then fail and report through their own catch blocks.
	 */
	protected void initTable(Class<?> entityType) {
		try {
			db.createTableIfNotExist(entityType);
		}
		catch (DbException e) {
			e.printStackTrace();
		}
	}
}
