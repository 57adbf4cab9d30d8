/*
 * Holds a nested constant naming a custom JPush message permission.
 */
package com.vellazo.assess;

public final class AppConstants {
    public static final class Permission {
        public static final String JPUSH_PERMISSION = "com.vellazo.assess.permission.JPUSH_MESSAGE";
    }
}
