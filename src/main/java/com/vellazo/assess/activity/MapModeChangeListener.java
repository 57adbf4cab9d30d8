/*
 * Switches the map between area-drawing mode (checked) and normal browsing. Both directions clear
 * the nearby results, reset rimCount and boundPoints, and capture the current centre and integer
 * zoom. Drawing mode sets up a fresh bitmap, canvas and paint for DrawTouchListener. Leaving it
 * releases the bitmap and refreshes the map for the current city.
 */
package com.vellazo.assess.activity;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 地图模式改变监听
 */
final class MapModeChangeListener implements OnCheckedChangeListener {
	final BaiduMapActivity activity;

	MapModeChangeListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 非后台定位
		activity.autoLocate = false;

		if (activity.rims != null) {
			activity.rims.clear();
		}
		if (activity.rimPanel.getVisibility() == View.VISIBLE) {
			activity.rimListView.setAdapter(null);
			activity.rimAdapter = null;
		}
		// The zoom is truncated to an int, so 15.7 becomes 15 for every comparison below.
		activity.centerLatLng = activity.baiduMap.getMapStatus().target;
		int mapLevel = (int) activity.baiduMap.getMapStatus().zoom;

		// 是否绘制区域
		activity.suppressUpdates = isChecked;
		activity.suppressSearch = true;
		activity.rimCount = 0;
		if (activity.boundPoints != null) {
			activity.boundPoints.clear();
		}

		// The relocate control is disabled while drawing so the map cannot jump under the sketch.
		activity.againLocationIcon.setClickable(!isChecked);
		if (isChecked) {// 绘制区域
			activity.drawBackgroundLayout.setVisibility(View.VISIBLE);
			activity.rimPanel.setVisibility(View.GONE);
			activity.centerLocationLayout.setVisibility(View.GONE);
			// Drawing needs at least level 18: level 15 is raised to 18, while 19 is kept.
			int desLevel = 18;
			if (mapLevel < desLevel) {
				mapLevel = desLevel;
			}
			activity.moveMapTo(activity.centerLatLng.latitude,
					activity.centerLatLng.longitude, mapLevel);

			// 创建画布
			activity.drawBitmap = Bitmap.createBitmap(activity.mapView.getWidth(),
					activity.mapView.getHeight(), Config.ARGB_8888);
			activity.drawCanvas = new Canvas(activity.drawBitmap);

			// 创建画笔
			activity.drawPaint = new Paint();
			activity.drawPaint.setColor(Color.RED);
			activity.drawPaint.setStrokeWidth(8);
			activity.drawPaint.setAntiAlias(true);
			activity.drawPaint.setDither(true);
			activity.drawPaint.setStyle(Paint.Style.STROKE);
			activity.drawPaint.setStrokeJoin(Paint.Join.ROUND);
			activity.drawPaint.setStrokeCap(Paint.Cap.ROUND);

			activity.drawMatrix = new Matrix();
			activity.drawCanvas.drawBitmap(activity.drawBitmap, activity.drawMatrix,
					activity.drawPaint);
			activity.drawIcon.setImageBitmap(activity.drawBitmap);
			// Clears existing map overlays so only the new sketch is shown.
			activity.baiduMap.clear();
		} else {// 非绘制区域
			activity.baiduMap.clear();

			// Unchecking assumes a prior check created drawBitmap; recycling releases its pixels,
			// and the field is nulled.
			activity.drawBitmap.recycle();
			activity.drawBitmap = null;
			if (activity.boundPoints != null) {
				activity.boundPoints.clear();
			}

			activity.searchBlocked = false;
			activity.drawBackgroundLayout.setVisibility(View.GONE);
			activity.rimPanel.setVisibility(View.VISIBLE);
			int curLevel = mapLevel;
			// Reverse geocoding runs only above level 14, for example at 15 but not at 14.
			if (curLevel > 14) {
				activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
						.location(activity.centerLatLng));
			}

			// Setting hasPendingUpdate before refreshMapByZoom marks that the coming refresh is
			// expected.
			activity.hasPendingUpdate = true;
			activity.refreshMapByZoom(activity.cityCode);
		}
	}

}
