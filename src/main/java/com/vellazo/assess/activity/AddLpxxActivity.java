package com.vellazo.assess.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.data.ProvinceDao;
import com.vellazo.assess.entity.AddLp;
import com.vellazo.assess.entity.AreaLevelData;
import com.vellazo.assess.entity.LevelInfo;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.entity.Province;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.db.AppContextHolder;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpHelper;
import com.vellazo.common.dialog.AlertDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 添加小区界面
 */

public class AddLpxxActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes for the three region levels. The TYPE_ strings are sent as the "leave"
	 * parameter of a region query and passed to LevelInfoCallback with it.
	 */
	public static final int REQUEST_PROVINCE = 1;
	public static final int REQUEST_CITY = 2;
	public static final int REQUEST_AREA = 3;
	private final static String TYPE_PROVINCE = "province";
	private final static String TYPE_CITY = "city";
	private final static String TYPE_AREA = "area";
	// UI组件
	private TitleWidget titleWidget;
	EditText etProvince;
	EditText etCity;
	EditText etArea;
	private EditText etName;
	private EditText etAddress;
	private RelativeLayout layoutSubmit;
	// 数据
	private ProvinceDao provinceDao;
	List<Province> provinces;
	private String[] provinceNames = {};
	AddLp addLp;
	List<LevelInfo> cityLevels = new ArrayList<LevelInfo>();
	List<LevelInfo> areaLevels = new ArrayList<LevelInfo>();
	String[] cityNames = {};
	String[] areaNames = {};
	Handler handler = new AddLpxxHandler(this);
	AreaLevelData areaLevelData;
	/**
	 * One Timer is shared by the name and address fields for the delayed keyboard task.
	 */
	Timer focusTimer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// addLp is created before anything can write a picked region into it. provinces is read
		// before initRegions builds the name list from it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_lpxx);
		addLp = new AddLp();
		provinceDao = new ProvinceDao(AppContextHolder.getInstance(this).getDatabase());
		provinces = provinceDao.getAllProvinces();
		initViews();
		initRegions();
	}

	// 初始化信息
	private void initRegions() {
		// With no stored provinces, provinceNames stays empty. The first tap on the province field
		// then asks the server instead of opening a dialog.
		if (provinces != null && provinces.size() != 0) {
			provinceNames = new String[provinces.size()];
			for (int i = 0; i < provinces.size(); i++) {
				provinceNames[i] = provinces.get(i).XT_AREA_NAME;
			}
		}

		// 定位查询市级信息
		String cityBdCode = UserInfo.getCityBdCode(this);
		loadCityInfo(cityBdCode);
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("添加小区");
		etProvince = (EditText) findViewById(R.id.edt_add_lpsf);
		etCity = (EditText) findViewById(R.id.edt_add_lpcs);
		etArea = (EditText) findViewById(R.id.edt_add_lpqy);
		etName = (EditText) findViewById(R.id.edt_add_lpmc);
		etAddress = (EditText) findViewById(R.id.edt_add_lpdz);
		layoutSubmit = (RelativeLayout) findViewById(R.id.rlyt_add_lpxx_submit);
		layoutSubmit.setOnClickListener(this);
		etProvince.setOnClickListener(this);
		etCity.setOnClickListener(this);
		etArea.setOnClickListener(this);
		etAddress.setOnClickListener(this);
		etName.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped, so one tap cannot send two queries or two submits.
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {

		case R.id.edt_add_lpsf:
			// An empty list means nothing is loaded yet. This tap only sends the query and opens
			// no dialog.
			if (provinceNames.length == 0) {
				queryRegions("", TYPE_PROVINCE);
			} else {
				showProvinceDialog();
			}
			break;
		case R.id.edt_add_lpcs:
			// A city needs a province first. The province key is read from addLp, not from the
			// text field.
			if (etProvince.getText().length() == 0) {
				showToast("请选择省份");
				return;
			}
			// Once cityNames is filled it is reused, and later taps send no new query.
			if (cityNames.length == 0) {
				queryRegions(this.addLp.appLpxxSfnm, TYPE_CITY);
			} else {
				showCityDialog();
			}
			break;
		case R.id.edt_add_lpqy:
			if (etCity.getText().length() == 0) {
				showToast("请选择城市");
				return;
			}
			if (areaNames.length == 0) {
				queryRegions(this.addLp.appLpxxSnm, TYPE_AREA);
			} else {
				showAreaDialog();
			}
			break;
		case R.id.edt_add_lpmc:
			// Name and address become focusable only when tapped.
			setEditable(etName, true);
			etName.requestFocus();
			focusAndShowKeyboard(etName);
			break;
		case R.id.edt_add_lpdz:
			setEditable(etAddress, true);
			etAddress.requestFocus();
			focusAndShowKeyboard(etAddress);
			break;
		case R.id.rlyt_add_lpxx_submit:
			submit();
			break;
		}
	}

	private void focusAndShowKeyboard(EditText editText) {
		editText.requestFocus();
		// The keyboard task runs 500 ms later on the timer's thread, not at once.
		focusTimer.schedule(new EditTextKeyboardTask(this, editText), 500);
	}

	private void setEditable(EditText editText, boolean able) {
		editText.setFocusable(able);
		editText.setFocusableInTouchMode(able);
	}

	private void submit() {
		try {
			// Fields are checked top to bottom. The first empty one gets a toast and nothing is
			// sent.
			if (StringUtils.isEmpty(etProvince.getText().toString())) {
				showToast("请选择省份");
			} else if (StringUtils.isEmpty(etCity.getText().toString())) {
				showToast("请选择城市");
			} else if (StringUtils.isEmpty(etArea.getText().toString())) {
				showToast("选择区域");
			} else if (StringUtils.isEmpty(etName.getText().toString())) {
				showToast("请输入小区名称");
			} else if (StringUtils.isEmpty(etAddress.getText().toString())) {
				showToast("请输入小区地址");
			} else {
				// 保存至对象
				addLp.appLpxxAppid = PhoneBaseInfo.getAppID(this);
				addLp.appLpxxSbid = PhoneBaseInfo.getDeviceId(this);
				addLp.appLpxxMc = etName.getText().toString();
				addLp.appLpxxAddress = etAddress.getText().toString();
				// 保存至数据容器
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("appLpxxAppid", PhoneBaseInfo.getAppID(this)));
				params.add(new BasicNameValuePair("appLpxxSbid", PhoneBaseInfo.getDeviceId(this)));
				params.add(new BasicNameValuePair("appLpxxMc", etName.getText().toString()));
				params.add(new BasicNameValuePair("appLpxxAddress", etAddress.getText().toString()));
				// The three region keys come from addLp as filled by the selection dialogs, not
				// from the text fields.
				params.add(new BasicNameValuePair("appLpxxQnm", addLp.appLpxxQnm));
				params.add(new BasicNameValuePair("appLpxxSfnm", addLp.appLpxxSfnm));
				params.add(new BasicNameValuePair("appLpxxSnm", addLp.appLpxxSnm));
				String url = ApiUrls.getUrl(10046);
				HttpHelper.request(this, url, params, new AddLpxxCallback(this));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 发送省市区查询请求
	 */
	void queryRegions(String nm, String type) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// nm is the key of the parent region. For the province level it is the empty string.
			params.add(new BasicNameValuePair("leaveNm", nm));
			params.add(new BasicNameValuePair("leave", type));
			String url = ApiUrls.getUrl(10045);
			HttpHelper.request(this, url, params, new LevelInfoCallback(this, type));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载城市信息-地图定位
	 */
	private void loadCityInfo(String leaveCode) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// leaveCode is sent as it stands under "cityBm", and the reply goes to
			// AreaLevelCallback.
			list.add(new BasicNameValuePair("cityBm", leaveCode));
			String url = ApiUrls.getUrl(10049);
			HttpHelper.request(this, url, list, new AreaLevelCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showProvinceDialog() {
		String title = "请选择省份";
		AlertDialogs.showListDialog(this, title, provinceNames, null, new ProvinceSelectListener(this));
	}

	final void showCityDialog() {
		String title = "请选择城市";
		AlertDialogs.showListDialog(this, title, cityNames, null, new AreaSelectListener(this));
	}

	final void showAreaDialog() {
		String title = "请选择区域";
		AlertDialogs.showListDialog(this, title, areaNames, null, new DistrictSelectListener(this));
	}
}
