/*
 * Drives a property assessment entry form. It takes a search record from the launching Intent, or,
 * when there is none, requests nearby communities by the user's coordinates. It then loads project
 * detail over HTTP and lets the user fill in building, floor, total floors, room, orientation and
 * area, either from list dialogs or by typing. The three lock flags and the name arrays decide,
 * per field, whether a tap opens a chooser or the keyboard. A title-bar search mode swaps the
 * title views for a search box whose list is fed from SearchHistoryDao or a keyword request.
 * submitAssessment validates the inputs in a fixed order and posts accessHistory as JSON, while
 * one Timer shared by the instance schedules delayed keyboard tasks until onDestroy cancels it.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.SearchAdapter;
import com.vellazo.assess.data.AccessHistoryDao;
import com.vellazo.assess.data.SearchHistoryDao;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.Fwxx;
import com.vellazo.assess.entity.Ldxx;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.regions.RegionProvider;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.view.SearchBoxWidget;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.db.AppContextHolder;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.progress.ProgressHud;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 房产评估信息录入页面
 */
@SuppressLint("NewApi")
public class AccessActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener{

	// ---------------状态常量---------------
	public static final int STATE_INIT    = 0;
	/**
	 * Values jump from 2 to 4, and none of these states is read inside this class.
	 */
	public static final int STATE_LOADING = 1;
	public static final int STATE_READY   = 2;
	public static final int STATE_ERROR   = 4;
	public static final int STATE_DONE    = 5;

	// ---------------提示文字常量---------------
	public static final String HINT_BUILDING    = "请输入楼栋(如:12号楼或者12)";
	public static final String HINT_ROOM        = "请输入房号(如:306)";
	public static final String HINT_ORIENTATION = "请选择房屋朝向";
	public static final String HINT_AREA        = "请输入面积";
	public static final String HINT_FLOOR_EXAMPLE = "(如:7)";
	public static final String HINT_ROOM_EXAMPLE  = "(如:3)";
	// ---------------Views---------------

	private ImageView ivArrowBuilding, ivArrowFloor, ivArrowArea;  // 三个箭头图标
	/**
	 * Tapping this layout is the only trigger for submitAssessment.
	 */
	private RelativeLayout rlStartAccess;

	private TextView tvSearch;

	private TextView tvCancelSearch;

	private TextView tvExplain;

	// "房产评估"标题
	private TextView tvTitle;
	// 搜索框
	private SearchBoxWidget searchBox;
	private RelativeLayout rlTitleCenter;

	/**
	 * Overlay shown while search mode is on; tapping it leaves search mode and puts focus back in
	 * the search box.
	 */
	RelativeLayout rlSearchPanel;

	private ListView lvSearchResults;// 搜索结果列表
	EditText edtSearch; // 关键字输入框
	ImageView ivErrorArrow;     // 错误提示小箭头
	/**
	 * Replaced by a fresh object on every new Intent; loadDetailData fills the project fields and
	 * submitAssessment fills the rest just before posting.
	 */
	AccessHistory accessHistory; // 要提交的评估数据
	SearchHistoryDao searchHistoryDao;
	AccessHistoryDao accessHistoryDao;
	private RelativeLayout rlFragment;
	SearchAdapter searchAdapter;
	RelativeLayout rlSearchHistory;
	private TitleWidget titleWidget;
	private TextView tvStartAccess;

	// ---------------Fields---------------
	SearchHistory selectedHistory;
	ImageView ivThumbnail;
	TextView tvHouseName;

	TextView tvAveragePrice;

	TextView tvAddress;

	/**
	 * submitAssessment checks these in the order building, floor, total floors, room, orientation,
	 * area, and stops at the first empty one.
	 */
	EditText etBuilding, etFloor, etRoomNo, etOrientation, etArea, etTotalFloors;
	boolean inputEnabled = true;
	boolean searchVisible = true;
	/**
	 * The name arrays start empty, so until they are filled a tap on the matching field only makes
	 * it focusable instead of opening a chooser; orientationNames is filled by
	 * loadOrientationNames.
	 */
	String[] buildingNames = new String[0];
	String[] floorNames    = new String[0];
	String[] roomNames     = new String[0];
	String[] orientationNames = new String[0];
	List<Ldxx>  buildings = new ArrayList<>();
	List<Fwxx>  houses    = new ArrayList<>();
	// 楼栋 / 楼层 / 房号是否已选定
	boolean buildingLocked = false;
	boolean floorLocked    = false;
	boolean roomLocked     = false;
	/**
	 * loadSearchHistory replaces this list with the one returned by the DAO, so the list object
	 * changes on each load.
	 */
	List<SearchHistory> searchHistories = new ArrayList<SearchHistory>();
	/**
	 * With no fraction digits in the pattern, formatting drops the decimals using DecimalFormat's
	 * default HALF_EVEN rounding, e.g. 89.6 becomes "90".
	 */
	DecimalFormat areaFormat = new DecimalFormat("###############");
	private Timer timer;
	{
		// A single Timer per activity is shared by focusAndShowKeyboard and the search tap;
		// onDestroy cancels it, after which Timer.schedule throws IllegalStateException.
		timer = new Timer();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new AccessActivityHandler(this);

	/**
	 * Attached to edtSearch in initViews and detached in onDestroy.
	 */
	private TextWatcher searchTextWatcher = new AccessTextWatcher(this);

	/**
	 * 页面创建
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_access);

		// Both DAOs use the database from AppContextHolder and must exist before loadDetailData,
		// which saves the incoming record.
		searchHistoryDao = new SearchHistoryDao(AppContextHolder.getInstance(this).getDatabase());
		// 获取从搜索页传递来的数据
		selectedHistory = (SearchHistory) getIntent().getSerializableExtra(
				"SearchHistory");
		accessHistoryDao = new AccessHistoryDao(AppContextHolder.getInstance(this).getDatabase());
		accessHistory = new AccessHistory();

		// initViews runs first so every view field is bound before any request is sent or the HUD
		// is shown.
		initViews();
		loadDetailData();
	}

	/**
	 * 接收新的Intent并重新加载页面数据
	 * 
	 * @param intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the getIntent call below return the new Intent instead of the one that
		// first created the activity.
		this.setIntent(intent);
		// 清除缓存中的selectedHistory，即已选择的项目
		selectedHistory = null;
		selectedHistory = (SearchHistory) getIntent().getSerializableExtra(
				"SearchHistory");
		// 保存搜索记录到数据库
		searchHistoryDao.saveHistory(selectedHistory);
		// 重置要提交的对象值
		accessHistory = new AccessHistory();
		// The project name and lpNm are copied here, and loadDetailData copies them again together
		// with the address.
		accessHistory.appPglsLpmc = selectedHistory.lpName;
		accessHistory.appPglsLpnm = selectedHistory.lpNm;
		// 还原搜索框位置
		rlSearchPanel.setVisibility(View.GONE);

		// 还原标题栏
		rlTitleCenter.setVisibility(View.GONE);
		tvTitle.setVisibility(View.VISIBLE);
		tvCancelSearch.setVisibility(View.GONE);
		edtSearch.getText().clear();
		tvExplain.setVisibility(View.VISIBLE);
		tvSearch.setVisibility(View.VISIBLE);
		// Together with the visibility changes above, this returns the title bar to the same state
		// resetSearchUi produces, and it also empties the search text.
		titleWidget.setTitle("房产评估");
		// 清空输入框
		clearInputs();
		// 重新加载明细数据
		loadDetailData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer discards keyboard tasks that are still pending.
		timer.cancel();
		ProgressHud.dismiss(this);
		// 移除 TextWatcher，防止内存泄漏
		this.edtSearch.removeTextChangedListener(this.searchTextWatcher);
	}

	/**
	 * 设置输入框是否可用
	 */
	protected void setInputsEnabled(boolean enabled) {
		// Turns all six assessment fields on or off together.
		etBuilding.setEnabled(enabled);
		etFloor.setEnabled(enabled);
		etRoomNo.setEnabled(enabled);
		etOrientation.setEnabled(enabled);
		etArea.setEnabled(enabled);
		etTotalFloors.setEnabled(enabled);
	}

	/**
	 * 从网络请求评估所需的数据
	 * 
	 */
	private void loadDetailData() {
		// The HUD is shown before either branch sends its request; onDestroy also dismisses it.
		ProgressHud.show(this);
		// A non-null record means the project was picked elsewhere, so its detail is fetched;
		// otherwise nearby communities are requested from the user's coordinates.
		if (selectedHistory != null) { // 在其他页面进行的搜索操作
			// 保存搜索记录到数据库
			searchHistoryDao.saveHistory(selectedHistory);
			accessHistory.appPglsLpmc = selectedHistory.lpName;
			accessHistory.appPglsLpnm = selectedHistory.lpNm;
			accessHistory.appPglsLpdz = selectedHistory.address;
			// 查询评估页明细数据
			fetchProjectDetail();
		} else { // 在当前页进行的搜索操作
			loadNearbyCommunities();
		}

		// Orientation names come from RegionProvider synchronously and are loaded whichever branch
		// ran.
		loadOrientationNames();
	}

	private void loadOrientationNames() {
		// 组装朝向名称数组
		orientationNames = new String[RegionProvider.getDirections().size()];
		// Index i in the array matches getDirections().get(i), so a dialog position maps straight
		// back to the direction list.
		for (int i = 0; i < RegionProvider.getDirections().size(); i++) {
			orientationNames[i] = RegionProvider.getDirections().get(i).fwCxmc;
		}
	}

	protected void loadNearbyCommunities() {
		
		String url = ApiUrls.getUrl(10040);
		List<NameValuePair> params = new ArrayList<>();
		// The coordinates come from UserInfo under the keys lpjd and lpwd.
		params.add(new BasicNameValuePair("lpjd", UserInfo.geturUserjd(this)));
		params.add(new BasicNameValuePair("lpwd", UserInfo.geturUserwd(this)));

		HttpClient.getData(this,url,params,new SearchHistoryCallback(this));
		
		
	}

	/**
	 * Requires selectedHistory to be non-null; any exception while building the request is printed
	 * and swallowed.
	 */
	final void fetchProjectDetail() {
		try {
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("Lpnm",selectedHistory.lpNm));
			String url = ApiUrls.getUrl(10009);
			
			HttpClient.getData(this,url,params,new LpxxCallback(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("ResourceAsColor")
	private void initViews() {
		titleWidget=(TitleWidget)findViewById(R.id.title_assess);
		titleWidget.setTitle("房产评估");
		// These title views are looked up inside titleWidget, not in the activity layout.
		tvSearch = (TextView) titleWidget.findViewById(R.id.tv_search);
		tvTitle = (TextView) titleWidget.findViewById(R.id.tv_title);

		tvCancelSearch = (TextView) titleWidget.findViewById(R.id.tv_txt_search);
		tvExplain = (TextView) titleWidget.findViewById(R.id.tv_dexplain);

		rlTitleCenter = (RelativeLayout) titleWidget.findViewById(R.id.rlyt_assess_title_center);

		searchBox = (SearchBoxWidget) titleWidget.findViewById(R.id.ic_assess_search_box);

		// The search EditText is looked up inside the search box widget.
		edtSearch = (EditText) searchBox.findViewById(R.id.edt_search);
		edtSearch.addTextChangedListener(searchTextWatcher); // 绑定搜索监听
		edtSearch.setOnClickListener(this);

		rlSearchPanel = (RelativeLayout) findViewById(R.id.rlyt_show_assess_search);
		rlSearchPanel.setOnClickListener(this);
		lvSearchResults = (ListView) findViewById(R.id.lv_sarch);
		tvSearch.setOnClickListener(this);
		tvCancelSearch.setOnClickListener(this);
		tvExplain.setOnClickListener(this);
		tvSearch.setVisibility(View.VISIBLE);
		tvExplain.setVisibility(View.VISIBLE);

		tvStartAccess=(TextView)findViewById(R.id.tv_access_startaccess);
		tvStartAccess.setTextColor(Color.WHITE);

		rlStartAccess=(RelativeLayout)findViewById(R.id.rlyt_access_startaccess);
		rlStartAccess.setOnClickListener(this);
		ivThumbnail = (ImageView) findViewById(R.id.iv_access_thumbnail_houses);
		tvAddress = (TextView) findViewById(R.id.tv_access_houses_address);

		tvAveragePrice = (TextView) findViewById(R.id.tv_access_houses_average_price);
		tvHouseName = (TextView) findViewById(R.id.tv_access_houses_name);
		etBuilding = (EditText) findViewById(R.id.edt_access_ldInfo);
		etFloor = (EditText) findViewById(R.id.edt_access_szcs);
		etRoomNo = (EditText) findViewById(R.id.edt_access_hhInfo);
		etOrientation = (EditText) findViewById(R.id.edt_access_cxInfo);
		etArea = (EditText) findViewById(R.id.edt_access_mjInfo);
		etTotalFloors = (EditText) findViewById(R.id.edt_access_lczs);

		etBuilding.setHint(HINT_BUILDING);
		etTotalFloors.setOnClickListener(this);
		etBuilding.setOnClickListener(this);
		etFloor.setOnClickListener(this);
		etRoomNo.setOnClickListener(this);
		etArea.setOnClickListener(this);
		etOrientation.setOnClickListener(this);
		// Each field gets both a click and a touch listener; onTouch hides the error arrow and
		// returns false, so the click still arrives.
		etTotalFloors.setOnTouchListener(this);
		etBuilding.setOnTouchListener(this);
		etFloor.setOnTouchListener(this);
		etRoomNo.setOnTouchListener(this);
		etArea.setOnTouchListener(this);
		etOrientation.setOnTouchListener(this);
		ivThumbnail.setOnClickListener(this);

		ivErrorArrow = (ImageView) findViewById(R.id.iv_access_error_arrow);

		rlFragment = (RelativeLayout) findViewById(R.id.rlyt_access_fragment);

		// The room field's editor action and the area field's key events are handled by separate
		// listener objects that receive this activity.
		etRoomNo.setOnEditorActionListener(new NextStepEditorListener(this));
		etArea.setOnKeyListener(new EnterKeyListener(this));

		// 三个箭头图标绑定
		ivArrowBuilding = (ImageView) findViewById(R.id.iv_access_arrow1);
		ivArrowFloor = (ImageView) findViewById(R.id.iv_access_arrow4);
		ivArrowArea = (ImageView) findViewById(R.id.iv_access_arrow5);

		rlSearchHistory = (RelativeLayout) findViewById(R.id.rlyt_search_history);
		searchAdapter = new SearchAdapter(this);
		lvSearchResults.setAdapter(searchAdapter);

		lvSearchResults.setOnItemClickListener(new SearchHistoryItemClickListener(this));
	}

	// 显示清空历史记录的对话框
	protected void showClearHistoryDialog() {
		// 隐藏输入法
		InputMethodManager inputMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden first so it does not cover the confirm dialog; confirming runs
		// ClearSearchHistoryListener, and cancel has no listener.
		inputMM.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);

		DialogFactory.showConfirmDialog(this, "温馨提示", "您确定要清空历史记录吗?",
				new ClearSearchHistoryListener(this), null);
	}

	@Override
	public void onClick(View v) {
		// When ClickGuard reports a fast repeat click, the whole tap is ignored.
		if (ClickGuard.isFastClick()) {
			return; // 快速重复点击直接拦截
		}
		switch (v.getId()) {
			// 打开楼盘详情
			case R.id.iv_access_thumbnail_houses:
				Intent intent = new Intent(this, NewHousesDetailsActivity.class);
				intent.putExtra("lpnm", selectedHistory.lpNm);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;

				// Locked means the building is already chosen, so the field opens for typing. With
				// no names loaded, only setFocusable is set and focusableInTouchMode is left
				// unchanged; otherwise the chooser opens.
				case R.id.edt_access_ldInfo: hideErrorArrow();
					if (buildingLocked) {
						// 已选好楼栋：允许修改
						setFieldFocusable(etBuilding, buildingLocked);
						etBuilding.requestFocus();
						focusAndShowKeyboard(etBuilding);
					} else {
						// 尚未选择：弹出楼栋选择框
						if (buildingNames.length == 0) {
							etBuilding.setFocusable(true);
						} else {
							showBuildingDialog();
						}
					}
					break;

				case R.id.edt_access_szcs: hideErrorArrow();
					if (floorLocked) {
						// 楼层已选：允许修改
						setFieldFocusable(etFloor, floorLocked);
						etFloor.requestFocus();
						focusAndShowKeyboard(etFloor);
					} else {
						if (floorNames.length == 0) {
							etFloor.setFocusable(true);
						} else {
							showFloorDialog();
						}
					}
					break;

				case R.id.edt_access_lczs: hideErrorArrow();
					// 总层数始终允许手动输入
					setFieldFocusable(etTotalFloors, true);
					etTotalFloors.requestFocus();
					focusAndShowKeyboard(etTotalFloors);
					break;

				case R.id.edt_access_hhInfo: hideErrorArrow();
					if (roomLocked) {
						// 房号已选：允许修改
						setFieldFocusable(etRoomNo, roomLocked);
						etRoomNo.requestFocus();
						focusAndShowKeyboard(etRoomNo);
					} else {
						if (roomNames.length == 0) {
							etRoomNo.setFocusable(true);
						} else {
							showRoomDialog();
						}
					}
					break;

				case R.id.edt_access_cxInfo: hideErrorArrow();
					// 朝向只通过弹窗选择
					etOrientation.setInputType(InputType.TYPE_NULL);
					showOrientationDialog();
					break;

				case R.id.edt_access_mjInfo: hideErrorArrow();
					setFieldFocusable(etArea, true);
					etArea.requestFocus();
					focusAndShowKeyboard(etArea);
					break;

			case R.id.rlyt_access_startaccess: {
				//评估
				submitAssessment();
				break;
			}
			case R.id.rlyt_show_assess_search:
				// Tapping the overlay leaves search mode but then refocuses the search box and
				// schedules the keyboard again.
				rlSearchPanel.setVisibility(View.GONE);
				resetSearchUi();
				setFieldFocusable(edtSearch, true);
				edtSearch.requestFocus();
				focusAndShowKeyboard(edtSearch);
				break;
			case R.id.tv_txt_search:
				// Acts only while the label reads "取消", which the tv_search branch sets.
				if (tvCancelSearch.getText().toString().equals("取消")) {
					hideKeyboard(edtSearch);
					resetSearchUi();
				}
				break;

			case R.id.tv_dexplain:
				Intent indexplain = new Intent(AccessActivity.this,AssessExplainActivity.class);
				AccessActivity.this.startActivity(indexplain);
				break;

			case R.id.tv_search: {
				// Enters search mode: the title and the search and explain buttons are hidden, and
				// the search box, cancel label and overlay are shown.
				tvTitle.setVisibility(View.GONE);
				rlTitleCenter.setVisibility(View.VISIBLE);

				tvSearch.setVisibility(View.GONE);
				tvExplain.setVisibility(View.GONE);

				tvCancelSearch.setVisibility(View.VISIBLE);
				tvCancelSearch.setText("取消");
				rlSearchPanel.setVisibility(View.VISIBLE);

				setFieldFocusable(edtSearch, true);
				edtSearch.requestFocus();
				focusAndShowKeyboard(edtSearch);
				// Each tap on search schedules a task 1000 ms later on the activity's shared Timer.
				timer.schedule(new AccessKeyboardTask(this), 1000);
				// Search history is loaded at once, while the keyboard task above runs one second
				// later.
				loadSearchHistory();
				break;
			}
			case R.id.edt_search: {
				setFieldFocusable(edtSearch, true);
				edtSearch.requestFocus();
				focusAndShowKeyboard(edtSearch);

				break;
			}
			default:
				break;

		}

	}

	/**
	 * Restores the normal title bar, but unlike onNewIntent it leaves the search text in place.
	 */
	private void resetSearchUi() {
		rlSearchPanel.setVisibility(View.GONE);
		rlTitleCenter.setVisibility(View.GONE);
		tvTitle.setVisibility(View.VISIBLE);
		tvCancelSearch.setVisibility(View.GONE);
		tvExplain.setVisibility(View.VISIBLE);
		tvSearch.setVisibility(View.VISIBLE);
		titleWidget.setTitle("房产评估");
	}


	// 统一隐藏错误箭头的方法
	private void hideErrorArrow() {
		// clearAnimation comes before hiding, so a running arrow animation does not keep drawing.
		ivErrorArrow.clearAnimation();
		ivErrorArrow.setVisibility(View.GONE);
	}

	// 统一设置字段是否可点击编辑（setFocusable + setFocusableInTouchMode）
	void setFieldFocusable(EditText et, boolean focusable) {
		// Both flags are set together; with only setFocusable a touch would not move focus into
		// the field.
		et.setFocusable(focusable);
		et.setFocusableInTouchMode(focusable);
	}

	// 统一设置箭头显示/隐藏（true 隐藏，false 显示）
	private void setArrowVisible(ImageView iv, boolean gone) {
		if (gone) {
			iv.setVisibility(View.GONE);
		} else {
			iv.setVisibility(View.VISIBLE);
		}
	}

	private void clearInputs() {
		// Clears every field including the building, shows all three arrows, and unlocks the
		// choices so the next taps open the dialogs again.
		etBuilding.getText().clear();
		etTotalFloors.getText().clear();
		etFloor.getText().clear();
		etRoomNo.getText().clear();
		etOrientation.getText().clear();
		etArea.getText().clear();
		ivThumbnail.destroyDrawingCache();

		setArrowVisible(ivArrowBuilding, false); // 显示箭头
		setArrowVisible(ivArrowFloor, false);
		setArrowVisible(ivArrowArea, false);

		buildingLocked = false;
		floorLocked = false;
		roomLocked = false;
	}

	final void showOrientationDialog() {
		// Each chooser adds one extra "其他" entry after the loaded names; the chosen item is
		// handled by the listener passed in.
		AlertDialogs.showListDialog(this, "请选择朝向", orientationNames, new String[]{"其他"},
				new CxxxSelectListener(this));
	}

	final void showRoomDialog() {
		AlertDialogs.showListDialog(this, "请选择户号", roomNames, new String[]{"其他"},
				new FwxxSelectListener(this));
	}

	final void showFloorDialog() {
		// The floor chooser's selection goes to AccessOptionListener.
		AlertDialogs.showListDialog(this, "请选择楼层", floorNames, new String[]{"其他"},
				new AccessOptionListener(this));
	}

	private void showBuildingDialog() {
		AlertDialogs.showListDialog(this, "请选择楼栋", buildingNames, new String[]{"其他"},
				new BuildingSelectListener(this));
	}
	// 清空除楼栋外的所有文本框
	protected void clearEditTexts() {
		// Leaves the building text in place and clears the five fields that depend on it.
		etTotalFloors.getText().clear();
		etFloor.getText().clear();
		etRoomNo.getText().clear();
		etOrientation.getText().clear();
		etArea.getText().clear();
	}

	/**
	 * true hides all three arrows, makes building, floor, total floors and room editable, and sets
	 * floorLocked and roomLocked, so a later floor tap opens the keyboard instead of the dialog;
	 * buildingLocked is not changed.
	 */
	public void setBuildingInputState(boolean inputState) {
		// 楼栋输入态：切换箭头显示与文本框可编辑状态
		setArrowVisible(ivArrowArea, inputState);
		setArrowVisible(ivArrowFloor, inputState);
		setArrowVisible(ivArrowBuilding, inputState);

		// 设置文本框可编辑（focusable + focusableInTouchMode 一并控制）
		setFieldFocusable(etBuilding, inputState);
		setFieldFocusable(etFloor, inputState);
		setFieldFocusable(etTotalFloors, inputState);
		setFieldFocusable(etRoomNo, inputState);

		// 重置 Hint
		etBuilding.setHint(HINT_BUILDING);
		etRoomNo.setHint(HINT_ROOM);

		this.floorLocked = inputState;
		roomLocked = inputState;
	}

	/**
	 * Like setBuildingInputState, but it leaves the building arrow and field alone, always empties
	 * total floors, and updates only roomLocked.
	 */
	public void setRoomInputState(boolean inputState) {
		// 楼层输入态：切换箭头与楼层/房号/总层数的可编辑状态，并清空总层数
		setArrowVisible(ivArrowArea, inputState);
		setArrowVisible(ivArrowFloor, inputState);
		setFieldFocusable(etFloor, inputState);
		setFieldFocusable(etRoomNo, inputState);
		setFieldFocusable(etTotalFloors, inputState);

		etTotalFloors.getText().clear();
		etBuilding.setHint(HINT_BUILDING);
		etRoomNo.setHint(HINT_ROOM);

		this.roomLocked = inputState;
	}

	/**
	 * 房号输入态：切换面积箭头显示与房号的可编辑状态
	 * @param unlocked true=隐藏面积箭头且房号可手输；false=显示箭头且房号不可编辑
	 */
	public void setRoomNoArrowState(boolean unlocked) {
		// true hides the area arrow and lets the room be typed; false shows the arrow and blocks
		// typing.
		setArrowVisible(ivArrowArea, unlocked);
		setFieldFocusable(etRoomNo, unlocked);
		etRoomNo.setHint(HINT_ROOM);
	}

	/**
	 * 通用：拉焦点 + 延迟弹键盘
	 */
	void focusAndShowKeyboard(EditText et) {
		// Focus moves at once, and the keyboard task runs 500 ms later on the Timer's background
		// thread.
		et.requestFocus();
		timer.schedule(new AccessShowKeyboardTask(this, et), 500);
	}

	/** 隐藏软键盘 */
	void hideKeyboard(EditText et) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method is active and some focused view has a
		// window token; the token used is that of the given field.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(et.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 校验并提交评估数据
	 * 
	 */
	@SuppressLint("ResourceAsColor")
	final void submitAssessment() {
		try {
			// Each empty check shows a toast, places the error arrow under the field and returns,
			// so only the first problem is reported.
			if (StringUtils.isEmpty(etBuilding.getText().toString())) {
				showToast(HINT_BUILDING);
				scrollToView(etBuilding);
				return;
			}

			if (StringUtils.isEmpty(etFloor.getText().toString())) {
				showToast("请输入所在楼层");
				scrollToView(etFloor);
				return;
			}

			if (StringUtils.isEmpty(etTotalFloors.getText().toString())) {
				showToast("请输入总层数");
				scrollToView(etTotalFloors);
				return;
			}

			if (StringUtils.isEmpty(etRoomNo.getText().toString())){
				showToast(HINT_ROOM);
				scrollToView(etRoomNo);
				etRoomNo.setHint(HINT_ROOM);
				return;
			}

			if (StringUtils.isEmpty(etOrientation.getText().toString())) {
				showToast(HINT_ORIENTATION);
				scrollToView(etOrientation);
				etOrientation.setHint(HINT_ORIENTATION);
				return;
			}

			if (StringUtils.isEmpty(etArea.getText().toString())) {
				showToast(HINT_AREA);
				scrollToView(etArea);
				etArea.setHint(HINT_AREA);
				return;
			}
			// 楼层输入合法性校验
			double fc = Double.parseDouble(etFloor.getText().toString());
			// The lower bound is 1, so 0 and 0.5 are rejected as well as negatives; valid floors
			// run from 1 to 500.
			if (fc < 1) {
				showToast("楼层不能为负");
				scrollToView(etFloor);
				return;
			}

			if (fc > 500) {
				showToast("楼层不能大于500层");
				scrollToView(etFloor);
				return;
			}

			// 层数输入合法性校验
			double tfc = Double.parseDouble(etTotalFloors.getText().toString());
			if (tfc < 1) {
				scrollToView(etTotalFloors);
				showToast("总楼层不能为负");
				return;
			}

			if (tfc > 500) {
				scrollToView(etTotalFloors);
				showToast("楼层不能大于500层");
				return;
			}

			// 所在楼层与楼层总数的合法性校验
			if (fc > tfc) {
				scrollToView(etTotalFloors);
				showToast("所在楼层不能大于总楼层");
				return;
			}
			// 校验面积
			double area = Double.parseDouble(etArea.getText().toString());
			// The area must lie in (0, 10000]; for example 0 and 10000.5 both fail.
			if (area <= 0) {
				scrollToView(etArea);
				showToast("面积必须大于0");
				return;
			}

			if (area > 10000) {
				scrollToView(etArea);
				showToast("面积不能大于10000平方米");
				return;
			}
			// Floor and total floors are stored as the typed text, while the area is parsed again
			// into a double.
			accessHistory.appPglsLdmc = etBuilding.getText().toString(); // 楼栋名称
			accessHistory.appPglsMc = etRoomNo.getText().toString(); // 房号
			accessHistory.appPglsZlc = etTotalFloors.getText().toString();
			accessHistory.appPglsLc = etFloor.getText().toString(); // 当前楼层
			accessHistory.appPglsMj = Double.parseDouble(etArea.getText()
					.toString()); // 用户输入面积
			accessHistory.appPglsCxmc = etOrientation.getText().toString(); // 朝向名称
			accessHistory.appPglsToken = UserInfo.getToken(this);
			accessHistory.appPglsJgimei = PhoneBaseInfo
					.getJPushRegistID(AccessActivity.this);
			accessHistory.appPglsUrnm = (UserInfo.getUserNm(AccessActivity.this));
			accessHistory.appPglsDeviceId = PhoneBaseInfo
					.getDeviceId(AccessActivity.this); // 获取设备号

			// The whole object is serialized to JSON and sent as the single form value pgdata.
			String data = JsonUtils.toJson(accessHistory);
			List<NameValuePair> postData = new ArrayList<>();
			BasicNameValuePair pair = new BasicNameValuePair("pgdata", data);
			postData.add(pair);
			HttpClient.postData(this, ApiUrls.getUrl(10012), postData, new AccessAssessCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 计算输入框相对容器的位置，在其下方显示错误提示箭头
	 * 
	 * @param etText
	 *            :出错的输入框
	 */
	void scrollToView(EditText etText) {
		// The same array is reused, first for the container's screen position and then for the
		// field's.
		int[] location = new int[2];
		// 获取父容器的坐标
		rlFragment.getLocationOnScreen(location);
		int scllx = location[0];
		int scrolly = location[1];

		// 获取目标View的坐标
		etText.getLocationOnScreen(location);
		int etx = location[0];
		int ety = location[1];
		int px = etx - scllx;
		// The offset is taken relative to rlFragment and placed 5 px below the field, e.g.
		// container y 200 with field y 560 and height 80 gives py 445.
		int py = ety - scrolly + etText.getHeight() +5;
		LogUtil.info(AccessActivity.class, "l = "+px+" t = "+py);
		// new Handler() binds to the calling thread's looper, so the arrow task runs on a later
		// pass of that loop.
		new Handler().post(new ErrorArrowAnimTask(this, px, py));

	}

	protected void fetchFloorInfo() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Reads lpnm, ldnm and szlc from accessHistory, so those fields must be set before
			// this is called.
			params.add(new BasicNameValuePair("lpnm", accessHistory.appPglsLpnm));
			params.add(new BasicNameValuePair("ldnm", accessHistory.appPglsLdnm));
			params.add(new BasicNameValuePair("szlc", accessHistory.appPglsLc));

			String url = ApiUrls.getUrl(10011);

			HttpClient.postData(this, url, params, new AccessFwxxCallback(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		hideErrorArrow();
		return false;
	}

    /*
	 * 网络搜索
	 * 
	 * @param strInput
	 */
	void searchCommunity(String strInput) {
		try {
			// The list and adapter are cleared before the request, so earlier results are not
			// shown beside the new ones.
			searchHistories.clear();
			searchAdapter.clear();
			LogUtil.info(SearchActivity.class, "strInput = "+strInput);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// The search is scoped by the user's city code, with the typed text sent as
			// searchword.
			params.add(new BasicNameValuePair("citycode", UserInfo
					.getCityCode(this)));
			params.add(new BasicNameValuePair("searchword", strInput));

			String url = ApiUrls.getUrl(10008);
			HttpClient.getData(this,url,params,new AccessHistoryCallback(this));


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载历史记录
	 */
	final void loadSearchHistory() {
		searchHistories.clear();
		searchAdapter.clear();
		// A new DAO is created on every load, replacing the one made in onCreate.
		searchHistoryDao = new SearchHistoryDao(AppContextHolder.getInstance(this).getDatabase());
		searchHistories = searchHistoryDao.getHistories();
		// A placeholder record carrying only the clear-history label is appended last, so it shows
		// as the final row after the saved searches.
		SearchHistory history = new SearchHistory();
		history.lpName = "清空历史搜索记录";
		searchHistories.add(history);
		searchAdapter.addItems(searchHistories);
	}

}
