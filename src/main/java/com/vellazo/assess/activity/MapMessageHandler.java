/*
 * Applies background results to the views through the activity's shared flags. autoLocate decides
 * whether a village brief is listed or moved to, reloadPending decides the initial rim selection,
 * and suppressUpdates hides address updates. Messages 100 and 102 both work on rimHistories,
 * selectedIndex and rimAdapter, so changes to one case usually affect the other.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.common.progress.ProgressHud;

import java.util.List;

/**
 * Applies results that background tasks post as message codes 0, 1, 11, 100, 102, showPanelMsg and hidePanelMsg, and
 * updates the activity's views and flags.
 */
class MapMessageHandler extends Handler {

	final BaiduMapActivity activity;
	
	MapMessageHandler(BaiduMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	@SuppressLint("HandlerLeak")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Results that arrive after the search box was cleared are dropped, so a slow reply
			// cannot refill the list.
			if (!TextUtils.isEmpty(activity.searchEditText.getText().toString().trim())) {
				activity.searchHistories.clear();
				activity.searchAdapter.clear();
				List<SearchHistory> list = (List<SearchHistory>) msg.obj;
				activity.searchHistories.addAll(list);
				activity.searchAdapter.clear();
				activity.searchAdapter.addItems(activity.searchHistories);
				// allowSearch is set only after the list is filled from a reply.
				activity.allowSearch = true;
			}
			break;
		case 1:
			// While suppressUpdates is set the address row is left as it was.
			if (!activity.suppressUpdates) {
				String location = (String) msg.obj;
				activity.listLayout.setVisibility(View.VISIBLE);
				activity.centerLocationIcon.setVisibility(View.VISIBLE);
				activity.centerAddressView.setText(location);
			}
			break;
		case 11:
			// The timer is cancelled and dropped before refreshing, so any task still scheduled on
			// it does not run after this refresh.
			if (activity.timer != null) {
				activity.timer.cancel();
				activity.timer = null;
			}
			activity.refreshMapByZoom(activity.cityCode);
			break;
		case 100:
			activity.rimPanel.expand(true, true);
			// When not auto-locating, the brief is turned into a SearchHistory and selected in
			// rimHistories, first being appended if no entry has the same lpName.
			if (!activity.autoLocate) {
				SearchHistory histroy = new SearchHistory();
				histroy.lpName = activity.villageBrief.lpName;
				histroy.address = activity.villageBrief.address;
				histroy.lpprice = activity.villageBrief.lpprice + "";
				histroy.slidingScales = activity.villageBrief.slidingScales;
				histroy.lpNm = activity.villageBrief.lpNm;
				
				// size() marks not found: with 3 entries and a match at 1, it ends at 1. With no
				// match it stays 3, loadingFlag is set, and the brief is appended and selected at
				// index 3. When several entries share the name, the last one wins.
				activity.selectedIndex = activity.rimHistories.size();
				for (int i = 0; i < activity.rimHistories.size(); i++) {
					if (activity.rimHistories.get(i).lpName.equals(activity.villageBrief.lpName)) {
						activity.selectedIndex = i;
						if (activity.rimPanel.getVisibility() == View.VISIBLE && activity.rimAdapter != null) {
							activity.rimListView.requestLayout();
							activity.rimAdapter.notifyDataSetChanged();
							activity.rimListView.setSelection(activity.selectedIndex);
						}
						activity.loadingFlag = false;
					}
				}
				if (activity.selectedIndex == activity.rimHistories.size()) {
					activity.loadingFlag = true;
				}
				if (activity.loadingFlag) {
					activity.rimHistories.add(histroy);
					activity.selectedIndex = activity.rimHistories.size() - 1;
					if (activity.rimPanel.getVisibility() == View.VISIBLE) {
						try {
							activity.rimListView.requestLayout();
							activity.rimAdapter.notifyDataSetChanged();
							activity.rimListView.setSelection(activity.selectedIndex);
						}catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				// These flags steer the next results: geocodeSucceeded lets FetchRimsTask refresh
				// on an empty list, reloadPending makes message 102 select row 0, and
				// hasPendingUpdate makes FetchRimsTask refresh instead of drawing markers.
				activity.geocodeSucceeded = true;
				activity.zoomedIn = true;
				activity.reloadPending = true;
				activity.drawCheckBox.setChecked(false);
				activity.moveMapTo(activity.villageBrief.lpwd, activity.villageBrief.lpjd, 17);
				LatLng latLng = activity.baiduMap.getMapStatus().target;
				activity.hasPendingUpdate = true;
				ProgressHud.show(activity);
				activity.locationPending = false;
				activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
			}
			ProgressHud.dismiss(activity);
			break;
		case 102:
			ProgressHud.dismiss(activity);
			// -1 means no row is selected; with reloadPending set, the first row is selected
			// instead.
			activity.selectedIndex = -1;
			if (activity.reloadPending) {
				activity.selectedIndex = 0;
			}
			if (activity.rimPanel.getVisibility() == View.VISIBLE) {
				// The adapter is created only the first time the panel is visible; while the panel
				// is hidden the list view is not touched.
				if (activity.rimAdapter == null) {
					activity.rimAdapter = activity.new ShowRimAdapter();
					activity.rimListView.setAdapter(activity.rimAdapter);
					activity.rimListView.setSelection(0);
				} else {
					try {
						activity.rimListView.requestLayout();
						activity.rimAdapter.notifyDataSetChanged();
						activity.rimListView.setSelection(0);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case BaiduMapActivity.showPanelMsg:
			// The panel is never shown over the search layout; while that layout is visible,
			// showPanelMsg hides the panel instead.
			if (activity.showSearchLayout.getVisibility() == View.VISIBLE) {
				activity.rimPanel.setVisibility(View.GONE);
			} else {
				activity.rimPanel.setVisibility(View.VISIBLE);
				activity.rimPanel.expand(true, true);
			}
			break;
		case BaiduMapActivity.hidePanelMsg:
			ProgressHud.dismiss(activity);
			activity.rimPanel.setVisibility(View.GONE);
			break;
		}
	}

}
