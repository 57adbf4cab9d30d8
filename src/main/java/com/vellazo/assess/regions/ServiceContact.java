/*
 * Holds the customer service phone number as a shared string constant.
 */
package com.vellazo.assess.regions;

public class ServiceContact {
	 public static final String SERVICE_PHONE = "400-000-0000";
}
