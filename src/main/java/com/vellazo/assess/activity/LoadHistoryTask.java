package com.vellazo.assess.activity;

class LoadHistoryTask implements Runnable {
	final AssessLogActivity activity;

	LoadHistoryTask(AssessLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Message 100 hands the list to the handler, which replaces it on the main thread and
		// refreshes the list view and count.
		activity.handler.obtainMessage(100, activity.historyDao.getHistories()).sendToTarget();
	}
}
