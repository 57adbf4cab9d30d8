/*
 * Stand-in for the Baidu search SDK's SuggestionSearch. The callers create it, set its listener
 * and destroy it, but never ask for suggestions, so it holds the listener and nothing more.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {

	private OnGetSuggestionResultListener listener;

	private SuggestionSearch() {
	}

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}
}
