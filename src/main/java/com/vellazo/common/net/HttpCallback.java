package com.vellazo.common.net;

/**
 * Receives the outcome of an asynchronous request of {@link HttpClient} or {@link HttpHelper}, on
 * the main thread: onSuccess with the reply body or onFailure with a message, then onFinish.
 */
public abstract class HttpCallback<T> {

	/**
	 * The server answered with HTTP 200; result is the reply body.
	 */
	public abstract void onSuccess(T result);

	/**
	 * The request failed: no connection, a timeout or an HTTP status other than 200.
	 */
	public void onFailure(String message) {
	}

	/**
	 * Called last, after onSuccess or onFailure, with the same text: the reply body or the failure
	 * message.
	 */
	public void onFinish(String result) {
	}
}
