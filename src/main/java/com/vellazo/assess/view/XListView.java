/*
 * A ListView with a pull-down header that starts a refresh and a pull-up footer that starts
 * loading more. Finger moves at the top grow the header's visible height, and at the bottom raise
 * the footer's bottom margin, each by the distance divided by 1.8. Releasing past the threshold
 * flags refreshing or loading and calls the XListViewListener. A Scroller then animates the header
 * or footer back, stepped in computeScroll, and the host ends the work with stopRefresh or
 * stopLoadMore.
 */
package com.vellazo.assess.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.vellazo.assess.R;

import me.maxwin.view.XListViewFooter;
import me.maxwin.view.XListViewHeader;

public class XListView extends ListView implements AbsListView.OnScrollListener {
	private final static float OFFSET_RATIO = 1.8f;
	private final static int SCROLL_HEADER = 0;
	private final static int SCROLL_FOOTER = 1;
	private final static int SCROLL_DURATION = 400;
	private final static int PULL_THRESHOLD = 50;
	
	private XListViewListener xListViewListener;
	private AbsListView.OnScrollListener scrollListener;
	
	/**
	 * -1 means no drag in progress; the first event after a release, of any type, reseeds it from
	 * the raw y.
	 */
	private float lastY = -1;
	private Scroller scroller;
	
	private XListViewHeader headerView;
	RelativeLayout headerContent;
	private TextView headerTime;
	/**
	 * Visible header height that a release must pass to start a refresh; while refreshing, the
	 * header settles back to this height.
	 */
	int headerHeight;
	private int totalItemCount;
	private boolean pullRefreshEnable = true, pullLoadEnable;
	private boolean refreshing, loading, footerAdded = false;
	/**
	 * Tells computeScroll whether the running animation drives the header height or the footer
	 * margin.
	 */
	private int scrollTarget;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registered on the base class directly, because the override below only stores the
		// caller's listener; this lets onScroll record the item count and still forward to the
		// caller.
		super.setOnScrollListener(this);
		headerView = new XListViewHeader(context);
		headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		addHeaderView(headerView);
		footerView = new XListViewFooter(context);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The flag adds the footer only on the first setAdapter call.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!pullRefreshEnable) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!pullLoadEnable) {
			footerView.hideContent();
			footerView.setOnClickListener(null);
		} else {
			// Re-enabling clears a leftover loading flag so the next pull can start a load.
			loading = false;
			footerView.show();
			footerView.setState(0);
			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	public void stopRefresh() {
		if (refreshing == true) {
			refreshing = false;
			resetHeader();
		}
	}

	public void stopLoadMore() {
		if (loading == true) {
			loading = false;
			footerView.setState(0);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	private void notifyScroll() {
		if (scrollListener instanceof HeaderScrollListener) {
			((HeaderScrollListener) scrollListener).onHeaderScroll(this);
		}
	}

	private void updateHeader(float delta) {
		// Example: a 90 px move arrives as 50 and raises a 20 px header to 70; with headerHeight
		// 60, refresh enabled and none running, that sets state 1.
		headerView.setVisiableHeight((int) delta
				+ headerView.getVisiableHeight());
		if (pullRefreshEnable && !refreshing) {
			if (headerView.getVisiableHeight() > headerHeight) {
				headerView.setState(1);
			} else {
				headerView.setState(0);
			}
		}
		// Keeps the list pinned to its first item while the header grows.
		setSelection(0);
	}

	private void resetHeader() {
		int visiableHeight = headerView.getVisiableHeight();
        if (visiableHeight != 0) {
			// When not refreshing it scrolls to 0, when refreshing and taller than headerHeight it
			// scrolls to headerHeight, and otherwise it stays; e.g. refreshing at 90 with
			// headerHeight 60 scrolls by -30.
			if (!refreshing || visiableHeight > headerHeight) {
				int finalHeight = 0;
				if (refreshing && visiableHeight > headerHeight) {
					finalHeight = headerHeight;
				}
				scrollTarget = SCROLL_HEADER;
				scroller.startScroll(0, visiableHeight, 0, finalHeight - visiableHeight, SCROLL_DURATION);
				invalidate();
			}
        }
	}

	private void updateFooter(float delta) {
		// The margin is always stored; only the state change is skipped while loading or when
		// load-more is off.
		int bottomMargin =  footerView.getBottomMargin() + (int) delta;
		if (pullLoadEnable && !loading) {
			if (bottomMargin > PULL_THRESHOLD) {
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
		footerView.setBottomMargin(bottomMargin);
	}

	private void resetFooter() {
		int origHeight = footerView.getBottomMargin();
        if (origHeight > 0) {
        	scrollTarget = SCROLL_FOOTER;
        	scroller.startScroll(0, origHeight, 0, -origHeight, SCROLL_DURATION);
        	invalidate();
        }
	}

	final void startLoadMore() {
		loading = true;
		footerView.setState(2);
		if (xListViewListener != null) {
			xListViewListener.onLoadMore();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen y keeps the delta steady while the header resizes the list. The header
			// takes the drag at the top when already open or when pulling down, so pushing up
			// while open shrinks it. The footer takes it at the last item when raised or pushing
			// up, with the sign flipped so upward drags grow the margin.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// 处理拉动刷新
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeader(deltaY / OFFSET_RATIO);
				notifyScroll();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// 处理加载更多
				updateFooter(-deltaY / OFFSET_RATIO);
			}
			break;
		// Any action other than down or move, including up and cancel, ends the drag. Past the
		// threshold it starts the refresh (unless one is running) or load, then animates the header
		// or footer back.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnable
						&& (headerView.getVisiableHeight() > headerHeight)
						&& !refreshing) {
					refreshing = true;
					headerView.setState(2);
					if (xListViewListener != null) {
						xListViewListener.onRefresh();
					}
				}
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (pullLoadEnable
						&& (footerView.getBottomMargin() > PULL_THRESHOLD)
						&& !loading) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame moves the target to the scroller's current value and asks for another frame
		// until the animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == SCROLL_HEADER) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScroll();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Recorded for the last-item checks in onTouchEvent.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void setXListViewListener(XListViewListener xListViewListener) {
		this.xListViewListener = xListViewListener;
	}
	
	public XListViewFooter footerView;
	/**
	 * notifyScroll calls this only when the listener given to setOnScrollListener implements this
	 * interface.
	 */
	public interface HeaderScrollListener extends AbsListView.OnScrollListener {
		public abstract void onHeaderScroll(View view);
	}

	public interface XListViewListener {
		public abstract void onRefresh();

		public abstract void onLoadMore();
	}
}
