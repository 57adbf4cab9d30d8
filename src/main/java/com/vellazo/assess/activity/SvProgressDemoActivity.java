package com.vellazo.assess.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.common.progress.ProgressManager;

/**
 * 进度HUD演示界面: the button puts the HUD's progress bar up at 0% and ProgressDemoHandler
 * advances it by 5% every 500 ms until it is full, then closes the HUD.
 */
public class SvProgressDemoActivity extends BaseActivity implements View.OnClickListener {

	/** The value ProgressDemoHandler sets next; it adds 5 before each step. */
	int progress;
	Handler progressHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sv_progress_demo);
		progressHandler = new ProgressDemoHandler(this);
		findViewById(R.id.btn_show_progress).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_show_progress:
			showProgress();
			break;
		}
	}

	private void showProgress() {
		// A tap while a run is going starts it over from 0.
		progressHandler.removeMessages(0);
		progress = 0;
		ProgressManager.getProgressBar(this).setProgress(0);
		ProgressManager.getProgressBar(this).setVisibility(View.VISIBLE);
		ProgressManager.setText(this, "进度 0%");
		progressHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	protected void onDestroy() {
		progressHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
