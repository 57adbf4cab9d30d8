/*
 * The footer for a list that loads more items when pulled up past its bottom. It inflates a layout
 * once and keeps handles to its content area, progress indicator and hint text. setState switches
 * between the hint and the spinner, while the margin and height methods let the owning list
 * stretch or collapse the content by editing its LayoutParams.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellazo.assess.R;

/**
 * 滑到listview最底部时显示的footer
 */
public class XListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;//正常状态
	public final static int STATE_READY = 1;//加载状态开始
	public final static int STATE_LOADING = 2;//加载状态进行中

	private Context context;

	private View contentView;//底部的layout
	private View progressBar;//圆形的进度游标
	private TextView hintView;//底部的文字状态
	
	public XListViewFooter(Context context) {
		super(context);
		init(context);
	}
	
	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 方法描述： FOOTER页面的布局展示
	 * @param state
	 */
	public void setState(int state) {
		// Both views are hidden first, so each branch turns on only what it needs, and any state
		// other than ready or loading falls to the normal hint.
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_ready);//释放加载更多
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_normal);//上拉加载更多
		}
	}
	
	/**
	 * 方法描述：设置底部偏移大小，小于0时忽略
	 * @param height
	 */
	public void setBottomMargin(int height) {
		// Negative heights are ignored rather than clamped, so the previous margin stays.
		if (height < 0) return ;
		// LayoutParams here resolves to LinearLayout.LayoutParams, inherited from the superclass.
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 方法描述：获取底部偏移的大小
	 * @return int
	 */
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	/**
	 * show footer view
	 */
	public void showHint() {
		hintView.setVisibility(View.VISIBLE);
		// GONE, unlike the INVISIBLE used in setState, frees the hint's space.
		progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * show footer progressbar.  when loading.
	 */
	public void showProgress() {
		hintView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 方法描述：设置底部的整体高度为0
	 */
	public void hideContent(){
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// A height of 0 collapses the content while the footer itself stays attached to the list.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 方法描述：设置底部大小正常
	 */
	public void show(){
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 方法描述：初始化底部布局
	 * @param context
	 */
	private void init(Context context) {
		this.context = context;
		// Inflated with no parent, so the layout's root params are replaced right after addView.
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	
}
