/*
 * Shows one residential community's details screen. On creation it binds the views, styles the
 * price chart and sets up a gesture-free Baidu map with POI and suggestion search objects. It then
 * requests the community's record from the server using the "lpnm" intent extra. bindDetails fills
 * the text fields and thumbnail from an Lpxx and draws the monthly price line; the chart's
 * vertical bounds come from rounding the lowest and highest prices by their leading digit. POI
 * results delivered to this activity are drawn as markers on its map and, when openOnResult is
 * set, are also handed with the community's coordinates to the activity in mapIntent.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.StringAdapter;
import com.vellazo.assess.entity.LpPrice;
import com.vellazo.assess.entity.Lpxx;
import com.vellazo.assess.util.ActivityHelper;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.MapMarkerOverlay;
import com.vellazo.assess.view.SearchBoxWidget;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("NewApi")
public class NewHousesDetailsActivity extends BaseActivity implements
		View.OnClickListener,OnGetPoiSearchResultListener,OnGetSuggestionResultListener {
	
	private static final int NONE = 0;
	
	private TitleWidget titleWidget;            //顶部标题栏

	private LineChart lineChart;                // 曲线图
	
	private TextView tvCommunityName;
	private TextView tvIntroduction;
	private TextView tvAddress;
	private TextView tvBuildingType;
	private ImageView thumbnailView;             //缩略图
	TextView tvPropertyRatio;
	private RelativeLayout showValueLayout;
	private RelativeLayout showRimLayout;
	
	private MapView mapView;
	BaiduMap baiduMap;
	Lpxx lpxx;
	private SearchBoxWidget searchBox;
	private EditText edtSearch;
	private StringAdapter keywordAdapter;
    List<String> nearbyKeywords;   // StringAdapter所需的关键字列表， 该列表目前是写死的
	private ListView listView;
	PopupWindow popupWindow;
	private View popupView;
	
	private List<PoiInfo> poiList;
	/**
	 * When true, onGetPoiResult launches mapIntent as soon as a non-empty POI result arrives, in
	 * addition to drawing markers here.
	 */
	boolean openOnResult;
	Intent mapIntent;
	PoiSearch poiSearch = null;  // 兴趣点检索对象
	private SuggestionSearch suggestionSearch = null;

	/**
	 * Takes longitude first, but LatLng is built latitude first, so the arguments are swapped into
	 * the right order below; moveMapTo takes them the other way round. The zIndex of 5 is applied
	 * to the marker option, and baiduMap must already be set by initMap.
	 */
	final void addMarker(double longitude,double latitude,int drawable){
        LatLng llA = new LatLng(latitude, longitude);
        BitmapDescriptorFactory factory = new BitmapDescriptorFactory(); 
        BitmapDescriptor bitmap = factory.fromResource(drawable);
        //构建MarkerOption，用于在地图上添加Marker  
        OverlayOptions option = new MarkerOptions()  
            .position(llA)  
            .icon(bitmap)
            .zIndex(5);
        //在地图上添加Marker，并显示  
        baiduMap.addOverlay(option); 
    	
    }
	

    Handler handler = new NewHousesHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_houses_details_new);
		// findViews must run before setupChartStyle and initMap, because both use the
		// views it assigns.
		checkNetworkConnected(this);
		findViews();
		setupChartStyle();
		initMap();
		
	}
	/** 显示小区信息 */
	protected void bindDetails(Lpxx lpxx) {
		// Concatenating with an empty string turns a null field into the text "null" instead of
		// throwing.
		tvCommunityName.setText(lpxx.fwLpxxName+"");
		tvAddress.setText(lpxx.fwLpxxAddress+"");
		tvBuildingType.setText(lpxx.fwLpxxJzwlxmc+"");
		// The current average price is shown with a per-square-metre unit in the introduction
		// field.
		tvIntroduction.setText(lpxx.lpprice+"元/m²");
		// 显示缩略图
		displayImage(thumbnailView, lpxx.lpimageurl);
		// 显示图表
		List<String> prices = new ArrayList<String>();
		// The axis bounds and the plotted line both take prices with decimals.
		List<LpPrice> newlist = JsonUtils.parseList(lpxx.pricelist, LpPrice.class);
        
		// Bounds and chart data both come from the same parsed pricelist, so the axis range covers
		// every plotted point. For prices 8500 and 12345.6, floorToOrder gives 8000 and
		// ceilToOrder gives 20000.
		prices=extractPrices(newlist);
        int minValue=floorToOrder(prices);
        int maxValue=ceilToOrder(prices);
		
		LineData lineData=buildPriceData(newlist);//把 newlist数据放 lineData中
		setupChart(lineChart, lineData, minValue,maxValue);

	}
	
	/**
	 * Copies each price string in list order without parsing it; parsing happens in floorToOrder
	 * and ceilToOrder. A null list throws here.
	 */
	private List<String> extractPrices(List<LpPrice> lplist) {
		List<String> prices = new ArrayList<String>();
		for (int i = 0; i < lplist.size(); i++) {
			prices.add(lplist.get(i).lpjg);
		}
		return prices;
	}

	/**
	 * Gestures are all switched off, so the map only moves through code such as moveMapTo or an
	 * overlay's zoomToSpan. clear() removes any overlays before new markers are added.
	 */
	private void initMap(){

		mapView.showScaleControl(true);
		mapView.showZoomControls(false);

		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.clear();
		
    	UiSettings settings = baiduMap.getUiSettings();
		settings.setAllGesturesEnabled(false);
		settings.setOverlookingGesturesEnabled(false);
		settings.setRotateGesturesEnabled(false);
		settings.setScrollGesturesEnabled(false);
		settings.setZoomGesturesEnabled(false);


		
		// Both search objects report back to this activity through the listener interfaces it
		// implements, and both are destroyed in onDestroy.
		poiSearch = PoiSearch.newInstance();   // 创建兴趣点搜索对象
		poiSearch.setOnGetPoiSearchResultListener(this); 
		
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		
		LogUtil.log(NewHousesDetailsActivity.class,getIntent().getStringExtra("lpnm"));
		// Everything shown on the screen depends on this request; with no "lpnm" extra, a null
		// value is sent as the parameter.
		loadCommunityInfo(getIntent().getStringExtra("lpnm"));

	}

	/**
	 * Centres the map first, then applies a second status update that carries the zoom level.
	 */
	protected void moveMapTo(double latitude, double longitude, int mapLevel) {
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.setMapStatus(mapStatusUpdate);
		mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
			new MapStatus.Builder().zoom(mapLevel).build());
		baiduMap.setMapStatus(mapStatusUpdate);
	}

	/**
	 * minValue and maxValue come from floorToOrder and ceilToOrder. setLabelCount(4, true) forces
	 * exactly four labels on the left axis. animateXY runs the entry animation on both axes for
	 * 2500 ms, and invalidate triggers the redraw.
	 */
	private void setupChart(LineChart chart, LineData lineData,int minValue,int maxValue) {
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.a(true);
		xAxis.f(true);
		xAxis.b(true);
		xAxis.d(1);
		xAxis.e(12f);
		xAxis.c(Color.BLACK);
		xAxis.b(Color.GRAY);
		xAxis.d(false);
		xAxis.enableGridDashedLine(10f, 0f, 0f);
		xAxis.c(20f);
		YAxis yAxis = chart.getAxisLeft();
		yAxis.g(maxValue);
		yAxis.f(minValue);
		yAxis.i(false);
		yAxis.enableGridDashedLine(10f, 0f, 0f);
		yAxis.setLabelCount(4, true);
		yAxis.d(true);
		yAxis.b(Color.GRAY);
		yAxis.e(12f);
		YAxis rightYAxis = chart.getAxisRight();
		rightYAxis.e(false);
		// 设置数据
        
		chart.setData(lineData);
		Legend legend = chart.getLegend();
		legend.setForm(Legend.LegendForm.LINE);
		legend.a(6f);
		legend.c(Color.BLACK);
		// 设置动画 
		chart.animateXY(2500, 2500);
		chart.invalidate();
	}

	/**
	 * Returns null when the list is null or when any price fails Float.parseFloat. Otherwise it
	 * builds a single red data set labelled "小区", with one point per month.
	 */
	private LineData buildPriceData(List<LpPrice> lplist) {
		
		LineData lineData=null;
		try {
			
			// Labels hold the month strings in the same order as the entries, so index i names the
			// point whose x is i.
			ArrayList<String> months = new ArrayList<String>();  //横坐标值
			if(lplist==null){	
				lineData=null;
			}else{
				
			for (int i = 0; i < lplist.size(); i++) {
				months.add(lplist.get(i).month);
			}
			ArrayList<Entry> house = new ArrayList<Entry>();
			for (int i = 0; i < lplist.size(); i++) {
				// Each entry's x is the list index i, so it lines up with months.get(i). The price
				// may have a decimal part.
				house.add(new Entry(Float.parseFloat(lplist.get(i).lpjg), i));
			}

			LineDataSet houseLineDataSet = new LineDataSet(house, "小区");
			houseLineDataSet.d(1.75f);
			houseLineDataSet.e(true);
			houseLineDataSet.b(3f);
			houseLineDataSet.k(Color.RED);
			houseLineDataSet.b(Color.RED);
			houseLineDataSet.c(Color.WHITE);
			houseLineDataSet.o(65);
			houseLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
			houseLineDataSet.f(false);

			// 需要添加的所有数据集
			ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
			lineDataSets.add(houseLineDataSet);

			lineData = new LineData(months, lineDataSets);
			lineData.d(Color.RED);
			lineData.b(12f);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			lineData=null;
		}
		return lineData;
	}

	/** 访问服务端获取小区信息   */
	private void loadCommunityInfo(String name) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("lpnm",name));
			HttpClient.request(this, ApiUrls.getUrl(10016), params,
                    new NewHousesDetailCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the leading digit plus one, scaled by ten for each remaining digit of the rounded
	 * maximum. For example, a maximum of 9500 gives (9+1)*1000 = 10000, and 12345.6 formats to
	 * "12346" and gives 2*10^4 = 20000. An empty list leaves max at 0 and returns 1; a non-numeric
	 * price or a null list falls into the catch and returns 0.
	 */
	public int ceilToOrder(List<String> avg) {
		//利用这个方法求出来的是大于这个值的比较大的10的n次整数
		int i,j,len; 
		double max=0.0;  //默认最大值
		int moveCount=0;  //移动的次数
		int maxciel=0;  //化简了的最大值 取大整数
		// A pattern with no grouping separator and no decimals formats the value as a plain run of
		// digits, so its length counts the integer digits.
		DecimalFormat df = new DecimalFormat("#######");
		try {
			len=avg.size();
			if(len>=1){
				max=Double.parseDouble(avg.get(0).toString());  //这个地方不止为1，需要求最大的值来进行处理
				for(i=0;i<len;i++){
					if(Double.parseDouble(avg.get(i).toString())>max){
						max=Double.parseDouble(avg.get(i).toString());
					}
				}
			}
			String maxStr=df.format(max);
			//处理最大值
			maxciel=Integer.parseInt(maxStr.substring(0, 1));
			maxciel=maxciel+1;
			moveCount=maxStr.length()-1;
			for(j=0;j<moveCount;j++){
				maxciel=maxciel*10;
			}
			return maxciel;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	/**
	 * Keeps only the leading digit of the rounded minimum and scales it by ten for each remaining
	 * digit. For example, 8500 gives 8*1000 = 8000, and 12345.6 gives 10000. An empty list returns
	 * 0, and a negative value fails to parse "-" as the first character, so it also returns 0.
	 */
	public int floorToOrder(List<String> avg) {
		//比如，给进一组小区均价数列  求出来的是小于这个值的最大的10的n次整数
		int i,j,len; 
		double min=0.0;  //默认最小值
		int minfloor=0;  //化简了的最小值 不取整
		DecimalFormat df = new DecimalFormat("#######");
		try {
			len=avg.size();
			if(len>=1){
			
				min=Double.parseDouble(avg.get(0).toString());  //这个地方不止为1，需要求最小的值来进行处理
				for(i=0;i<len;i++){
					if(Double.parseDouble(avg.get(i).toString())<min){
						min=Double.parseDouble(avg.get(i).toString());
					}
				}
			}
			String minStr=df.format(min);
			//处理最小值
			minfloor=Integer.parseInt(minStr.substring(0, 1));
			for(j=0;j<minStr.length()-1;j++){
				minfloor=minfloor*10;
			}
			return minfloor;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	

	/**
	 * Creates the popup content and its keyword list here, but the PopupWindow itself is built
	 * lazily on the first click in onClick.
	 */
	private void findViews() {
		mapView = (MapView) findViewById(R.id.bmapView);
		titleWidget=(TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("小区详情");
		searchBox = (SearchBoxWidget) findViewById(R.id.search_box);
		edtSearch = (EditText) searchBox.findViewById(R.id.edt_search);
		// Taps on the search field go to SearchNavListener instead of opening the keyboard search
		// here.
		edtSearch.setOnClickListener(new SearchNavListener(this));
		lineChart =(LineChart) findViewById(R.id.lchart_houses_details_trend);
		tvBuildingType = (TextView) findViewById(R.id.tv_houses_details_jzlb_value);
		tvCommunityName = (TextView) findViewById(R.id.tv_houses_details_xqmc_value);
		tvIntroduction = (TextView) findViewById(R.id.tv_houses_details_xqjj_value);
		tvAddress = (TextView) findViewById(R.id.tv_houses_details_xqdz_value);
	    tvPropertyRatio = (TextView) findViewById(R.id.tv_houses_details_wzjzb_value);
	    thumbnailView = (ImageView) findViewById(R.id.iv_house_details_thumbnail);
	    
	    showValueLayout = (RelativeLayout) findViewById(R.id.rlyt_show_houses_value);
		showRimLayout = (RelativeLayout) findViewById(R.id.rlyt_show_rim);
		showValueLayout.setOnClickListener(this);
		tvPropertyRatio.setOnClickListener(this);
		
		nearbyKeywords = new ArrayList<String>();
		nearbyKeywords.add("学校");
		nearbyKeywords.add("医院");
		nearbyKeywords.add("公交");
		nearbyKeywords.add("公园");
		nearbyKeywords.add("地铁");

		popupView = View.inflate(this, R.layout.search_area_popupview, null);
		listView = (ListView) popupView.findViewById(R.id.lv_popu);
		keywordAdapter = new StringAdapter(this);
		keywordAdapter.addItems(nearbyKeywords);
		listView.setAdapter(keywordAdapter);
		//为listview设置监听器
		listView.setOnItemClickListener(new NearbyFilterItemClickListener(this));	
	}

	/**
	 * Touch, drag, scaling and pinch zoom are all disabled, so the chart is display-only like the
	 * map.
	 */
	private void setupChartStyle() {
		lineChart.setDescription("月份-均价");
		lineChart.setNoDataTextDescription("暂时没有数据");
		lineChart.setDrawGridBackground(false);
		lineChart.setGridBackgroundColor(0xd4d4d4);
		lineChart.setTouchEnabled(false);
		lineChart.setDragEnabled(false);
		lineChart.setScaleEnabled(false);
		lineChart.setPinchZoom(false);
		lineChart.setAlpha(3000);
		lineChart.setBackgroundColor(Color.WHITE);
	}
	
	@Override
	public void onClick(View v) {
		// Clicks that arrive too soon after the last one are dropped before any view is handled.
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		
			case R.id.rlyt_show_houses_value://显示周边检索选项
				// The window is built once and reused, sized to the width of showValueLayout and a
				// quarter of the screen height. Being focusable lets it take touches away from the
				// page while it is open.
				if (popupWindow == null) {
					popupWindow = new PopupWindow(this);
					popupWindow.setWidth(showValueLayout.getWidth());
					popupWindow.setHeight(ActivityHelper.getScreenHeight(this)/4);
					popupWindow.setContentView(popupView);
					popupWindow.setFocusable(true);
					popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_bg_touming));
					}
				// Clicks from tvPropertyRatio reach the default branch and trigger no action.
				popupWindow.showAsDropDown(showValueLayout);break;
			default:break;
		}
	}
	@Override
	protected void onDestroy() {
		// 释放Poi检索对象 
		poiSearch.destroy();
		//释放建议检索对象
		suggestionSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}


	/** 周边兴趣点覆盖层 */
	private class NearbyPoiOverlay extends MapMarkerOverlay {

		/**
		 * Binds the marker overlay to this map and uses the activity as its context;
		 * onGetPoiResult also registers it as the map's marker-click listener.
		 */
		public NearbyPoiOverlay(BaiduMap baiduMap) {
			super(baiduMap, NewHousesDetailsActivity.this);
		}
	}
	
	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result or "not found" is ignored silently; other non-success codes also fall
		// through without any action, because only NO_ERROR is handled.
		if (result== null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {

			poiList = result.getAllPoi();
			if (poiList == null || poiList.size() < 1) 
				showToast("该选项 该小区周边暂无");
			else{
				// 需要时打开周边地图
				if (openOnResult) {
					// Launches mapIntent before drawing local markers. Both steps use the same
					// poiList that was just stored.
					openNearbyMap();
				}
				MapMarkerOverlay overlay = new NearbyPoiOverlay(baiduMap);
				baiduMap.setOnMarkerClickListener(overlay);
				overlay.setData(result);
				overlay.addToMap();
				overlay.zoomToSpan();
			}
		}
	}
	
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
	}
	
	/** 打开小区周边信息地图 */
	private void openNearbyMap() {
		mapIntent.putExtra("lpxxjd", lpxx.fwLpxxJd);
		mapIntent.putExtra("lpxxwd", lpxx.fwLpxxWd);
		mapIntent.putParcelableArrayListExtra("alllist", (ArrayList<PoiInfo>)poiList);
		startActivity(mapIntent);
	}
	

	
	@Override
	public void onGetSuggestionResult(SuggestionResult res) {
		if (res == null || res.getAllSuggestions() == null) {
			return;
		}
	}


}
