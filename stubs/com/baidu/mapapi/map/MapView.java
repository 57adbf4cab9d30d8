// Stand-in for the Baidu map SDK's MapView: a plain View (usable in XML layouts) that holds a
// BaiduMap, draws it (a plain background with the overlays) and turns touches into map gestures:
// every event goes to the map's touch listener, a drag pans the map, a two-finger pinch zooms it
// about the fingers' midpoint and a tap hits the info window, a marker or the map. Lifecycle calls
// pause, resume and destroy the map's callbacks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MapView extends View {

	private final BaiduMap map;
	private final int touchSlop;
	private boolean scaleControlShown = true;
	private boolean zoomControlsShown = true;
	private float downX, downY, lastX, lastY;
	private boolean dragging;
	// A pinch runs while pinching; pinched stays set until the last finger is up (then no tap).
	private boolean pinching, pinched;
	private float pinchDistance;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new BaiduMap(this);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showScaleControl(boolean show) {
		scaleControlShown = show;
	}

	public void showZoomControls(boolean show) {
		zoomControlsShown = show;
	}

	public void onResume() {
		map.setPaused(false);
	}

	public void onPause() {
		map.setPaused(true);
	}

	public void onDestroy() {
		map.destroy();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		map.setViewSize(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		map.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		map.dispatchTouch(event);
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = x;
			downY = lastY = y;
			dragging = false;
			pinched = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2 && map.zoomGesturesEnabled()) {
				// The listener sees the start once, with the status before the gesture.
				if (!dragging) {
					map.dragStart();
				}
				dragging = false;
				pinching = pinched = true;
				pinchDistance = spacing(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pinching) {
				float distance = spacing(event);
				if (pinchDistance > 0 && distance > 0) {
					float zoom = map.getMapStatus().zoom + (float) (Math.log(distance / pinchDistance) / Math.log(2));
					map.zoomAbout(zoom, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				}
				pinchDistance = distance;
				break;
			}
			if (!dragging && !pinched && map.scrollGesturesEnabled()
					&& (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
				dragging = true;
				map.dragStart();
			}
			if (dragging) {
				map.dragBy(x - lastX, y - lastY);
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (pinching) {
				pinching = false;
				map.dragFinish();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pinched) {
				break;
			}
			if (dragging) {
				dragging = false;
				map.dragFinish();
			} else if (Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
				map.tap(x, y);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (dragging || pinching) {
				dragging = pinching = false;
				map.dragFinish();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/** The distance between the first two fingers. */
	private static float spacing(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
