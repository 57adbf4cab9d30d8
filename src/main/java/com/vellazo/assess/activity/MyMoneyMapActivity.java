/*
 * Shows the user's properties as area markers on a Baidu map and as a paged, checkable list, and
 * hands the checked properties to the online loan screen. initViews sets up the map and panel,
 * then loadMoneyList requests area counts for the level in leaveType and leaveName; addMarkers
 * turns privinconList into markers that carry their PrivinconInfo. List pages come from
 * loadPageData, driven by onRefresh and onLoadMore through nextPageIndex and the refreshing flag.
 * updateSelectedTotal and goToLoan both walk checkableList, and goToLoan reuses the totalMoney
 * that updateSelectedTotal last computed.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.AFinalAdapter;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.AppMyscInfo;
import com.vellazo.assess.entity.AreaInfo;
import com.vellazo.assess.entity.MoneyCityInfo;
import com.vellazo.assess.entity.MyMoneyMapData;
import com.vellazo.assess.entity.PrivinconInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.Panel;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.assess.view.XListView;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.progress.ProgressHud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我家财富地图显示页
 */
public class MyMoneyMapActivity extends BaseActivity implements View.OnClickListener,XListView.XListViewListener{
	
	/**
	 * Caches the count text view of a marker layout in the view's tag, so fillMarkerView looks it
	 * up only once per view.
	 */
	public class MarkerViewHolder {
		TextView	moneyView;
	}
	/**
	 * Child views of one list row, stored in the row's tag by MyMoneyMapAdapter so recycled rows
	 * skip the findViewById calls.
	 */
	public class VillageViewHolder {
		TextView	nameView;
		TextView	messageView;
		TextView	totalMoneyView;
		TextView	priceChangeView;
		LinearLayout	detailLayout;
		CheckBox	checkBox;
		ImageView priceIcon;
	}
	public MyMoneyMapAdapter adapter;
	Button loanButton;
	CheckBox selectAllBox;
	TextView totalView;
	/**
	 * leaveType is sent as "leave" by loadMoneyList and leaveCode as "leave" by loadPageData; both
	 * requests pair it with leaveName as "leaveNm".
	 */
	String leaveType;
	String leaveName;
	String leaveCode;
	//选中的财富数量
	private int checkedCount;
	private List<MoneyCityInfo> moneyCityList;
	private List<AreaInfo> areaList;
	private TitleWidget titleWidget;
	private MapView mapView;
	BaiduMap baiduMap;
	boolean isLoading;
	LatLng currentLatLng;
	/**
	 * Sum of appMyscZj over checked items, rebuilt by updateSelectedTotal and sent by goToLoan
	 * when more than one item is checked.
	 */
	double totalMoney = 0;
	/**
	 * True when the pending list load is page "1" from onRefresh; loadNextPage clears it before
	 * requesting a later page.
	 */
	boolean refreshing = true;
	Handler handler = new MyMoneyMapHandler(this);
	List<PrivinconInfo> privinconList;
	/**
	 * Page to request on load more; the value "0" means there are no more pages.
	 */
	String nextPageIndex;
	/** 当前列表显示数据list */
	List<MyMoneyMapData.MyMoneyMapInfo> moneyList;
	/** 当前选中的财富 */
	private AppMyscInfo selectedInfo;
	/**
	 * Rebuilt by goToLoan as "##" plus appMyscPglsnm for each checked item in list order, e.g.
	 * items A and B give "##A##B".
	 */
	private String selectedNames ="";
	/** 可勾选的财富列表 */
	List<MyMoneyMapData.MyMoneyMapInfo> checkableList;
	/** 抽屉显示 */
	Panel panel;
	/** 通信管理类 */
	private DataManager requestClient;
	XListView listView;
	/**
	 * Like selectedInfo, these keep the values of the last checked item in list order.
	 */
	private String selectedLpnm="";
	private String selectedLpmc="";
	/**
	 * This callback is triggered when activity will created
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showmymoney_map);// 设置内容视图
		// requestClient must be set before initViews, because initViews ends by calling
		// loadMoneyList, which uses it.
		requestClient = DataManager.getInstance();
		initViews();
	}
	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("我的财富");
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.showScaleControl(true);// 显示地图上比例尺
		mapView.showZoomControls(false);// 不显示地图上放大缩小按钮
		baiduMap = mapView.getMap();
		panel = (Panel) findViewById(R.id.llyt_show_rim_village);
		handler.sendEmptyMessage(3);
		panel.setOnPanelListener(new MyMoneyMapPanelListener(MyMoneyMapActivity.this));
		// 地图手势设置
		UiSettings uiSettings = baiduMap.getUiSettings();
		// All gestures are turned off first and only overlooking, rotate and scroll are turned
		// back on, so pinch zoom stays off and the zoom level set below holds.
		uiSettings.setAllGesturesEnabled(false);
		uiSettings.setOverlookingGesturesEnabled(true);
		uiSettings.setRotateGesturesEnabled(true);
		uiSettings.setScrollGesturesEnabled(true);
		uiSettings.setZoomGesturesEnabled(false);
		MapStatusUpdate msu = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().zoom(6f).build());
		baiduMap.setMapStatus(msu);
		baiduMap.setOnMarkerClickListener(new MyMoneyMapMarkerClickListener(MyMoneyMapActivity.this));
		// The first load asks for the province level with an empty name.
		leaveType = "province";
		leaveName = "";
		loadMoneyList();
	}

	/**
	 * newLatLng only moves the center, so the current zoom level is kept.
	 */
	void moveMapTo(double lat, double lng) {
		LatLng ll = new LatLng(lat, lng);
		MapStatusUpdate mu = MapStatusUpdateFactory.newLatLng(ll);
		baiduMap.setMapStatus(mu);
	}

	/**
	 * Recomputes the sum from scratch on each call, so it cannot drift. Select-all is checked only
	 * when every item is checked; an empty list gives 0 == 0 and checks it. Needs checkableList,
	 * selectAllBox and totalView to be set.
	 */
	protected void updateSelectedTotal() {
		totalMoney = 0;
		int selectedCount = 0;
		for (int i = 0; i < checkableList.size(); i++) {
			if (checkableList.get(i).appMyscView.isChecked) {
				totalMoney += checkableList.get(i).appMyscView.appMyscZj;
				selectedCount++;
			}
		}
		if (selectedCount == checkableList.size()) {
			selectAllBox.setChecked(true);
		} else {
			selectAllBox.setChecked(false);
		}
		
		totalView.setText(this.formatMoney(totalMoney));
	}
	/**
	 * Adds one marker per PrivinconInfo at (xtAreaWd, xtAreaJd), latitude first. The marker at
	 * currentLatLng shows a text label at zIndex 1, while the rest show a count view at zIndex 5
	 * and draw above it. Each marker stores its info under "privincon" in its extra bundle for the
	 * marker click listener.
	 */
	final void addMarkers() {
		for(PrivinconInfo info : privinconList) {
			LatLng pos = new LatLng(info.xtAreaWd, info.xtAreaJd);
			View container;
			int zIndex;
			// Exact double equality: only a position identical to currentLatLng gets the label; a
			// null currentLatLng makes every marker a count marker.
			if(currentLatLng != null && pos.latitude == currentLatLng.latitude && pos.longitude == currentLatLng.longitude) {
				container = View.inflate(this, R.layout.show_area_text, null);
				TextView text = (TextView)container.findViewById(R.id.tv_toast);
				text.setText("当前位置有"+info.hoserCount+"套房屋");
				container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				zIndex = 1;
				BitmapDescriptorFactory bdf = new BitmapDescriptorFactory();//存放着所有要显示的图标，被封装成bitmapDescriptor对象
				BitmapDescriptor icon = bdf.fromView(container);
				MarkerOptions options = new MarkerOptions().position(pos)//在地图上添加marker，并显示
						.icon(icon)//设置marker所用到的图标
						.zIndex(zIndex)//设置marker的层级
						.anchor(0.5f, 1);
				Marker marker = (Marker) baiduMap.addOverlay(options);
				Bundle bundle = new Bundle();
				bundle.putSerializable("privincon", info);
				marker.setExtraInfo(bundle);
			}else{
				container = View.inflate(this, R.layout.moneymap_show, null);
				container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				zIndex = 5;
				fillMarkerView(container ,info);
				BitmapDescriptorFactory bdf = new BitmapDescriptorFactory();//存放着所有要显示的图标，被封装成bitmapDescriptor对象
				BitmapDescriptor icon = bdf.fromView(container);
				MarkerOptions options = new MarkerOptions().position(pos)//在地图上添加marker，并显示
						.icon(icon)//设置marker所用到的图标
						.zIndex(zIndex)//设置marker的层级
						.anchor(0.5f, 1);
				Marker marker = (Marker) baiduMap.addOverlay(options);
				Bundle bundle = new Bundle();
				bundle.putSerializable("privincon", info);
				marker.setExtraInfo(bundle);
			}

		}

	}
	/**
	 * Called with a freshly inflated view, so the tag is null here and a new holder is made each
	 * time.
	 */
	private void fillMarkerView(View view , PrivinconInfo info) {
		MarkerViewHolder holder;
		if (view.getTag() == null) {
			holder = new MarkerViewHolder();
			holder.moneyView = (TextView)view.findViewById(R.id.tv_money_number);
			view.setTag(holder);
		} else {
			holder = (MarkerViewHolder) view.getTag();
		}
		holder.moneyView.setText(info.hoserCount);
		LogUtil.log(getClass(), info.hoserCount);
		holder.moneyView.setTextColor(getResources().getColor(R.color.text_red));
	}
	
	/**
	 * With no network this returns silently: no request and no handler message, unlike
	 * loadPageData.
	 */
	public void loadMoneyList() {
		if (isNetworkAvailable(this)) {
			List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
			nvpList.add(new BasicNameValuePair("usernm", UserInfo.getUserNm(this)));
			nvpList.add(new BasicNameValuePair("leave", leaveType));
			nvpList.add(new BasicNameValuePair("leaveNm", leaveName));
			String url = ApiUrls.getApiUrl(10043);
			requestClient.execute(new PrivinconLoadTask(this, url, nvpList));
		}
	}
	/**
	 * Offline, this dismisses the progress display and sends message 4, the same message
	 * loadNextPage sends once the pages run out.
	 */
	public void loadPageData(String pageIndex) {
		if (!isNetworkAvailable(this)) {
			ProgressHud.dismiss(this);
			handler.sendEmptyMessage(4);
		} else {
			List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
			nvpList.add(new BasicNameValuePair("appMyscUrnm", UserInfo.getUserNm(this)));
			nvpList.add(new BasicNameValuePair("pageIndex", pageIndex));
			nvpList.add(new BasicNameValuePair("leave", leaveCode));
			nvpList.add(new BasicNameValuePair("leaveNm", leaveName));
			String url = ApiUrls.getApiUrl(10042);
			LogUtil.log(getClass(), UserInfo.getUserNm(this)+"------------"+leaveCode+"------------"+leaveName);
			requestClient.execute(new MyMoneyMapDataLoadTask(this, url, nvpList));
		}
	}
	@SuppressLint("SimpleDateFormat")
	final void finishListLoading() {
		String refreshTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(refreshTime);
	}
	// listView默认刷新方法
	@Override
	public void onRefresh() {
		refreshing = true;
		isLoading = true;
		
		loadPageData("1");
	}
	// listView默认加载更多
	@Override
	public void onLoadMore() {
		isLoading = true;
		loadNextPage();
	}
	// 加载下一页方法
	private void loadNextPage() {
		// A null nextPageIndex fails this check and is sent as a null pageIndex.
		if ("0".equals(nextPageIndex)) {
			showToast("已经加载完毕了!");
			handler.sendEmptyMessage(4);
		} else {
			refreshing = false;
			loadPageData(nextPageIndex);
		}
	}
	/**
	 * the callback will be triggered when user invoked home button .
	 */
	@Override
	protected void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	/**
	 * the callback will be triggered when activity will be destroy
	 */
	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		// Drops pending handler messages so none are handled after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * the callback will be triggered when activity resume from the pause state
	 */
	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}
	
	/**
	 * 金额换算
	 * 
	 * @param money
	 * @return
	 */
	private String formatMoney(double money) {
		// Truncates rather than rounds: 1234567 gives fraction 4567/100 = 45 and integer 123, so
		// "123.45万"; 9999 gives "0.99万".
		int fraction = (int) ((money % 10000) / 100);
		String integer = String.valueOf(Double.valueOf(money / 10000)
				.intValue());
		return integer + "." + String.format("%02d", fraction) + "万";
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_package_loan:
			goToLoan();
			break;
		default:
			break;
		}
	}
	/**
	 * 跳转至在线贷款
	 */
	private void goToLoan() {
		
		Intent it = new Intent(this, OnLineLoanActivity.class);
		// 重置选中的财富数量
		checkedCount = 0;
		selectedNames = "";
		if (checkableList == null || checkableList.size() < 1) {
			ProgressHud.showInfoWithStatus(this, "还没有财富请先添加财富");
		} else {
			for (int i = 0; i < checkableList.size(); i++) {
				if (checkableList.get(i).appMyscView.isChecked) {
					checkedCount++;
					// After the loop selectedInfo is the last checked item; with one checked item
					// it fills the AccessHistory below.
					selectedInfo = checkableList.get(i).appMyscView;
					selectedNames +="##"+selectedInfo.appMyscPglsnm;
					selectedLpnm = selectedInfo.appMyscLpnm;
					selectedLpmc = selectedInfo.appMyscLpmc;

				}
			}
			if (checkedCount < 1) {
				ProgressHud.showInfoWithStatus(this, "请先选择财富");
			} else {
				AccessHistory info = new AccessHistory();
				info.appPglsLpmc = (selectedInfo.appMyscLpmc);// 楼盘名称
				info.appPglsLdmc = (selectedInfo.appMyscLdmc);// 楼栋详情
				info.appPglsLc = (selectedInfo.appMyscLc);// 楼层
				info.appPglsZlc = (selectedInfo.appMysczLc);// 总楼层
				info.appPglsMj = (selectedInfo.appMyscMj);// 面积
				info.appPglsNm = selectedInfo.appMyscPglsnm;
				info.appPglsLpnm = selectedInfo.appMyscLpnm;
				info.appPglsLpmc = selectedInfo.appMyscLpmc;
				// 70% of the total, truncated to an int: 1000000 gives "700000".
				info.appPgkded = String.valueOf((int)(selectedInfo.appMyscZj * 0.7));
				info.appPglsImgurl = selectedInfo.appMyscImgurl;
				// 如果有多个财富,调用多个财富授信
				if (checkedCount == 1) {
					it.putExtra("AccessHistory", info);
				} else {
					// Several selections send totalMoney as last summed by updateSelectedTotal. It is
					// not recomputed here, so that sum must follow the latest checkbox change.
					it.putExtra("countMoney", totalMoney+"");
					it.putExtra("pgLpnm", selectedLpnm);
					it.putExtra("pgLpmc", selectedLpmc);
					it.putExtra("appPglsNms", selectedNames);
				}

				startActivity(it);
			}
		}
	}
	/**
	 * Binds rows from adapter.getItems(); checkbox and detail clicks go to listeners built per
	 * bind.
	 */
	public class MyMoneyMapAdapter extends AFinalAdapter<MyMoneyMapData.MyMoneyMapInfo> {
		final MyMoneyMapActivity activity = MyMoneyMapActivity.this;
		public MyMoneyMapAdapter(Context context) {
			super(context);
		}

		@SuppressLint("NewApi")
		@Override
		protected View bindView(int index, View convertView, ViewGroup parent) {
			VillageViewHolder holder;
			if (null == convertView) {
				holder = new VillageViewHolder();
				convertView = View
						.inflate(MyMoneyMapActivity.this, R.layout.item_village_data, null);
				holder.messageView = (TextView) convertView
						.findViewById(R.id.tv_village_message);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.totalMoneyView = (TextView) convertView
						.findViewById(R.id.tv_total_money);
				holder.priceChangeView = (TextView) convertView
						.findViewById(R.id.tv_price_uporDown);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.cb_checked);
				holder.detailLayout = (LinearLayout) convertView
						.findViewById(R.id.llyt_show_data);
				holder.priceIcon = (ImageView) convertView
						.findViewById(R.id.iv_price_upordowm);
				convertView.setTag(holder);
			} else {
				holder = (VillageViewHolder) convertView.getTag();
			}
			// Reads items through the outer adapter field, so this assumes that field holds this
			// adapter.
			List<MyMoneyMapData.MyMoneyMapInfo> moneyList = adapter.getItems();
			AppMyscInfo info = moneyList.get(index).appMyscView;
			String jgfd = moneyList.get(index).jgfd;
			holder.nameView.setText(info.appMyscLpmc);
			Double totalMoney = info.appMyscZj;
			// 万元处理
			String moneyStr = formatMoney(totalMoney);
			holder.totalMoneyView.setText(moneyStr);
			// 单价处理
			String moneyDjStr = "0";
			// An empty unit price shows "0"; otherwise the value is parsed and truncated, e.g.
			// "12345.6" gives 12345. A non-numeric value throws here, unlike jgfd below.
			if(!TextUtils.isEmpty(info.appMyscDj)){
				double x = Double.parseDouble(info.appMyscDj);
				int y = (int)x;
				moneyDjStr = y + "";
			}
			holder.messageView.setText("面积:"
					+ info.appMyscMj + "㎡；单价:" + moneyDjStr
					+ "元/㎡");
			// 浮动
			double jgfdNumber = 0;
			// An empty or unparsable jgfd stays 0 and so gets the up icon, since the test is >= 0.
			if(TextUtils.isEmpty(jgfd)) {
				jgfdNumber = 0;
			}else {
				try {
					jgfdNumber = Double.parseDouble(jgfd);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			if (jgfdNumber >= 0) {
				holder.priceIcon
						.setBackgroundResource(R.drawable.home_up);
			} else {
				holder.priceIcon
						.setBackgroundResource(R.drawable.home_down);
			}
			
			// 保留两位小数
			jgfdNumber = ((int) (jgfdNumber * 100)) / 100.0;
			// The line above truncates toward zero: 3.456 gives 3.45 and -1.239 gives -1.23.
			holder.priceChangeView.setText(jgfdNumber+"%");
			
			// Set from the model on each bind, since a recycled row still shows the previous
			// item's state.
			if (info.isChecked) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
			// New listeners on each bind tie a recycled row to its current info and index rather
			// than the item it showed before.
			holder.checkBox
					.setOnClickListener(new AdapterCheckToggleListener(this, info));
			holder.detailLayout
					.setOnClickListener(new MyMoneyMapDetailClickListener(this, index));
			return convertView;
		}
	}
}
