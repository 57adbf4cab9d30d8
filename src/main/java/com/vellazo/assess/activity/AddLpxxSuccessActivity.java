package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AddLp;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.view.TitleWidget;

/**
 * 添加小区结果界面
 */

public class AddLpxxSuccessActivity extends BaseActivity implements View.OnClickListener {
	// UI组件
	private TitleWidget titleWidget;
	private TextView tvProvince;
	private TextView tvCity;
	private TextView tvArea;
	private TextView tvName;
	private TextView tvAddress;
	private RelativeLayout layoutAddMore;
	private RelativeLayout layoutEvaluate;
	// 数据
	private AddLp addLp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_lpxx_success);
		// The caller must put an AddLp under the key "AddLp". The setText calls below dereference
		// it without a null check.
		addLp = (AddLp) getIntent().getSerializableExtra("AddLp");
		initViews();

	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		tvProvince = (TextView) findViewById(R.id.tv_add_result_lpsf);
		tvCity = (TextView) findViewById(R.id.tv_add_result_lpcs);
		tvArea = (TextView) findViewById(R.id.tv_add_result_lpqy);
		tvName = (TextView) findViewById(R.id.tv_add_result_lpmc);
		tvAddress = (TextView) findViewById(R.id.tv_add_result_lpdz);
		// Shows the region names (the mc fields), not the nm keys that were sent to the server.
		tvProvince.setText(addLp.appLpxxSfmc);
		tvCity.setText(addLp.appLpxxSmc);
		tvArea.setText(addLp.appLpxxQmc);
		tvName.setText(addLp.appLpxxMc);
		tvAddress.setText(addLp.appLpxxAddress);
		layoutEvaluate = (RelativeLayout) findViewById(R.id.rlyt_add_result_pgqt);
		layoutEvaluate.setOnClickListener(this);
		layoutAddMore = (RelativeLayout) findViewById(R.id.rlyt_add_result_jxtj);
		layoutAddMore.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Repeat taps are ignored, so a double tap cannot start two activities.
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.rlyt_add_result_jxtj:
			this.toAddAgain();
			break;
		case R.id.rlyt_add_result_pgqt:
			this.toSearch();
			break;
		}
	}

	private void toSearch() {
		Intent intent = new Intent(this, SearchActivity.class);
		startActivity(intent);
		// Finishing keeps this result screen out of the back stack.
		this.finish();
	}

	private void toAddAgain() {
		Intent intent = new Intent(this, AddLpxxActivity.class);
		// The new AddLpxxActivity builds its own AddLp, so the form starts empty.
		startActivity(intent);
		this.finish();
	}
}
