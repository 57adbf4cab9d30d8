/*
 * Shows the image whose path comes in the "picpath" extra, and closes through DialertCloseListener
 * when that image is tapped.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;

public class PhoneShowDialert extends BaseActivity {
	private ImageView phoneImageView;
	private Intent intent;
	private Bitmap bitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phoneshow_dialert);
		phoneImageView = (ImageView)findViewById(R.id.iv_show_phone);
		intent = getIntent();
		displayImage(phoneImageView, intent.getStringExtra("picpath"));
		phoneImageView.setOnClickListener(new DialertCloseListener(this));
	}
}
