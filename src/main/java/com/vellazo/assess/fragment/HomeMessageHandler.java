/*
 * Applies, on its looper's thread, the view updates that timer tasks, threads, touch listeners and
 * the city callback request by message code. Each case reads values those senders left in
 * HomeFragment fields: page indices, the city name or the floating image bounds.
 */
package com.vellazo.assess.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.StringUtils;

class HomeMessageHandler extends Handler {
	final HomeFragment homeFragment;

	HomeMessageHandler(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case HomeFragment.MSG_SCROLL: // 广告切换
				homeFragment.bannerPager.setCurrentItem(homeFragment.currentPage);
				break;
			case HomeFragment.MSG_INIT: // 城市均价切换
				// The floating image is made visible only when relocated is set, but initCityPager
				// runs either way.
				if (homeFragment.relocated) {
					homeFragment.fubiaoImage.setVisibility(View.VISIBLE);
				}
				homeFragment.initCityPager();
				break;
			case HomeFragment.MSG_CITY_SCROLL: // 城市均价切换 self
				homeFragment.cityPager.setCurrentItem(homeFragment.cityPage);
				break;
			case HomeFragment.MSG_CITY_CHANGED: // 城市定位
				// An empty city keeps whatever name the title already shows.
				if (!StringUtils.isEmpty(homeFragment.city)) {
					homeFragment.titleBar.cityNameView.setText(homeFragment.city);
				}
				break;
			case HomeFragment.MSG_OPEN_ACCESS: // 跳转房价评估

				homeFragment.openAccessActivity();

				break;
			case HomeFragment.MSG_MOVE_IMAGE: // 移动浮动图片
				LogUtil.info(HomeFragment.class, "  left = " + homeFragment.imageLeft + "top = "
						+ homeFragment.imageTop + "right = " + homeFragment.imageRight + "buttom = "
						+ homeFragment.imageBottom);
				homeFragment.fubiaoImage.layout(homeFragment.imageLeft, homeFragment.imageTop,
						homeFragment.imageRight, homeFragment.imageBottom);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			// Any exception in a case is printed and that message is dropped, so later messages
			// are still handled.
			e.printStackTrace();
		}
	}
}
