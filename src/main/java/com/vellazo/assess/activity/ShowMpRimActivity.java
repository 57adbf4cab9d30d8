/*
 * Shows a list of entries, each with an image, a name, a price per square metre and a percentage
 * with an up or down arrow, and lets the user narrow it with a search word. At creation the views
 * are wired. When online, the coordinates come from the stored city, from intent extras, or from a
 * bound location service watched through a content observer, and then page 1 is requested. When
 * offline, a cached list is parsed instead and handed to the handler. Pull-to-refresh and
 * load-more reuse the same request with page "1" or nextPage. Typing asks for suggestions shown in
 * a separate drop-down list.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.SearchAdapter;
import com.vellazo.assess.entity.BrimMessageList;
import com.vellazo.assess.entity.BrimMessageList.BrimMessage;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.service.BaiduLocationService;
import com.vellazo.assess.util.CacheStore;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.DeviceUtils;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.view.XListView;
import com.vellazo.common.config.AppConstants;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.progress.ProgressHud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 楼盘涨幅界面
 * 
 * 
 */
public class ShowMpRimActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

	// 头部布局
	private RelativeLayout backLayout;
	private RelativeLayout listToggleLayout;

	/** 搜索模块 */
	private RelativeLayout titleSearchLayout;
	/** 搜索模块点击事件 */
	private RelativeLayout searchBoxLayout;

	// 显示列表模块
	XListView listView;
	EditText searchEdit;

	/**
	 * Rows the list adapter draws and the item click listener indexes into; a new keyword search
	 * clears it before page 1 is requested.
	 */
	List<BrimMessage> brimMessages = new ArrayList<BrimMessage>();

	/**
	 * Message code sent to handler once the offline cache has been parsed into messages.
	 */
	static final int loadPageCode = 101;
	boolean needReload = true;
	/** 搜索内容 */
	String searchWord = "";
	/**
	 * Set when the location service connects; left unchanged on disconnect.
	 */
	BaiduLocationService.LocationBinder locationBinder;
	/**
	 * Endpoint for the list request; initLocation and loadNextPage both reset it to URL id 10027
	 * before use.
	 */
	String requestAction = ApiUrls.getUrl(10027);
	BrimMessageList.BrimMessage currentMessage;
	BrimMessageAdapter listAdapter;
	CacheStore localCache;
	private SearchResultClickListener itemClickListener;
	private SearchTextWatcher searchTextWatcher;
	private String cityCode;
	/**
	 * Page value for the next load-more request; the value "0" makes onLoadMore stop with a toast
	 * instead of requesting.
	 */
	String nextPage;
	private DeviceUtils deviceUtils;

	/**
	 * Replaced by a fresh empty list at the start of every list request, and filled from the cache
	 * when offline.
	 */
	List<BrimMessage> messages;

	/**
	 * Coordinates sent with every list request; both start from the intent extras and are
	 * overwritten from the stored city when the current-city flag is "0".
	 */
	public double longitude;
	public double latitude;
	private DataManager httpManager;

	// 下拉提示布局
	/** 显示搜索下拉列表 */
	RelativeLayout showSearchLayout;
	SearchAdapter searchAdapter;
	/** 显示搜索下拉列表 */
	private ListView searchListView;
	/** 搜索提示内容存储 */
	List<SearchHistory> searchHistories = new ArrayList<SearchHistory>();
	/**
	 * False while the search box holds text, true again once it is emptied.
	 */
	boolean allowSearch = true;

	private Uri locationUri = Uri.parse(AppConstants.LOCATION_URI);
	private final int retryPageCode = 100;
	Handler handler = new MpRimHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showmprim);

		localCache = CacheStore.get(ShowMpRimActivity.this);
		deviceUtils = new DeviceUtils();
		httpManager = DataManager.getInstance();

		cityCode = UserInfo.getCityCode(this);
		initViews();

	}

	/**
	 * Chooses where the coordinates come from before the first request. With current-city flag
	 * "0", the stored city longitude and latitude replace any passed in, and page 1 loads at once.
	 * Otherwise non-zero coordinates from the intent load at once. If either is zero, for example
	 * longitude 116.4 and latitude 0, the location service is bound instead and no request is sent
	 * here.
	 */
	private void initLocation() {
		if (!isNetworkAvailable(this)) {
			finishLoading();
			return;
		}
		requestAction = ApiUrls.getUrl(10027);

		// 获取定位标记
		String isCurrentCity = UserInfo.getCurrentCityState(this);
		if ("0".equals(isCurrentCity)) {
			// The stored city coordinates must be numeric strings, or parseDouble throws.
			longitude = Double.parseDouble(UserInfo.getCityJd(this));
			latitude = Double.parseDouble(UserInfo.getCityWd(this));
			// 定位到当前城市，直接加载
			loadBrimMessages(requestAction, "1");
		} else {
			if (longitude != 0 && latitude != 0) {
				// 非定位到当前城市,上个页面有传递经纬度，直接加载
				loadBrimMessages(requestAction, "1");
			} else {
				// 非定位到当前城市， 获取经纬度
				this.bindLocationService(requestAction);
			}
		}
	}

	LocationServiceConnection locationService;

	/**
	 * BIND_AUTO_CREATE starts the service if it is not running. The observer registered with
	 * notifyForDescendants true also hears changes to URIs under locationUri. Both are released in
	 * onDestroy.
	 */
	private void bindLocationService(String action) {
		Intent intent = new Intent(this, BaiduLocationService.class);
		locationService = new LocationServiceConnection();
		bindService(intent, locationService, Context.BIND_AUTO_CREATE);
		// 注册定位结束后的状态监听
		getContentResolver().registerContentObserver(locationUri, true, locationObserver);
	}

	public class LocationServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			locationBinder = (BaiduLocationService.LocationBinder) service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

	}

	/**
	 * The Handler built here binds to the thread that constructs the activity, so observer
	 * callbacks posted through it run on that thread.
	 */
	ContentObserver locationObserver = new MpRimObserver(this, new Handler());

	/**
	 * Posts one page request. When offline it only dismisses the progress hud and stops the list
	 * indicators. Numbers are sent as text, so a latitude of 0 goes as "0.0". searchWord stays an
	 * empty string until a keyword search has run.
	 */
	final void loadBrimMessages(String action, String pageIndex) {
		if (!isNetworkAvailable(this)) {
			ProgressHud.dismiss(this);
			finishLoading();
			return;
		}
		messages = new ArrayList<BrimMessageList.BrimMessage>();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("lpjd", longitude + ""));
		params.add(new BasicNameValuePair("lpwd", latitude + ""));
		params.add(new BasicNameValuePair("page", pageIndex + ""));
		params.add(new BasicNameValuePair("citycode", cityCode + ""));
		params.add(new BasicNameValuePair("searchword", searchWord));
		// The reply is handled by MpRimPageCallback, not in this method.
		HttpClient.post(this, action, params, new MpRimPageCallback(this));
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.iv_back);

		// 列表

		listToggleLayout = (RelativeLayout) findViewById(R.id.iv_list);
		// 显示列表数据
		listView = (XListView) findViewById(R.id.lv_showrim);

		// 下拉和搜索
		searchEdit = (EditText) findViewById(R.id.et_search);

		// 搜索box
		searchBoxLayout = (RelativeLayout) findViewById(R.id.rlyt_search_box);
		listView.setPullLoadEnable(true);
		// 搜索框
		titleSearchLayout = (RelativeLayout) findViewById(R.id.rlyt_title_search);

		searchListView = (ListView) findViewById(R.id.lv_show_search);
		showSearchLayout = (RelativeLayout) findViewById(R.id.rlyt_show_search);
		searchAdapter = new SearchAdapter(this);
		searchListView.setAdapter(searchAdapter);
		showSearchLayout.setOnClickListener(this);

		// 搜索时加载布局
		ProgressHud.show(this);
		if (!isNetworkAvailable(this)) {
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
			ProgressHud.dismiss(this);
		}

		searchListView.setOnItemClickListener(new MpRimItemClickListener(this));
		// 设置点击事件
		searchBoxLayout.setOnClickListener(this);

		// 设置title为搜索框样式
		titleSearchLayout.setVisibility(View.VISIBLE);

		// 让列表按钮消失
		listToggleLayout.setVisibility(View.GONE);
		backLayout.setOnClickListener(this);

		searchEdit.setOnClickListener(this);
		listView.setXListViewListener(this);
		itemClickListener = new SearchResultClickListener();
		listView.setOnItemClickListener(itemClickListener);

		// The longitude extra is read under the key "lontitude", so callers must use that exact
		// spelling. A missing extra gives 0, which sends initLocation to the location service
		// unless the current-city flag is "0".
		Intent intent = getIntent();
		longitude = intent.getDoubleExtra("lontitude", 0);
		latitude = intent.getDoubleExtra("latitude", 0);

		// When offline the list comes from the "showMpRim" cache entry; with no cached entry the
		// method returns here.
		if (isNetworkAvailable(this)) {
			initLocation();
		} else {
			String rimBlock = localCache.getAsString("showMpRim");
			if (TextUtils.isEmpty(rimBlock)) {
				return;
			}
			// Only the lpdata list of the cached object is kept, in messages, for the handler to
			// pick up.
			messages = JsonUtils.fromJson(rimBlock, BrimMessageList.class).lpdata;
			handler.sendEmptyMessage(loadPageCode);
		}

		searchTextWatcher = new SearchTextWatcher();
		searchEdit.addTextChangedListener(searchTextWatcher);
	}

	/**
	 * Looks up entries by an lpnm value through the shared DataManager; MpRimMessageTask carries
	 * the request and its result.
	 */
	public void searchByName(String name) {
		if (!isNetworkAvailable(this)) {
			finishLoading();
			return;
		}
		BasicNameValuePair param1 = new BasicNameValuePair("lpnm", name);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(param1);
		String requestUrl = ApiUrls.getUrl(10028);
		MpRimMessageTask messageTask = new MpRimMessageTask(this, requestUrl, params);
		httpManager.execute(messageTask);
	}

	/**
	 * Asks endpoint 10008 for suggestions matching word within citycode; the text watcher calls
	 * this on each non-empty change.
	 */
	public void searchSuggestions(String word, String citycode) {
		if (!isNetworkAvailable(this)) {
			finishLoading();
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("citycode", citycode + ""));
		params.add(new BasicNameValuePair("searchword", word));
		String requestUrl = ApiUrls.getUrl(10008);
		MpRimHistoryTask messageTask = new MpRimHistoryTask(this, requestUrl, params);
		httpManager.execute(messageTask);
	}

	/**
	 * Only the name and lpNm are carried over, wrapped in a SearchHistory under the extra key
	 * "SearchHistory".
	 */
	protected void openDetail(BrimMessageList.BrimMessage message) {
		SearchHistory sh = new SearchHistory();
		sh.lpName = message.lpName;
		sh.lpNm = message.lpNm;
		Intent intent = new Intent(this, AccessActivity.class);
		intent.putExtra("SearchHistory", sh);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the drop-down's background hides both the keyboard and the drop-down.
		case R.id.rlyt_show_search:
			hideKeyboard();
			showSearchLayout.setVisibility(View.GONE);
			break;
		case R.id.iv_back:
			finish();
			break;

		case R.id.et_search:// 输入框的点击事件

			showSearchLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.rlyt_search_box:// 搜索按钮,搜索后提示布局消失,搜索后关闭键盘
			showSearchLayout.setVisibility(View.GONE);
			String keyword = searchEdit.getText().toString();

			// An empty keyword shows a toast and returns with the list and searchWord unchanged.
			if (TextUtils.isEmpty(keyword)) {
				showToast("搜索内容不能为空");
				return;
			}
			// 搜索后清空列表内容
			brimMessages.clear();
			// Clearing the box fires the text watcher with empty text: suggestions are cleared,
			// none are requested, and allowSearch becomes true.
			searchEdit.setText("");
			hideKeyboard();
			// Kept in searchWord, so later refreshes and load-more pages use the same keyword
			// until another search replaces it.
			searchWord = keyword;
			loadBrimMessages(requestAction, "1");
			break;

		}
	}

	@Override
	public void onDestroy() {
		// The null checks and resets stop a second pass from unregistering or unbinding twice;
		// locationService is non-null only if bindLocationService ran.
		if (locationObserver != null) {
			getContentResolver().unregisterContentObserver(locationObserver);
			locationObserver = null;
		}
		if (locationService != null) {
			unbindService(locationService);
			locationService = null;
		}

		ProgressHud.dismiss(this);
		super.onDestroy();

	}

	/**
	 * Draws brimMessages by position; clicks reach rows through brimMessages directly, not through
	 * getItem.
	 */
	class BrimMessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return brimMessages.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 缓存
			ViewHolder holder = null;
			// Views are inflated and looked up once per new row; the holder stored in the tag
			// serves every later reuse.
			if (convertView == null) {
				convertView = View.inflate(ShowMpRimActivity.this, R.layout.item_showmprim, null);
				holder = new ViewHolder();
				holder.villageImage = (ImageView) convertView.findViewById(R.id.iv_villagename);
				holder.villageNameView = (TextView) convertView.findViewById(R.id.tv_villagename);
				holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
				holder.upDownImage = (ImageView) convertView.findViewById(R.id.iv_homeupOrdown);
				holder.pressLayout = (RelativeLayout) convertView.findViewById(R.id.iv_bmrightpress);
				holder.upDownView = (TextView) convertView.findViewById(R.id.tv_upordown);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BrimMessage brimMessage = brimMessages.get(position);
			displayImage(holder.villageImage, brimMessage.imageurl);
			holder.villageNameView.setText(brimMessage.lpName);
			holder.priceView.setText(brimMessage.lpprice + "元/平");
			double usAutopercent;
			// A missing or empty scale counts as 0.0, which shows the up arrow, so a zero change
			// is drawn as a rise.
			if (!TextUtils.isEmpty(brimMessage.slidingScales)) {
				usAutopercent = Double.parseDouble(brimMessage.slidingScales);
			} else {
				usAutopercent = 0.0;
			}

			if (usAutopercent >= 0.0) {
				// 上升
				holder.upDownImage.setBackgroundResource(R.drawable.home_up);
			} else {
				// 下降
				holder.upDownImage.setBackgroundResource(R.drawable.home_down);
			}
			// Cuts to two decimals toward zero: 3.14159 becomes 314 and then 3.14, and -1.239
			// becomes -123 and then -1.23, shown as "-1.23%".
			usAutopercent = (int) (usAutopercent * 100) / (double) 100;

			holder.upDownView.setText(usAutopercent + "%");

			return convertView;
		}

	}

	private class SearchResultClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long code) {
			// List positions run one ahead of brimMessages indices: position 1 opens
			// brimMessages.get(0).
			openDetail(brimMessages.get(position - 1));
			return;
		}
	}

	private class ViewHolder {
		ImageView villageImage;
		TextView villageNameView;
		TextView priceView;
		ImageView upDownImage;
		TextView upDownView;
		RelativeLayout pressLayout;
	}

	/**
	 * Pull-to-refresh asks for page 1 again with the current coordinates and searchWord.
	 */
	@Override
	public void onRefresh() {
		if (!isNetworkAvailable(this)) {
			finishLoading();
			return;
		}
		loadBrimMessages(requestAction, "1");
		needReload = true;
	}

	@SuppressLint("SimpleDateFormat")
	protected void finishLoading() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		String str = formatter.format(curDate);
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(str);
	}

	@Override
	public void onLoadMore() {
		if (!isNetworkAvailable(this)) {
			finishLoading();
			return;
		}
		if ("0".equals(nextPage)) {
			showToast("已经加载完毕");
			finishLoading();
		} else {
			loadNextPage();
		}
	}

	protected void loadNextPage() {
		requestAction = ApiUrls.getUrl(10027);
		loadBrimMessages(requestAction, nextPage);

	}

	/**
	 * 隐藏键盘
	 */
	final void hideKeyboard() {
		// Hides the soft keyboard only when an input method is active and the focused view has a
		// window token, because hideSoftInputFromWindow needs that token.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	private class SearchTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Old suggestions are dropped on every change, including deletions, before any new
			// request.
			searchHistories.clear();
			searchAdapter.clear();
			String text = searchEdit.getText().toString();
			// Every non-empty edit asks for suggestions: typing "ab" asks for "a", then "ab".
			if (!TextUtils.isEmpty(text)) {
				ShowMpRimActivity.this.allowSearch = false;
				searchSuggestions(text, cityCode);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.toString().length() == 0 || s.toString().equals("")) {
				ShowMpRimActivity.this.allowSearch = true;
			}
		}

	}
}
