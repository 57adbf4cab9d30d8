package com.vellazo.common.net;

import android.content.Context;

import com.vellazo.assess.TheApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Addresses on the app's server. The base address is the "server" setting of
 * assets/server.properties (it ends with "/"), read through the application when this class is
 * first used, so only after the application has started.
 */
public class ApiUrls {

	private static final String SERVER = readServer(TheApplication.instance);

	/** The news page that the news tab shows. */
	public static final String WEBURL_ZIXUN = SERVER + "news.html";

	/** The share page of a valuation; callers append "appPglsNm=" and the valuation's id. */
	public static final String SHARE_URL = SERVER + "share.html?";

	/**
	 * The address of the interface numbered code (10001, 10002, ...): "api/" and the number.
	 */
	public static String getUrl(int code) {
		return SERVER + "api/" + code;
	}

	/** Same as {@link #getUrl(int)}. */
	public static String getApiUrl(int code) {
		return getUrl(code);
	}

	private static String readServer(Context context) {
		Properties settings = new Properties();
		try {
			InputStream in = context.getAssets().open("server.properties");
			try {
				settings.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("assets/server.properties cannot be read", e);
		}
		return settings.getProperty("server");
	}
}
