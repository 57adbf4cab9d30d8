/*
 * A vertical layout holding a text view and a right-aligned arrow image that together expand and
 * collapse long text. The constructor builds both children, reads color, size, line limit and text
 * from XML attributes, then sets a click listener on the whole layout. The text starts clipped to
 * the line limit, and a posted check shows the arrow only if the text runs past it.
 */
package com.vellazo.assess.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.ResourceIds;

public class ExpandableTextView extends LinearLayout {
	protected TextView textView;
	protected ImageView arrowView;

	protected String text;
	protected float textSize;
	public int textColor = Color.BLACK;
	public int defaultTextSize = 12;

	public int defaultMaxLines = 3;
	protected int maxLines;
	protected int lineOffset;

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		// Must follow initViews, since applyText writes into the text view that initViews creates.
		readAttributes(context, attrs);
		bindClick();
	}

	protected void readAttributes(Context context, AttributeSet attrs) {
		TypedArray arr = context.obtainStyledAttributes(attrs,
				ResourceIds.Styleable.MoreTextStyle);
		int textColor = arr.getColor(1, this.textColor);
		// The fallback is a pixel size and applyText sets the size in pixels, so the default of 12
		// means 12 px, not 12 sp.
		textSize = arr.getDimensionPixelSize(0, defaultTextSize);
		maxLines = arr.getInt(2, defaultMaxLines);
		text = arr.getString(3);
		applyText(textColor, textSize, maxLines, text);
		arr.recycle();
	}

	protected void initViews() {
		setOrientation(VERTICAL);
		setGravity(Gravity.RIGHT);

		textView = new TextView(getContext());
		addView(textView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		arrowView = new ImageView(getContext());
		int padding = dpToPx(getContext(), 5);
		arrowView.setPadding(padding, padding, padding, padding);
		arrowView.setImageResource(R.drawable.text_ic_expand);
		LayoutParams arrowLayout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(arrowView, arrowLayout);
	}

	protected void applyText(int textColor, float textSize, int maxLines,
							 String text) {
		textView.setTextColor(textColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setText(text);
		// Collapsed height is exactly maxLines lines; the click listener later animates between
		// this height and the full height.
		textView.setHeight(maxLines * textView.getLineHeight());

		post(new ExpandRunnable(this, maxLines));
	}

	protected void bindClick() {
		setOnClickListener(new ExpandClickListener(this));
	}

	public TextView getTextView() {
		return textView;
	}

	public void setText(CharSequence charSequence) {
		textView.setText(charSequence);
		// The line limit is unchanged, so only the arrow visibility is rechecked after layout; the
		// fixed height is left as it was.
		post(new ExpandRunnable(this, maxLines));
	}

	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5 dp at density 1.5 gives
		// 7.5 + 0.5 = 8 px.
		return (int) (dpValue * scale + 0.5f);
	}
}
