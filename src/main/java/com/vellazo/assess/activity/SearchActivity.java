package com.vellazo.assess.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.SearchAdapter;
import com.vellazo.assess.data.SearchHistoryDao;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.db.AppContextHolder;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpHelper;
import com.vellazo.common.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.message.BasicNameValuePair;

/**
 * 搜索楼盘Activity
 */
public class SearchActivity extends BaseActivity {

	/** 标题布局 */
	private TitleWidget titleWidget;
	/** 结果列表 */
	private ListView resultList;
	/** 适配器 */
	SearchAdapter searchAdapter;
	/** 显示搜索历史记录布局 */
	RelativeLayout historyLayout;
	/** 显示搜索布局 */
	LinearLayout showLayout;
	/** 点击后添加楼盘信息布局 */
	private RelativeLayout addLayout;
	/** 搜索词文本 */
	EditText searchEdit;
	/** 搜索历史记录数据库操作类 */
	SearchHistoryDao historyDao;
	/**
	 * Kept as a field so onDestroy can remove the same instance that initViews added.
	 */
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	/** 是否第一次加载搜索历史记录 */
	boolean firstLoad = true;
	/** 搜索建议列表 */
	List<SearchHistory> historyList = new ArrayList<SearchHistory>();
	/** 无结果布局 */
	RelativeLayout emptyLayout;
	/** 中间布局 */
	private RelativeLayout centerLayout;
	/** 标题 */
	private TextView titleView;
	public static final int DEFAULT_TYPE = 0;

	/**
	 * Search replies are handed to this handler, which is bound to this activity.
	 */
	Handler handler = new SearchResultHandler(this);
	long lastTextChangeTime = 0L;
	long lastSearchTime = 0L;

	/**
	 * Searches a property by keyword. On open it lists saved history from the local database, with
	 * a final "clear history" entry. Typing is watched by SearchTextWatcher, and searchHouses
	 * posts the city code and search word in the background to SearchResponseCallback. Picking a
	 * result, adding a property and clearing history are handled by listener classes that get this
	 * activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		checkNetworkConnected(this);
		initViews();
	}

	/**
	 * 初始化工作
	 */
	private void initViews() {
		// 标题布局
		titleWidget = (TitleWidget) findViewById(R.id.title);
		// 结果列表
		resultList = (ListView) findViewById(R.id.lv_sarch);
		// 搜索历史记录布局
		historyLayout = (RelativeLayout) findViewById(R.id.rlyt_search_history);

		// 隐藏默认的title
		centerLayout = (RelativeLayout) titleWidget
				.findViewById(R.id.rlyt_assess_title_center);
		// The plain title text is hidden and the center layout holding the search box is shown, so
		// the title bar becomes a search bar.
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setVisibility(View.GONE);
		centerLayout.setVisibility(View.VISIBLE);
		// 输入搜索词文本
		searchEdit = (EditText) titleWidget.findViewById(R.id.edt_search);
		// 搜索文本监听
		searchEdit.addTextChangedListener(textWatcher);
		// 让搜索文本获得焦点
		 searchEdit.setFocusable(true);
		 searchEdit.setFocusableInTouchMode(true);
		 searchEdit.requestFocus();
		// 显示没有结果布局
		emptyLayout = (RelativeLayout) findViewById(R.id.rlyt_search_wjg);
		// 显示搜索布局
		showLayout = (LinearLayout) findViewById(R.id.llyt_search_show);
		// 添加楼盘信息按钮
		addLayout = (RelativeLayout) findViewById(R.id.rlyt_search_add_lpxx);
		// Tapping this layout lets the user add property details, handled by
		// SearchAddClickListener.
		addLayout.setOnClickListener(new SearchAddClickListener(this));
		// 延迟搜索界面线显示软键盘
		new Timer().schedule(new SearchShowKeyboardTask(this), 500);

		// 初始化searchAdapter
		searchAdapter = new SearchAdapter(this);
		// 加载历史记录
		loadHistory();
		resultList.setAdapter(searchAdapter);
		resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	/**
	 * 加载历史记录
	 */
	final void loadHistory() {
		// historyList is replaced below by the DAO's list, so this clear only empties the old one.
		historyList.clear();
		searchAdapter.clear();
		historyDao = new SearchHistoryDao(AppContextHolder.getInstance(this)
				.getDatabase());
		historyList = historyDao.getHistories();
		// A sentinel entry with only lpName set is appended last, so the list always has at least
		// this one row, even with no saved history.
		SearchHistory history = new SearchHistory();
		history.lpName = "清空历史搜索记录";
		historyList.add(history);
		searchAdapter.addItems(historyList);

	}

	/**
	 * 搜索楼盘
	 * 
	 * @param strInput
	 */
	protected void searchHouses(String strInput) {

		try {
			// Old rows are cleared before the request, so the list stays empty until
			// SearchResponseCallback delivers results.
			historyList.clear();
			searchAdapter.clear();

			LogUtil.debug(SearchActivity.class, "strInput = " + strInput);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// Results are limited to the user's stored city code.
			params.add(new BasicNameValuePair("citycode", UserInfo
					.getCityCode(this)));
			params.add(new BasicNameValuePair("searchword", strInput));
			HttpHelper.postInBackground(this, ApiUrls.getUrl(10008),
					params, new SearchResponseCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	 * activity销毁时执行
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the watcher so text changes during teardown start no further searches.
		searchEdit.removeTextChangedListener(textWatcher);
	}

	/**
	 * 确认清空历史记录
	 */
	final void confirmClearHistory() {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden before the confirm dialog opens; confirming is handled by
		// ClearHistoryDialogListener.
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		DialogFactory.showConfirmDialog(SearchActivity.this,
				"温馨提示",
				"您确定要清空历史记录吗?",
				new ClearHistoryDialogListener(this), null);
	}

	/** 隐藏键盘 **/
	void hideKeyboard(EditText edt) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				// Runs only while the input method is active and a focused view has a window
				// token. HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
				imm.hideSoftInputFromWindow(edt.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
