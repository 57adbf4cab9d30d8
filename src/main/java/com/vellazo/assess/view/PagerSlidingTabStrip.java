/*
 * Keeps the tab row in step with a ViewPager through shared state. PageListener writes
 * currentPosition and currentOffset as the pager scrolls, and onDraw reads them to place the
 * indicator. selectedPosition decides which tab gets the selected text style. setViewPager must
 * run after the pager has its adapter; it rebuilds every tab from the adapter's titles and takes
 * the pager's page-change listener.
 */
package com.vellazo.assess.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellazo.assess.R;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's getPageTitle. Tapping a tab
 * shows its page; a line under the tabs follows the pager as it scrolls, and the row scrolls to
 * keep the current tab in view. The look comes from the PagerSlidingTabStrip styleable: indicator,
 * underline and divider colours and sizes, tab padding and background, whether tabs share the
 * width (shouldExpand), capitals, and the text size and colour of plain and selected tabs.
 * <p>
 * setViewPager installs the strip as the pager's page-change listener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Holds one TextView per page in page order, so a child's index equals its page position.
	 */
	private final LinearLayout tabsContainer;
	private final Paint paint = new Paint();
	private ViewPager pager;
	/**
	 * currentPosition is the page the pager is scrolling away from; selectedPosition is the page
	 * last selected, which gets the selected text style.
	 */
	private int currentPosition, selectedPosition;
	/**
	 * Fraction from 0 to 1 of the way from currentPosition to the next page, as reported by
	 * onPageScrolled.
	 */
	private float currentOffset;

	private int indicatorColor, underlineColor, dividerColor;
	/**
	 * All in pixels; scrollOffset is how far from the strip's left edge the current tab is kept
	 * while scrolling.
	 */
	private int indicatorHeight, underlineHeight, dividerPadding, tabPadding, scrollOffset;
	private int tabBackground;
	/**
	 * shouldExpand gives every tab equal weight, so the tabs share the strip's width instead of
	 * wrapping their text.
	 */
	private boolean shouldExpand, textAllCaps;
	private int tabTextSize, tabTextColor, selectedTabTextSize, selectedTabTextColor;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the container to at least the strip's width, which equal-weight tabs need in
		// order to fill it.
		setFillViewport(true);
		// Without this onDraw would not run, since a ViewGroup skips drawing itself by default.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Each attribute falls back to the default given with it; dp and sp defaults depend on the
		// screen density.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, 0xFF666666);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, 0x1A000000);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, 0x1A000000);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, dp(3));
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, dp(1));
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dp(12));
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, dp(24));
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, dp(52));
		tabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, false);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, false);
		tabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_zmsTabTextSize, sp(14));
		tabTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_zmsTabTextColor, 0xFF666666);
		// The selected size defaults to the plain size, so unless it is set only the colour marks
		// the selected tab.
		selectedTabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_zmsSelectedTabTextSize, tabTextSize);
		selectedTabTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_zmsSelectedTabTextColor, 0xFF000000);
		a.recycle();
	}

	/**
	 * Converts dp to pixels, truncating: at density 2.0, dp(3) gives 6.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * Like dp but with the scaled density, so the user's font scale enlarges the result.
	 */
	private int sp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * Builds one tab per page of the pager's adapter, which must be set before this call.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Takes the pager's one listener slot, so a listener set there earlier stops hearing page
		// changes.
		pager.setOnPageChangeListener(new PageListener());
		// Clearing first lets a repeated call drop the old tabs instead of appending to them.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			addTab(i, adapter.getPageTitle(i));
		}
		// Starting at the pager's page with offset 0 puts the indicator under that tab before any
		// scroll event arrives.
		currentPosition = pager.getCurrentItem();
		selectedPosition = currentPosition;
		currentOffset = 0;
		updateTabStyles();
		invalidate();
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setPadding(tabPadding, 0, tabPadding, 0);
		if (tabBackground != 0) {
			tab.setBackgroundResource(tabBackground);
		}
		// position is captured per tab, so each tab opens its own page.
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				pager.setCurrentItem(position);
			}
		});
		// Width 0 with weight 1 splits the row evenly; otherwise each tab is as wide as its text
		// plus padding.
		LinearLayout.LayoutParams params = shouldExpand
				? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
				: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		tabsContainer.addView(tab, position, params);
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			boolean selected = i == selectedPosition;
			// The sizes are already pixels, so COMPLEX_UNIT_PX stops the TextView scaling them
			// again.
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTabTextSize : tabTextSize);
			tab.setTextColor(selected ? selectedTabTextColor : tabTextColor);
			tab.setAllCaps(textAllCaps);
		}
	}

	/**
	 * Scrolls so the tab at position, moved on by offset pixels, sits scrollOffset from the left.
	 */
	private void scrollToChild(int position, int offset) {
		// Guards getChildAt when the pager has no pages.
		if (tabsContainer.getChildCount() == 0) {
			return;
		}
		// Left edge of the tab plus the part of its width passed so far, e.g. tab left 300, offset
		// 100 gives 400.
		int scrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// At rest on the first tab the row stays flush with the start; otherwise the tab sits
		// scrollOffset from the left, so part of the previous tab stays visible.
		if (position > 0 || offset > 0) {
			scrollX -= scrollOffset;
		}
		scrollTo(scrollX, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (count == 0) {
			return;
		}
		int height = getHeight();

		// The indicator runs from the current tab towards the next, as far as the pager has
		// scrolled.
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		// Blends only while there is a next tab; on the last tab the indicator stays under it.
		if (currentOffset > 0 && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// Linear blend of the two tabs' edges: current left 0, next left 200, offset 0.25
			// gives 50.
			left = currentOffset * next.getLeft() + (1 - currentOffset) * left;
			right = currentOffset * next.getRight() + (1 - currentOffset) * right;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(indicatorColor);
		// Drawn before the underline, so the underline lies on top of the indicator where they
		// overlap.
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);

		paint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

		paint.setColor(dividerColor);
		// One divider after each tab but the last, inset dividerPadding from top and bottom.
		for (int i = 0; i < count - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentOffset = positionOffset;
			// The pixel offset is that fraction of the current tab's width, so the row glides from
			// this tab to the next as the page moves.
			scrollToChild(position,
					(int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			// Redraws so onDraw moves the indicator to the new offset.
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			selectedPosition = position;
			// Only the text styles change here; the indicator follows onPageScrolled.
			updateTabStyles();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once scrolling stops, snaps the row to the settled page with no offset, dropping any
			// partial offset left by the last scroll event.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToChild(pager.getCurrentItem(), 0);
			}
		}
	}
}
