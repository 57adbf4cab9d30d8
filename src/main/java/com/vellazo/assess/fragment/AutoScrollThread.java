package com.vellazo.assess.fragment;

/**
 * Moves the floating image step by step until it reaches the screen edge.
 */
class AutoScrollThread extends Thread {

	/**
	 * Polled and written from this worker thread; the UI changes happen through
	 * homeFragment.handler.
	 */
	final DragTouchListener holder;

	AutoScrollThread(DragTouchListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// Moves one pixel per step until imageRight passes screenWidth.
		while (holder.homeFragment.imageRight <= holder.homeFragment.screenWidth) {
			holder.homeFragment.imageRight += 1;
			// imageLeft is kept one image width left of imageRight: width 100 and imageRight 500
			// give imageLeft 400.
			holder.homeFragment.imageLeft = holder.homeFragment.imageRight
					- holder.homeFragment.fubiaoImage.getWidth();
			holder.homeFragment.handler
					.sendEmptyMessage(HomeFragment.MSG_MOVE_IMAGE);
			try {
				// An interrupt is only logged and does not end the loop.
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
}
