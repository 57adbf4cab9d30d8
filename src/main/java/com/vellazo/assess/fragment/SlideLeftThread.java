package com.vellazo.assess.fragment;

class SlideLeftThread extends Thread {
	final DragTouchListener touchListener;

	SlideLeftThread(DragTouchListener dragtouchlistener) {
		touchListener = dragtouchlistener;
	}

	@Override
	public void run() {
		// Moves 1 px per millisecond until left reaches -1. Each step posts message 7, and right
		// stays at left plus the image width.
		while (touchListener.homeFragment.lastTouchX >= 0) {
			touchListener.homeFragment.lastTouchX--;
			touchListener.homeFragment.lastTouchY = touchListener.homeFragment.lastTouchX
					+ touchListener.homeFragment.fubiaoImage.getWidth(); // 左去多少，右加多少
			touchListener.homeFragment.handler.sendEmptyMessage(7);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
