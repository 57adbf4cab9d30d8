/*
 * Draws a horizontal five-step loan timeline with a grey base line across the display width, one
 * node and label per step, and a highlighted segment up to the current step. The step is set
 * through setTimeLineSchedule and is read on each draw. Reached steps show a status icon bitmap
 * from getStatusIcon, and later steps show a plain circle. Sizes are taken from the whole display
 * at construction, not from the view's measured bounds.
 */
package com.vellazo.assess.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.vellazo.assess.R;
import com.vellazo.assess.util.BitmapUtil;
import com.vellazo.assess.util.DensityUtil;

public class LoanScheduleView extends View {
	private Context context;
	/**
	 * Five labels; onDraw spaces nodes by a quarter of the line and getStatusIcon maps indices 0
	 * to 4, so both assume exactly this count.
	 */
	private String[] texts = new String[] { "申请", "审核", "等待放款", "放款", "还款", };

	private Paint textPaint;
	private Paint paint;

	// 设备显示属性
	private int width = 0;
	private int height = 0;

	private int flagIcon = 0;
	private int lineWidth = 0;
	/**
	 * The line sits at y equal to startX, so its vertical offset matches the 20dp left inset.
	 */
	private int startX, endX, y;
	private int nodeY;
	private int radius;
	private int nCurrentProgress;
	private int drawX = 0;

	private int baseColor = 0xffB6B6B6;
	private int progressBackgroundColor = 0xffD7D7D7;
	private int progressColor = 0xffFF6D5E;
	/**
	 * Index of the last reached step; onDraw clamps anything above 4 down to 4 and stores the
	 * clamped value.
	 */
	private int schedule = 0;

	public LoanScheduleView(Context context) {
		super(context);
		init(context);
	}

	public LoanScheduleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoanScheduleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		final WindowManager wm = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		this.height = display.getHeight();
		this.width = display.getWidth();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(0xff151515);
		textPaint.setTextSize(DensityUtil.sp2px(this.context, 10));

		flagIcon = DensityUtil.dip2px(this.context, 24);
		radius = DensityUtil.dip2px(this.context, 6);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 线的画笔
		paint.setColor(baseColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(DensityUtil.dip2px(this.context, 4));
		startX = DensityUtil.dip2px(this.context, 20);
		endX = width - startX;
		nCurrentProgress = y = startX;
		// 绘制线
		canvas.drawLine(startX, y, endX, y, paint);
		lineWidth = endX - startX;
		
		Bitmap b = null;
		
		paint.setStyle(Paint.Style.FILL);
		// 绘制节点
		if(schedule > 4){
			schedule = 4;
		}
		for (int i = 0; i < texts.length; i++) {
			String text = texts[i];
			// 绘制显示文本的位置和定位
			nodeY = y;

			// The icon bitmap is reloaded for every reached node on every draw.
			if (i <= schedule) {
				b = getStatusIcon(i);
				paint.setColor(progressColor);
			} else {
				paint.setColor(progressBackgroundColor);
			}

			if (i == 0) {
				// 绘制第一起点坐标点与文本
				drawX = startX;
				// 第一个始终显示status ICON
				paint.setColor(progressColor);
				drawBitmapRect(canvas, b, drawX - flagIcon / 2, nodeY - flagIcon
						/ 2, flagIcon, flagIcon);
				textPaint.setTextAlign(Paint.Align.CENTER);
			} else if (i == texts.length - 1) {
				// 绘制最后终点
				drawX = endX - 2;
				if (i <= schedule) {
					// 如果达到 显示status ICON
					drawBitmapRect(canvas, b, drawX - flagIcon / 2, nodeY
							- flagIcon / 2, flagIcon, flagIcon);
				} else {
					canvas.drawCircle(drawX, nodeY, radius, paint);
				}
			} else {
				// 其余
				drawX += lineWidth / 4;
				if (i <= schedule) {
					// 如果达到 显示status ICON
					drawBitmapRect(canvas, b, drawX - flagIcon / 2, nodeY
							- flagIcon / 2, flagIcon, flagIcon);
				} else {
					canvas.drawCircle(drawX, nodeY, radius, paint);
				}
			}

			// The label baseline sits half an icon plus 16dp below the node centre.
			int countH = flagIcon / 2;
			// 绘制节点
			canvas.drawText(text, drawX,
					nodeY + countH + DensityUtil.dip2px(context, 16) , textPaint);
		}
		
		// 如果大于等于1进行绘制亮色进度
		if (schedule >= 1) {
			// 绘制进度条
			paint.setColor(progressColor);
			// With schedule 2 and the example above, the highlight runs from 60 to 540, ending on
			// the third node.
			canvas.drawLine(startX, y, startX + lineWidth / 4 * schedule, nCurrentProgress, paint);
		}
	}
	
	private Bitmap getStatusIcon(int i) {
		int resourcesId = 0;
		switch (i) {
		case 0:
			resourcesId = R.drawable.loan_sq;
			break;
		case 1:
			resourcesId = R.drawable.loan_sh;
			break;
		case 2:
			resourcesId = R.drawable.loan_ddfk;
			break;
		case 3:
			resourcesId = R.drawable.loan_fk;
			break;
		case 4:
			resourcesId = R.drawable.loan_hk;
			break;
		}
		return BitmapUtil.readBitmap(context, resourcesId);
	}
	
	/**
	 * Stores the step only and does not request a redraw, so it shows on the next onDraw.
	 */
	public void setTimeLineSchedule(int s){
		schedule = s;
	}
	
	/**
	 * Scales the whole bitmap into a w by h box whose top-left corner is at x, y.
	 */
	public static void drawBitmapRect(Canvas canvas, Bitmap b, int x, int y,
			int w, int h) {
		Rect dstRect = new Rect();
		dstRect.left = x;
		dstRect.top = y;
		dstRect.right = x + w;
		dstRect.bottom = y + h;
		canvas.drawBitmap(b, null, dstRect, null);
	}
}
