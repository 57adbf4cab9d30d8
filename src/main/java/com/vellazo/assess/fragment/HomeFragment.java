/*
 * Builds the home screen: a three-page news banner with dot indicators, a city price pager, a
 * title bar with a city name and a call button, a search box, a draggable floating image and a
 * first-visit guide overlay. onCreateView wires all of it once, starts a Baidu LocationClient and
 * schedules two repeating timer tasks on one Timer. Location results flow through
 * HomeLocationListener into requestCityData and into messages on the shared handler. Lifecycle
 * callbacks start and stop location and clear pending scroll messages, and onDestroy cancels the
 * timer work and unregisters the listener. Listeners, tasks and the handler are each constructed
 * with this fragment.
 */
package com.vellazo.assess.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.vellazo.assess.BaseFragment;
import com.vellazo.assess.MainActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.activity.AccessActivity;
import com.vellazo.assess.activity.SearchActivity;
import com.vellazo.assess.adapter.BannerAdapter;
import com.vellazo.assess.adapter.QyjjAdapter;
import com.vellazo.assess.entity.CityAverage;
import com.vellazo.assess.entity.News;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.CacheStore;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.DateUtils;
import com.vellazo.assess.util.DensityUtil;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.PageVisitTracker;
import com.vellazo.assess.view.BannerViewPager;
import com.vellazo.assess.view.QyjjChangeViewPager;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as both the banner pager's page-change listener and the click listener for the call and
 * search views.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	// Message codes for the handler; in this class only MSG_SCROLL is removed (on hide and on
	// pause) and MSG_CITY_CHANGED is sent (after a successful location result).
	final static int MSG_INIT = 1;
	final static int MSG_SCROLL = 0;
	final static int MSG_CITY_SCROLL = 3;
	final static int MSG_CITY_CHANGED = 4;
	final static int MSG_OPEN_ACCESS = 5;
	final static int MSG_MOVE_IMAGE = 7;
	QyjjChangeViewPager cityPager;
	private QyjjAdapter cityAdapter;
	List<CityAverage> cityAverages;
	// Three dots under the banner; its length also fixes how many news items loadNews keeps, so it
	// must be filled before loadNews runs.
	private ImageView[] indicators;
	// Drawable for the first-visit guide overlay; 0 means addOverlay adds nothing.
	private int overlayResId;
	ImageView fubiaoImage;
	int imageLeft;
	int imageRight;
	int imageTop;
	int imageBottom;
	private RelativeLayout callLayout;
	AnimationDrawable callAnimation;
	// Set in initFubiaoView from the display metrics, the height reduced by 80dp converted to
	// pixels.
	int screenWidth;
	int screenHeight;
	// 定位结果
	public double latitude, longitude;
	// Written by HomeLocationListener; locationError is reset to null at the start of every
	// callback and set only for the three error location types.
	public String city, district, locationError, cityCode;
	MainActivity mainActivity;
	TitleWidget titleBar;
	private TextView cityNameView;// 城市名称
	private ImageView callIcon;// 电话按钮
	private EditText searchBox;
	private ImageView searchIcon;
	private LinearLayout mainBackground;
	BannerViewPager bannerPager;
	private BannerAdapter bannerAdapter;
	private List<News> newsList;
	// Shared by scrollTask and refreshTask; it is created with the fragment, so it exists before
	// onCreateView schedules on it.
	private Timer timer = new Timer();
	int currentPage = 0;
	private final int pollInterval = 100;
	// Page count used to wrap banner positions onto indicator dots; it must not exceed
	// indicators.length.
	private final int  bannerCount=3;
	boolean bannerTouched = false;
	int cityPage = 0;
	boolean cityPagerTouched = false;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainActivity) activity;
	}

	// Needs cityAverages and cityPager set first; cityPager is looked up in initViews. The
	// page-change and touch listeners both receive this fragment.
	protected void initCityPager() {
		cityAdapter = new QyjjAdapter(mainActivity, cityAverages, cityPager);
		cityPager.setAdapter(cityAdapter);
		cityPager.setOnPageChangeListener(new SecondBannerPageChangeListener(this));
		cityPager.setOnTouchListener(new SecondBannerTouchListener(this));
	}

	// Created in onCreateView; onResume, onPause, onHiddenChanged and onDestroy call it directly,
	// so they assume onCreateView got that far.
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new HomeLocationListener();
	// Set true after a successful location result when this page has been visited and the network
	// is up; this class never resets it.
	boolean relocated = false;
	// MSG_SCROLL messages are removed from this handler whenever the fragment is hidden or paused.
	Handler handler = new HomeMessageHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returning the kept rootView skips all setup below, so the location client and timer
		// tasks are created and scheduled only once per fragment instance; scheduling the same
		// TimerTask twice throws IllegalStateException.
		if (rootView != null) {
			return rootView;
		}
		rootView = inflater.inflate(R.layout.home_main, null, false);
		try {
			initViews();
			// 指导层
			setOverlayResId(R.drawable.home_fubiao_guide);
			locationClient = new LocationClient(mainActivity);
			locationClient.start();
			locationClient.registerLocationListener(locationListener);
			// Banner task first runs after 5 s and then every 5 s; the second task first runs
			// after 5 s and then every 10 s.
			timer.schedule(scrollTask, 5 * 1000, 5 * 1000);
			timer.schedule(refreshTask, 5 * 1000, 10 * 1000);
			configureLocation();
			fetchServerInfo();
			initFubiaoView();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return rootView;
	}

	private void initFubiaoView() {
		fubiaoImage = (ImageView) rootView.findViewById(R.id.iv_fubiao);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels
				- DensityUtil.dip2px(mainActivity, 80.0F);
		LogUtil.debug(HomeFragment.class, "creatView width " + screenWidth
				+ " height " + screenHeight);
		fubiaoImage.setOnTouchListener(new DragTouchListener(this));
	}

	protected void openAccessActivity() {
		Intent intent = new Intent(mainActivity, AccessActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainActivity.startActivity(intent);
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.debug(HomeFragment.class, "homefragment 的onStart方法");
		LogUtil.info(getClass(), "开启服务");
		// Runs on every start, so the guide is offered again each time until PageVisitTracker
		// reports this class as visited.
		addOverlay();
	}

	private void addOverlay() {
		Window window = mainActivity.getWindow();
		View contentView = window.getDecorView().findViewById(
				R.id.my_contentview);
		if (contentView == null) {
			return;
		}
		// Visits are keyed by this class's name; this method only reads the flag and never sets
		// it.
		if (PageVisitTracker.hasVisited(mainActivity, getClass().getName())) {
			return;
		}
		ViewParent contentParent = contentView.getParent();
		// The overlay is added as a sibling on top of the content view, which needs a FrameLayout
		// parent; any other parent skips it.
		if (!(contentParent instanceof FrameLayout)) {
			return;
		}
		FrameLayout frameLayout = (FrameLayout) contentParent;
		if (overlayResId != 0) {
			ImageView imageView = new ImageView(mainActivity);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(overlayResId);
			// DismissViewClickListener receives both the frame and this image view.
			imageView.setOnClickListener(new DismissViewClickListener(this,
					frameLayout, imageView));
			frameLayout.addView(imageView);
		}
	}

	protected void setOverlayResId(int resId) {
		this.overlayResId = resId;
	}

	private void fetchServerInfo() {
		// Requests the URL that ApiUrls maps to key 10006; only exceptions thrown while starting
		// the request reach the catch and show the server-error toast.
		try {
			HttpClient.get(mainActivity, ApiUrls.getUrl(10006),
					new VersionCheckCallback(this));
		} catch (Exception ex) {
			ex.printStackTrace();
			showToast(getResources().getString(R.string.server_error_msg));
		}
	}

	/**
	 * 初始化所有控件
	 */
	private void initViews() {
		// 首页背景设置
		mainBackground = (LinearLayout) rootView.findViewById(R.id.llyt_main_bg);
		updateBackground();
		indicators = new ImageView[] {
				(ImageView) rootView.findViewById(R.id.indicator1),
				(ImageView) rootView.findViewById(R.id.indicator2),
				(ImageView) rootView.findViewById(R.id.indicator3), };
		titleBar = (TitleWidget) rootView.findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.app_name));
		cityNameView = (TextView) titleBar.findViewById(R.id.tv_cityname);
		callIcon = (ImageView) titleBar.findViewById(R.id.iv_call);
		cityNameView.setVisibility(View.VISIBLE);
		callIcon.setBackgroundResource(R.anim.icon_call_btn);
		callLayout = (RelativeLayout) titleBar.findViewById(R.id.rlyt_bddh);
		callLayout.setVisibility(View.VISIBLE);
		callLayout.setOnClickListener(this);
		// The cast requires R.anim.icon_call_btn to produce an AnimationDrawable; any other
		// drawable throws ClassCastException.
		callAnimation = (AnimationDrawable) callIcon.getBackground();
		// Posted to the icon's message queue, so StartTaskRunnable runs later on the UI thread
		// instead of during initViews.
		callIcon.post(new StartTaskRunnable(this));
		callIcon.setOnClickListener(this);
		titleBar.setCityNameListener(new CitySelectListener(this));

		// 搜索框
		searchBox = (EditText) rootView
				.findViewById(R.id.edt_home_search_box_txt);
		searchBox.setOnClickListener(this);
		searchIcon = (ImageView) rootView
				.findViewById(R.id.iv_home_search_box_icon);
		searchIcon.setOnClickListener(this);

		// 城市均价
		cityPager = (QyjjChangeViewPager) rootView.findViewById(R.id.vp_qyjj);
		// 轮播控件
		bannerPager = (BannerViewPager) rootView.findViewById(R.id.banner);
		// loadNews must run before the adapter is built; it always leaves newsList with exactly
		// indicators.length entries.
		loadNews();
		bannerAdapter = new BannerAdapter(mainActivity, newsList, bannerPager);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(this);
		bannerPager.setOnTouchListener(new BannerTouchListener(this));

	}

	// 首页背景设置
	private void updateBackground() {
		Date currentTime = new Date();
		int hourOfDay = DateUtils.getHourOfDay(currentTime);
		// Hours 0 to 5 and 18 to 23 pick the night background, 6 to 17 the morning one; e.g. hour
		// 17 gives morning and hour 18 gives night.
		if (((hourOfDay < 6) || (hourOfDay >= 18))) {
			mainBackground.setBackgroundResource(R.drawable.night_bg);
		} else if (hourOfDay >= 6 || hourOfDay < 18) {
			mainBackground
					.setBackgroundResource(com.vellazo.assess.R.drawable.morning_bg);
		}
	}

	private void loadNews() {
		// Reads the cached JSON stored under NewsList and takes its messageList array; a parse
		// failure is treated the same as no data.
		String newsListData = CacheStore.getInstance(mainActivity).getString(
				"NewsList");
		List<News> result;
		try {
			result = JsonUtils.parseList(newsListData, "messageList",
					News.class);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		newsList = new ArrayList<News>();
		// The result is forced to indicators.length (3) items: an exact match is copied whole;
		// otherwise the first items are kept and blank-titled News fill the rest, e.g. 1 cached
		// item gives [item, blank, blank], 5 give the first 3, and null gives 3 blanks.
		if ((result != null) && (result.size() == indicators.length)) {
			newsList.clear();
			newsList.addAll(result);
		} else {
			for (int i = 0; i < indicators.length; i++) {
				if (result != null && i <= result.size() - 1) {
					newsList.add(result.get(i));
				} else {
					News news = new News();
					news.title = "";
					newsList.add(news);
				}
			}

		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		LogUtil.info(getClass(), "onHiddenChanged");
		super.onHiddenChanged(hidden);
		LogUtil.info(HomeFragment.class, "hidden = " + hidden);
		// Hiding hides the city name and call area and drops pending MSG_SCROLL; showing restores
		// them, refreshes the background for the current hour and restarts location.
		if (hidden) {
			cityNameView.setVisibility(View.GONE);
			callLayout.setVisibility(View.GONE);
			handler.removeMessages(MSG_SCROLL);
		} else {
			LogUtil.info(getClass(), "111111111111111+!isHidden()");
			cityNameView.setVisibility(View.VISIBLE);
			callLayout.setVisibility(View.VISIBLE);
			updateBackground();
			locationClient.start();
		}

	}

	@Override
	public void onClick(View v) {
		// Taps that ClickGuard reports as too fast are dropped before any action.
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.iv_call:
		case R.id.rlyt_bddh:
			// 拨打电话
			DialogFactory.showActionSheet(mainActivity, "贷款电话",
					new String[] { "400-000-0000(过桥、垫资)" }, null,
					new CallServiceListener(this));
			break;
		case R.id.iv_home_search_box_icon:
		case R.id.edt_home_search_box_txt:
			// Keeps the soft keyboard hidden for this window before moving on to SearchActivity.
			mainActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			Intent intent = new Intent(mainActivity, SearchActivity.class);
			// CLEAR_TOP closes any activities above an existing SearchActivity in the task instead
			// of stacking a second one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// The page index can run past bannerCount; updateIndicator wraps it.
		this.currentPage = index;
		updateIndicator(currentPage);
	}

	private void updateIndicator(int index) {
		// E.g. page 7 gives 7 % 3 = 1, so the second dot is highlighted; every dot is reset first
		// so only one stays highlighted.
		int currentPosition = index % bannerCount;
		for (ImageView view : indicators) {
			view.setImageResource(R.drawable.dot);
		}
		indicators[currentPosition].setImageResource(R.drawable.dot_1);}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.debug(HomeFragment.class, "homefragment 的onResume方法");
		int index[] = new int[2];
		// The window position is only logged.
		fubiaoImage.getLocationInWindow(index);
		LogUtil.debug(HomeFragment.class, " view x= " + index[0] + " y ="
				+ index[1]);
		updateBackground();
		// When the user-changed flag is "1", the title shows the city the user selected instead of
		// the located one.
		if (PhoneBaseInfo.getUserIsChange(mainActivity).equals("1")) {
			titleBar.cityNameView.setText(PhoneBaseInfo
					.getUserSelectorCity(mainActivity));
		}
		// Location restarts only while visible; the listener stops it again after each result.
		if (!isHidden()) {
			LogUtil.info(getClass(), "111111111111111+!isHidden()");
			locationClient.start();
		}
	}

	@Override
	public void onPause() {
		// The listener is registered only in onCreateView, and the timer tasks are only scheduled
		// there, so both are dropped in onDestroy, not here.
		super.onPause();
		LogUtil.debug(HomeFragment.class, "homefragment 的onpause方法");
		locationClient.stop();
		handler.removeMessages(MSG_SCROLL);

	}

	// The null checks let this run more than once. A cancelled java.util.Timer cannot schedule
	// again, so the references are dropped.
	private void cancelTasks() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		if (refreshTask != null) {
			refreshTask.cancel();
			refreshTask = null;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.debug(HomeFragment.class, "homefragment 的ondestory方法");
		cancelTasks();
		locationClient.unRegisterLocationListener(locationListener);
	}

	private void configureLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
		option.setCoorType("bd09ll");// 返回百度经纬度坐标
		option.setScanSpan(1000);// 定位请求间隔1000ms
		option.setIsNeedAddress(true);// 需要地址信息
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(true);
		option.setIsNeedLocationDescribe(true);// 需要位置语义化结果
		option.setIsNeedLocationPoiList(true);// 需要POI结果
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);

		// Because the listener calls stop() after every result, the 1000 ms scan span applies only
		// until that first result arrives.
		locationClient.setLocOption(option);

	}

	/**
	 * 定位监听器
	 */
	public class HomeLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Cleared first so an earlier failure does not block this result.
			locationError = null;
			// Coordinates are copied for every result, error or not.
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			// GPS, network and offline results all fill city, cityCode and district; any other
			// type leaves the previous values.
			if (location.getLocType() == BDLocation.TypeGpsLocation) {
				city = location.getCity();
				cityCode = location.getCityCode();
				district = location.getDistrict();
			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
				city = location.getCity();
				cityCode = location.getCityCode();
				district = location.getDistrict();
			} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
				city = location.getCity();
				cityCode = location.getCityCode();
				district = location.getDistrict();
			} else if (location.getLocType() == BDLocation.TypeServerError) {
				locationError = "定位失败，请检查网络是否通畅";
			} else if (location.getLocType() == BDLocation.TypeNetWorkException) {
				locationError = "定位失败，请检查网络是否通畅";
			} else if (location.getLocType() == BDLocation.TypeCriteriaException) {
				locationError = "定位失败，请检查网络是否通畅";
			}
			// Runs only when this fix recorded no error text.
			if (TextUtils.isEmpty(locationError)) {
				LogUtil.debug(HomeFragment.class, "重新定位");
				// MSG_CITY_CHANGED is sent only while the user-changed flag is "0".
				if (PhoneBaseInfo.getUserIsChange(mainActivity).equals("0")) {
					handler.sendEmptyMessage(MSG_CITY_CHANGED);
				}
				try {
					// Longitude and latitude are stored as strings; a failure here is printed and
					// does not stop the rest.
					UserInfo.seturUserjd(String.valueOf(longitude), mainActivity);
					UserInfo.seturUserwd(String.valueOf(latitude), mainActivity);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				if (PageVisitTracker.hasVisited(mainActivity, HomeFragment.this
						.getClass().getName()) && isNetworkAvailable(mainActivity)) {
					relocated = true;
				}
			}
			// Runs after every result, success or failure, and requests city data with the latest
			// cityCode, which stays null until a GPS, network or offline result arrives.
			locationClient.stop();
			requestCityData(cityCode, city);
		}

	}

	/**
	 * 按城市编码请求城市数据
	 * 
	 * @param cityCode
	 * @param cityName
	 */
	public void requestCityData(String cityCode, String cityName) {
		try {
			List params = new ArrayList();
			// Only the city code is sent, under the bdcode key; a null code is still added.
			params.add(new BasicNameValuePair("bdcode", cityCode));
			HttpClient.post(mainActivity, ApiUrls.getUrl(10003),
					params, new CityInfoCallback(this));
		} catch (Exception ex) {
			ex.printStackTrace();
			showToast(getResources().getString(R.string.server_error_msg));
		}
	}

	// Both tasks are created with the fragment and each can be scheduled once; cancelTasks cancels
	// them and drops the references.
	private TimerTask scrollTask = new BannerScrollTask(this);
	private TimerTask refreshTask = new SecondBannerScrollTask(this);

}
