package com.vellazo.assess.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.OpenCityInfo;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 城市选择界面: the city the device is located in (with a relocate button) and the list of open
 * cities from the server. Tapping a listed city stores it as the user's choice and closes
 * (CityItemClickListener).
 */
public class MoreSelectCityActivity extends BaseActivity implements BDLocationListener {

	/** locationState: a fix is on its way. */
	static final int LOCATION_RUNNING = 1;
	/** locationState: the located city is shown. */
	static final int LOCATION_DONE = 2;
	/** locationState: no fix. */
	static final int LOCATION_FAILED = 3;

	private TitleWidget titleWidget;
	// 定位城市
	private TextView locationCityText;
	private View locationProgress;
	private TextView locationMsgText;
	private Button relocateButton;
	// 开通城市
	View openCityLayout;
	View openCityProgress;
	TextView openCityMsgText;
	ListView cityListView;

	Handler handler;
	LocationClient locationClient;
	int locationState;
	private String locationCity;

	/** Filled by CityListCallback; the list rows are in the same order. */
	List<OpenCityInfo> openCities;
	List<String> openCityNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_select_city);
		handler = new CitySelectHandler(this);
		initViews();
		startLocation();
		loadOpenCities();
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("选择城市");
		locationCityText = (TextView) findViewById(R.id.tv_locationCity);
		locationProgress = findViewById(R.id.pb_location);
		locationMsgText = (TextView) findViewById(R.id.tv_show_msg);
		relocateButton = (Button) findViewById(R.id.btn_start_location);
		relocateButton.setOnClickListener(new CityRetryClickListener(this));
		openCityLayout = findViewById(R.id.llyt_open_city);
		openCityProgress = findViewById(R.id.pb_open_city);
		openCityMsgText = (TextView) findViewById(R.id.tv_open_city_show_msg);
		cityListView = (ListView) findViewById(R.id.lv_city);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	private void startLocation() {
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		// The city name comes with the address.
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(this);
		locationState = LOCATION_RUNNING;
		locationClient.start();
		updateLocationView();
	}

	/**
	 * 加载开通城市: the reply goes to CityListCallback, which sends 0 (list ready) or 1 (failed) to
	 * the handler.
	 */
	private void loadOpenCities() {
		String url = ApiUrls.getUrl(10007);
		HttpClient.post(this, url, new ArrayList<NameValuePair>(), new CityListCallback(this));
	}

	List<String> toCityNames(List<OpenCityInfo> cities) {
		List<String> names = new ArrayList<String>();
		if (cities != null) {
			for (OpenCityInfo city : cities) {
				names.add(city.xtAreaname);
			}
		}
		return names;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		int type = location.getLocType();
		if ((type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
				|| type == BDLocation.TypeOffLineLocation) && location.getCity() != null) {
			locationCity = location.getCity();
			locationState = LOCATION_DONE;
		} else {
			locationState = LOCATION_FAILED;
		}
		// One fix per start; the relocate button starts the client again.
		locationClient.stop();
		updateLocationView();
	}

	/**
	 * Shows the located-city row for locationState: the spinner while locating, then the city
	 * or the failure text, with the relocate button once no fix is on its way.
	 */
	void updateLocationView() {
		switch (locationState) {
		case LOCATION_RUNNING:
			locationProgress.setVisibility(View.VISIBLE);
			locationCityText.setText("");
			locationMsgText.setText("正在定位...");
			relocateButton.setVisibility(View.GONE);
			break;
		case LOCATION_DONE:
			locationProgress.setVisibility(View.GONE);
			locationCityText.setText(locationCity);
			locationMsgText.setText("");
			relocateButton.setVisibility(View.VISIBLE);
			break;
		default:
			locationProgress.setVisibility(View.GONE);
			locationCityText.setText("");
			locationMsgText.setText("定位失败");
			relocateButton.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		locationClient.stop();
		locationClient.unRegisterLocationListener(this);
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
