/*
 * Adds nothing of its own; all behaviour comes from WXCallbackActivity.
 */
package com.vellazo.assess.share;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
}
