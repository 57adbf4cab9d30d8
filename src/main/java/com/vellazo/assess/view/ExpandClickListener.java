/*
 * Toggles the expandable text between its full height and its line limit on each click. Each click
 * flips the expanded flag, cancels any running height animation, and works out the height change
 * from the current height. It then rotates the arrow 180 degrees one way or back and runs an
 * ExpandAnimation over 350 ms.
 */
package com.vellazo.assess.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class ExpandClickListener implements View.OnClickListener {
    final ExpandableTextView owner;
    /**
     * Starts false, so the first click expands.
     */
    boolean expanded;

    ExpandClickListener(ExpandableTextView expandableTextView) {
        this.owner = expandableTextView;
    }

    public void onClick(View view) {
        this.expanded = !this.expanded;
        // Clearing first means a click during an animation starts from whatever height was last
        // set, which getHeight then reads.
        this.owner.textView.clearAnimation();
        final int deltaValue;
        final int startValue = this.owner.textView.getHeight();
        if (this.expanded) {
            // Full height is line height times line count, e.g. 20 px lines, 6 lines and a current
            // 60 px give a change of +60.
            deltaValue = this.owner.textView.getLineHeight()
                    * this.owner.textView.getLineCount() - startValue;
            RotateAnimation rotateAnimation = new RotateAnimation(0.0F,
                    180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setDuration(350L);
            rotateAnimation.setFillAfter(true);
            this.owner.arrowView.startAnimation(rotateAnimation);
        } else {
            // Collapsing targets maxLines lines, e.g. 3 lines of 20 px from 120 px gives a change
            // of -60.
            deltaValue = this.owner.textView.getLineHeight()
                    * this.owner.maxLines - startValue;
            RotateAnimation rotateAnimation = new RotateAnimation(180.0F,
                    0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setDuration(350L);
            rotateAnimation.setFillAfter(true);
            this.owner.arrowView.startAnimation(rotateAnimation);
        }
        Animation animation = new ExpandAnimation(this, startValue, deltaValue);
        animation.setDuration(350L);
        this.owner.textView.startAnimation(animation);
    }
}
