/*
 * Shows the arrow only when the text has more lines than the given limit, and otherwise hides it
 * with GONE so it takes no space; it is posted so the line count is read after layout.
 */
package com.vellazo.assess.view;

import android.view.View;

class ExpandRunnable implements Runnable {
    final ExpandableTextView owner;
    private final int lines;

    ExpandRunnable(ExpandableTextView expandableTextView, int lines) {
        this.owner = expandableTextView;
        this.lines = lines;
    }

    public void run() {
        if (this.owner.textView.getLineCount() > this.lines) {
            this.owner.arrowView.setVisibility(View.VISIBLE);
        } else {
            this.owner.arrowView.setVisibility(View.GONE);
        }
    }
}
