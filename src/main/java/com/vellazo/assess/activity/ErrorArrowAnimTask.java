package com.vellazo.assess.activity;

import android.view.View;

import com.a.a.d;
import com.a.a.m;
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
        // The arrow is made visible before the animators are built.
        activity.ivErrorArrow.setVisibility(View.VISIBLE);
        activity.ivErrorArrow.setImageResource(R.drawable.icon_error_arrow);
        // X runs from startX to startX + 5 and Y from startY to startY - 5. A start of (40, 80)
        // gives 45 and 75.
        m animator = m.a(
                activity.ivErrorArrow, "translationX", new float[]{startX + 0, startX + 5});
        animator.a_(1000L);
        animator.a(1000);
        animator.b(1);
        m animator1 = m.a(
                activity.ivErrorArrow, "translationY", new float[]{startY + 0, startY - 5});
        animator1.a_(1000L);
        animator1.a(1000);
        animator1.b(1);
        d animSet = new d();
        animSet.a(animator, animator1);
        animSet.c(1000L).a();
    }
}
