/*
 * Stand-in for the Baidu search SDK's SearchResult: the common base of the search results, whose
 * public `error` tells the listener whether the lookup found something.
 */
package com.baidu.mapapi.search.core;

import java.util.Collection;
import java.util.Map;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
	}

	public ERRORNO error;

	/** The error of a stand-in server's answer: null is no network, an empty one found nothing. */
	public static ERRORNO errorOf(Object answer) {
		if (answer == null) {
			return ERRORNO.NETWORK_ERROR;
		}
		boolean empty = answer instanceof Map ? ((Map<?, ?>) answer).isEmpty() : ((Collection<?>) answer).isEmpty();
		return empty ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
	}
}
