/*
 * Applies results that arrive as messages to AccessActivity's fields and views, on the looper of
 * the thread that created this handler. Message 0 fills house details and building choices from an
 * Lpxx and saves the selected search entry. Message 1 fills room choices from a list of Fwxx, and
 * message 2 stores the assessment result and opens AssessResultActivity. Message 5 loads search
 * history into the adapter. The handler keeps no state of its own and writes straight into the
 * activity's package-visible fields.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.Fwxx;
import com.vellazo.assess.entity.Ldxx;
import com.vellazo.assess.entity.Lpxx;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.common.progress.ProgressHud;

import java.util.List;

class AccessActivityHandler extends Handler {

	final AccessActivity activity;

	AccessActivityHandler(AccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// message.obj must be an Lpxx. The HUD is dismissed first, so it is gone even if a later
		// step throws.
		case 0:
			ProgressHud.dismiss(activity);
			Lpxx lpxx = (Lpxx) message.obj;
			activity.accessHistory.appPglsImgurl = lpxx.lpimageurl;

			// An empty price is stored as the string "0" without formatting. Any other value goes
			// through Double.valueOf, so a non-numeric price throws NumberFormatException.
			if (!StringUtils.isEmpty(lpxx.lpprice)) {
				activity.accessHistory.appPglsLpjj = activity.areaFormat
						.format(Double.valueOf(lpxx.lpprice));
			} else {
				activity.accessHistory.appPglsLpjj = "0";
			}
			activity.accessHistory.appPglsArea = lpxx.fwLpxxArea;
			activity.accessHistory.appPglsAreamc = lpxx.fwLpxxAreamc;
			activity.displayImage(activity.ivThumbnail, lpxx.lpimageurl);
			activity.selectedHistory.address = lpxx.fwLpxxAddress;
			activity.tvAddress.setText(lpxx.fwLpxxAddress + "");
			activity.tvAveragePrice
					.setText(activity.accessHistory.appPglsLpjj + "");
			// The house name shown comes from accessHistory, not from the Lpxx just received.
			activity.tvHouseName.setText(activity.accessHistory.appPglsLpmc);
			if (lpxx.ldxx == null || lpxx.ldxx.equals("")) {// 没有楼栋信息，锁定楼栋输入框
				activity.buildingLocked = true;
				activity.setBuildingInputState(activity.buildingLocked);
				activity.etBuilding.requestFocus();
			} else {
				List<Ldxx> ldxxes = JsonUtils.parseList(lpxx.ldxx, Ldxx.class);
				activity.buildings.clear();
				if (ldxxes == null || ldxxes.size() == 0) { // 没有楼栋信息
					activity.buildingLocked = true;
					activity.setBuildingInputState(activity.buildingLocked);
					activity.etBuilding.requestFocus();
				} else {
					activity.buildings.addAll(ldxxes);
					// The names array is one longer than the list: with 3 buildings it has length
					// 4, indices 0 to 2 hold each ldmc and index 3 holds the extra "其他" (other)
					// entry.
					activity.buildingNames = new String[ldxxes.size() + 1];
					for (int i = 0; i < ldxxes.size(); i++) {
						activity.buildingNames[i] = ldxxes.get(i).ldmc;
					}
					activity.buildingNames[ldxxes.size()] = "其他";
					// When a building list exists, these five inputs are made non-focusable so
					// they cannot be typed into directly.
					activity.etBuilding.setFocusable(false);
					activity.etTotalFloors.setFocusable(false);
					activity.etFloor.setFocusable(false);
					activity.etRoomNo.setFocusable(false);
					activity.etOrientation.setFocusable(false);
				}
			}
			// This save runs on every path of message 0, whether or not building data was found.
			activity.searchHistoryDao.saveHistory(activity.selectedHistory);
			break;
		case 1:// 加载房间信息
			// The cast is unchecked, and a null obj is treated the same as an empty list.
			List<Fwxx> fwxxes = (List<Fwxx>) message.obj;
			activity.houses.clear();
			if (fwxxes == null || fwxxes.isEmpty()) {// 没有门牌信息，锁定门牌号输入框
				activity.roomLocked = true;
				activity.setRoomNoArrowState(activity.roomLocked);
				activity.scrollToView(activity.etRoomNo);
			} else {
				activity.houses.addAll(fwxxes);
				activity.roomNames = new String[fwxxes.size() + 1];
				for (int i = 0; i < fwxxes.size(); i++) {
					activity.roomNames[i] = fwxxes.get(i).fwFwxxFhmc;
				}
				// houses was cleared and refilled from fwxxes just above, so houses.size() equals
				// fwxxes.size() and this writes the last slot; for example, 5 rooms give
				// roomNames[5] = "其他".
				activity.roomNames[activity.houses.size()] = "其他";
				// The room dialog appears only when at least one room exists. Otherwise the room
				// input is locked and scrolled into view.
				activity.showRoomDialog();
			}
			break;
		case 2: // 评估信息
			AccessHistory access = (AccessHistory) message.obj;
			// Same rule as the average price: empty becomes "0", and anything else must parse as a
			// double before areaFormat reformats it.
			if (!StringUtils.isEmpty(access.appPglsDj)) {
				activity.accessHistory.appPglsDj = activity.areaFormat
						.format(Double.valueOf(access.appPglsDj));
			} else {
				activity.accessHistory.appPglsDj = "0";
			}
			activity.accessHistory.appPglsZj = access.appPglsZj;
			activity.accessHistory.appPglsPgsj = access.appPglsPgsj;
			activity.accessHistory.appPglsNm = access.appPglsNm;
			activity.accessHistory.appPglsScnm = access.appPglsScnm;
			// The minimum price is 70% of the total, formatted with areaFormat. For example, "150"
			// gives 105, and an empty total gives "0" as the unit price does. A non-numeric
			// appPglsZj throws.
			String miniPrice = StringUtils.isEmpty(activity.accessHistory.appPglsZj) ? "0"
					: activity.areaFormat.format(Float
							.parseFloat(activity.accessHistory.appPglsZj) * 0.7);
			activity.accessHistory.appPgkded = miniPrice;
			// The time stamp is set just before saving, so each saved record carries the moment
			// this result was handled.
			activity.accessHistory.lSysTime = System.currentTimeMillis();
			activity.accessHistoryDao.saveHistory(activity.accessHistory);
			Intent intent = new Intent(activity, AssessResultActivity.class);
			intent.putExtra("AccessHistory", activity.accessHistory);
			// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing AssessResultActivity
			// in the task, rather than stacking another copy on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			break;
		case 5: //加载搜索历史
			// While search is visible the incoming list is dropped entirely, and inputEnabled is
			// left as it was.
			if (activity.searchVisible) {
				return;
			}

			activity.searchHistories.clear();
			activity.searchAdapter.clear();
			// The list is raw, so its elements enter searchHistories unchecked, and a null obj
			// would throw from addAll.
			List list = (List) message.obj;
			activity.searchHistories.addAll(list);
			activity.searchAdapter.setData(activity.searchHistories);
			activity.inputEnabled = true;
			break;
		default:
			break;
		}
	}
}
