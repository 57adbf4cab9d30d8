/*
 * Confirmation screen shown after a report request, displaying the name and phone passed as the
 * "username" and "userphone" extras. Its two buttons sit behind a fast-click guard. One opens
 * SearchActivity and the other returns to AssessResultActivity with the AccessHistory this screen
 * received, and both close this screen.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.view.TitleWidget;

/**
 * 提交索要报告成功
 * 
 * 
 */
public class SyReportSuccessActivity extends BaseActivity implements View.OnClickListener {

	private TitleWidget titleWidget;
	private TextView usernameView;
	private TextView userphoneView;
	private RelativeLayout returnResultLayout;
	private RelativeLayout pgqtLayout;

	/**
	 * Read from the intent only so it can be handed back to the result screen.
	 */
	private AccessHistory accessHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sy_report_success);

		accessHistory = (AccessHistory) getIntent().getSerializableExtra("AccessHistory");
		initViews();
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);

		usernameView = (TextView) findViewById(R.id.tv_sy_report_username);
		userphoneView = (TextView) findViewById(R.id.tv_sy_report_userphone);

		String username = getIntent().getStringExtra("username");
		String userphone = getIntent().getStringExtra("userphone");

		usernameView.setText(username);
		userphoneView.setText(userphone);

		pgqtLayout = (RelativeLayout) findViewById(R.id.rlyt_sy_report_pgqt);
		pgqtLayout.setOnClickListener(this);

		returnResultLayout = (RelativeLayout) findViewById(R.id.rlyt_sy_report_return_result);
		returnResultLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.rlyt_sy_report_return_result:
			// 返回估价结果
			returnToResult();
			break;
		case R.id.rlyt_sy_report_pgqt:
			// 打开评估查询界面
			openSearch();
			break;
		}
	}

	private void openSearch() {
		Intent intent = new Intent(this, SearchActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing SearchActivity in the
		// task before it is shown, instead of stacking a new copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	private void returnToResult() {
		Intent intent = new Intent(this, AssessResultActivity.class);
		// The AccessHistory read in onCreate goes back under the same "AccessHistory" key, so the
		// result screen gets what was passed here.
		intent.putExtra("AccessHistory", accessHistory);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
