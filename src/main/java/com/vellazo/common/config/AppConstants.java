package com.vellazo.common.config;

/**
 * Constants shared between the app's components.
 */
public class AppConstants {

	/**
	 * Content URI that the location service notifies when it has a new position; the map screens
	 * register content observers on it.
	 */
	public static final String LOCATION_URI = "content://com.vellazo.assess.location";
}
