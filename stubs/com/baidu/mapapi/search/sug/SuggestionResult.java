/*
 * Stand-in for the Baidu search SDK's SuggestionResult: the place names suggested for a keyword.
 */
package com.baidu.mapapi.search.sug;

import java.util.List;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {

	/** One suggestion. The callers read none of its parts, so the stand-in declares none. */
	public static class SuggestionInfo {
	}

	List<SuggestionInfo> allSuggestions;

	/** The suggestions, or null when there are none. */
	public List<SuggestionInfo> getAllSuggestions() {
		return allSuggestions;
	}
}
