/*
 * Keeps search history in the SearchHistory table, with lpNm deciding whether an entry is already
 * there. Saving deletes any row with the same lpNm, then trimAndSave drops the lowest-id row when
 * 10 or more remain and inserts the new entry, so a repeated search moves to the end. getHistories
 * returns rows newest id first, or null if the query fails.
 */
package com.vellazo.assess.data;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.common.db.BaseDao;

import java.util.List;

public class SearchHistoryDao extends BaseDao {

	public SearchHistoryDao(DbUtils.DaoConfig config) {
		super(config);
		initTable(SearchHistory.class);
	}

	/**
	 * 保存搜索历史
	 * 
	 * @param history
	 *            要保存/修改的搜索历史
	 */
	public void saveHistory(final SearchHistory history) {
		// 1 查询是否有相同、则覆盖，否则新增
		try {
			List<SearchHistory> histories = db.findAll(Selector.from(SearchHistory.class).where("lpNm", "=",
					history.lpNm));
			// insert
			if (histories == null || histories.size() == 0) {
				trimAndSave(history);
			}
			else {
				// update
				db.delete(SearchHistory.class, WhereBuilder.b("lpNm", "=", history.lpNm));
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
	private void trimAndSave(final SearchHistory history) {
		try {
			// 删除多余的历史
			List<SearchHistory> histories = db.findAll(SearchHistory.class);
			// With 10 rows, one is deleted and the insert brings the count back to 10. Only one
			// row is removed per save, so the check relies on the table never passing 10.
			if (histories != null && histories.size() >= 10) {
				db.execNonQuery("delete from Tab_SearchHistory where id = "
						+ "(select min(id) from Tab_SearchHistory)");
			}
			// 保存新的历史
			db.save(history);

		}
		catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除所有历史
	 */
	public void clearAll() {
		try {
			db.deleteAll(SearchHistory.class);
		}
		catch (Exception e) {
		}
	}

	public List<SearchHistory> getHistories() {
		List<SearchHistory> histories = null;
		try {
			histories = db.findAll(Selector.from(SearchHistory.class).orderBy("id", true));
		}
		catch (DbException e) {
			e.printStackTrace();
		}
		return histories;
	}
}
