// Stand-in for the Baidu map SDK's BaiduMap: the map shown by a MapView. It keeps the map status
// (zoom, centre, visible bounds worked out from the view size), the overlays, the info window,
// the settings and the listeners it is given. Positions and view pixels are related through a
// web-mercator projection where one pixel is 2^(18 - zoom) metres. There are no map tiles: the
// view draws a plain background with the overlays on it.
// Calls may come from any thread; the state is guarded, and the listener callbacks that follow a
// status change (status change start/change/finish, draw frame) are posted to the main thread.
// While a change's start is delivered, getMapStatus still reads the status before the change.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	private static final double EARTH_RADIUS = 6378137.0;
	private static final float MIN_ZOOM = 3f;
	private static final float MAX_ZOOM = 21f;
	private static final int BACKGROUND = 0xFFF3F1EC;

	private final MapView mapView;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final UiSettings uiSettings = new UiSettings();
	private final Projection projection = new Projection(this);
	private final List<Overlay> overlays = Collections.synchronizedList(new ArrayList<Overlay>());

	// Status, guarded by this. The map opens on Beijing at zoom 12 until moved.
	private float zoom = 12f;
	private LatLng target = new LatLng(39.915, 116.404);
	private int width;
	private int height;
	private InfoWindow infoWindow;
	// While set, what getMapStatus reads: the status before a change whose start is being delivered.
	private MapStatus reported;

	private volatile int mapType = MAP_TYPE_NORMAL;
	private volatile boolean trafficEnabled;
	private volatile boolean heatMapEnabled;
	private volatile boolean myLocationEnabled;
	private volatile boolean buildingsEnabled = true;
	private volatile boolean poiShown = true;
	private volatile boolean paused;
	private volatile boolean destroyed;

	private volatile OnMapDrawFrameCallback drawFrameCallback;
	private volatile OnMarkerClickListener markerClickListener;
	private volatile OnMapClickListener mapClickListener;
	private volatile OnMapStatusChangeListener statusChangeListener;
	private volatile OnMapTouchListener touchListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	public void setBaiduHeatMapEnabled(boolean enabled) {
		heatMapEnabled = enabled;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setBuildingsEnabled(boolean enabled) {
		buildingsEnabled = enabled;
	}

	public void showMapPoi(boolean show) {
		poiShown = show;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public Projection getProjection() {
		return projection;
	}

	/** Removes every overlay and the info window. */
	public void clear() {
		overlays.clear();
		synchronized (this) {
			infoWindow = null;
		}
		mapView.postInvalidate();
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay(this);
		overlays.add(overlay);
		mapView.postInvalidate();
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		mapView.postInvalidate();
	}

	/** Shows the window, replacing the one shown before. */
	public void showInfoWindow(InfoWindow window) {
		synchronized (this) {
			infoWindow = window;
		}
		mapView.postInvalidate();
	}

	public synchronized MapStatus getMapStatus() {
		if (reported != null) {
			return reported;
		}
		LatLngBounds bound = new LatLngBounds.Builder().include(fromScreen(width, 0))
				.include(fromScreen(0, height)).build();
		return new MapStatus(zoom, target, bound);
	}

	/**
	 * Applies the update at once, so getMapStatus reads the new status on return. Then, as a map
	 * does after a programmatic move, the status change listener gets start (old status, which
	 * getMapStatus reads meanwhile), change and finish (new status), and a frame is drawn; these
	 * are posted to the main thread.
	 */
	public void setMapStatus(MapStatusUpdate update) {
		final MapStatus before;
		final MapStatus after;
		synchronized (this) {
			before = getMapStatus();
			if (update.target != null) {
				target = update.target;
			}
			if (!Float.isNaN(update.zoom)) {
				zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
			}
			after = getMapStatus();
		}
		post(new Runnable() {
			@Override
			public void run() {
				OnMapStatusChangeListener listener = statusChangeListener;
				if (listener != null) {
					synchronized (BaiduMap.this) {
						reported = before;
					}
					try {
						listener.onMapStatusChangeStart(before);
					} finally {
						synchronized (BaiduMap.this) {
							reported = null;
						}
					}
					listener.onMapStatusChange(after);
					listener.onMapStatusChangeFinish(after);
				}
			}
		});
		postDrawFrame();
		mapView.postInvalidate();
	}

	public void setOnMapDrawFrameCallback(OnMapDrawFrameCallback callback) {
		drawFrameCallback = callback;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusChangeListener = listener;
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		touchListener = listener;
	}

	// ---- projection ----

	private static double mercatorX(double longitude) {
		return Math.toRadians(longitude) * EARTH_RADIUS;
	}

	private static double mercatorY(double latitude) {
		return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EARTH_RADIUS;
	}

	private double metresPerPixel() {
		return Math.pow(2, 18 - zoom);
	}

	synchronized LatLng fromScreen(double x, double y) {
		double mpp = metresPerPixel();
		double mx = mercatorX(target.longitude) + (x - width / 2.0) * mpp;
		double my = mercatorY(target.latitude) - (y - height / 2.0) * mpp;
		double latitude = Math.toDegrees(2 * Math.atan(Math.exp(my / EARTH_RADIUS)) - Math.PI / 2);
		double longitude = Math.toDegrees(mx / EARTH_RADIUS);
		return new LatLng(latitude, longitude);
	}

	synchronized Point toScreen(LatLng position) {
		double mpp = metresPerPixel();
		double x = width / 2.0 + (mercatorX(position.longitude) - mercatorX(target.longitude)) / mpp;
		double y = height / 2.0 - (mercatorY(position.latitude) - mercatorY(target.latitude)) / mpp;
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	// ---- called by MapView ----

	void setViewSize(int w, int h) {
		synchronized (this) {
			width = w;
			height = h;
		}
		postDrawFrame();
	}

	void setPaused(boolean paused) {
		this.paused = paused;
		if (!paused) {
			postDrawFrame();
		}
	}

	/** Drops callbacks still waiting for the main thread and stops further ones. */
	void destroy() {
		destroyed = true;
		mainHandler.removeCallbacksAndMessages(null);
	}

	boolean scrollGesturesEnabled() {
		return uiSettings.scrollGesturesEnabled;
	}

	boolean zoomGesturesEnabled() {
		return uiSettings.zoomGesturesEnabled;
	}

	void dispatchTouch(MotionEvent event) {
		OnMapTouchListener listener = touchListener;
		if (listener != null) {
			listener.onTouch(event);
		}
	}

	/** A drag begins: the listener sees the status before it moves. */
	void dragStart() {
		OnMapStatusChangeListener listener = statusChangeListener;
		if (listener != null) {
			listener.onMapStatusChangeStart(getMapStatus());
		}
	}

	/** The content follows the finger: the centre moves the opposite way by dx, dy pixels. */
	void dragBy(float dx, float dy) {
		synchronized (this) {
			target = fromScreen(width / 2.0 - dx, height / 2.0 - dy);
		}
		OnMapStatusChangeListener listener = statusChangeListener;
		if (listener != null) {
			listener.onMapStatusChange(getMapStatus());
		}
		postDrawFrame();
		mapView.invalidate();
	}

	/** A pinch step: the zoom becomes newZoom (within the map's range), the spot at x, y stays put. */
	void zoomAbout(float newZoom, float x, float y) {
		synchronized (this) {
			float to = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
			// The centre moves toward x, y by the share of the view that the zoom takes away.
			double k = 1 - Math.pow(2, zoom - to);
			target = fromScreen(width / 2.0 + (x - width / 2.0) * k, height / 2.0 + (y - height / 2.0) * k);
			zoom = to;
		}
		OnMapStatusChangeListener listener = statusChangeListener;
		if (listener != null) {
			listener.onMapStatusChange(getMapStatus());
		}
		postDrawFrame();
		mapView.invalidate();
	}

	void dragFinish() {
		OnMapStatusChangeListener listener = statusChangeListener;
		if (listener != null) {
			listener.onMapStatusChangeFinish(getMapStatus());
		}
	}

	/** A tap goes to the info window, else to the topmost marker under it, else to the map. */
	void tap(float x, float y) {
		InfoWindow window;
		synchronized (this) {
			window = infoWindow;
		}
		if (window != null && window.screenRect(this).contains(x, y)) {
			if (window.listener != null) {
				window.listener.onInfoWindowClick();
			}
			return;
		}
		Overlay[] sorted = sortedOverlays();
		for (int i = sorted.length - 1; i >= 0; i--) {
			if (sorted[i] instanceof Marker) {
				Marker marker = (Marker) sorted[i];
				RectF r = marker.screenRect();
				if (r.contains(x, y)) {
					OnMarkerClickListener listener = markerClickListener;
					if (listener != null) {
						listener.onMarkerClick(marker);
					}
					return;
				}
			}
		}
		OnMapClickListener listener = mapClickListener;
		if (listener != null) {
			listener.onMapClick(fromScreen(x, y));
		}
	}

	void draw(Canvas canvas) {
		canvas.drawColor(BACKGROUND);
		for (Overlay overlay : sortedOverlays()) {
			overlay.draw(canvas);
		}
		InfoWindow window;
		synchronized (this) {
			window = infoWindow;
		}
		if (window != null) {
			RectF r = window.screenRect(this);
			canvas.drawBitmap(window.view.bitmap, r.left, r.top, null);
		}
	}

	/** Overlays by z index; among equal ones, the later added is on top. */
	private Overlay[] sortedOverlays() {
		Overlay[] sorted;
		synchronized (overlays) {
			sorted = overlays.toArray(new Overlay[overlays.size()]);
		}
		Arrays.sort(sorted, new Comparator<Overlay>() {
			@Override
			public int compare(Overlay a, Overlay b) {
				return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
			}
		});
		return sorted;
	}

	private void postDrawFrame() {
		post(new Runnable() {
			@Override
			public void run() {
				OnMapDrawFrameCallback callback = drawFrameCallback;
				if (callback != null && !paused) {
					callback.onMapDrawFrame(null, getMapStatus());
				}
			}
		});
	}

	private void post(Runnable runnable) {
		if (!destroyed) {
			mainHandler.post(runnable);
		}
	}

	// ---- listener interfaces ----

	public interface OnMapDrawFrameCallback {
		void onMapDrawFrame(GL10 gl, MapStatus status);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}
}
