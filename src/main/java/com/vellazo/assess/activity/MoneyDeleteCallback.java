/*
 * Completes the deletion of one saved entry in MyMoneyActivity. The constructor captures the
 * entry's id, row position and amount when the request is made. A valid reply updates cityCount,
 * clears the entry from the local repository, removes the row and takes the amount off the totals.
 * An invalid reply clears the stored token and posts message 0 to the activity's handler.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class MoneyDeleteCallback extends HttpCallback<String> {

    final MyMoneyActivity activity;

    private final String itemId;

    /**
     * Row index at request time; removal by index assumes moneyList has not shrunk or been
     * reordered since.
     */
    private final int position;

    private final Double amount;

    MoneyDeleteCallback(MyMoneyActivity activity, String itemId, int position, Double amount) {
        this.activity = activity;
        this.itemId = itemId;
        this.position = position;
        this.amount = amount;
    }

    @Override
    public void onFailure(String msg) {
        ProgressHud.dismiss(activity);
    }

    @Override
    public void onSuccess(String result) {
        try {
            // The HUD is closed first, so every success path, the invalid one included, leaves no
            // spinner.
            ProgressHud.dismiss(activity);
            if (!JsonUtils.isValid(result)) {
                activity.handler.sendEmptyMessage(0);
                UserInfo.setToken("", activity);
            } else {
                String msg = JsonUtils.decode(activity, result);
                if (!TextUtils.isEmpty(msg)) {
                    LogUtil.log(getClass(), msg);
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(msg);
                    if (object != null) {
                        // String.valueOf turns a missing cityCount into the text "null", not a
                        // null reference.
                        activity.cityCount = String.valueOf(object.getString("cityCount"));
                        ProgressHud.showInfoWithStatus(activity, "删除成功");
                        activity.repository.clearScnmByScnm(itemId);
                        LogUtil.log(getClass(), position + "-------" + activity.moneyList.size());
                        // remove(int) removes by index here, because position is a primitive int.
                        activity.moneyList.remove(position);

                        activity.adapter.notifyDataSetChanged();

                        // The amount leaves the running value before updateCheckedTotal recomputes
                        // the checked total.
                        activity.removeItemValue(amount.doubleValue());
                        activity.updateCheckedTotal();
                    }
                }
            }
        } catch (Exception e) {
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
            e.printStackTrace();
        }
    }

}
