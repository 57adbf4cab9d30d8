/*
 * Stores browsing history in the AccessHistory table through the db handle from BaseDao. Saving
 * first deletes any row that matches the new entry on all seven listed fields; trimAndSave then
 * removes the lowest-id row when 15 or more remain and inserts the entry, so a repeated entry
 * moves to the newest position. Other methods list history by lSysTime, delete by appPglsNm, and
 * set, clear or test appPglsScnm by finding, deleting and saving rows. Failures are caught inside
 * each method: saving and listing print the DbException, while the rest swallow any Exception
 * silently.
 */
package com.vellazo.assess.data;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.common.db.BaseDao;

import java.util.List;

public class AccessHistoryDao extends BaseDao {
	public AccessHistoryDao(DbUtils.DaoConfig config) {
		super(config);
		initTable(AccessHistory.class);
	}

	/**
	 * 保存浏览历史
	 * 
	 * @param history
	 *            要保存/修改的浏览历史
	 */
	public void saveHistory(final AccessHistory history) {
		// 1 查询是否有相同、则覆盖，否则新增
		try {
			// A row counts as the same entry only if all seven fields are equal; a difference in
			// any one of them adds a new row.
			List<AccessHistory> histories = db.findAll(Selector.from(AccessHistory.class)
					.where("appPglsLpmc", "=", history.appPglsLpmc).and("appPglsLdmc", "=", history.appPglsLdmc)
					.and("appPglsDymc", "=", history.appPglsDymc).and("appPglsLc", "=", history.appPglsLc)
					.and("appPglsMc", "=", history.appPglsMc).and("appPglsCxmc", "=", history.appPglsCxmc)
					.and("appPglsMj", "=", history.appPglsMj));
			// insert
			if (histories == null || histories.size() == 0) {
				trimAndSave(history);
			}
			else {
				// update
				db.delete(
						AccessHistory.class,
						WhereBuilder.b("appPglsLpmc", "=", history.appPglsLpmc)
								.and("appPglsLdmc", "=", history.appPglsLdmc).and("appPglsDymc", "=", history.appPglsDymc)
								.and("appPglsLc", "=", history.appPglsLc).and("appPglsMc", "=", history.appPglsMc)
								.and("appPglsCxmc", "=", history.appPglsCxmc).and("appPglsMj", "=", history.appPglsMj));
				// Deleting the duplicate before trimming means the size check in trimAndSave
				// counts rows without it.
				trimAndSave(history);
			}
		}
		catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 剪掉多余的历史，并且保存一条新历史
	 * 
	 * @param history
	 *            新的历史
	 */
	private void trimAndSave(final AccessHistory history) {
		try {
			// 删除多余的历史
			List<AccessHistory> histories = db.findAll(AccessHistory.class);
			// The oldest row is taken to be the one with the lowest id. With 15 rows, one is
			// deleted and the insert brings the table back to 15. Only one row is removed per
			// save.
			if (histories != null && histories.size() >= 15) {
				db.execNonQuery("delete from Tab_AccessHistory where id = " + "(select min(id) from Tab_AccessHistory)");
			}
			// 保存新的历史
			db.save(history);

		}
		catch (DbException e) {
			e.printStackTrace();
		}
	}

	public List<AccessHistory> getHistories() {
		List<AccessHistory> histories = null;
		try {
			// The second argument requests descending order, so the newest lSysTime comes first.
			// The result is null if the query fails.
			histories = db.findAll(Selector.from(AccessHistory.class).orderBy("lSysTime", true));
		}
		catch (DbException e) {
			e.printStackTrace();
		}
		return histories;
	}

	public void deleteByName(String plnm) {
		try {
			// Any failure is ignored, and the caller cannot tell whether a row was removed.
			db.delete(AccessHistory.class, WhereBuilder.b("appPglsNm", "=", plnm));
		}
		catch (Exception e) {
		}
	}

	public void clearHistories() {
		try {
			db.deleteAll(AccessHistory.class);
		}
		catch (Exception e) {
		}
	}

	/**
	 * 根据appPglsNm更新评估单序号
	 * 
	 * @param plnm
	 * @param scnm
	 */
	public void updateScnmByName(String plnm, String scnm) {
		try {
			List<AccessHistory> histories = db.findAll(Selector.from(AccessHistory.class).where("appPglsNm", "=", plnm));
			if (histories != null && histories.size() != 0) {
				// Only the first match is changed. The delete removes every row with that name and
				// only this one is saved back, so duplicates collapse into a single row.
				AccessHistory history = histories.get(0);
				history.appPglsScnm = scnm;

				db.delete(AccessHistory.class, WhereBuilder.b("appPglsNm", "=", plnm));
				db.save(history);
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * 清除指定的评估单序号
	 * 
	 * @param scnm
	 */
	public void clearScnmByScnm(String scnm) {
		try {
			List<AccessHistory> histories = db.findAll(Selector.from(AccessHistory.class).where("appPglsScnm", "=", scnm));
			if (histories != null && histories.size() != 0) {
				// Same pattern as updateScnmByName: the first row holding this value loses it, and
				// every other row holding it is deleted.
				AccessHistory history = histories.get(0);
				history.appPglsScnm = null;

				db.delete(AccessHistory.class, WhereBuilder.b("appPglsScnm", "=", scnm));
				db.save(history);
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * 判断楼盘是否已有评估单
	 */
	public boolean hasScnmByName(String plnm) {
		try {
			List<AccessHistory> histories = db.findAll(Selector.from(AccessHistory.class).where("appPglsNm", "=", plnm));
			if (histories != null && histories.size() != 0) {
				AccessHistory history = histories.get(0);
				// True only when the first row for this name has a non-empty appPglsScnm. No
				// match, or an exception, gives false.
				return !StringUtils.isEmpty(history.appPglsScnm);
			}
			return false;
		}
		catch (Exception e) {
			return false;
		}
	}
}
