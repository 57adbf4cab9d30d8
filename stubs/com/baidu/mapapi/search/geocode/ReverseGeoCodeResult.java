/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address found for a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	/** The parts of the address that the callers read. */
	public static class AddressComponent {
		public String street;
		public String streetNumber;
	}

	AddressComponent addressDetail;

	/** The address found, or null when error is not NO_ERROR. */
	public AddressComponent getAddressDetail() {
		return addressDetail;
	}
}
