/*
 * Shows a map of housing estates that changes with the zoom level. At zoom 10–14 it draws one
 * price-trend marker per district. Above 14 it draws estate markers inside the visible rectangle
 * and lists nearby estates in a sliding panel. Searches start from the text field (keyword
 * suggestions) or the search box (first suggestion, or else geocoding the typed address), and the
 * user's position comes from a bound location service through a content observer. Network tasks
 * call refreshMapByZoom and drawMarkers from worker threads, and those hop onto the main thread.
 * The flags below are shared with the listener and task classes that get this activity passed in.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.SearchAdapter;
import com.vellazo.assess.entity.BMRim;
import com.vellazo.assess.entity.BMVillageBrief;
import com.vellazo.assess.entity.CityAverage;
import com.vellazo.assess.entity.CurrentCityInfo;
import com.vellazo.assess.entity.EasingType;
import com.vellazo.assess.entity.ElasticInterpolator;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.service.BaiduLocationService;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.DensityUtil;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.Panel;
import com.vellazo.common.config.AppConstants;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.progress.ProgressHud;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Receives view clicks, geocoder results and panel open/close callbacks itself. Map, marker, touch
 * and draw events go to helper classes that are each given this activity.
 */
@SuppressLint("ResourceAsColor")
public class BaiduMapActivity extends BaseActivity implements
		View.OnClickListener, OnGetGeoCoderResultListener, Panel.PanelListener{

    // 经度
    public double centerLongitude;
    // 纬度
    public double centerLatitude;

	RelativeLayout backLayout, listLayout;
	MapView mapView;
	BaiduMap baiduMap;
	DataManager dataManager;
	/**
	 * drawMarkers empties this list after placing a marker for each entry, so a fetched batch is
	 * drawn once.
	 */
	List<BMRim> rims;
	EditText searchEditText;
	private RelativeLayout searchBoxLayout;
	/**
	 * Backs ShowRimAdapter: getCount and getView read this list directly.
	 */
	List<SearchHistory> rimHistories = new ArrayList<SearchHistory>();
	ListView rimListView;
	TextView centerAddressView;
	LinearLayout centerLocationLayout;
	ImageView centerLocationIcon, againLocationIcon;
	Panel rimPanel;
	CheckBox drawCheckBox;
	RelativeLayout drawBackgroundLayout;
	ImageView drawIcon;
	Bitmap drawBitmap;
	Matrix drawMatrix;
	Canvas drawCanvas;
	Paint drawPaint;
	List<String> keywords;
	/**
	 * Emptied at the start of each drawSelectedArea call rather than replaced.
	 */
	List<com.baidu.mapapi.model.LatLng> boundPoints;
	
	/**
	 * Row of ShowRimAdapter painted with the highlight colour; every other row gets the
	 * transparent background.
	 */
	int rimCount, selectedIndex;
	public ShowRimAdapter rimAdapter;
	/**
	 * Emptied by loadDrawnRims before DrawRimMarkersTask is posted.
	 */
	List<BMRim> loadedRims;
	/**
	 * Marker whose info bubble is open. showMarkerInfo puts a plain estate icon back at its
	 * position when another marker is tapped, and drawMarkers resets it to null when it draws a
	 * new set.
	 */
	private Marker selectedMarker;
	BMVillageBrief villageBrief;
	/**
	 * Set true once forward geocoding of a typed address succeeds.
	 */
	boolean geocodeSucceeded;
	
	private RelativeLayout titleSearchLayout;
	private ListView searchListView;
	RelativeLayout showSearchLayout;
	SearchAdapter searchAdapter;
	private SpatialRelationUtil spatialUtil;
	private DistanceUtil distanceUtil;
	private View panelContent;
	Timer timer;
	
	//屏幕坐标系
	String rangeJd1,rangeWd1,rangeJd3,rangeWd3;
	/**
	 * focusPending starts true in onCreate and is cleared after drawMarkers auto-selects one
	 * estate. rimSearchPending skips that auto-selection for one batch. locationPending is cleared
	 * on the first location fix.
	 */
	boolean mapReady, focusPending, rimSearchPending, locationPending;
	//定位启动
	private LocationConnection locationConnection;
	private BaiduLocationService.LocationBinder locationBinder;
	private LocationObserver locationObserver;
	//地理坐标系
	private double userLongitude;// 经度
	private double userLatitude;// 纬度
	private double cityLongitude;
	private double cityLatitude;
	private double searchLongitude;
	private double searchLatitude;
	private String cityName;
	private String locationKeyword;
	private String locationDistrict;
	private String locationCode;
	/**
	 * Only the first successful fix recentres the map; later fixes just update
	 * userLatitude/userLongitude.
	 */
	private boolean initialLocate = true;
	
	/**
	 * LocationObserver watches this URI, and each change is read as a new result from the bound
	 * location service.
	 */
	private Uri locationUri = Uri.parse(AppConstants.LOCATION_URI);
	public LatLng centerLatLng;
	/**
	 * While suppressUpdates is true, refreshMapByZoom does nothing, drawMarkers clears estates
	 * instead of drawing them, and reverse-geocoded street text is not posted.
	 */
	boolean suppressUpdates,markerSelected , hasPendingUpdate,locationFixed,searchBlocked,loadingFlag;
	/**
	 * Cached by refreshMapByZoom. drawMarkers uses it to choose between district and estate
	 * markers, so it must be set before markers are drawn.
	 */
	float zoomLevel;
	private SearchTextWatcher searchWatcher;
	
	CurrentCityInfo currentCity;
	List<CityAverage> cityAverages;
	String cityCode;
	List<SearchHistory> searchHistories = new ArrayList<SearchHistory>();
	private final int locationRequestCode = 102;
	// 地理编码
	GeoCoder geoCoder = null;
	/**
	 * needCityLoad lets district averages be fetched once per entry into the 10–14 zoom band; it
	 * is set back to true when the zoom falls below 10.
	 */
	boolean allowSearch = true,needCityLoad=true, zoomedIn = true,geocodeSucceededFlag = true;
	private final int rimRequestCode = 100;
	boolean autoLocate = true, reloadPending = false;
	boolean suppressSearch = false;

	/**
	 * The what-codes uiHandler understands for showing and hiding the panel, besides code 1 used
	 * for the centre address text.
	 */
	static final int showPanelMsg = 201, hidePanelMsg = 202;

	/**
	 * Created during field initialisation, so it is tied to the main looper. Its queued messages
	 * are dropped in onDestroy.
	 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new MapMessageHandler(this);
	
	/**
	 * Every non-empty edit sends a keyword search. allowSearch drops to false while one is under
	 * way and comes back with its results or once the field is empty again. If the network is
	 * down, no search is sent.
	 */
	private class SearchTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Emptied on every change, including deletion down to nothing, so old suggestions
			// disappear even when no new search is sent.
			searchHistories.clear();
			searchAdapter.clear();
			String keyword = searchEditText.getText().toString();
			if (!TextUtils.isEmpty(keyword)) {
				allowSearch = false;
				searchByKeyword(keyword, cityCode);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Both tests are the same check for an empty field. Clearing the field therefore
			// re-enables searching.
			if(s.toString().length() == 0 || s.toString().equals("")){
				allowSearch = true;
			}
		}

	}
	
	/**
	 * Binds the location service and registers LocationObserver on locationUri. The observer's
	 * Handler belongs to the calling thread, which is the main thread when called from onResume,
	 * so onChange runs there.
	 */
	private void startLocationService() {
		// A binding still waiting for its fix (the screen paused and resumed) is released first.
		unregisterLocation();
		Intent intent = new Intent(BaiduMapActivity.this,
				BaiduLocationService.class);
		locationConnection = new LocationConnection();
		// BIND_AUTO_CREATE starts the service if needed. The binder arrives later in
		// onServiceConnected, and until then locationBinder holds whatever it held before.
		bindService(intent, locationConnection, Service.BIND_AUTO_CREATE);
		locationObserver = new LocationObserver(new Handler());
		getContentResolver().registerContentObserver(locationUri, true,
				locationObserver);
	}

	/**
	 * Stores the service binder, which LocationObserver reads. A disconnect leaves the stored
	 * binder unchanged.
	 */
	public class LocationConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName arg0, IBinder arg1) {
			locationBinder = (BaiduLocationService.LocationBinder) arg1;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

	}

	/**
	 * Handles one location result per binding. It copies the values from the binder, unbinds, and
	 * then either shows the service's message or, on the first fix only, centres the map and asks
	 * for the street name.
	 */
	public class LocationObserver extends ContentObserver {

		public LocationObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			// get the returned latitude and longitude
			userLongitude = locationBinder.getLongitude();
			userLatitude = locationBinder.getLatitude();
			locationKeyword = locationBinder.getErrorMessage();
			locationDistrict = locationBinder.getCityCode();
			locationCode = locationBinder.getDistrict();
			// Unregistering here makes each startLocationService call yield a single fix. Later
			// changes to the URI are ignored until the service is bound again.
			unregisterLocation();
			// A non-empty message is treated as a failed fix, and the copied coordinates are not
			// used to move the map.
			if (!TextUtils.isEmpty(locationKeyword)) {
				showToast(locationKeyword);
			} else {

				if (initialLocate) {
					moveMapTo(userLatitude, userLongitude, 16);
					LatLng location = new LatLng(userLatitude, userLongitude);
					// The answer arrives in onGetReverseGeoCodeResult, which posts the street text
					// to uiHandler.
					geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
							.location(location));
					
					locationPending = false;
					initialLocate = false;
					
				}
				super.onChange(selfChange);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_house_main);
		dataManager = DataManager.getInstance();
		// Lets the first batch of estate markers auto-select its middle estate.
		focusPending = true;
		// The progress indicator stays up until drawMarkers runs or an offline path dismisses it.
		ProgressHud.show(this);
		initViews();
	}
	
	/**
	 * Configures the map layers, looks up views, wires listeners and creates the geocoder.
	 * baiduMap.clear runs before the map listeners are attached, so the map starts with no
	 * overlays.
	 */
	private void initViews() {
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.showScaleControl(true);
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
		baiduMap.setTrafficEnabled(false);// 实时交通图
		baiduMap.setBaiduHeatMapEnabled(false);// 百度热力图
		baiduMap.setMyLocationEnabled(false);// 定位图层
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 矢量图
		baiduMap.setBuildingsEnabled(false);// 3D
		baiduMap.showMapPoi(true);// 显示地标名称
		backLayout = (RelativeLayout) findViewById(R.id.iv_back);
		listLayout = (RelativeLayout) findViewById(R.id.iv_list);
		searchEditText = (EditText) findViewById(R.id.et_search);
		searchBoxLayout = (RelativeLayout) findViewById(R.id.rlyt_search_box);
		rimListView = (ListView) findViewById(R.id.lv_show_rim_village);
		centerAddressView = (TextView) findViewById(R.id.tv_show_center_adress);
		rimPanel = (Panel) findViewById(R.id.llyt_show_rim_village);
		centerLocationLayout = (LinearLayout) findViewById(R.id.llyt_center_location);
		centerLocationIcon = (ImageView) findViewById(R.id.iv_center_location);
		againLocationIcon = (ImageView) findViewById(R.id.iv_again_location);
		drawCheckBox = (CheckBox) findViewById(R.id.cb_select_draw);
		drawBackgroundLayout = (RelativeLayout) findViewById(R.id.rlyt_draw_bg);
		drawIcon = (ImageView) findViewById(R.id.iv_draw);
		drawBackgroundLayout.setVisibility(View.GONE);
		mapReady = true;     
		spatialUtil = new SpatialRelationUtil();
		panelContent = rimPanel.getContent();
		distanceUtil = new DistanceUtil();

		drawCheckBox.setOnCheckedChangeListener(new MapModeChangeListener(this));
		drawIcon.setOnTouchListener(new DrawTouchListener(this));
		againLocationIcon.setOnClickListener(this);
		
		// The estate panel starts open, and the elastic interpolator makes later open/close
		// animations overshoot and settle.
		rimPanel.setOpen(true, true);
		rimPanel.setOnPanelListener(this);
		rimPanel.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT,
				1.0f, 0.3f));
		
		// When offline, the progress indicator is replaced by an info message. Setup still
		// continues, so the map and listeners exist without a network.
		if (!isNetworkAvailable(BaiduMapActivity.this)) {
			ProgressHud.dismiss(BaiduMapActivity.this);
			ProgressHud.showInfoWithStatus(BaiduMapActivity.this,"联网失败，请保持网络畅通");
		}
		titleSearchLayout = (RelativeLayout)findViewById(R.id.rlyt_title_search);
		searchListView = (ListView) findViewById(R.id.lv_show_search);
		showSearchLayout = (RelativeLayout) findViewById(R.id.rlyt_show_search);
		searchAdapter = new SearchAdapter(this);
		searchListView.setAdapter(searchAdapter);
		searchListView.setOnItemClickListener(new SearchHistoryClickListener(this));
		rimListView.setOnItemClickListener(new HistoryItemClickListener(this));

		// Both geocoding directions report to this activity. It is destroyed in onDestroy.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		
		searchWatcher = new SearchTextWatcher();
		searchEditText.addTextChangedListener(searchWatcher);
		
		titleSearchLayout.setVisibility(View.VISIBLE);
		searchBoxLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		listLayout.setOnClickListener(this);
		searchEditText.setOnClickListener(this);
		showSearchLayout.setOnClickListener(this);
		// set map event 
		baiduMap.clear();
		// 地图每帧绘制的回调
		baiduMap.setOnMapDrawFrameCallback(new MapDrawFrameListener(this));
		// 点击 marker 事件
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		baiduMap.setOnMapClickListener(new MapClickListener(this));
		// 地图状态改变相关接口
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
		// 地图触摸事件监听接口
		baiduMap.setOnMapTouchListener(new MapTouchListener(this));
	}

	/**
	 * 将手绘图层铺在当前可视范围上，并查询所绘区域
	 */
	protected void drawSelectedArea() {
		if (boundPoints == null) {
			boundPoints = new ArrayList<LatLng>();
		} else {
			boundPoints.clear();
		}
		// Removes earlier markers and overlays so that only the drawing and the results for this
		// area remain.
		baiduMap.clear();
		LatLngBounds mapBounds = baiduMap.getMapStatus().bound;
		LatLng northEast = mapBounds.northeast;
		LatLng southWest = mapBounds.southwest;
		BitmapDescriptorFactory bitmapDescriptorFactory = new BitmapDescriptorFactory();
		BitmapDescriptor descriptor = bitmapDescriptorFactory.fromBitmap(drawBitmap);
		// A bounds built from the current north-east and south-west corners equals the visible
		// region, so drawBitmap, which was drawn on screen, is laid exactly over what the user
		// saw.
		LatLngBounds overlayBounds = new LatLngBounds.Builder().include(northEast)
				.include(southWest).build();
		GroundOverlayOptions options = new GroundOverlayOptions()
				.positionFromBounds(overlayBounds).image(descriptor).zIndex(5)
				.transparency(0.4f).anchor(0.5f, 0f);
		baiduMap.addOverlay(options);
		drawBackgroundLayout.setVisibility(View.GONE);
		// The area query uses the same two corners as the overlay.
		dataManager.execute(new LoadRimsTask(this, southWest, northEast));
	}

	/**
	 * 重新加载所绘区域内的小区
	 */
	final void loadDrawnRims() {
		// Ensures the list holds nothing from an earlier pass when DrawRimMarkersTask runs.
		if (loadedRims == null) {
			loadedRims = new ArrayList<BMRim>();
		} else {
			loadedRims.clear();
		}
		// Called on ParseRimsTask's worker thread; the task adds markers, so it runs on the main thread.
		runOnUiThread(new DrawRimMarkersTask(this));
	}

	/**
	 * 以经纬度为中心查询周边小区
	 * @param jd 经度
	 * @param wd 纬度
	 */
	public void loadNearbyVillages(double jd, double wd) {
		// When offline nothing is sent and the panel keeps its old list. Coordinates become
		// strings by concatenation, e.g. 116.4 becomes "116.4", and the server is asked for 5
		// estates.
		if (isNetworkAvailable(BaiduMapActivity.this)) {
			String url = ApiUrls.getUrl(10040);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("lpjd", jd + ""));
			params.add(new BasicNameValuePair("lpwd", wd + ""));
			params.add(new BasicNameValuePair("lpcount", "5"));
			dataManager.execute(new FetchHistoryTask(this, url, params));
		}
	}

	/**
	 * The B key toggles the estate panel with animation. For that key the method returns false,
	 * because handled is only set by the superclass branch.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// B 键切换周边小区面板
		if (keyCode == KeyEvent.KEYCODE_B) {
			rimPanel.setOpen(!rimPanel.isOpen(), true);
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * 按关键字在城市内搜索楼盘
	 * @param keyword 搜索词
	 * @param cityCode 城市编码
	 */
	public void searchByKeyword(String keyword, String cityCode) {
		// When offline nothing is sent, so allowSearch stays false until the field is emptied.
		if (isNetworkAvailable(BaiduMapActivity.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("citycode", cityCode));
			params.add(new BasicNameValuePair("searchword", keyword));
			String url = ApiUrls.getUrl(10008);
			dataManager.execute(new FetchSearchResultTask(this, url, params));
		}
	}

	/**
	 * 移动地图中心并设置缩放级别
	 */
	protected void moveMapTo(double latitude, double longitude, int zoom) {
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.setMapStatus(update);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
	}

	/**
	 * 按当前缩放级别加载城市区域均价或可视范围内的小区
	 * @param code 城市编码
	 */
	final void refreshMapByZoom(final String code) {
		// FetchRimsTask calls this on its worker thread: the map and the views are touched on the
		// main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refreshMapByZoom(code);
				}
			});
			return;
		}
		// Zoom, centre and bounds are read together so the branch chosen and the request sent
		// describe the same camera state.
		zoomLevel = baiduMap.getMapStatus().zoom;
		LatLng target = baiduMap.getMapStatus().target;
		centerLongitude = target.longitude;
		centerLatitude = target.latitude;
		LatLngBounds bounds = baiduMap.getMapStatus().bound;
		LatLng northEast = bounds.northeast;
		LatLng southWest = bounds.southwest;
		// Example: at zoom 12, district averages are fetched once and the panel is hidden. At
		// 15.5, the panel is shown, up to 15 estates in the visible rectangle are requested, and 5
		// nearby estates around the centre are listed. At 9, the map is cleared and needCityLoad
		// is reset. When suppressUpdates is true, none of these runs.
		if (zoomLevel <= 14 && zoomLevel >= 10 && !suppressUpdates) {
			zoomedIn = false;
			centerLocationLayout.setVisibility(View.GONE);
			if (needCityLoad) {
				loadCityAverages(code);
				// Cleared right after the request so that panning within the 10–14 band does not
				// fetch the averages again.
				needCityLoad = false;
			}
			uiHandler.sendEmptyMessage(hidePanelMsg);
		} else if (zoomLevel > 14 && !suppressUpdates) {
			zoomedIn = true;
			centerLocationLayout.setVisibility(View.VISIBLE);
			if (rimPanel.getVisibility() == View.GONE) {
				uiHandler.sendEmptyMessage(showPanelMsg);
			}
			// Passes the top-left corner (west longitude, north latitude) and then the
			// bottom-right corner (east longitude, south latitude), matching loadRimsInBounds'
			// parameter order.
			loadRimsInBounds(southWest.longitude + "", northEast.latitude + "",
					northEast.longitude + "", southWest.latitude + "", "15");
			loadNearbyVillages(centerLongitude, centerLatitude);
		} else if (!suppressUpdates) {
			baiduMap.clear();
			needCityLoad = true;
		}
	}

	/**
	 * 加载城市各区域均价
	 * @param code 城市编码
	 */
	public void loadCityAverages(String code) {
		// When offline, only the progress indicator is dismissed and the markers on the map stay.
		if (!isNetworkAvailable(BaiduMapActivity.this)) {
			ProgressHud.dismiss(BaiduMapActivity.this);
		} else {
			baiduMap.clear();
			BasicNameValuePair param = new BasicNameValuePair("citycode", code);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(param);
			String url = ApiUrls.getUrl(10023);
			dataManager.execute(new FetchCurrentCityTask(this, url, params));
		}
	}
	
	/**
	 *  directly open house overview Activity
	 * @param items
	 */
	protected void openAccess(SearchHistory items) {
		// Only lpName and lpNm are copied into a fresh SearchHistory, which is all AccessActivity
		// receives under the "SearchHistory" extra.
		SearchHistory searchHistory = new SearchHistory();
		searchHistory.lpName = items.lpName;
		searchHistory.lpNm = items.lpNm;
		Intent intent = new Intent(BaiduMapActivity.this, AccessActivity.class);
		intent.putExtra("SearchHistory", searchHistory);
		startActivity(intent);
	}

	/**
	 * 点击marker显示该marker中的小区信息，并加载该小区的详情
	 * 并在原标记处删除原标记 展示提示信息
	 * 
	 * @param marker
	 * 响应标记点点击事件
	 * @return
	 */
	public boolean showMarkerInfo(Marker marker) {
		markerSelected = true;
		// Markers are compared by their toString text. Tapping the already-selected marker skips
		// the restore step.
		if (selectedMarker!=null && !selectedMarker.toString().equals(marker.toString())) {
			selectedMarker.remove();
			BMRim rimInfo = (BMRim) selectedMarker.getExtraInfo().get(
					"info");
			LatLng latLng = selectedMarker.getPosition();
			BitmapDescriptorFactory bitmapDescriptorFactory = new BitmapDescriptorFactory();
			BitmapDescriptor descriptor = bitmapDescriptorFactory.fromResource(R.drawable.icon_myrim);
			// 在地图上添加Marker
			MarkerOptions options = new MarkerOptions().position(latLng)
					.icon(descriptor).zIndex(5).anchor((float) 0.5,
							(float) 0);
			// The restored marker gets the same "info" extra, so tapping it again works like any
			// other estate marker.
			Marker selectedMarkerPre = (Marker) baiduMap.addOverlay(options);

			Bundle bundle = new Bundle();
			bundle.putSerializable("info", rimInfo);
			selectedMarkerPre.setExtraInfo(bundle);
		}
		// 显示信息
		// 获得 Marker 的 info
		BMRim rimInfo = (BMRim) marker.getExtraInfo().get("info");
		// 将info显示为View
		View view = View.inflate(BaiduMapActivity.this,
				R.layout.marke_click_item, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_village_name);
		tv.setText(rimInfo.lpName);

		//获取标记图标的位置
		LatLng latng = marker.getPosition();
		 view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		 //创建一个BitmapDescriptorFactory对象用于一会创建标记图标
		 BitmapDescriptorFactory bitmapDescriptorFactory = new BitmapDescriptorFactory();
		 //通过工厂引用fromView方法将infoview转换成一个标记图标
		 BitmapDescriptor bitmapDescriptor = bitmapDescriptorFactory.fromView(view);
		//创建一个infoWindow窗口，参数分别需要一个标记的图标，一个地图的经纬度，和一个infoWindow的监听器
		 final InfoWindow infoWindow = new InfoWindow(bitmapDescriptor, latng, 0,new RimInfoClickListener(this, rimInfo));
		 //把marker清楚掉(不要再使用marker标记了，使用 infoWindow标记气泡信息)
		 marker.remove();
		//在百度地图上显示这个气泡信息
		baiduMap.showInfoWindow(infoWindow);

		/**
		 * 将选中的房屋显示在最顶层
		 */
		LatLng clickLatLng = new LatLng(rimInfo.lpwd, rimInfo.lpjd);
		BitmapDescriptorFactory bdClickFactory = new BitmapDescriptorFactory();
		BitmapDescriptor descriptor = bdClickFactory.fromResource(R.drawable.icon_mylocation);
		// 在地图上添加Marker
		MarkerOptions clickOptions = new MarkerOptions().position(clickLatLng)
				.icon(descriptor).zIndex(5).anchor((float) 0.5,
						(float) 0);
		baiduMap.addOverlay(clickOptions);

		autoLocate = false;
		// The detail request is keyed by lpNm, the estate number.
		loadRimDetail(rimInfo.lpNm);
		selectedMarker = marker;
		// Returning true consumes the tap, so the map does not run its own marker-click handling.
		return true;
	}

	/**
	 * 绘制Marker点 包括城市区域标记(cityAverages)和小区标记(rims)
	 */
	final void drawMarkers() {
		// FetchRimsTask and FetchCurrentCityTask call this on their worker thread: the markers and
		// the views are made on the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					drawMarkers();
				}
			});
			return;
		}
		// Drawing ends any wait that started with ProgressHud.show, even when nothing is drawn.
		ProgressHud.dismiss(BaiduMapActivity.this);
		if(!suppressUpdates){
			selectedMarker = null;
		}
		// Any zoom at or below 14, including below 10, takes the district branch. If no averages
		// have been loaded, nothing is drawn.
		if (zoomLevel <= 14 ) {
			if (cityAverages == null || cityAverages.size() < 1) {
				return;
			} else {
				
				for (CityAverage cityAverage : cityAverages) {
					LatLng latLng = new LatLng(cityAverage.areawd,
							cityAverage.areajd);
					View view = View.inflate(BaiduMapActivity.this,
							R.layout.baidumap_area_show, null);
					view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
					bindAreaView(view, cityAverage);
					BitmapDescriptorFactory bitmapDescriptorFactory = new BitmapDescriptorFactory();
					BitmapDescriptor descriptor = bitmapDescriptorFactory.fromView(view);
					// 在地图上添加Marker
		            MarkerOptions options = new MarkerOptions().position(latLng)
		                    .icon(descriptor).zIndex(5)
		                    .anchor((float) 0.5, (float) 1);
		            // 在地图中添加Marker，并显示
		            Marker selectedMarker = (Marker) baiduMap
		                    .addOverlay(options);
		            Bundle bundle = new Bundle();
		            bundle.putSerializable("cityAverageInfo", cityAverage);
		            selectedMarker.setExtraInfo(bundle);
				}
				selectedMarker = null;
			}

			// 小区添加
		} else if (rims != null && rims.size() >= 1){
			// With suppressUpdates set, the batch is discarded and the map cleared instead of
			// drawn.
			if(suppressUpdates){
				baiduMap.clear();
				rims.clear();
			}else{
				
				try {
					selectedMarker = null;
					for (BMRim rim : rims) {
						LatLng latLng = new LatLng(rim.lpwd, rim.lpjd);
						BitmapDescriptorFactory bitmapDescriptorFactory = new BitmapDescriptorFactory();
						BitmapDescriptor descriptor = bitmapDescriptorFactory.fromResource(R.drawable.icon_myrim);
						// 在地图上添加Marker
						MarkerOptions options = new MarkerOptions()
								.position(latLng).icon(descriptor).zIndex(5)
								.anchor((float) 0.5, (float) 0);
						Marker marker = (Marker) baiduMap.addOverlay(options);
	
						Bundle bundle = new Bundle();
						bundle.putSerializable("info", rim);
						marker.setExtraInfo(bundle);
	
						// The middle estate is chosen by integer division, e.g. 15 estates gives
						// index 7. A marker matches when that estate's name ends with its name.
						// focusPending limits this to one selection per activity, and
						// rimSearchPending skips a batch that came from a search.
						if (!rimSearchPending) {
							// 自动选中列表中间的小区
							BMRim center = rims.get(rims.size()/2);
							if(center.lpName.endsWith(rim.lpName) && focusPending){
								showMarkerInfo(marker);
								focusPending = false;
							}
						}
					}
					rimSearchPending = false;
					// Clearing makes a repeated call draw nothing instead of duplicating markers.
					// If the loop throws, the exception is printed, and rimSearchPending and the
					// list are left as they were.
					rims.clear();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return;
	}

	@SuppressLint("ResourceAsColor")
	private class AreaViewHolder {
		TextView nameView, priceView, trendView;
		ImageView trendIcon;
	}

	/**
	 * Fills a freshly inflated district view. The holder is created only when the view has no tag
	 * yet.
	 */
	private void bindAreaView(View view, CityAverage cityAverage) {
		if (view.getTag() == null) {
			AreaViewHolder holder = new AreaViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.priceView = (TextView) view.findViewById(R.id.tv_price);
			holder.trendView = (TextView) view.findViewById(R.id.area_price_tread);
			holder.trendIcon = (ImageView) view.findViewById(R.id.iv_tread);
			view.setTag(holder);
		}
		AreaViewHolder holder = (AreaViewHolder) view.getTag();
		holder.nameView.setText(cityAverage.areacity);
		holder.priceView.setText(cityAverage.currentPrice+"元/平");
		// Double.parseDouble throws on a null or non-numeric slidingScales.
		double slider = Double.parseDouble(cityAverage.slidingScales);
		// 保留两位小数
		double slid = (int)(slider*100)/100.0;
		if (slid >= 0) {
			holder.trendIcon.setBackgroundResource(R.drawable.area_up);
			holder.trendView.setText(slid+"%");
			holder.trendView.setTextColor(getResources().getColor(R.color.text_red));
		} else {
			holder.trendIcon.setBackgroundResource(R.drawable.area_down);
			holder.trendView.setText(slid+"%");
			holder.trendView.setTextColor(getResources().getColor(R.color.green));
		}
	}

	/**
	 * MapView 的生命周期onResume
	 */
	@SuppressLint("ResourceAsColor") @Override
	public void onResume() {
		if(mapView != null){
			mapView.onResume();
		}
		//Get the bind city position
		cityLongitude = Double.parseDouble(UserInfo.getCityJd(this));
		cityLatitude = Double.parseDouble(UserInfo.getCityWd(this));
		cityName = UserInfo.getCityName(this);
		cityCode = UserInfo.getCityCode(this);
		boolean cityState = "0".equals(UserInfo.getCurrentCityState(this));
		if(cityState){
			refreshMapByZoom(cityCode);
			moveMapTo(cityLatitude, cityLongitude, 13);
		}else{
			if(isNetworkAvailable(this)){
				startLocationService();
			}
		}
		
		// The superclass is resumed after the map and location work, not before.
		super.onResume();
	}

	/**
	 * MapView 的生命周期onPause
	 */
	@Override
	protected void onPause() {
		if(mapView != null){
			mapView.onPause();
		}
		super.onPause();
	}
	
	/**
	 * 由经纬度查询楼盘列表
	 * @param jd1 左上角经度
	 * @param wd1 左上角纬度
	 * @param jd3 右下角经度
	 * @param wd3 右下角纬度
	 * @param lpcount
	 *            返回楼盘数量
	 */
	public void loadRimsInBounds(String jd1, String wd1, String jd3,
			String wd3, String lpcount) {
		
		// When offline, the panel is hidden and the progress indicator dismissed before anything
		// on the map is cleared.
		if (!isNetworkAvailable(BaiduMapActivity.this)) {
			uiHandler.sendEmptyMessage(hidePanelMsg);
			ProgressHud.dismiss(BaiduMapActivity.this);
			return;
		}
		// 清除地图上之前添加的覆盖物
		baiduMap.clear();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("lpjd1", jd1));
		params.add(new BasicNameValuePair("lpwd1", wd1));
		params.add(new BasicNameValuePair("lpjd3", jd3));
		params.add(new BasicNameValuePair("lpwd3", wd3));
		params.add(new BasicNameValuePair("lpcount", lpcount));

		String url = ApiUrls.getUrl(10026);
		// The task also receives the four corner strings alongside the request parameters.
		dataManager.execute(new FetchRimsTask(this, url,params, jd1, wd1, jd3, wd3));
	}
	
	/**
	 *  由 楼盘编号获取楼盘信息
	 * @param lpname
	 * 楼盘编号
	 */
	public void loadRimDetail(String lpname) {
		// When offline, no detail is requested.
		if (isNetworkAvailable(BaiduMapActivity.this)) {
			BasicNameValuePair params = new BasicNameValuePair("lpnm", lpname);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(params);
			LogUtil.log(BaiduMapActivity.class, lpname);
			String url = ApiUrls.getUrl(10028);
			dataManager.execute(new FetchVillageTask(this, url,nameValuePairs));
		}
	}

	// 供同包中的监听器和任务类访问
	static SpatialRelationUtil getSpatialUtil(BaiduMapActivity activity) {
		return activity.spatialUtil;
	}

	static DistanceUtil getDistanceUtil(BaiduMapActivity activity) {
		return activity.distanceUtil;
	}

	/**
	 * Releases the location binding, map, geocoder and timer, then drops queued uiHandler messages
	 * so no panel message is handled after the activity is destroyed.
	 */
	@Override
	public void onDestroy() {

		unregisterLocation();
		mapView.onDestroy();
		geoCoder.destroy();
		if (rims != null) {
			rims.clear();
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		uiHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlyt_show_search:
			mapView.setVisibility(View.VISIBLE);
			hideKeyboard(searchEditText);
			// Blocks the main thread for 100 ms after asking the keyboard to hide.
			SystemClock.sleep(100);
			showSearchLayout.setVisibility(View.GONE);
			// The panel comes back only when neither blocking flag is set.
			if(!searchBlocked && !suppressSearch){
				uiHandler.sendEmptyMessage(showPanelMsg);
			}
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.et_search:
			// Opens the suggestion layer over the map and hides the panel content while typing.
			showSearchLayout.setVisibility(View.VISIBLE);
			panelContent.setVisibility(View.GONE);
			break;
		case R.id.iv_list:
			// The location binding is released before leaving. The last known coordinates go to
			// the list screen under the "lontitude" and "latitude" keys.
			unregisterLocation();
			Intent intent = new Intent(BaiduMapActivity.this, ShowMpRimActivity.class);
			intent.putExtra("lontitude", userLongitude);
			intent.putExtra("latitude", userLatitude);
			startActivity(intent);
			break;
		case R.id.rlyt_search_box:
			showSearchLayout.setVisibility(View.GONE);
			String keyword = searchEditText.getText().toString();
			if (TextUtils.isEmpty(keyword)) {
				showToast("搜索内容不能为空");
				return;
			} else {
				hideKeyboard(searchEditText);
				SystemClock.sleep(100);
				uiHandler.sendEmptyMessage(showPanelMsg);
				// If there are suggestions, the first one wins and its details are fetched. If
				// not, the typed text is geocoded within cityName.
				if (searchHistories == null) {
				} else if (searchHistories.size() > 0) {
					// Stops the next drawMarkers batch from auto-selecting the middle estate.
					rimSearchPending = true;
				               
					// The suggestion is read before setText(""), because the text watcher empties
					// searchHistories when the text changes.
					loadRimDetail(searchHistories.get(0).lpNm);
					autoLocate = true;
					searchEditText.setText("");
					return;
				} else {
					searchEditText.setText("");
					//地理编码 定位
					geoCoder.geocode(new GeoCodeOption().city(cityName).address(keyword));
				}

			}
			break;
		case R.id.iv_again_location:
			againLocationIcon.setClickable(false);
			boolean cityState = "0".equals(UserInfo.getCurrentCityState(this));
			if(cityState){
				refreshMapByZoom(cityCode);
				moveMapTo(cityLatitude, cityLongitude, 13);
				
				return;
			}else {
				// Zero in both coordinates means no fix has been stored yet.
				if(userLatitude !=0 && userLongitude != 0){
					moveMapTo(userLatitude, userLongitude, 16);
					LatLng latLng = new LatLng(userLatitude, userLongitude);
					loadNearbyVillages(userLongitude, userLatitude);
					locationFixed = false;
					// Setting the zoom to 16 before the request makes drawMarkers take the estate
					// branch for the results.
					zoomLevel = 16;
					loadRimsInBounds(rangeJd1, rangeWd1, rangeJd3, rangeWd3, "15");
					uiHandler.sendEmptyMessage(showPanelMsg);
					// Reverse GeoCode(userLat,userLng)
					geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
					initialLocate = false;
				}else{
					showToast("请重新定位");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Can be called any number of times: each registration is undone once and its field nulled, so
	 * later calls skip it.
	 */
	public void unregisterLocation() {
		if (locationConnection != null) {
			unbindService(locationConnection);
			locationConnection = null;
		}
		if (locationObserver != null) {
			getContentResolver().unregisterContentObserver(locationObserver);
			locationObserver = null;
		}
	}

	/**
	 * Lets listener classes in the package close the keyboard through this activity.
	 */
	static void hideKeyboard(BaiduMapActivity activity, View view) {
		activity.hideKeyboard(view);
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param editText
	 */
	private void hideKeyboard(View editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus() != null) { // 若输入法打开则关闭，反之依然
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(editText.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult res) {
		// Clearing the field fires the text watcher, which empties the suggestions and re-enables
		// searching.
		searchEditText.setText("");
		if(res == null || res.error != SearchResult.ERRORNO.NO_ERROR){
			showToast("抱歉，未能找到结果,请输入精确的地理位置");
		}else{
			// On success the map moves to zoom 16 and the result is kept in
			// searchLatitude/searchLongitude.
			moveMapTo(res.getLocation().latitude, res.getLocation().longitude,16);
			searchLatitude = res.getLocation().latitude;
			searchLongitude = res.getLocation().longitude;
			geocodeSucceeded = true;
			zoomedIn = true;
			// The centre is read after moveMapTo, so the street lookup uses the geocoded point.
			LatLng center = baiduMap.getMapStatus().target;
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
			
			// Waits 500 ms on the main thread before refreshMapByZoom reads the camera and loads
			// estates.
			SystemClock.sleep(500);
			refreshMapByZoom(cityCode);
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A failed lookup or an empty street leaves the address text unchanged.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || TextUtils.isEmpty(result.getAddressDetail().street)) {
		} else {
			Message msg = Message.obtain();
			msg.what = 1;
			// Street and number are joined with no separator. Code 1 tells uiHandler this is
			// address text.
			msg.obj = result.getAddressDetail().street + result.getAddressDetail().streetNumber;
			if (!suppressUpdates){
				uiHandler.sendMessage(msg);
			}
		}

	}
	
	/**
	 * Rows for the nearby-estate panel, read straight from rimHistories. getItem returns null and
	 * getItemId returns 0, so item clicks must rely on the position.
	 */
	public class ShowRimAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return rimHistories.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
		     RimViewHolder rvHolder=null;
			// Views are recycled via RimViewHolder tags, so every field is set again below,
			// including the background.
			if (convertView == null) {
				rvHolder = new RimViewHolder();
				convertView = View.inflate(BaiduMapActivity.this,R.layout.item_showrim_location, null);
				rvHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
				rvHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				rvHolder.addressView = (TextView) convertView.findViewById(R.id.tv_adress);
				rvHolder.trendIcon = (ImageView) convertView.findViewById(R.id.iv_price_upordowm);
				rvHolder.trendView = (TextView) convertView.findViewById(R.id.tv_price_uporDown);
				convertView.setTag(rvHolder);
				
			}else{
				rvHolder = (RimViewHolder) convertView.getTag();
			}
			// Positions past the end of the list leave the recycled view as it was.
			if (position<= rimHistories.size()-1) {
				SearchHistory houseHistoryModel=rimHistories.get(position);
				// An empty price shows as 0. Otherwise it is truncated to whole units, e.g.
				// 23456.7 becomes "23456".
				double currentPrice = 0;
				String lpPriceStr = houseHistoryModel.lpprice;
				if(!TextUtils.isEmpty(lpPriceStr)){
					currentPrice = Double.parseDouble(lpPriceStr);
				}
				rvHolder.priceView.setText((int) currentPrice+"");
				rvHolder.nameView.setText(houseHistoryModel.lpName);
				rvHolder.addressView.setText(houseHistoryModel.address);
				double change = 0;
				if(!TextUtils.isEmpty(houseHistoryModel.slidingScales)){
					change = Double.parseDouble(houseHistoryModel.slidingScales);
				}
				// An empty or zero change shows the rising icon.
				if (change>= 0) {
					rvHolder.trendIcon.setBackgroundResource(R.drawable.home_up);
			
				} else {
					rvHolder.trendIcon.setBackgroundResource(R.drawable.home_down);	
				}
				// Truncates toward zero to two decimals, as in bindAreaView.
				double slider = (int)(change *100)/100.0;
				rvHolder.trendView.setText(slider+"%");
				if(position == selectedIndex){
					convertView.setBackgroundColor(Color.parseColor("#fff4d2"));
				}else{
					// A recycled row that was highlighted gets the plain background back.
					convertView.setBackgroundResource(R.drawable.icon_bg_touming);
				}
			}
            return convertView;
		}

	}

	public class RimViewHolder {
		TextView nameView, addressView, priceView, trendView;
		ImageView trendIcon;
	}

	@Override
	public void onPanelOpened(Panel panel) {

	}

	@Override
	public void onPanelClosed(Panel panel) {

	}

	/**
	 * @param mCurrentProgress 屏幕像素点，格式为 "x#y"
	 * @return 该点与其右侧屏幕宽度1/21处之间的地理距离
	 */
	public double  getDistanceFromScreen(String mCurrentProgress){
		// Example: "120#300" on a 1080-pixel-wide screen gives the points (120,300) and (171,300),
		// since 1080/21 is 51 in integer division. A string without "#" or with non-numeric parts
		// throws.
		String[] mPixelsPoint = mCurrentProgress.split("#");
		Point startPoint = new Point(Integer.parseInt(mPixelsPoint[0]), Integer.parseInt(mPixelsPoint[1]));
		Point endPoint = new Point(Integer.parseInt(mPixelsPoint[0]) + DensityUtil.getScreenWidth(this)/21, Integer.parseInt(mPixelsPoint[1]));
		// 由屏幕坐标值转换为地图地理坐标
		LatLng startLng = baiduMap.getProjection().fromScreenLocation(startPoint);
		// 终点坐标
		LatLng endLng = baiduMap.getProjection().fromScreenLocation(endPoint);
		
		// The distance between the two geographic points is computed with the map library's
		// DistanceUtil.
		return DistanceUtil.getDistance(startLng, endLng);
	}

	/**
	 * Lets package classes schedule one-shot work on this activity's timer.
	 */
	static void scheduleTask(BaiduMapActivity activity, TimerTask task, long delay) {
		activity.scheduleTask(task, delay);
	}

	/**
	 * Runs the task once after the given number of milliseconds. Each call stores a new Timer in
	 * the field, and only the one stored last is cancelled in onDestroy.
	 */
	private void scheduleTask(TimerTask task, long period){
		timer = new Timer();
		timer.schedule(task, period);
	}
	
}
