// Stand-in for the daimajia swipe list's SwipeLayout: a list row whose surface view (the last
// child) covers a bottom view (the first child, e.g. a menu). open() slides the surface aside by
// the bottom view's width, away from the side the bottom view sits on, and close() puts it back;
// both move it at once and tell the swipe listeners. The bottom view is hidden while covered, so
// it takes no touches then.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

	/** Told of the layout's moves. */
	public interface SwipeListener {
		/** Called after open() or close() has moved the surface (the name the callers use). */
		void b(SwipeLayout layout);
	}

	private final List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();

	public SwipeLayout(Context context) {
		super(context);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 1) {
			getChildAt(0).setVisibility(View.INVISIBLE);
		}
	}

	public void addSwipeListener(SwipeListener listener) {
		swipeListeners.add(listener);
	}

	/** Uncovers the bottom view: a bottom view on the right half slides the surface left. */
	public void open() {
		View bottom = getChildAt(0);
		boolean onRight = bottom.getLeft() + bottom.getRight() >= getWidth();
		moveSurface(onRight ? -bottom.getWidth() : bottom.getWidth());
	}

	/** Covers the bottom view again. */
	public void close() {
		moveSurface(0);
	}

	private void moveSurface(float x) {
		View surface = getChildAt(getChildCount() - 1);
		if (surface.getTranslationX() == x) {
			return;
		}
		surface.setTranslationX(x);
		getChildAt(0).setVisibility(x == 0 ? View.INVISIBLE : View.VISIBLE);
		for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
			listener.b(this);
		}
	}
}
