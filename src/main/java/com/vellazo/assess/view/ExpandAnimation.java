/*
 * Animates the text view behind its click listener from a start height by a signed height change:
 * each frame sets the height to start plus change times the interpolated time, so a negative
 * change shrinks it.
 */
package com.vellazo.assess.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {
    final ExpandClickListener owner;
    private final int startHeight;
    private final int heightDelta;

    ExpandAnimation(ExpandClickListener listener,
                    int startHeight, int deltaHeight) {
        this.owner = listener;
        this.startHeight = startHeight;
        this.heightDelta = deltaHeight;
    }

    protected void applyTransformation(float interpolatedTime,
                                       Transformation transformation) {
        // Example: start 60, change 90, interpolated time 0.5 gives (int) 105.
        owner.owner.textView
                .setHeight((int) (this.startHeight + this.heightDelta
                        * interpolatedTime));
    }
}
