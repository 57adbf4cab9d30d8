// Stand-in for the daimajia swipe list's empty swipe listener: every callback does nothing, so a
// subclass overrides only what it needs.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

	@Override
	public void b(SwipeLayout layout) {
	}
}
