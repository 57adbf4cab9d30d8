// Stand-in for the daimajia swipe list's SwipeLayout: a list row whose surface view (the last
// child) covers a bottom view (the first child, e.g. a menu). open() slides the surface aside by
// the bottom view's width, away from the side the bottom view sits on, and close() puts it back;
// both move it at once and tell the swipe listeners. The bottom view is hidden while covered, so
// it takes no touches then. A finger dragging the row mainly sideways past the touch slop moves
// the surface (taken from the row's views and kept from the list's scroll while it lasts); on
// release the row opens if the drag went toward uncovering the bottom view by more than half its
// width, else it shuts (so a drag back shuts an open row). A tap reaches the row's own views, or
// else is the list's item click.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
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
	private final int touchSlop;
	private float downX, downY, downOffset;
	private boolean dragging;
	// Where open() or close() last put the surface: a drag moves it in between.
	private float settled;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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
		moveSurface(openOffset());
	}

	private float openOffset() {
		View bottom = getChildAt(0);
		boolean onRight = bottom.getLeft() + bottom.getRight() >= getWidth();
		return onRight ? -bottom.getWidth() : bottom.getWidth();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// A row's view took the finger: a sideways drag is taken from it.
		return track(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// No view of the row took the finger: the row follows it, and a tap is the list's click.
		if (!track(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
			performItemClick();
		}
		return true;
	}

	/** Follows the finger; true while it drags the surface. */
	private boolean track(MotionEvent event) {
		if (getChildCount() < 2) {
			return false;
		}
		View surface = getChildAt(getChildCount() - 1);
		float dx = event.getX() - downX;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			downOffset = surface.getTranslationX();
			dragging = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (dragging) {
				float open = openOffset();
				float x = downOffset + dx;
				surface.setTranslationX(open < 0 ? Math.max(open, Math.min(0, x)) : Math.min(open, Math.max(0, x)));
				getChildAt(0).setVisibility(View.VISIBLE);
			}
			return dragging;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging) {
				return false;
			}
			dragging = false;
			float open = openOffset();
			// A drag the opening way by more than half the bottom view's width opens the row; any other shuts it.
			if (dx * Math.signum(open) > Math.abs(open) / 2) {
				open();
			} else {
				close();
			}
			return true;
		default:
			return dragging;
		}
	}

	/** The tap on the row as the list's item click. */
	private void performItemClick() {
		if (getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) getParent();
			int position = list.getPositionForView(this);
			if (position != AdapterView.INVALID_POSITION) {
				list.performItemClick(this, position, list.getItemIdAtPosition(position));
			}
		}
	}

	/** Covers the bottom view again. */
	public void close() {
		moveSurface(0);
	}

	private void moveSurface(float x) {
		View surface = getChildAt(getChildCount() - 1);
		surface.setTranslationX(x);
		getChildAt(0).setVisibility(x == 0 ? View.INVISIBLE : View.VISIBLE);
		if (settled == x) {
			return;
		}
		settled = x;
		for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
			listener.b(this);
		}
	}
}
