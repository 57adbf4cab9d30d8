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
		// Moves one pixel per step until lastTouchY passes screenWidth.
		while (holder.homeFragment.lastTouchY <= holder.homeFragment.screenWidth) {
			holder.homeFragment.lastTouchY += 1;
			// lastTouchX is kept one image width left of lastTouchY: width 100 and lastTouchY 500
			// give lastTouchX 400.
			holder.homeFragment.lastTouchX = holder.homeFragment.lastTouchY
					- holder.homeFragment.fubiaoImage.getWidth();
			holder.homeFragment.handler
					.sendEmptyMessage(7);
			try {
				// An interrupt is only logged and does not end the loop.
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
}
