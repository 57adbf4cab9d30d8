/*
 * Records a freehand stroke over the map as a list of "x#y" strings in BaiduMapActivity.keywords
 * and draws it onto the activity's drawCanvas. On release, the code decides whether the stroke
 * closes on itself. A closed stroke is filled as a polygon; an open one is redrawn as a thick
 * line. In both cases drawSelectedArea runs after that.
 */
package com.vellazo.assess.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.vellazo.common.progress.ProgressHud;
import com.vellazo.assess.util.DensityUtil;
import com.vellazo.assess.util.LogUtil;

import java.util.ArrayList;

// 画图 的触摸屏监听器
final class DrawTouchListener implements OnTouchListener {
	final BaiduMapActivity activity;

	DrawTouchListener(BaiduMapActivity activity) {
		this.activity = activity;
		startX = 0;
		startY = 0;
	}

	/**
	 * Hold the previous touch point during a stroke, so each move event draws only the segment
	 * since the last event.
	 */
	int startX;
	int startY;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int stopX;
		int stopY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each press starts a new list, so points from an earlier stroke are discarded.
			activity.keywords = new ArrayList<String>();
			startX = (int) event.getX();
			startY = (int) event.getY();
			activity.keywords.add(startX + "#" + startY);
			break;
		case MotionEvent.ACTION_UP:
			// 绘制完成
			if (activity.keywords.size() >= 2) {
				ProgressHud.show(activity);
				LogUtil.log(BaiduMapActivity.class, activity.keywords.size() + "");
				activity.drawPaint.setColor(Color.GREEN);
				String[] startPix = activity.keywords.get(0).split("#");
				LogUtil.log(BaiduMapActivity.class, activity.keywords.toString());
				int lastX = Integer.parseInt(startPix[0]);
				int lastY = Integer.parseInt(startPix[1]);
				stopX = (int) event.getX();
				stopY = (int) event.getY();
				// The stroke is closed when the release point lies within getSize/8 of the start
				// on both axes but more than 1 pixel away on each. For example, with getSize 800
				// the limit is 100, so start (100,200) and release (150,230) give 50 and 30 and
				// count as closed; a release within 1 pixel of the start on either axis does not.
				if (Math.abs(stopX - lastX) <= DensityUtil
						.getSize(activity) / 8
						&& Math.abs(stopY - lastY) <= DensityUtil
								.getSize(activity) / 8
						&& Math.abs(stopX - lastX) > 1
						&& Math.abs(stopY - lastY) > 1) {
					activity.drawPaint.setStyle(Paint.Style.FILL);
					Path path = new Path();
					path.moveTo(lastX, lastY);
					for (String pixel : activity.keywords) {
						String[] pos = pixel.split("#");
						stopX = Integer.parseInt(pos[0]);
						stopY = Integer.parseInt(pos[1]);
						path.lineTo(stopX, stopY);
						activity.drawCanvas.drawLine(lastX, lastY, stopX, stopY,
								activity.drawPaint);

						lastX = stopX;
						lastY = stopY;
					}
					path.lineTo(lastX, lastY);
					activity.drawCanvas.drawPath(path, activity.drawPaint);
				} else {
					// An open stroke is drawn with width getSize/6, starting from the first
					// recorded point, and rimCount is derived from that first point.
					activity.drawPaint.setStrokeWidth(DensityUtil
							.getSize(activity) / 6);
					for (String pixel : activity.keywords) {
						String[] pos = pixel.split("#");
						stopX = Integer.parseInt(pos[0]);
						stopY = Integer.parseInt(pos[1]);
						activity.drawCanvas.drawLine(lastX, lastY, stopX, stopY,
								activity.drawPaint);

						lastX = stopX;
						lastY = stopY;
					}
					activity.rimCount = (int) activity
							.getDistanceFromScreen(activity.keywords.get(0));
				}
				activity.drawSelectedArea();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			stopX = (int) event.getX();
			stopY = (int) event.getY();
			activity.keywords.add(stopX + "#" + stopY);
			activity.drawCanvas.drawLine(startX, startY, stopX, stopY,
					activity.drawPaint);
			// Pushes the bitmap to drawIcon after every segment so the stroke appears as it is
			// drawn.
			activity.drawIcon.setImageBitmap(activity.drawBitmap);
			startX = stopX;
			startY = stopY;
			break;
		}
		// Consuming every event, including the down event, is what lets this listener receive the
		// move and up events that follow.
		return true;
	}
}
