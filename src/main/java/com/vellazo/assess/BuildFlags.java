/*
 * Compile-time switch; TheApplication passes DEBUG to JPush debug mode.
 */
package com.vellazo.assess;

public final class BuildFlags {
	public static final boolean DEBUG = true;
}
