package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.view.TitleWidget;

/**
 * 申请成功
 */

public class ApplySuccessActivity extends BaseActivity implements TitleWidget.ReturnListener {
	// UI组件
	private TitleWidget titleWidget;
	private TextView tvTip;
	private TextView tvEvaluate;
	// 数据
	SearchHistory searchHistory;
	private TextView tvExtra;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_success);
		initViews();
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("申请结果");
		titleWidget.setReturnListener(this);
		// 取得搜索历史
		searchHistory = (SearchHistory) this.getIntent().getSerializableExtra("SearchHistory");
		tvTip = (TextView) findViewById(R.id.tv_apply_success_ggy);
		// fromHtml renders the strong tags as bold text inside the TextView.
		tvTip.setText(Html
				.fromHtml("<p>每日评估抵押贷款带给您<strong>\"有资产随时随地贷\"</strong>及<strong>\"抵押贷款得来块\"</strong>完美体验。</p>"));
		tvEvaluate = (TextView) findViewById(R.id.tv_apply_success_jxpg);
		tvEvaluate.setOnClickListener(new GoToAccessClickListener(this));
	}

	@Override
	public void onReturn(View view) {
		// This is an implicit intent by action string. With CLEAR_TOP, if the target already
		// exists in this task, the activities above it are finished.
		Intent intent = new Intent("com.vellazo.assess.MainActivity");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
