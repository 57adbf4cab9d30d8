/*
 * Waits for the location content change, then uses the position from the location binder and loads
 * the first page of nearby messages.
 */
package com.vellazo.assess.activity;

import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;

class MpRimObserver extends ContentObserver {
    final ShowMpRimActivity activity;

    MpRimObserver(ShowMpRimActivity context, Handler handler) {
        super(handler);
        activity = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The coordinates are taken before the service is unbound and the observer is removed.
        activity.longitude = activity.locationBinder.getLongitude();
        activity.latitude = activity.locationBinder.getLatitude();
        // Unbinding, unregistering and then nulling the fields ends the location lookup after this
        // change; the null checks make a repeat call skip both steps.
        if (activity.locationService != null) {
            activity.unbindService(activity.locationService);
            activity.locationService = null;
        }
        if (activity.locationObserver != null) {
            activity.getContentResolver().unregisterContentObserver(
                    activity.locationObserver);
            activity.locationObserver = null;
        }
        String address = activity.locationBinder.getAddress();
        // A non-empty address is shown as a toast. Page 1 is loaded either way.
        if (!TextUtils.isEmpty(address)) {
            activity.showToast(address);
        }
        activity.loadBrimMessages(activity.requestAction, "1");
        super.onChange(selfChange);
    }
}
