/*
 * Shows the user's added-points history. onCreateView inflates the list layout, reads the login
 * token and requests the detail list; if the network is down, a progress HUD message is shown and
 * scheduled to dismiss, and no request is made. The response goes to IntegralAddCallback, and
 * IntegralListHandler is built with this fragment. AddIntegerAdapter draws each row from
 * integralList with a reward label and a plus sign.
 */
package com.vellazo.assess.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.TheApplication;
import com.vellazo.assess.adapter.AFinalAdapter;
import com.vellazo.assess.entity.DetailIntegral;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.progress.ProgressHud;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

@SuppressLint("ValidFragment")
public class IntegralAddFragment extends Fragment {
	public AddIntegerAdapter adapter;
	ListView listView;
	private String token;
	private View rootView;// 父布局
	DetailIntegral detail;
	List<DetailIntegral.IntegralDetail> integralList;
	List<DetailIntegral.IntegralDetail> pendingList;
	Handler handler = new IntegralListHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_has_appraised, null,
				false);
		initViews();
		return rootView;
	}

	/**
	 * 初始化控件
	 */
	@SuppressLint("NewApi")
	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.lv_integer);
		// The token must be read before loadIntegralDetails, which sends it.
		token = UserInfo.getToken(getActivity());
		loadIntegralDetails();
	}

	/**
	 * 加载积分明细列表
	 */
	@SuppressLint("NewApi")
	private void loadIntegralDetails() {
		if (!isNetworkAvailable(getActivity())) {
			ProgressHud.showInfoWithStatus(getActivity(),
					"联网失败，请保持网络畅通");
			ProgressHud.scheduleDismiss(getActivity());
			return;
		}
		String url = ApiUrls.getUrl(10033);
		BasicNameValuePair nameValuePair = new BasicNameValuePair("token", token);
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(nameValuePair);
		// Sends the token to the URL that ApiUrls maps to key 10033; the callback receives this
		// fragment.
		HttpClient.request(getActivity(), url, nameValuePairs,
				new IntegralAddCallback(this));
	}

	/**
	 * Uses the application-wide context from TheApplication.instance; returns true only when an
	 * active network exists, reports connected and is in state CONNECTED.
	 */
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager connecttivityManager = (ConnectivityManager) TheApplication.instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connecttivityManager != null) {
			NetworkInfo activeNetworkInfo = connecttivityManager
					.getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.isConnected()
					&& activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 积分明细列表适配器
	 */
	public class AddIntegerAdapter extends
			AFinalAdapter<DetailIntegral.IntegralDetail> {

		public AddIntegerAdapter(Context context) {
			super(context);
		}

		@SuppressLint("NewApi")
		@Override
		protected View bindView(int position, View convertView, ViewGroup parent) {
			IntegralAddViewHolder holder;
			// Rows are recycled: a new view and holder are inflated only when no convertView is
			// passed, otherwise the holder is taken from its tag.
			if (convertView == null) {
				holder = new IntegralAddViewHolder();
				convertView = View.inflate(IntegralAddFragment.this.getActivity(),
						R.layout.integral_item, null);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.tv_data);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.gradeView = (TextView) convertView
						.findViewById(R.id.tv_grade);
				convertView.setTag(holder);
			} else {
				holder = (IntegralAddViewHolder) convertView.getTag();
			}
			// Rows read integralList directly instead of the adapter's own items, so integralList
			// must hold at least as many entries as the adapter reports.
			DetailIntegral.IntegralDetail item = (DetailIntegral.IntegralDetail) integralList
					.get(position);
			holder.dateView.setText(item.addtime);
			holder.nameView.setText(item.type + "奖励");
			// The grade gets a plus sign, e.g. 20 shows as +20.
			holder.gradeView.setText("+" + item.grade);
			return convertView;
		}

	}

	public class IntegralAddViewHolder {
		TextView dateView;
		TextView nameView;
		TextView gradeView;
	}
}
