/*
 * Stand-in for the Baidu search SDK's PoiDetailResult: the result of a POI detail search. The
 * callers only read its error; no call here asks for details, so the stand-in never sends one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
