/*
 * Shows a Baidu map centred on a coordinate passed in the launching Intent, with a fixed icon at
 * the centre and one labelled marker for each point of interest in a passed list. onCreate reads
 * the extras "lpxxjd", "lpxxwd", "type" and "alllist", then configures, clears, centres and zooms
 * the map before calling addPoiMarkers. addPoiMarkers turns each PoiInfo into a bitmap marker
 * built from an inflated layout, and bindPoiView fills that layout. Tapping the close layout
 * finishes the activity.
 */
package com.vellazo.assess.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.vellazo.assess.R;

import java.util.ArrayList;

public class Dialert_Avtivity extends Activity implements View.OnClickListener{
	
	/**
	 * Centre point built from the extras; onCreate and addPoiMarkers both place a marker here.
	 */
	private LatLng ptcenter;
	private MapView bmapView;
	/**
	 * Category read from the "type" extra, defaulting to 0; bindPoiView uses it to pick the same
	 * marker drawable for every POI.
	 */
	private int type;
	private BaiduMap mBaiduMap;
	private RelativeLayout iv_close_bmap;
	/**
	 * Stays null if the launching Intent carried no "alllist" extra; addPoiMarkers checks for
	 * that.
	 */
	private ArrayList<PoiInfo>  dtzbdata;
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_baimap_rim_item);
		iv_close_bmap = (RelativeLayout) findViewById(R.id.iv_close_bmap);
		bmapView = (MapView) findViewById(R.id.bmapView);
		Intent intent =getIntent();
		// Both coordinates default to 0 when the extras are missing, so the map then centres on
		// (0, 0).
		double jd = intent.getDoubleExtra("lpxxjd", 0);
		double wd = intent.getDoubleExtra("lpxxwd", 0);
		type = intent.getIntExtra("type", 0);
		dtzbdata = intent.getParcelableArrayListExtra("alllist");
		iv_close_bmap.setOnClickListener(this);
		bmapView.showScaleControl(true);
		bmapView.showZoomControls(false);
		mBaiduMap = bmapView.getMap();
		// 设置地图的显示模式
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// Removes any overlays before markers are added, so the map shows only what this activity
		// draws.
		mBaiduMap.clear();
		// 定义地图状态
		// 定义Maker坐标点
		ptcenter = new LatLng(wd, jd);
		// ptcenter was built as LatLng(wd, jd), latitude first, so "lpxxwd" is the latitude. This
		// update only moves the centre; zoom is applied by a second setMapStatus below.
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(
				ptcenter);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		// 构建Marker图标
		BitmapDescriptorFactory bitmapDescriptor = new BitmapDescriptorFactory();
		BitmapDescriptor bitmap= bitmapDescriptor.fromResource(
				R.drawable.icon_news_hous);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(ptcenter)
				.icon(bitmap).zIndex(5);

		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);

		// A status with only zoom 18 set, applied after the centring update.
		MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
		mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		addPoiMarkers();
	
	}
	private void addPoiMarkers() {
		// A null or empty list adds nothing, leaving the centre marker from onCreate as the only
		// overlay.
		if (dtzbdata == null|| dtzbdata.size() < 1)
			return;
		for(PoiInfo po:dtzbdata){
			// A fresh view is inflated per POI because fromView renders it into a bitmap. It is
			// never attached to a window, so it needs explicit wrap-content layout params.
			View  view = View.inflate(this,R.layout.alert_show_rim_item,null);
			ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(l);
			// Text and icon must be set before fromView below; later changes to the view would not
			// reach the marker.
			bindPoiView(view, po);
			BitmapDescriptorFactory bitmapDescriptor = new BitmapDescriptorFactory();
			BitmapDescriptor bitmap = bitmapDescriptor.fromView(view);
			// 构建MarkerOption，用于在地图上添加Marher
			MarkerOptions options = new MarkerOptions().position(po.location)
					.icon(bitmap).zIndex(5);

			// 在地图上添加Marker，并显示
			Marker mMarker = (Marker) mBaiduMap.addOverlay(options);
			// 给 Marker 附加一个空的 Bundle 作为额外信息
			Bundle b = new Bundle();
			mMarker.setExtraInfo(b);
		}
		BitmapDescriptorFactory bitmapDescriptor = new BitmapDescriptorFactory();
		BitmapDescriptor bitmap1= bitmapDescriptor.fromResource(
				R.drawable.icon_news_hous);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(ptcenter)
				.icon(bitmap1).zIndex(5);

		// 在地图上添加Marker，并显示
	    mBaiduMap.addOverlay(option);
	}

	/**
	 * Sets the POI name and picks the marker drawable from type 0 to 4; any other type keeps the
	 * layout's own background.
	 */
	private void bindPoiView(View view, PoiInfo poiInfo) {
		TextView title = (TextView) view.findViewById(R.id.tv_name);
		ImageView marke = (ImageView) view.findViewById(R.id.iv_marke);
		title.setText(poiInfo.name);
		
		switch (type) {
		case 0:	
			marke.setBackgroundResource(R.drawable.icon_xuexiao_marke);
		break;
		case 1:
			marke.setBackgroundResource(R.drawable.icon_yy_marke);	
		break;
		case 2:
			marke.setBackgroundResource(R.drawable.icon_gj_marke);	
		break;
		case 3:	
			marke.setBackgroundResource(R.drawable.icon_gy_marke);
		break;	
		case 4:	
			marke.setBackgroundResource(R.drawable.icon_dt_marke);	
		break;	
		default:
			break;
		}

	}
	@Override
	public void onClick(View v) {
		// Only the close layout is handled; other ids fall through.
		switch (v.getId()){
		case R.id.iv_close_bmap:
			finish();
			break;
		default:
			break;
		}
	}

}
