package com.vellazo.common.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.vellazo.assess.entity.Province;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Holds the DaoConfig of the app's one database, which every DAO is built on. The first time it
 * is made it fills TAB_Province, which the app only reads, from assets/provinces.json.
 */
public class AppContextHolder {

	private static final String DB_NAME = "assess.db";
	private static final String PROVINCES_ASSET = "provinces.json";

	private static AppContextHolder instance;

	private final Context appContext;
	private final DbUtils.DaoConfig daoConfig;

	private AppContextHolder(Context appContext) {
		this.appContext = appContext;
		daoConfig = new DbUtils.DaoConfig(appContext);
		daoConfig.setDbName(DB_NAME);
		fillProvinces();
	}

	/**
	 * One holder per application: a new application context (a new process) gets a new one.
	 */
	public static synchronized AppContextHolder getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		if (instance == null || instance.appContext != appContext) {
			instance = new AppContextHolder(appContext);
		}
		return instance;
	}

	public DbUtils.DaoConfig getDatabase() {
		return daoConfig;
	}

	/**
	 * Saves the provinces of the asset file, unless the table holds rows already.
	 */
	private void fillProvinces() {
		try {
			DbUtils db = DbUtils.create(daoConfig);
			db.createTableIfNotExist(Province.class);
			List<Province> stored = db.findAll(Province.class);
			if (stored != null && !stored.isEmpty()) {
				return;
			}
			JSONArray rows = new JSONArray(readAsset(PROVINCES_ASSET));
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				Province province = new Province();
				province.XT_AREA_NAME = row.getString("XT_AREA_NAME");
				province.XT_AREA_CODE = row.getString("XT_AREA_CODE");
				province.XT_AREA_BDCODE = row.optString("XT_AREA_BDCODE", null);
				db.save(province);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String readAsset(String name) throws Exception {
		InputStream in = appContext.getAssets().open(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
		finally {
			in.close();
		}
	}
}
