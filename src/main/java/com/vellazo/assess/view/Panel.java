package com.vellazo.assess.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.vellazo.assess.R;

/**
 * A panel that slides its content in and out from one edge of its parent, with a handle that stays
 * on screen. Layout attributes (styleable Panel): handle and content name the two child views,
 * position the edge (top, bottom, left or right; the handle sits on the side away from the
 * edge), animationDuration the slide time in ms, openedHandle/closedHandle the handle's
 * background in each state.
 * <p>
 * The panel is open while its content is visible; content hidden by other code counts as closed.
 * It starts closed. Tapping the handle toggles it. PanelListener hears of each open or close once
 * the slide has ended, or at once when it is not animated.
 */
public class Panel extends LinearLayout {

	public static final int TOP = 0;
	public static final int BOTTOM = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;

	private final int position;
	private final int duration;
	private final int handleId, contentId;
	private final Drawable openedHandle, closedHandle;
	private View handle, content;
	private PanelListener panelListener;
	private Interpolator interpolator;
	/**
	 * True while a close slide runs: the content is still visible but the panel counts as closed.
	 */
	private boolean closing;
	/**
	 * Raised by every new transition, so a slide that has been superseded does not finish.
	 */
	private int transition;

	public interface PanelListener {
		void onPanelOpened(Panel panel);

		void onPanelClosed(Panel panel);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
		duration = a.getInteger(R.styleable.Panel_animationDuration, 500);
		position = a.getInteger(R.styleable.Panel_position, BOTTOM);
		handleId = a.getResourceId(R.styleable.Panel_handle, 0);
		contentId = a.getResourceId(R.styleable.Panel_content, 0);
		openedHandle = a.getDrawable(R.styleable.Panel_openedHandle);
		closedHandle = a.getDrawable(R.styleable.Panel_closedHandle);
		a.recycle();
		setOrientation(position == TOP || position == BOTTOM ? VERTICAL : HORIZONTAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = findViewById(handleId);
		content = findViewById(contentId);
		// The content lies at the panel's edge and the handle on the inner side.
		removeView(handle);
		removeView(content);
		if (position == TOP || position == LEFT) {
			addView(content);
			addView(handle);
		} else {
			addView(handle);
			addView(content);
		}
		content.setVisibility(GONE);
		if (closedHandle != null) {
			handle.setBackgroundDrawable(closedHandle);
		}
		handle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				setOpen(!isOpen(), true);
			}
		});
	}

	public void setOnPanelListener(PanelListener listener) {
		panelListener = listener;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public View getContent() {
		return content;
	}

	public boolean isOpen() {
		return content.getVisibility() == VISIBLE && !closing;
	}

	/**
	 * Opens the panel, the same as setOpen(open, animate).
	 */
	public void expand(boolean open, boolean animate) {
		setOpen(open, animate);
	}

	/**
	 * Opens or closes the panel, sliding when animate is true. Nothing happens when it is already
	 * in that state.
	 */
	public void setOpen(boolean open, boolean animate) {
		if (open == isOpen()) {
			return;
		}
		final int current = ++transition;
		animate().cancel();
		closing = false;
		if (!animate) {
			setTranslationX(0);
			setTranslationY(0);
			finish(open);
			return;
		}
		if (open) {
			content.setVisibility(VISIBLE);
			if (openedHandle != null) {
				handle.setBackgroundDrawable(openedHandle);
			}
			// The content's size is known only after the layout that follows, so the slide
			// starts just before the next frame is drawn.
			getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					getViewTreeObserver().removeOnPreDrawListener(this);
					if (current == transition) {
						setTranslation(closedOffset());
						slide(0, true, current);
					}
					return true;
				}
			});
		} else {
			closing = true;
			slide(closedOffset(), false, current);
		}
	}

	/**
	 * The translation that hides the content behind the panel's edge.
	 */
	private float closedOffset() {
		int size = position == TOP || position == BOTTOM ? content.getHeight() : content.getWidth();
		return position == TOP || position == LEFT ? -size : size;
	}

	private void setTranslation(float offset) {
		if (position == TOP || position == BOTTOM) {
			setTranslationY(offset);
		} else {
			setTranslationX(offset);
		}
	}

	private void slide(float to, final boolean open, final int current) {
		ViewPropertyAnimator animator = animate().setDuration(duration);
		if (position == TOP || position == BOTTOM) {
			animator.translationY(to);
		} else {
			animator.translationX(to);
		}
		if (interpolator != null) {
			animator.setInterpolator(interpolator);
		}
		animator.setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (current == transition) {
					closing = false;
					setTranslation(0);
					finish(open);
				}
			}
		});
		animator.start();
	}

	private void finish(boolean open) {
		content.setVisibility(open ? VISIBLE : GONE);
		Drawable background = open ? openedHandle : closedHandle;
		if (background != null) {
			handle.setBackgroundDrawable(background);
		}
		if (panelListener != null) {
			if (open) {
				panelListener.onPanelOpened(this);
			} else {
				panelListener.onPanelClosed(this);
			}
		}
	}
}
