// Stand-in for the daimajia swipe list's empty swipe listener, under the obfuscated name a_2 that
// the callers extend: every callback does nothing, so a subclass overrides only what it needs.
package com.daimajia.swipe;

public class a_2 implements SwipeLayout.SwipeListener {

	@Override
	public void b(SwipeLayout layout) {
	}
}
