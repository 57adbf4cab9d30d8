package com.vellazo.assess.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.vellazo.common.config.AppConstants;

/**
 * Finds the device's position once per binding. Binding starts the location client; when the fix
 * (or the failure) arrives, the service keeps it and notifies AppConstants.LOCATION_URI. The
 * bound screen, which observes that URI, then reads the result through its LocationBinder. The
 * binder is handed out in the same process only.
 */
public class BaiduLocationService extends Service {

	private final LocationBinder binder = new LocationBinder();
	private LocationClient locationClient;
	private final BDLocationListener locationListener = new ServiceLocationListener();

	private double longitude, latitude;
	/**
	 * Empty after a fix; the text to show when there is none.
	 */
	private String errorMessage = "";
	private String cityCode, district;
	/**
	 * The location client names the city, its code and the district, but reports no street
	 * address, so this stays empty.
	 */
	private String address = "";

	@Override
	public void onCreate() {
		super.onCreate();
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");// 返回百度经纬度坐标
		option.setIsNeedAddress(true);// 需要地址信息
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener);
	}

	@Override
	public IBinder onBind(Intent intent) {
		locationClient.start();
		return binder;
	}

	@Override
	public void onDestroy() {
		locationClient.stop();
		locationClient.unRegisterLocationListener(locationListener);
		super.onDestroy();
	}

	/**
	 * Keeps one result, stops the client and tells the observers of LOCATION_URI.
	 */
	private class ServiceLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			int type = location.getLocType();
			if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
					|| type == BDLocation.TypeOffLineLocation) {
				longitude = location.getLongitude();
				latitude = location.getLatitude();
				cityCode = location.getCityCode();
				district = location.getDistrict();
				errorMessage = "";
			} else {
				errorMessage = "定位失败，请检查网络是否通畅";
			}
			locationClient.stop();
			getContentResolver().notifyChange(Uri.parse(AppConstants.LOCATION_URI), null);
		}
	}

	/**
	 * The last result of the service that handed out this binder.
	 */
	public class LocationBinder extends Binder {

		public double getLongitude() {
			return longitude;
		}

		public double getLatitude() {
			return latitude;
		}

		/**
		 * Empty when the last attempt found the position.
		 */
		public String getErrorMessage() {
			return errorMessage;
		}

		public String getCityCode() {
			return cityCode;
		}

		public String getDistrict() {
			return district;
		}

		public String getAddress() {
			return address;
		}
	}
}
