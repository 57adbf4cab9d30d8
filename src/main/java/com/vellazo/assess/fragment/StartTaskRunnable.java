/*
 * When run, starts the home fragment's callAnimation, so the start can be posted to run later
 * instead of immediately.
 */
package com.vellazo.assess.fragment;

class StartTaskRunnable implements Runnable {
	final HomeFragment homeFragment;

	StartTaskRunnable(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void run() {
		homeFragment.callAnimation.start();
	}
}
