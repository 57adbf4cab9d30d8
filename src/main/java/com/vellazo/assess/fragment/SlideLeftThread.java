package com.vellazo.assess.fragment;

class SlideLeftThread extends Thread {
	final DragTouchListener touchListener;

	SlideLeftThread(DragTouchListener dragtouchlistener) {
		touchListener = dragtouchlistener;
	}

	@Override
	public void run() {
		// Moves 1 px per millisecond until left reaches -1. Each step posts MSG_MOVE_IMAGE, and right
		// stays at left plus the image width.
		while (touchListener.homeFragment.imageLeft >= 0) {
			touchListener.homeFragment.imageLeft--;
			touchListener.homeFragment.imageRight = touchListener.homeFragment.imageLeft
					+ touchListener.homeFragment.fubiaoImage.getWidth(); // 左去多少，右加多少
			touchListener.homeFragment.handler.sendEmptyMessage(HomeFragment.MSG_MOVE_IMAGE);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
