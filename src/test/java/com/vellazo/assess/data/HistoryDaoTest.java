package com.vellazo.assess.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.common.db.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The search and browsing histories keep one row per entry, newest first, up to their caps. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void searchHistoryKeepsOneRowPerLpNmNewestFirstAndAtMostTen() {
		SearchHistoryDao dao = new SearchHistoryDao(AppContextHolder.getInstance(app).getDatabase());
		for (int i = 0; i < 12; i++) {
			dao.saveHistory(search("lp" + i));
		}
		// lp0 and lp1 were dropped; a repeat of lp5 moves it to the front and evicts nothing.
		dao.saveHistory(search("lp5"));

		List<SearchHistory> stored = dao.getHistories();
		assertEquals(10, stored.size());
		assertEquals("lp5", stored.get(0).lpNm);
		assertEquals("lp11", stored.get(1).lpNm);
		assertEquals("lp2", stored.get(9).lpNm);
	}

	@Test
	public void accessHistoryMergesOnlyEntriesEqualOnAllSevenFieldsAndKeepsFifteen() {
		AccessHistoryDao dao = new AccessHistoryDao(AppContextHolder.getInstance(app).getDatabase());
		dao.saveHistory(access("A", 89.5, 1));
		dao.saveHistory(access("A", 90.0, 2)); // other area: a separate entry
		dao.saveHistory(access("A", 89.5, 3)); // same house again: replaces the first
		List<AccessHistory> stored = dao.getHistories();
		assertEquals(2, stored.size());
		assertEquals(3, stored.get(0).lSysTime);
		assertEquals(2, stored.get(1).lSysTime);

		for (int i = 0; i < 20; i++) {
			dao.saveHistory(access("B" + i, 100.0, 10 + i));
		}
		stored = dao.getHistories();
		assertEquals(15, stored.size());
		assertEquals(29, stored.get(0).lSysTime);
		assertEquals(15, stored.get(14).lSysTime);
	}

	private static SearchHistory search(String lpNm) {
		SearchHistory history = new SearchHistory();
		history.lpNm = lpNm;
		history.lpName = "楼盘" + lpNm;
		return history;
	}

	/** As the valuation screen fills it: the unit name (appPglsDymc) is never set there. */
	private static AccessHistory access(String lpmc, double area, long time) {
		AccessHistory history = new AccessHistory();
		history.appPglsLpmc = lpmc;
		history.appPglsLdmc = "1栋";
		history.appPglsDymc = null;
		history.appPglsLc = "5";
		history.appPglsMc = "502";
		history.appPglsCxmc = "南";
		history.appPglsMj = area;
		history.lSysTime = time;
		return history;
	}
}
