package com.vellazo.common.net;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.util.List;

/**
 * Other names for {@link HttpClient}'s POST requests, as some screens call them.
 */
public class HttpHelper {

	/** Posts in the background; see {@link HttpClient#post(Context, String, List, HttpCallback)}. */
	public static void request(Context context, String url, List<? extends NameValuePair> params,
			HttpCallback<String> callback) {
		HttpClient.post(context, url, params, callback);
	}

	/** Same as {@link #request(Context, String, List, HttpCallback)}. */
	public static void post(Context context, String url, List<? extends NameValuePair> params,
			HttpCallback<String> callback) {
		HttpClient.post(context, url, params, callback);
	}

	/** Same as {@link #request(Context, String, List, HttpCallback)}. */
	public static void postInBackground(Context context, String url,
			List<? extends NameValuePair> params, HttpCallback<String> callback) {
		HttpClient.post(context, url, params, callback);
	}

	/**
	 * Same as {@link #request(Context, String, List, HttpCallback)}; the caller has put the "token"
	 * parameter into params.
	 */
	public static void requestWithToken(Context context, String url,
			List<? extends NameValuePair> params, HttpCallback<String> callback) {
		HttpClient.post(context, url, params, callback);
	}

	/** Posts on the calling thread; see {@link HttpClient#post(Context, String, List)}. */
	public static String request(Context context, String url, List<? extends NameValuePair> params)
			throws IOException {
		return HttpClient.post(context, url, params);
	}
}
