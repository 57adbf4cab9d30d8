/*
 * When the logout dialog returns any request code other than -1, posts this device's ID as
 * urOnlineDeviceId to the API address for key 10051. LogoutResultCallback then reports the outcome
 * to UserFragment's handler.
 */
package com.vellazo.assess.fragment;

import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpHelper;
import com.vellazo.common.dialog.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class LogoutDialogListener implements ItemSelectListener {
	final UserFragment userFragment;

	LogoutDialogListener(UserFragment userFragment) {
		this.userFragment = userFragment;
	}

	@Override
	public void onItemSelected(Object item, int requestCode) {
		switch (requestCode) {
		case -1:
			break;
		default:
			String url = ApiUrls.getUrl(10051);
			BasicNameValuePair pair = new BasicNameValuePair("urOnlineDeviceId",
					PhoneBaseInfo.getDeviceId(userFragment.getActivity()));
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(pair);
			
			// The callback holds this listener so that it can reach userFragment, which routes the
			// reply back to the same fragment.
			HttpHelper.post(userFragment.getActivity(), url, params, new LogoutResultCallback(this));
			break;
		}
	}

}
