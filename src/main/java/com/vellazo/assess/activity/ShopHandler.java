/*
 * Handler for the points shop; what=0 means the login has expired, and it shows the exit dialog.
 * Other message codes are ignored.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.common.dialog.AlertDialogs;

class ShopHandler extends Handler {
	final IntegerShopActivity activity;

	ShopHandler(IntegerShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:// 登录信息失效
				AlertDialogs.showExitDialog(activity);
				break;
		}
	}
}
