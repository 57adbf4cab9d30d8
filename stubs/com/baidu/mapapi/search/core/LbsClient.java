/*
 * Part of the stand-in for the Baidu search and location SDKs (not a class of the real SDK): the
 * one place where the stand-ins ask the app's stand-in server (the `server` setting of
 * assets/server.properties) for map lookups under lbs/. Each lookup runs on its own worker
 * thread and its answer is handed over on the main thread.
 */
package com.baidu.mapapi.search.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

public final class LbsClient {

	/** Receives a lookup's answer on the main thread. */
	public interface Callback {
		/**
		 * @param json the parsed answer (a fastjson JSONObject or JSONArray), or null when the
		 *            server could not be reached or did not answer 200
		 */
		void onAnswer(Object json);
	}

	private LbsClient() {
	}

	/** Reads assets/server.properties. */
	public static Properties settings(Context context) throws IOException {
		Properties settings = new Properties();
		InputStream in = context.getAssets().open("server.properties");
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		return settings;
	}

	/**
	 * GETs path (for example "lbs/geocode") with the query given as name, value, name, value...
	 * on a worker thread and passes the answer to callback on the main thread.
	 */
	public static void get(final Context context, final String path,
			final Callback callback, final String... query) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Object json = fetch(context, path, query);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onAnswer(json);
					}
				});
			}
		}, "lbs-" + path).start();
	}

	private static Object fetch(Context context, String path, String[] query) {
		HttpURLConnection connection = null;
		try {
			StringBuilder url = new StringBuilder(settings(context).getProperty("server")).append(path);
			for (int i = 0; i < query.length; i += 2) {
				String value = query[i + 1] == null ? "" : query[i + 1];
				url.append(i == 0 ? '?' : '&').append(query[i]).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			return JSON.parse(new String(body.toByteArray(), "UTF-8"));
		} catch (Exception e) {
			// An unreadable setting, an unreachable server or an unreadable answer: all count as
			// a network error for the callers.
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
