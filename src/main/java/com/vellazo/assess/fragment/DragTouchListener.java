/*
 * Lets the floating image be dragged by raw screen coordinates and treats a near-still press as a
 * tap. Each move writes clamped bounds into HomeFragment's image fields and posts MSG_MOVE_IMAGE,
 * so the handler does the layout. A release after a drag starts SlideLeftThread or
 * AutoScrollThread, and each is given this listener.
 */
package com.vellazo.assess.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.LogUtil;

/**
 * 浮动图片的拖动和点击事件
 */
class DragTouchListener implements View.OnTouchListener {
	/**
	 * Raw pointer position at the previous event; each move measures its delta from here and then
	 * advances it.
	 */
	int lastX;
	int lastY;
	int downX;
	int downY;
	/**
	 * Per-move offset; a pointer going from x 280 to 300 gives deltaX 20.
	 */
	int deltaX;
	int deltaY;

	final HomeFragment homeFragment;

	DragTouchListener(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LogUtil.info(HomeFragment.class, "Touch:" + event.getAction());

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = (int) event.getRawX();
			downY = lastY = (int) event.getRawY();

			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = (int) event.getRawX() - lastX;
			deltaY = (int) event.getRawY() - lastY;

			LogUtil.info(HomeFragment.class,
					"move x = " + event.getRawX() + "y = " + event.getRawY() + " view x= "
							+ v.getX() + " y =" + v.getY());

			// New bounds are the view's current layout shifted by the delta, so left 100 and right
			// 180 moved by 20 become 120 and 200.
			homeFragment.imageLeft = v.getLeft() + deltaX;
			homeFragment.imageBottom = v.getBottom() + deltaY;
			homeFragment.imageRight = v.getRight() + deltaX;
			homeFragment.imageTop = v.getTop() + deltaY;

			// 边界判断
			if (homeFragment.imageLeft < 0) { // left 为负则置0
				homeFragment.imageLeft = 0;
				homeFragment.imageRight = homeFragment.imageLeft + v.getWidth(); // 防止右侧被削减
			}

			if (homeFragment.imageTop < 0) { // top为负，置0
				homeFragment.imageTop = 0;
				homeFragment.imageBottom = homeFragment.imageTop + v.getHeight(); // 防止丢失底侧
			}

			if (homeFragment.imageRight > homeFragment.screenWidth) { // right 过界
				homeFragment.imageRight = homeFragment.screenWidth; // 右侧不动
				homeFragment.imageLeft = homeFragment.imageRight - v.getWidth(); // 左侧区域不丢
			}

			if (homeFragment.imageBottom > homeFragment.screenHeight) {
				homeFragment.imageBottom = homeFragment.screenHeight;
				homeFragment.imageTop = homeFragment.imageBottom - v.getHeight();
			}

			// MSG_MOVE_IMAGE applies the new bounds through the handler. lastX/lastY are then advanced
			// so the next move is relative.
			homeFragment.handler.sendEmptyMessage(HomeFragment.MSG_MOVE_IMAGE); // 请求触发消息，MessageHandler中有回应
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			v.postInvalidate();
			break;
		case MotionEvent.ACTION_UP:
			float x = event.getRawX();
			float y = event.getRawY();
			// A tap means under 5 px from the down point on both axes: down at (100, 200) and up
			// at (103, 198) is a tap, while up at (106, 200) is a drag.
			if (Math.abs(downX - x) < 5 && Math.abs(downY - y) < 5) { // 这么做的目的是不受小滑动影响
				if ("1".equals(UserInfo.getCurrentCityState(homeFragment.mainActivity))) { // 城市已开通
					homeFragment.handler.sendEmptyMessage(HomeFragment.MSG_OPEN_ACCESS); // 跳转房价评估
				} else {
					Toast.makeText(homeFragment.mainActivity, "该城市尚未开通", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Half width uses integer division: on a 1080 px screen a release at x 539 slides
				// left, and one at 540 goes to AutoScrollThread.
				if (x < homeFragment.screenWidth / 2) { // 松手位置在左半边则自动滑向左侧，否则由另一线程处理
					new SlideLeftThread(this).start();
				} else {
					new AutoScrollThread(this).start();
				}
			}
		default:
			break;
		}

		// Returning true consumes the down event, so the rest of the gesture keeps coming to this
		// listener.
		return true;
	}
}
