/*
 * Shows a three-page image guide and posts the device's details to the server each time the screen
 * is created. onCreate builds one full-size ImageView per guide image, hands them to a ViewPager
 * and registers this activity as the page-change listener. The start button is shown only on the
 * last page: onPageSelected sets its visibility and also starts or cancels the shake animator,
 * while selectPage sets visibility before moving the pager. reportDeviceInfo gathers PhoneBaseInfo
 * values into a JSON string and posts it, and WelcomeCallback handles the reply.
 */
package com.vellazo.assess.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.ViewListAdapter;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.DeviceInfoUtil;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引导页
 */
@SuppressLint("NewApi")
public class WelcomViewPagerActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Prefs file "Phone", opened with MODE_PRIVATE.
	 */
	SharedPreferences phonePrefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Three guide pages. The hard-coded index 2 in onPageSelected and selectPage marks the last page, so it
	 * must change if images are added or removed.
	 */
	private static final int[] guideImages = { R.drawable.entrust_intordcut1,
			R.drawable.entrust_intordcut2, R.drawable.entrust_intordcut3 };
	private ArrayList<View> pageViews;
	private ViewPager viewPager;
	private Button startButton;
	private ViewListAdapter pagerAdapter;
	private ObjectAnimator buttonAnimator;

	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcom_viewpager);
		pageViews = new ArrayList<View>();
		phonePrefs = this.getSharedPreferences("Phone", MODE_PRIVATE);
		// This runs before reportDeviceInfo at the end of onCreate, which reads
		// PhoneBaseInfo.getDeviceId.
		PhoneBaseInfo.setDeviceID(DeviceInfoUtil.getDeviceId(this), this);
		startButton = (Button) findViewById(R.id.button);
		viewPager = (ViewPager) findViewById(R.id.vp_welcom_main);

		// One match-parent params object is shared by every page view.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Each guide image becomes one page, so guideImages.length sets the page count. The image
		// is a background, so it stretches to the view's size.
		for (int i = 0; i < guideImages.length; ++i) {
			View view = new ImageView(this);
			view.setLayoutParams(params);
			view.setBackgroundResource(guideImages[i]);
			pageViews.add(view);
		}
		pagerAdapter = new ViewListAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		startButton.setOnClickListener(new WelcomeStartClickListener(this));
		// Set to repeat forever, but it only starts when onPageSelected receives page 2, and it is cancelled
		// on any other page.
		buttonAnimator = createShakeAnimator(startButton);
		buttonAnimator.setRepeatCount(ValueAnimator.INFINITE);
		// Runs at the end of every onCreate, so each new instance of this activity posts the
		// device details again.
		reportDeviceInfo(this);
	}

	/**
	 * 抖动动画
	 */
	public static ObjectAnimator createShakeAnimator(View target) {
		// The swing width is the spacing_medium dimension converted to whole pixels by
		// getDimensionPixelOffset.
		int dx = target.getResources().getDimensionPixelOffset(
				R.dimen.spacing_medium);

		// Offsets alternate between -dx and +dx at fractions .10 to .90 in steps of .16, and start
		// and end at 0 so the view returns to rest. With the 500 ms duration, the .26 keyframe
		// falls at 130 ms.
		Keyframe kf0 = Keyframe.ofFloat(0f, 0);
		Keyframe kf1 = Keyframe.ofFloat(.10f, -dx);
		Keyframe kf2 = Keyframe.ofFloat(.26f, dx);
		Keyframe kf3 = Keyframe.ofFloat(.42f, -dx);
		Keyframe kf4 = Keyframe.ofFloat(.58f, dx);
		Keyframe kf5 = Keyframe.ofFloat(.74f, -dx);
		Keyframe kf6 = Keyframe.ofFloat(.90f, dx);
		Keyframe kf7 = Keyframe.ofFloat(1f, 0f);
		PropertyValuesHolder pvhTranslateX = PropertyValuesHolder
				.ofKeyframe(View.TRANSLATION_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6,
						kf7);

		// The animator is returned unstarted with default repeat settings, so the caller decides
		// when it runs and whether it repeats.
		return ObjectAnimator.ofPropertyValuesHolder(target, pvhTranslateX)
				.setDuration(500);
	}

	/**
	 * 缩放动画
	 */

	public static ObjectAnimator createWobbleAnimator(View target,
			float offset) {
		// Scale dips to 0.9 between 10% and 20% of the run, holds at 1.1 from 30% to 90%, and ends
		// at 1. X and Y share the same keyframes, so the view keeps its proportions.
		Keyframe kfScaleX0 = Keyframe.ofFloat(0f, 1f);
		Keyframe kfScaleX1 = Keyframe.ofFloat(.10f, .9f);
		Keyframe kfScaleX2 = Keyframe.ofFloat(.20f, .9f);
		Keyframe kfScaleX3 = Keyframe.ofFloat(.30f, 1.1f);
		Keyframe kfScaleX4 = Keyframe.ofFloat(.40f, 1.1f);
		Keyframe kfScaleX5 = Keyframe.ofFloat(.50f, 1.1f);
		Keyframe kfScaleX6 = Keyframe.ofFloat(.60f, 1.1f);
		Keyframe kfScaleX7 = Keyframe.ofFloat(.70f, 1.1f);
		Keyframe kfScaleX8 = Keyframe.ofFloat(.80f, 1.1f);
		Keyframe kfScaleX9 = Keyframe.ofFloat(.90f, 1.1f);
		Keyframe kfScaleX10 = Keyframe.ofFloat(1f, 1f);

		PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(
				View.SCALE_X, kfScaleX0, kfScaleX1, kfScaleX2, kfScaleX3,
				kfScaleX4, kfScaleX5, kfScaleX6, kfScaleX7, kfScaleX8,
				kfScaleX9, kfScaleX10);

		Keyframe kfScaleY0 = Keyframe.ofFloat(0f, 1f);
		Keyframe kfScaleY1 = Keyframe.ofFloat(.10f, .9f);
		Keyframe kfScaleY2 = Keyframe.ofFloat(.20f, .9f);
		Keyframe kfScaleY3 = Keyframe.ofFloat(.30f, 1.1f);
		Keyframe kfScaleY4 = Keyframe.ofFloat(.40f, 1.1f);
		Keyframe kfScaleY5 = Keyframe.ofFloat(.50f, 1.1f);
		Keyframe kfScaleY6 = Keyframe.ofFloat(.60f, 1.1f);
		Keyframe kfScaleY7 = Keyframe.ofFloat(.70f, 1.1f);
		Keyframe kfScaleY8 = Keyframe.ofFloat(.80f, 1.1f);
		Keyframe kfScaleY9 = Keyframe.ofFloat(.90f, 1.1f);
		Keyframe kfScaleY10 = Keyframe.ofFloat(1f, 1f);

		PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(
				View.SCALE_Y, kfScaleY0, kfScaleY1, kfScaleY2, kfScaleY3,
				kfScaleY4, kfScaleY5, kfScaleY6, kfScaleY7, kfScaleY8,
				kfScaleY9, kfScaleY10);

		// Rotation is in degrees and scales with offset: offset 1 swings between -3 and +3, and
		// offset 2 between -6 and +6. It holds at -3 × offset from 10% to 20% and ends at 0.
		Keyframe kfRotate0 = Keyframe.ofFloat(0f, 0f);
		Keyframe kfRotate1 = Keyframe.ofFloat(.10f, -3f * offset);
		Keyframe kfRotateX2 = Keyframe.ofFloat(.20f, -3f * offset);
		Keyframe kfRotateX3 = Keyframe.ofFloat(.30f, 3f * offset);
		Keyframe kfRotateX4 = Keyframe.ofFloat(.40f, -3f * offset);
		Keyframe kfRotateX5 = Keyframe.ofFloat(.50f, 3f * offset);
		Keyframe kfRotateX6 = Keyframe.ofFloat(.60f, -3f * offset);
		Keyframe kfRotateX7 = Keyframe.ofFloat(.70f, 3f * offset);
		Keyframe kfRotateX8 = Keyframe.ofFloat(.80f, -3f * offset);
		Keyframe kfRotateX9 = Keyframe.ofFloat(.90f, 3f * offset);
		Keyframe kfRotate10 = Keyframe.ofFloat(1f, 0f);

		PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(
				View.ROTATION, kfRotate0, kfRotate1, kfRotateX2, kfRotateX3,
				kfRotateX4, kfRotateX5, kfRotateX6, kfRotateX7, kfRotateX8,
				kfRotateX9, kfRotate10);

		// All three properties run together on one animator over 1000 ms, returned unstarted.
		return ObjectAnimator.ofPropertyValuesHolder(target, pvhScaleX,
				pvhScaleY, pvhRotate).setDuration(1000);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Entering the last page shows the button and starts the endless shake. Leaving it cancels
		// the shake and hides the button while keeping its space. ViewPager does not report the
		// page shown when the adapter is first set, so the button's starting visibility comes from
		// the layout.
		if (position == 2) {
			buttonAnimator.start();
			startButton.setVisibility(View.VISIBLE);
		} else {
			buttonAnimator.cancel();
			startButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold an Integer page index. A null tag throws
		// NullPointerException on unboxing, and any other type throws ClassCastException.
		int position = (Integer) v.getTag();
		selectPage(position);
	}

	/**
	 * 切换页面
	 * 
	 * @param position
	 */
	private void selectPage(int position) {
		// Positions outside 0..guideImages.length-1 are ignored. Here the button uses GONE instead
		// of the INVISIBLE used in onPageSelected.
		if (position >= 0 && position < guideImages.length) {
			if (position == 2) {
				startButton.setVisibility(View.VISIBLE);
			} else {
				startButton.setVisibility(View.GONE);
			}
			// When the page actually changes, setCurrentItem leads to onPageSelected, which sets
			// the button's visibility and animation again.
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * 设备信息推送
	 */
	private void reportDeviceInfo(final Context c) {
		// Six PhoneBaseInfo values are packed under fixed keys. If a put throws JSONException, the
		// keys already added remain and the request is still sent. A null value leaves its key
		// out, since JSONObject.put with null removes the name.
		JSONObject json_user = new JSONObject();
		try {
			json_user.put("urApploadSjxh", PhoneBaseInfo.getPhoneNo(c));
			json_user.put("urApploadSjlx", PhoneBaseInfo.getPhoneType(c));
			json_user.put("urApploadOsver", PhoneBaseInfo.getSysType(c));
			json_user.put("urApploadAppid", PhoneBaseInfo.getAppID(c));
			json_user.put("urApploadJgimei",
					PhoneBaseInfo.getJPushRegistID(c));
			json_user.put("urApploadDeviceId",
					PhoneBaseInfo.getDeviceId(c));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String loadData = json_user.toString();

		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			// The whole JSON text travels as a single form field named loaddata.
			NameValuePair par = new BasicNameValuePair("loaddata", loadData);
			LogUtil.logDebug(WelcomViewPagerActivity.class, "loaddata = " + loadData);
			parameters.add(par);

			// The URL comes from ApiUrls for 10001. The reply goes to WelcomeCallback, which is
			// built with this activity rather than with c.
			HttpClient.post(c, ApiUrls.getUrl(10001),
					parameters, new WelcomeCallback(this));

		} catch (Exception e) {
			// Failures while building or posting the request are only printed, so onCreate still
			// completes.
			e.printStackTrace();
		}

	}

}
