package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.data.AccessHistoryDao;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.db.AppContextHolder;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpHelper;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.progress.ProgressHud;
import com.vellazo.assess.util.DataManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 评估历史
 */
@SuppressLint("HandlerLeak")
public class AssessLogActivity extends BaseActivity implements View.OnClickListener {
	// UI组件
	private TitleWidget titleWidget;
	TextView tvEmpty;
	ListView listView;
	private Button btnRemoveAll;
	// 数据
	String token;
	AccessHistoryDao historyDao;
	List<AccessHistory> accessHistories;
	boolean initialized;
	private final int pageSize = 100;
	AssessLogAdapter adapter;
	Handler handler = new AssessLogHandler(this);

	/** 首次创建 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assesslog);
		initViews();
	}

	/** 重新回到前台展示 */
	@Override
	protected void onResume() {
		// The token is re-read on every resume, so deleteRecord sends whatever token is stored at
		// that moment.
		token = UserInfo.getToken(this);
		super.onResume();
	}

	/** 初始化View */
	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("评估历史");
		listView = (ListView) findViewById(R.id.lv_assess);
		tvEmpty = (TextView) findViewById(R.id.tv_assesslog);
		btnRemoveAll = (Button) findViewById(R.id.btn_removeall);
		btnRemoveAll.setOnClickListener(this);
		historyDao = new AccessHistoryDao(AppContextHolder.getInstance(this).getDatabase());
		initialized = true;
		listView.setOnItemClickListener(new AssessLogItemClickListener(this));
		loadHistories();
	}

	/** 初始化信息 */
	public void loadHistories() {
		// Loading runs through DataManager's executor, and each call reloads the whole list.
		DataManager.getInstance().execute(new LoadHistoryTask(this));
	}

	/**
	 * 删除历史记录
	 */
	protected void deleteRecord(String lsnm) {
		// When offline, the message is shown and dismissed at once, and no request is sent.
		if (!isNetworkAvailable(this)) {
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
			ProgressHud.dismiss(this);
		} else {
			String url = ApiUrls.getUrl(10013);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("pglsnm", lsnm));
			params.add(new BasicNameValuePair("token", token));
			HttpHelper.requestWithToken(this, url, params, new CollectCallback(this, lsnm));
		}
	}

	// 删除成功
	public void onDeleteSuccess(String lsnm) {
		ProgressHud.showInfoWithStatus(this, "删除成功");
		// The local row is removed only after the server reports success, and then the list is
		// reloaded.
		historyDao.deleteByName(lsnm);
		loadHistories();
	}

	/**
	 * 更新记录
	 */
	public void updateHistory(String lsnm, String scnm) {
		// Changes the stored scnm of one record and reloads the list.
		historyDao.updateScnmByName(lsnm, scnm);
		loadHistories();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_removeall:
			// The history is cleared only after the user confirms.
			DialogFactory.showConfirmDialog(this, "温馨提示", "是否一键清空", new ClearHistoryDialogCallback(this), null);
			break;

		default:
			break;
		}

	}

	/**
	 * 将价格处理成用户看到的格式
	 */
	private String formatPrice(double price) {
		// Turns a total into 万 with two truncated decimals. For 1234567 the remainder is 4567,
		// giving 45 hundreds, so the result is "123.45万". For 1200500 the zero pad gives
		// "120.05万". A non-negative price is assumed.
		int ls = (int) (price % 10000.);
		int qian = ls / 100;
		String wan = String.valueOf((int) (price / 10000.));
		return new StringBuilder(wan).append(".").append(qian >= 0 && qian < 10 ? "0" : "").append(qian).append("万")
				.toString();
	}

	/**
	 * 查看评估详情
	 */
	protected void openAccessDetail(AccessHistory accesshistory) {
		SearchHistory searchHistory = new SearchHistory();
		searchHistory.lpName = accesshistory.appPglsLpmc;
		searchHistory.lpNm = accesshistory.appPglsLpnm;
		Intent intent = new Intent(this, AccessActivity.class);
		intent.putExtra("SearchHistory", searchHistory);
		startActivity(intent);
	}

	// 适配器
	class AssessLogAdapter extends BaseSwipeAdapter {
		final AssessLogActivity activity = AssessLogActivity.this;
		private Context context;

		public AssessLogAdapter(Context context) {
			super();
			this.context = context;
		}

		@Override
		public int getCount() {
			// accessHistories must be set before the adapter is attached, because this
			// dereferences it.
			return accessHistories.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the record. Callers index accessHistories themselves.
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
		public View generateView(final int position, ViewGroup parent) {
			// The swipe listener is attached once here. The row's delete and assess listeners are
			// bound in fillValues, with the position the reused view shows now.
			View v = LayoutInflater.from(context).inflate(R.layout.assesslog_item, parent, false);
			final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
			// 滑动效果
			swipeLayout.addSwipeListener(new SwipeLayoutListener(this));
			return v;
		}

		/** 填充数据 */
		@Override
		public void fillValues(int position, View view) {
			// 初始化View
			ViewHolder holder = new ViewHolder();
			holder.tvName = (TextView) view.findViewById(R.id.tv_name);
			holder.tvArea = (TextView) view.findViewById(R.id.tv_area);
			holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
			holder.tvDate = (TextView) view.findViewById(R.id.tv_data);
			holder.tvTotalPrice = (TextView) view.findViewById(R.id.tv_totalprice);
			holder.ivName = (ImageView) view.findViewById(R.id.iv_name);
			holder.layoutCollect = (RelativeLayout) view.findViewById(R.id.iv_collect);
			holder.layoutItem = (LinearLayout) view.findViewById(R.id.llyt_list_item);
			// 赋值
			AccessHistory history = accessHistories.get(position);
			holder.tvName.setText(history.appPglsLpmc);
			holder.tvArea.setText(history.appPglsMj + "平米");
			holder.tvPrice.setText("评估单价：" + history.appPglsDj + "元/平方");
			// Keeps the text before the first "日" and appends "日" again, dropping the rest.
			// Without any "日", the whole string is shown with "日" added.
			String[] split = history.appPglsPgsj.split("日");
			holder.tvDate.setText("评估时间：" + split[0] + "日");
			// appPglsZj must be a numeric string; otherwise parseDouble throws and the row is not
			// bound.
			double tp = Double.parseDouble(history.appPglsZj);
			holder.tvTotalPrice.setText(formatPrice(tp));
			displayImage(holder.ivName, history.appPglsImgurl);
			holder.layoutCollect.setOnClickListener(new CollectClickListener(this, history));
			SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
			// 删除事件
			view.findViewById(R.id.delete).setOnClickListener(new SwipeDeleteClickListener(this, position, swipeLayout));
			view.findViewById(R.id.assess).setOnClickListener(new SwipeActionClickListener(this, position, swipeLayout));
		}
	}

	// UI组件
	private class ViewHolder {
		TextView tvName;
		TextView tvArea;
		TextView tvPrice;
		TextView tvDate;
		TextView tvTotalPrice;
		ImageView ivName;
		RelativeLayout layoutCollect;
		LinearLayout layoutItem;

	}
}
