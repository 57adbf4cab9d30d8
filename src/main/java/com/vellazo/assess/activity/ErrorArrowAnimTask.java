/*
 * Shows AccessActivity's error arrow and sets it bobbing around a starting offset by running two
 * translation animations together.
 */
package com.vellazo.assess.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.vellazo.assess.R;

class ErrorArrowAnimTask implements Runnable {
    private final int startX;
    private final int startY;
    final AccessActivity activity;

    ErrorArrowAnimTask(AccessActivity context, int startX, int startY) {
        activity = context;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void run() {
        activity.ivErrorArrow.setVisibility(View.VISIBLE);
        activity.ivErrorArrow.setImageResource(R.drawable.icon_error_arrow);
        // X moves from startX to startX + 5 and Y from startY to startY - 5, so together the arrow
        // nudges 5 px right and up each cycle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                activity.ivErrorArrow, "translationX", new float[]{startX + 0, startX + 5});
        animator.setDuration(1000L);
        // 1000 repeats of a one-second cycle keep the motion going for roughly 1000 seconds after
        // the set starts.
        animator.setRepeatCount(1000);
        animator.setRepeatMode(1);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(
                activity.ivErrorArrow, "translationY", new float[]{startY + 0, startY - 5});
        animator1.setDuration(1000L);
        animator1.setRepeatCount(1000);
        animator1.setRepeatMode(1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animator, animator1);
        // The set's duration is applied to both child animators and overrides their own.
        animSet.setDuration(1000L).start();
    }
}
