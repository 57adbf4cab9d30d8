/*
 * A TextView that animates its text from zero up to a target number. A setter stores the end value
 * and chooses int or float mode. start() then builds a ValueAnimator whose update listener,
 * through this view's package-private fields, formats each frame and sets the state back to idle
 * on the last one. While the state is running, further start() calls do nothing.
 */
package com.vellazo.common.risenumber;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * 说明: 提供平滑的增长过程，项目中使用根据不同策略做值显示
 */
@SuppressLint("NewApi")
public class RiseNumberTextView extends TextView implements NumberRiser {

    /**
     * The largest value with 1, 2 … 9 digits, where the last entry catches every larger int.
     */
    static final int[] DIGIT_BOUNDS = new int[] { 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999,
                                                 Integer.MAX_VALUE };

    static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;

    int state = STATE_IDLE;
    /**
     * 属性开始值
     */
    private float startValue;
    /**
     * 属性结束值
     */
    float endValue;

    private long duration = 1000;

    /**
     * 0x01 selects the integer animation; any other value, including the default 0x02, selects the
     * float one.
     */
    private int valueType = 0x02;

    boolean keepDecimals = true;

    /**
     * 结束事件回调
     */
    OnEnd onEnd = null;

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public boolean isRunning() {
        return state == STATE_RUNNING;
    }

    /**
     * 方法描述： 开始增长(浮点)
     */
    private void startFloatAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(duration);// 设置时间
        animator.addUpdateListener(new FloatUpdateListener(this));
        animator.start();
    }

    /**
     * 方法描述： 开始增长
     */
    private void startIntAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt((int) this.startValue, (int) endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new IntUpdateListener(this));
        animator.start();
    }

    /**
     * 方法描述： 计算位数
     * 
     * @return int
     */
    static int countDigits(int number) {
        int i = 0;
        // The loop passes entries until it reaches one that is not less than the number. For 1234
        // it passes 9, 99 and 999, so i becomes 3, and the increment gives 4 digits. Zero and
        // negative numbers stop at the first entry and give 1.
        while (number > DIGIT_BOUNDS[i])
            i++;
        i++;

        return i;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void start() {
        // Ignoring a second call while running keeps two animators from writing the text at once.
        if (!isRunning()) {// 是否在执行动画
            state = STATE_RUNNING;
            if (valueType == 0x01) {
                startIntAnimation();
            } else {
                startFloatAnimation();
            }
        }
    }

    /**
     * 这里设置要做动画的目标值 浮点
     */
    @Override
    public RiseNumberTextView setFloatValueKeepDecimals(float endValue, boolean keepDecimals) {
        this.endValue = endValue;
        this.keepDecimals = keepDecimals;
        this.valueType = 0x02;
        // Every setter resets the start to zero, so each run counts up from 0.
        this.startValue = 0.0f;
        return this;
    }

    @Override
    public RiseNumberTextView setFloatValue(float endValue) {
        System.out.println(endValue);
        this.endValue = endValue;
        this.valueType = 0x02;
        this.startValue = 0.0f;
        return this;
    }

    @Override
    public RiseNumberTextView setIntValue(int endValue) {
        this.endValue = endValue;
        this.valueType = 0x01;
        this.startValue = 0.0f;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 结束通知
     */
    public interface OnEnd {
        void onEnd();
    }

    @Override
    public void setOnEnd(OnEnd onEnd) {
        this.onEnd = onEnd;
    }

}
