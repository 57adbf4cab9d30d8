/*
 * Takes the first record from a search reply and saves it to the local history. It copies the
 * record's lpName, lpNm and address into accessHistory, then asks the activity to fetch the
 * project detail. The fetch comes last so it runs with accessHistory already filled.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;

/**
 * 解析搜索记录回调
 */
class SearchHistoryCallback extends HttpCallback<String> {

    private final AccessActivity activity;

    SearchHistoryCallback(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONResult jsonResult = JsonUtils.parseResult(response);
            // Any other code is dropped silently, and onFailure also does nothing.
            if (jsonResult.code.equals("200")) {
                try {
                    // The list is parsed from the raw response's "data" field. An empty list makes
                    // get(0) throw, which leaves null and leads to the error toast.
                    activity.selectedHistory = JsonUtils.parseDataList(response, "data", SearchHistory.class).get(0);
                } catch (Exception e) {
                    activity.selectedHistory = null;
                }
                if (activity.selectedHistory != null) {
                    activity.searchHistoryDao.saveHistory(activity.selectedHistory);
                    activity.accessHistory.appPglsLpmc = activity.selectedHistory.lpName;
                    activity.accessHistory.appPglsLpnm = activity.selectedHistory.lpNm;
                    activity.accessHistory.appPglsLpdz = activity.selectedHistory.address;
                    activity.fetchProjectDetail();
                } else {
                    activity.showToast(activity.getResources().getString(R.string.server_error_msg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
