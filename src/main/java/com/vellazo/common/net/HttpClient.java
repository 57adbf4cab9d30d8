package com.vellazo.common.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * The app's HTTP client. Parameters are sent form-encoded in UTF-8: in the body of a POST, or in
 * the query string of a GET. The asynchronous forms run the request on a background thread and
 * hand the outcome to the callback on the main thread. The synchronous forms are for worker
 * threads; they return the reply body and throw IOException when the request fails.
 */
public class HttpClient {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * Posts params to url in the background; the reply goes to callback on the main thread.
	 */
	public static void post(Context context, String url, List<? extends NameValuePair> params,
			HttpCallback<String> callback) {
		send("POST", url, params, callback);
	}

	/** Same as {@link #post(Context, String, List, HttpCallback)}. */
	public static void request(Context context, String url, List<? extends NameValuePair> params,
			HttpCallback<String> callback) {
		post(context, url, params, callback);
	}

	/** Same as {@link #post(Context, String, List, HttpCallback)}. */
	public static void postData(Context context, String url, List<? extends NameValuePair> params,
			HttpCallback<String> callback) {
		post(context, url, params, callback);
	}

	/** Same as {@link #post(Context, String, List, HttpCallback)}. */
	public static void sendRequest(Context context, String url, List<? extends NameValuePair> params,
			HttpCallback<String> callback) {
		post(context, url, params, callback);
	}

	/**
	 * GETs url with params in the query string, in the background; the reply goes to callback on
	 * the main thread.
	 */
	public static void getData(Context context, String url, List<? extends NameValuePair> params,
			HttpCallback<String> callback) {
		send("GET", url, params, callback);
	}

	/** GETs url without parameters; see {@link #getData(Context, String, List, HttpCallback)}. */
	public static void get(Context context, String url, HttpCallback<String> callback) {
		getData(context, url, null, callback);
	}

	/**
	 * Posts params to url on the calling thread and returns the reply body.
	 *
	 * @throws IOException when there is no connection, a timeout or an HTTP status other than 200
	 */
	public static String post(Context context, String url, List<? extends NameValuePair> params)
			throws IOException {
		return execute("POST", url, params);
	}

	/** Same as {@link #post(Context, String, List)}. */
	public static String request(Context context, String url, List<? extends NameValuePair> params)
			throws IOException {
		return post(context, url, params);
	}

	private static void send(final String method, final String url,
			final List<? extends NameValuePair> params, final HttpCallback<String> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				String failure = null;
				try {
					body = execute(method, url, params);
				} catch (Exception e) {
					failure = e.toString();
				}
				deliver(callback, body, failure);
			}
		}, "HttpClient").start();
	}

	private static void deliver(final HttpCallback<String> callback, final String body,
			final String failure) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (failure == null) {
					callback.onSuccess(body);
					callback.onFinish(body);
				} else {
					callback.onFailure(failure);
					callback.onFinish(failure);
				}
			}
		});
	}

	private static String execute(String method, String url, List<? extends NameValuePair> params)
			throws IOException {
		String form = encode(params);
		if ("GET".equals(method) && form.length() > 0) {
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + form;
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestMethod(method);
			if ("POST".equals(method)) {
				byte[] body = form.getBytes("UTF-8");
				connection.setDoOutput(true);
				connection.setFixedLengthStreamingMode(body.length);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			return read(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	private static String encode(List<? extends NameValuePair> params) throws IOException {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			for (NameValuePair param : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=');
				if (param.getValue() != null) {
					form.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
		}
		return form.toString();
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
