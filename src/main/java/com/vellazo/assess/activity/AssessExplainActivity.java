package com.vellazo.assess.activity;

import android.os.Bundle;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.view.TitleWidget;

/**
 * 评估说明
 */

public class AssessExplainActivity extends BaseActivity {
	// UI组件
	private TitleWidget titleWidget;

	/** 首次创建 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout holds all the content of this page; code only sets the title.
		setContentView(R.layout.activity_assess_explain);
		initViews();
	}

	/** 初始化View */
	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("评估说明");
	}
}
