/*
 * Stand-in for the Baidu location SDK's LocationClient. The device's position is the `latitude`
 * and `longitude` setting of assets/server.properties; each start() gives one fix, found through
 * the app's stand-in server (lbs/reverse, which also names the city, city code and district when
 * the option asks for the address), and delivers it on the main thread to every listener
 * registered by then. A start() while a fix is on its way shares that fix; stop() drops it.
 */
package com.baidu.location;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.LbsClient;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean fixPending;
	/** Counts stop() calls, so a fix asked for before a stop() is not delivered. */
	private int stops;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void start() {
		if (fixPending) {
			return;
		}
		final Properties settings;
		try {
			settings = LbsClient.settings(context);
		} catch (IOException e) {
			throw new IllegalStateException("assets/server.properties cannot be read", e);
		}
		final String latitude = settings.getProperty("latitude");
		final String longitude = settings.getProperty("longitude");
		final int stopsAtStart = stops;
		fixPending = true;
		LbsClient.get(context, "lbs/reverse", new LbsClient.Callback() {
			@Override
			public void onAnswer(Object json) {
				if (stops != stopsAtStart) {
					return;
				}
				fixPending = false;
				BDLocation location = new BDLocation();
				JSONObject place = (JSONObject) json;
				if (place == null) {
					location.locType = BDLocation.TypeNetWorkException;
				} else {
					location.locType = BDLocation.TypeNetWorkLocation;
					location.latitude = Double.parseDouble(latitude);
					location.longitude = Double.parseDouble(longitude);
					if (option != null && option.isNeedAddress) {
						location.city = place.getString("city");
						location.cityCode = place.getString("cityCode");
						location.district = place.getString("district");
					}
				}
				// A copy, because listeners may stop the client or unregister themselves.
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		}, "lat", latitude, "lng", longitude);
	}

	public void stop() {
		fixPending = false;
		stops++;
	}
}
