/*
 * Shows the loan help page. Its only interaction is a call link that opens a call dialog with the
 * service number; the call itself is handled by ServicePhoneClickListener.
 */
package com.vellazo.assess.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.dialog.AlertDialogs;

/**
 * 贷款帮助
 */
public class OnLineLoanExplainActivity extends BaseActivity implements View.OnClickListener {

	/** 标题栏控件 */
	private TitleWidget titleWidget;
	/** 呼叫 */
	private TextView callView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_loan_explain);
		initViews();
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 标题
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("贷款帮助");
		// The call view shares its id with the loan screen's call link, but here it opens
		// AlertDialogs' call dialog instead of a confirm dialog.
		callView = (TextView)findViewById(R.id.tv_online_loan_call);
		callView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_online_loan_call:
			AlertDialogs.showCallDialog(this, "贷款电话", "400-555-0100",
					new ServicePhoneClickListener(OnLineLoanExplainActivity.this));
			break;
		}
	}
}
