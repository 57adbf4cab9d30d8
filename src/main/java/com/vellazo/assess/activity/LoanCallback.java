/*
 * Handles one page of loan-list results. A failed status clears the token and triggers a re-login
 * prompt (what=2). A usable page is stored on the activity and announced with what=0. Both
 * onFinish and onSuccess send what=1 to stop the loading animation.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.MyLoanInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class LoanCallback extends HttpCallback<String> {
    final LoanActivity activity;

    LoanCallback(LoanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFinish(String s) {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(String response) {
        try {
            // what=1 is sent both here and in onFinish. LoanHandler clears the loading flag on the
            // first one, so the second does nothing.
            activity.handler.sendEmptyMessage(1);
            if (!JsonUtils.isSuccess(response)) {
                activity.handler.sendEmptyMessage(2);
                // The token is replaced with an empty string so later requests no longer carry the
                // rejected one.
                UserInfo.setToken("", activity);
            } else {
                String data = JsonUtils.extractData(activity, response);
                LogUtil.log(getClass(), data);
                // Three cases only dismiss the progress HUD and leave the activity's loans
                // unchanged: an empty payload, a null parse result, and an empty loanData list.
                if (TextUtils.isEmpty(data)) {
                    ProgressHud.dismiss(activity);
                } else {
                    MyLoanInfo parserObject = JsonUtils.parseObject(data,
                            MyLoanInfo.class);
                    if (parserObject == null) {
                        ProgressHud.dismiss(activity);
                    } else if (parserObject.loanData.size() < 1) {
                    	ProgressHud.dismiss(activity);
                    } else {
                        // The fields are set before what=0 is sent, so the handler reads this
                        // page's values on its thread.
                        activity.totalCount = parserObject.applyloan;
                        activity.loans = parserObject.loanData;
                        activity.nextPage = parserObject.nextpage;
                        LogUtil.log(getClass(), parserObject.nextpage
                                + "=================parserObject.nextpage");
                        activity.handler.sendEmptyMessage(0);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a null loanData, dismisses the HUD and shows the
            // server-error toast.
            ProgressHud.dismiss(activity);
            activity.showToast(activity.getResources().getString(
                    R.string.server_error_msg));
            e.printStackTrace();
        }
    }
}
