/*
 * Acts on the loan-submit messages from LoanSubmitCallback. For what 0 it parses the data string
 * into a LoanSubmitResult and, if the server accepted it, saves the returned login details and
 * opens ApplySuccessActivity with searchHistory passed along; what 1 shows a retry prompt.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.entity.LoanSubmitResult;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.progress.ProgressHud;

class LoanSubmitHandler extends Handler {
	final OnLineLoanActivity activity;

	LoanSubmitHandler(OnLineLoanActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				String data = (String) msg.obj;
				LoanSubmitResult result = null;
				try {
					result = JsonUtils.parseObject(data, LoanSubmitResult.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If parsing fails, result stays null and the message is dropped without any
				// prompt.
				if (result != null) {
				    if (result.isSuccess == 0) {
                        ProgressHud.showInfoWithStatus(activity,result.message);
                        return;
                    }
					// Only a token that differs from the stored one rewrites the saved name, token
					// and mobile; the mobile is read from the phone field at this moment, not from
					// the reply.
					if (!UserInfo.getToken(activity).equals(result.token)) {
					    UserInfo.setUserNm(result.usernm, activity);
						UserInfo.setToken(result.token, activity);
						UserInfo.setUserMobile(activity.phoneEdit.getText().toString(), activity);
					}
					Intent callSuccess = new Intent(activity,
							ApplySuccessActivity.class);
					callSuccess.putExtra("SearchHistory",activity.searchHistory);
					activity.startActivity(callSuccess);
					activity.finish();
				}
				break;
			case 1:
			    ProgressHud.showInfoWithStatus(activity, "申请失败,请重新申请!");
				break;
			default:
				break;
		}
	}
}
