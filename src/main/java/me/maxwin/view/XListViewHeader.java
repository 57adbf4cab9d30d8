/*
 * The header for a pull-to-refresh list. It inflates its content into a container that starts at
 * height 0 and is bottom-aligned, and setVisiableHeight grows that container. setState moves
 * through normal, ready and loading, flipping an arrow with 180-degree rotations and swapping it
 * for a spinner while loading, with matching hint text.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vellazo.assess.R;

public class XListViewHeader extends LinearLayout {
	
	private LinearLayout headerContainer;//头部布局容器
	private ImageView arrowView;//显示旋转箭头头的
	private ProgressBar progressBar;//显示圆形加载的
	private TextView hintView;//显示文字提示的

	private Animation rotateUpAnimation;//箭头向上旋转动画
	private Animation rotateDownAnimation;//箭头向下旋转动画
	private final int rotateAngle = 180;//旋转的角度

	/**
	 * Holds the previous state, which setState compares against to choose the arrow animation
	 * before overwriting it.
	 */
	private int state = STATE_NORMAL;//默认状态,标识下拉刷新序列状态(listview下拉刷新分为3个状态) STATE_NORMAL -> STATE_READY -> STATE_LOADING

	public final static int STATE_NORMAL = 0;//正常状态 此时只显示DOWN_TO_RELEASE 和 箭头
	public final static int STATE_READY = 1;//释放刷新 向下一个状态刷新 其他一样显示
	public final static int STATE_LOADING = 2;//此时只显示quick loading 和 progressbar

	public XListViewHeader(Context context) {
		super(context);
		init(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * 方法描述：下拉视图的top视图
	 * @param context
	 */
	private void init(Context context) {
		// 初始情况，设置下拉刷新view高度为0，底部对齐
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		headerContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(headerContainer, lp);
		// Bottom gravity aligns the inflated content to the header's lower edge.
		setGravity(Gravity.BOTTOM);

		// Found through this view's tree, which now includes the inflated container.
		arrowView = (ImageView)findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
		
		// The rotation pivots on the image's centre, and fillAfter keeps the arrow in its rotated
		// pose after the 180 ms run.
		rotateUpAnimation = new RotateAnimation(0.0f, -rotateAngle,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(180);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-rotateAngle, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(180);
		rotateDownAnimation.setFillAfter(true);
	}
	
	/**
	 * 方法描述： 通过状态控制显示的View
	 * @param state
	 */
	public void setState(int state) {
		// Repeated calls with the same state return early, so the arrow is not animated again.
		if (state == this.state) return ;
		if (state == STATE_LOADING) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state) {
		case STATE_NORMAL://从释放刷新 变成 下拉刷新 
			// Going from ready to normal flips the arrow back down. Leaving loading only clears
			// the animation, because the arrow was cleared when loading began.
			if (this.state == STATE_READY) {
				arrowView.startAnimation(rotateDownAnimation);
			}
			if (this.state == STATE_LOADING) {
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.xlistview_header_hint_normal);//DOWN_TO_RELEASE
			break;
		case STATE_READY://从下拉刷新 变成 释放刷新
			if (this.state != STATE_READY) {
				arrowView.clearAnimation();
				// Clearing first makes the up-rotation start from 0 degrees.
				arrowView.startAnimation(rotateUpAnimation);
				hintView.setText(R.string.xlistview_header_hint_ready);//RELEASE_TO_REFRESH
			}
			break;
		case STATE_LOADING:
			hintView.setText(R.string.xlistview_header_hint_loading);//QUICK_LOADING
			break;
		}
		
		this.state = state;
	}
	
	/**
	 * 方法描述：设置top视图显示的高度
	 * @param height
	 */
	public void setVisiableHeight(int height) {
		if (height < 0)//top视图隐藏了
			height = 0;
        LayoutParams lp = (LayoutParams) headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
	}
	
	/**
	 * 方法描述：获取top视图可见的Hight
	 * @return int
	 */
	public int getVisiableHeight() {
		// Returns the laid-out height, which may lag behind a height just set until the next
		// layout pass.
		return headerContainer.getHeight();
	}
	
}
