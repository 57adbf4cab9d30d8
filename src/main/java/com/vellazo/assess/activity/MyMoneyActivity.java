/*
 * Shows the user's saved properties as a pull-to-refresh, paged, swipeable list, with a header
 * holding the saved count and total value and a footer total of the checked items. loadPage posts
 * the token and a page index to endpoint 10021 and hands the reply to MyMoneyCallback; refresh
 * reloads page 1 with a new adapter, and load-more asks for pageIndex, where "0" ends paging.
 * requestDetail posts one item's myscNm to endpoint 10020 with MoneyDeleteCallback.
 * removeItemValue then lowers the header count and total. startLoanActivity passes the checked
 * items to OnLineLoanActivity.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.data.AccessHistoryDao;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.AppMyscInfo;
import com.vellazo.assess.entity.MoneyNewsInfo;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.db.AppContextHolder;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.progress.ProgressHud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.vellazo.assess.view.XListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 我的财富
 */
public class MyMoneyActivity extends BaseActivity implements View.OnClickListener,
		TitleWidget.TvMapListener, XListView.XListViewListener {
	
	/**
	 * The last checked item found by startLoanActivity; the AccessHistory extra is copied from it.
	 */
	private AppMyscInfo selectedInfo;
	/**
	 * Sum of appMyscZj over the checked items; only updateCheckedTotal recomputes it, and
	 * startLoanActivity reuses whatever value it left.
	 */
	private double checkedTotal;
	private int checkedCount;
	private Button loanButton;
	LinearLayout centerLayout, bottomLayout;
	LinearLayout totalMoneyLayout;
	RelativeLayout emptyLayout;
	private TitleWidget titleWidget;
	/**
	 * selectedNames gathers each checked appMyscPglsnm with a "##" prefix, so two checked items
	 * give "##a##b". selectedLpnm and lpName keep the last checked item's values.
	 */
	private String selectedNames = "",selectedLpnm = "",lpAddress = "",lpName = "";

	/**
	 * Header figures shown by showTotals; removeItemValue lowers both by one item.
	 */
	int collectCount;
	double totalValue;

	View headerLayout;
	TextView collectText;
	TextView totalValueText;
	private TextView totalAssetsText;
	AccessHistoryDao repository;
	private RelativeLayout startAssessLayout;

	private String token;
	String cityCount;
	/**
	 * True for a page-1 reload and false for load-more; it is set before loadPage is called.
	 */
	boolean isRefresh = true;

	private XListView listView;
	List<MoneyNewsInfo> newsList;
	List<MoneyNewsInfo> moneyList;
	private double pendingTotal;

	MoneyListAdapter adapter;
	
	CheckBox allCheckedBox;
	/**
	 * Next page to request. It starts at "1", and "0" makes loadNextPage stop asking.
	 */
	String pageIndex = "1";
	boolean isRefreshing;
	/**
	 * Its pending messages are cleared in onDestroy.
	 */
	Handler handler = new MyMoneyHandler(this);

	View headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymoney);
		initViews();
	}

	/**
	 * listView must be found before initHeader adds the header to it, and moneyList must exist
	 * before loadPage so that callbacks and the adapter have a list to use.
	 */
	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("我的财富");
		listView = (XListView) findViewById(R.id.lv_money);
		headerView = findViewById(R.id.ic_mymoney_header);
		initHeader();
		totalMoneyLayout = (LinearLayout) findViewById(R.id.llyt_total_money);
		totalAssetsText = (TextView) findViewById(R.id.tv_totalassets);
		loanButton = (Button) findViewById(R.id.btn_package_loan);
		allCheckedBox = (CheckBox) findViewById(R.id.iv_allchecked);
		titleWidget.setTvMapListener(this);
		bottomLayout = (LinearLayout) findViewById(R.id.llyt_mymoney_buttom);
		centerLayout = (LinearLayout) findViewById(R.id.llyt_mymoney_center);
		emptyLayout = (RelativeLayout) findViewById(R.id.rlyt_mymoney_empty);
		startAssessLayout = (RelativeLayout) findViewById(R.id.rlyt_mymoney_startassess);
		startAssessLayout.setOnClickListener(this);

		// With no network this only shows a notice and still shows progress; loadPage checks again
		// and dismisses the progress.
		if (!isNetworkAvailable(this)) {
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
		}
		ProgressHud.show(this);
		token = UserInfo.getToken(MyMoneyActivity.this);
		loanButton.setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		moneyList = new ArrayList<MoneyNewsInfo>();

		repository = new AccessHistoryDao(AppContextHolder.getInstance(this).getDatabase());
		allCheckedBox.setOnClickListener(new SelectAllClickListener(this));
		loadPage("1");
		
	}

	/**
	 * The header is added as non-selectable, so list positions for items start after it.
	 */
	private void initHeader() {
		headerLayout = LayoutInflater.from(this).inflate(
				R.layout.mymoney_header, null);
		listView.addHeaderView(headerLayout, null, false);
		listView.setHeaderDividersEnabled(true);
		collectText = (TextView) findViewById(R.id.tv_collect1);
		totalValueText = (TextView) findViewById(R.id.tv_total_value);
		listView.setOnScrollListener(new MoneyScrollListener(this));
	}

	/**
	 * For example, totalValue 1234567 is shown as "123.45万".
	 */
	protected void showTotals() {
		collectText.setText("已收藏:" + collectCount + "套房产,遍布" + cityCount
				+ "个城市");

		String totalText = formatWan(totalValue);
		totalValueText.setText(totalText);

	}

	/**
	 * Without network it stops the refresh and load-more indicators and returns without a request.
	 * Otherwise it clears select-all, because the page being loaded has not been checked yet.
	 */
	private void loadPage(String pageIndex) {

		if (!isNetworkAvailable(this)) {
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
			ProgressHud.dismiss(this);
			onLoadFinished();
			return;
		}
		allCheckedBox.setChecked(false);
		String url = ApiUrls.getUrl(10021);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("token", token +""));
		pairs.add(new BasicNameValuePair("pageIndex", pageIndex));
		
		postRequest(url, pairs);
	}

	private void postRequest(String url, List<NameValuePair> paras) {
		HttpClient.post(this, url, paras, new MyMoneyCallback(this));
	}


	/**
	 * onRefresh sets adapter to null, so a refresh builds a new adapter while load-more only
	 * notifies the existing one.
	 */
	protected void updateAdapter() {
			if (adapter == null) {
				adapter = new MoneyListAdapter();
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		
	}

	/**
	 * Does nothing when there is no network; position and deMon go to the callback with the name.
	 */
	protected void requestDetail(final int position,String myscNm,final Double deMon) {
		if(isNetworkAvailable(this)){
			String url = ApiUrls.getUrl(10020);
			BasicNameValuePair nameValuePair = new BasicNameValuePair("myscNm",myscNm);
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(nameValuePair);
			HttpClient.post(this, url, pairs, new MoneyDeleteCallback(this, myscNm, position, deMon));
		}
	}

	@Override
	protected void onDestroy() {
		// Dropping queued messages keeps them from running against an activity whose listView has
		// been set to null.
		handler.removeCallbacksAndMessages(null);
		listView = null;
		super.onDestroy();
	}

	/**
	 * Recounts from scratch over moneyList. For example, checked items of 500000 and 300000 give
	 * 800000, shown as "80.00万". Select-all is ticked only when every item is checked, and also
	 * when the list is empty, since 0 equals 0.
	 */
	public void updateCheckedTotal() {
		checkedCount = 0;
		checkedTotal = 0;
		for (int i = 0; i < moneyList.size(); i++) {
			if (moneyList.get(i).appMyscView.isChecked) {
				checkedTotal += moneyList.get(i).appMyscView.appMyscZj;
				checkedCount++;
			}
		}
		if(checkedCount == moneyList.size()){
			allCheckedBox.setChecked(true);
		}else {
			allCheckedBox.setChecked(false);
		}
		String totalText = formatWan(checkedTotal);
		totalAssetsText.setText(totalText);

	}

	/**
	 * When the count reaches zero the list and footer are hidden and the empty view is shown. If
	 * items remain but the in-memory list is empty, page 1 is reloaded.
	 */
	public void removeItemValue(double deMon) {
		collectCount = collectCount - 1;
		collectText.setText("已收藏:" + collectCount + "套房产,遍布" + cityCount
				+ "个城市");
		totalValue = totalValue - deMon;
		LogUtil.debug(MyMoneyActivity.class, deMon+":::::::::"+totalValue);
		if (collectCount == 0) {
			bottomLayout.setVisibility(View.GONE);
			centerLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			if(collectCount != 0 && moneyList.size() < 1){
				loadPage("1");
			}
			String totalText = formatWan(totalValue);
			totalValueText.setText(totalText);
		}

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_package_loan:
			startLoanActivity();
			break;
		case R.id.rlyt_mymoney_startassess:
			startActivity(new Intent(this, SearchActivity.class));
			finish();
			break;
		}
	}

	/**
	 * Both the count and the names string are reset first, because the loop rebuilds them from the
	 * isChecked flags.
	 */
	private void startLoanActivity() {
		Intent intent = new Intent(this, OnLineLoanActivity.class);
		checkedCount = 0;
		selectedNames = "";
		if (moneyList == null || moneyList.size() < 1) {
			ProgressHud.showInfoWithStatus(this, "还没有财富请先添加财富");
			return;
		}
		for (int i = 0; i < moneyList.size(); i++) {
			if (moneyList.get(i).appMyscView.isChecked) {
				checkedCount++;
				selectedInfo = moneyList.get(i).appMyscView;
				selectedNames = selectedNames +"##" +selectedInfo.appMyscPglsnm;
				selectedLpnm = selectedInfo.appMyscLpnm;
				lpName = selectedInfo.appMyscLpmc;
			}
		}
		// With nothing checked only a notice is shown and no activity starts.
		if (checkedCount < 1) {
			ProgressHud.showInfoWithStatus(this, "请先选择财富");
			return;
		} else {
			AccessHistory accessHistory = new AccessHistory();
			accessHistory.appPglsLpmc = selectedInfo.appMyscLpmc;
			accessHistory.appPglsLdmc = selectedInfo.appMyscLdmc;
			accessHistory.appPglsLc = selectedInfo.appMyscLc;
			accessHistory.appPglsZlc = selectedInfo.appMysczLc;
			accessHistory.appPglsMj = selectedInfo.appMyscMj;
			accessHistory.appPglsNm = selectedInfo.appMyscPglsnm;
			accessHistory.appPglsLpnm = selectedInfo.appMyscLpnm;
			accessHistory.appPglsLpmc = selectedInfo.appMyscLpmc;
			// The extra is 70% of the total price, cut to an int; 1000000 becomes "700000".
			accessHistory.appPgkded= (int) (selectedInfo.appMyscZj * 0.7) +"";
			accessHistory.appPglsImgurl= selectedInfo.appMyscImgurl;
			// A single selection passes the whole AccessHistory. Several selections pass the
			// summed total, the names string and the last item's fields instead.
			if (checkedCount == 1) {
				intent.putExtra("AccessHistory", accessHistory);
				
			}else {
				intent.putExtra("countMoney",checkedTotal +"");
				intent.putExtra("pgLpnm", selectedLpnm);
				intent.putExtra("pgLpmc", lpName);
				intent.putExtra("appPglsNms", selectedNames);
				intent.putExtra("pgLpdz", lpAddress);
			}
			startActivity(intent);
			return;
		}
	}
	// 金额换算为“万”，保留两位小数
	private String formatWan(double value) {
		// Divides by 10000 for the whole part and keeps hundreds as two truncated digits. 1234567
		// gives "123" and 4567/100=45, so "123.45万". 50800 gives "5" and 8, padded to "08", so
		// "5.08万". There is no rounding.
		String wan = (int) (value / 10000) + "";
		int qian = (int) (value % 10000) / 100;
		String qianText = (qian >= 0 && qian < 10 ? "0" : "") + qian;
		return wan +"."+ qianText + "万";
	}
	@SuppressLint("SimpleDateFormat")
	final void onLoadFinished() {
		// Called on both success and no-network paths. It stops both indicators, stamps the
		// current time and clears isRefreshing.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(date);
		isRefreshing = false;
	}

	@Override
	public void onRefresh() {
		// adapter is cleared so updateAdapter attaches a new one for the reloaded page 1.
		isRefresh = true;
		isRefreshing = true;
		adapter = null;
		loadPage("1");
	}

	@Override
	public void onLoadMore() {
		loadNextPage();

	}

	private void loadNextPage() {
		// "0" means the last reply reported no further pages.
		if ("0".equals(pageIndex)){
			showToast("已经加载完毕了!");
			onLoadFinished();
		} else {
			isRefresh = false;
			loadPage(pageIndex);
		}

	}

	@Override
	public void onTvMap(View v) {
		startActivity(new Intent(this, MyMoneyMapActivity.class));
	}

	/**
	 * Opens AccessActivity for the item's building, using only its name and lpnm.
	 */
	protected void openAccess(AppMyscInfo appMyscView) {
		SearchHistory searchHistory = new SearchHistory();
		searchHistory.lpName = appMyscView.appMyscLpmc;
		searchHistory.lpNm = appMyscView.appMyscLpnm;
		Intent intent = new Intent(this, AccessActivity.class);
		intent.putExtra("SearchHistory", searchHistory);
		startActivity(intent);
	}

	/**
	 * The adapter reads moneyList live, so changes to that list show after notifyDataSetChanged.
	 * getItem returns the position rather than the entry.
	 */
	class MoneyListAdapter extends BaseSwipeAdapter {
		final MyMoneyActivity activity = MyMoneyActivity.this;

		@Override
		public int getCount() {
			return moneyList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getSwipeLayoutResourceId(int position) {
			return R.id.swipe;
		}

		@Override
		public View generateView(int position, ViewGroup parent) {
			LogUtil.info(MyMoneyActivity.class, " generateView position = "
					+ position);
			View v = LayoutInflater.from(MyMoneyActivity.this).inflate(
					R.layout.mymoney_item, parent, false);
			final SwipeLayout swipeLayout = (SwipeLayout) v
					.findViewById(getSwipeLayoutResourceId(position));
			swipeLayout.addSwipeListener(new MoneySwipeListener(this));
			return v;
		}

		@Override
		public void fillValues(int position, View convertView) {
			LogUtil.info(MyMoneyActivity.class, " fillValues position = "
					+ position);
			ViewHolder holder = new ViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.trendText = (TextView) convertView
					.findViewById(R.id.tv_price_uporDown);
			holder.trendImage = (ImageView) convertView
					.findViewById(R.id.iv_price_upordowm);
			holder.villageText = (TextView) convertView
					.findViewById(R.id.tv_village_message);
			holder.totalPriceText = (TextView) convertView
					.findViewById(R.id.tv_totalprice);
			holder.nameImage = (ImageView) convertView.findViewById(R.id.iv_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_checked);
			final AppMyscInfo appMyscInfo = moneyList.get(position).appMyscView;
			holder.nameText.setText(appMyscInfo.appMyscLpmc);
			// An empty appMyscDj shows "0". Otherwise the price is cut to an int, so "12345.6"
			// shows "12345".
			String unitPriceText = "0";
			if (!TextUtils.isEmpty(appMyscInfo.appMyscDj)) {
				double unitPrice = Double.parseDouble(appMyscInfo.appMyscDj);
				unitPriceText = (int) unitPrice + "";
			}
			holder.villageText.setText("面积:" + appMyscInfo.appMyscMj + "㎡;"
					+ "单价:" + unitPriceText + "元/㎡");
			Double totalPriceValue = appMyscInfo.appMyscZj;
			String totalPriceText = formatWan(totalPriceValue);
			holder.totalPriceText.setText(totalPriceText);
			MyMoneyActivity.this.displayImage(holder.nameImage,
					appMyscInfo.appMyscImgurl);
			if (appMyscInfo.isChecked) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
			// An empty or unparsable jgfd counts as 0, and zero shows the up arrow.
			double jgfd = 0;
			if (TextUtils.isEmpty(moneyList.get(position).jgfd)) {
				jgfd = 0;
			} else {
				try {
					jgfd = Double.parseDouble(moneyList.get(position).jgfd);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					jgfd = 0;
				}
			}
			if (jgfd >=0) {
				holder.trendImage.setBackgroundResource(R.drawable.home_up);
			} else {
				holder.trendImage.setBackgroundResource(R.drawable.home_down);
			}
			// Truncates toward zero to two decimals: 3.14159 becomes 3.14, and -1.239 becomes
			// -1.23.
			jgfd = (int)(jgfd * 100) / 100.0;
			holder.trendText.setText(jgfd+"%");
			// The listener holds this item's AppMyscInfo, so toggling changes that object's
			// isChecked.
			holder.checkBox.setOnClickListener(new CheckToggleListener(
					this, appMyscInfo));
			// The swipe layout is handed to both menu listeners, along with the position.
			SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
			convertView.findViewById(R.id.rlyt_menu1).setOnClickListener(
					new MyMoneyNewsClickListener(
							this, position,swipeLayout));
			convertView.findViewById(R.id.rlyt_menu2).setOnClickListener(
					new MyMoneyMapItemClickListener(
							this, position, swipeLayout));
		}

	}

	/**
	 * A new holder is made on every bind and never stored on the view.
	 */
	private class ViewHolder {
		TextView nameText, trendText, villageText, totalPriceText;
		ImageView trendImage, nameImage,bookTour;
		CheckBox checkBox;
	}

}
