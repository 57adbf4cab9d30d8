/*
 * Looks up Province rows. It returns all of them ordered by XT_AREA_CODE ascending, or the first
 * row whose XT_AREA_CODE, XT_AREA_BDCODE or XT_AREA_NAME equals the given value. The finders
 * return null when nothing matches or any exception occurs, and getAllProvinces returns null after
 * printing a DbException.
 */
package com.vellazo.assess.data;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.vellazo.assess.entity.Province;
import com.vellazo.common.db.BaseDao;

import java.util.List;

public class ProvinceDao extends BaseDao {

	public ProvinceDao(DbUtils.DaoConfig config) {
		super(config);
		initTable(Province.class);
	}

	public List<Province> getAllProvinces() {
		List<Province> provinces = null;
		try {
			provinces = db.findAll(Selector.from(Province.class).orderBy("XT_AREA_CODE", false));
		}
		catch (DbException e) {
			e.printStackTrace();
		}
		return provinces;
	}

	public Province findByCode(String code) {
		try {
			List<Province> provinces = db.findAll(Selector.from(Province.class).where("XT_AREA_CODE", "=", code));
			if (provinces != null && !provinces.isEmpty()) {
				// When several rows match, the first one returned by the query is used, with no
				// ordering applied.
				return provinces.get(0);
			}
		}
		catch (Exception e) {
		}
		return null;
	}

	public Province findByBdCode(String code) {
		try {
			List<Province> provinces = db.findAll(Selector.from(Province.class).where("XT_AREA_BDCODE", "=", code));
			if (provinces != null && !provinces.isEmpty()) {
				return provinces.get(0);
			}
		}
		catch (Exception e) {
		}
		return null;
	}

	public Province findByName(String name) {
		try {
			List<Province> provinces = db.findAll(Selector.from(Province.class).where("XT_AREA_NAME", "=", name));
			if (provinces != null && !provinces.isEmpty()) {
				return provinces.get(0);
			}
		}
		catch (Exception e) {
		}
		return null;
	}
}
