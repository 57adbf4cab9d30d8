/*
 * Handles one page of the saved-entries list for MyMoneyActivity. A successful reply is decoded to
 * read nextPage, the counts fwsl and cityCount, the optional total zjz and the page list. A
 * refresh replaces moneyList with the page and a load-more appends it. An empty result with
 * nothing already listed shows the empty layout instead. Otherwise showTotals and updateAdapter
 * redraw from the new state.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;
import android.view.View;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.MoneyNewsInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class MyMoneyCallback extends HttpCallback<String> {

    final MyMoneyActivity activity;

    MyMoneyCallback(MyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        ProgressHud.dismiss(activity);
        ProgressHud.showInfoWithStatus(activity, "联网失败，请保持网络畅通");

    }

    @Override
    public void onSuccess(String result) {
        try {
            LogUtil.log(MyMoneyActivity.class, result);
            // The HUD and load state end before the validity check, so every success path stops
            // the spinner and the pull-to-refresh.
            ProgressHud.dismiss(activity);
            activity.onLoadFinished();
            // An invalid reply clears the stored token and posts message 0, which the activity's
            // handler turns into the exit dialog.
            if (!JsonUtils.isValid(result)) {
                activity.handler.sendEmptyMessage(0);
                UserInfo.setToken("", activity);
            } else {
                String msg = JsonUtils.decode(activity, result);
                if (!TextUtils.isEmpty(msg)) {
                    LogUtil.log(MyMoneyActivity.class, msg);
                    activity.pageIndex = JsonUtils.getField(msg, "nextPage");
                    String list = JsonUtils.getField(msg, "list");
                    // fwsl must be a whole-number string; a missing or non-numeric value makes
                    // parseInt throw, and the page is dropped with the server error toast.
                    activity.collectCount = Integer.parseInt(JsonUtils.getField(msg, "fwsl"));
                    activity.cityCount = JsonUtils.getField(msg, "cityCount");
                    // zjz is optional. When it is empty, totalValue keeps its previous value; for
                    // example "12.5" sets it to 12.5.
                    if (!StringUtils.isEmpty(JsonUtils.getField(msg, "zjz"))) {
                        activity.totalValue = Double.parseDouble(JsonUtils.getField(msg, "zjz"));
                    }
                    activity.newsList = JsonUtils.parseList(list, MoneyNewsInfo.class);
                    if (activity.newsList != null) {
                        // An empty page while rows already exist takes the else branch: a refresh
                        // then replaces moneyList with that empty page, and a load-more adds
                        // nothing.
                        if (activity.newsList.size() < 1 && activity.moneyList.isEmpty()) {

                            activity.bottomLayout.setVisibility(View.GONE);
                            activity.centerLayout.setVisibility(View.GONE);
                            activity.emptyLayout
                                    .setVisibility(View.VISIBLE);
                        } else {
                            if (activity.isRefresh) {
                                if (activity.moneyList != null) {
                                    // Clearing before reassigning also empties the old list
                                    // object, so anything still holding it sees no rows.
                                    activity.moneyList.clear();
                                }

                                // From here moneyList and newsList are the same list object.
                                activity.moneyList = activity.newsList;

                                LogUtil.log(getClass(),
                                        activity.moneyList.size() + "");
                            } else {
                                activity.moneyList.addAll(activity.newsList);
                            }
                            activity.showTotals();
                            activity.updateAdapter();

                        }
                    }
                }
            }
        } catch (Exception e) {
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
            e.printStackTrace();
        }
    }
}
