/*
 * Stand-in for the Baidu search SDK's PoiInfo: one point of interest found by a search. It is
 * Parcelable because the callers pass lists of them between activities in Intent extras.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {

	public String name;
	public String address;
	public LatLng location;

	public PoiInfo() {
	}

	private PoiInfo(Parcel in) {
		name = in.readString();
		address = in.readString();
		location = new LatLng(in.readDouble(), in.readDouble());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(address);
		dest.writeDouble(location.latitude);
		dest.writeDouble(location.longitude);
	}

	public static final Parcelable.Creator<PoiInfo> CREATOR = new Parcelable.Creator<PoiInfo>() {
		@Override
		public PoiInfo createFromParcel(Parcel in) {
			return new PoiInfo(in);
		}

		@Override
		public PoiInfo[] newArray(int size) {
			return new PoiInfo[size];
		}
	};
}
