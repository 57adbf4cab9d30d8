package com.vellazo.assess.activity;

class LoadHistoryTask implements Runnable {
	final AssessLogActivity activity;

	LoadHistoryTask(AssessLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Replaces the list, then message 100 makes the handler refresh the list view and count.
		activity.accessHistories = activity.historyDao.getHistories();
		activity.handler.sendEmptyMessage(100);
	}
}
