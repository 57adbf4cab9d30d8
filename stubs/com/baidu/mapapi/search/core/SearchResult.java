/*
 * Stand-in for the Baidu search SDK's SearchResult: the common base of the search results, whose
 * public `error` tells the listener whether the lookup found something.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
	}

	public ERRORNO error;
}
