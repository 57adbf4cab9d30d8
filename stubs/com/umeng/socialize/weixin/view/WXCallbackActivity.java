// Stand-in for the Umeng social SDK's WXCallbackActivity: the screen WeChat answers a share to.
// There is no WeChat here to answer, so it shows nothing and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
