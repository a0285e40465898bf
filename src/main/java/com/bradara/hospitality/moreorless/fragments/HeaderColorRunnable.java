/*
 * Sets the text color of one of two leaderboard header tabs when run, so the change can be posted
 * or scheduled as a Runnable; target 0 picks the first tab and any other value picks the second.
 */
package com.bradara.hospitality.moreorless.fragments;

public final class HeaderColorRunnable implements java.lang.Runnable {
    public final int target;
    public final com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder holder;
    public final int color;

    /**
     * Arguments come as holder, color, target, so new HeaderColorRunnable(h, red, 0) colors the
     * first tab; swapping the two ints would still compile but mix them up.
     */
    public HeaderColorRunnable(com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder headerViewHolder, int i, int i2) {
        this.target = i2;
        this.holder = headerViewHolder;
        this.color = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.target;
        int i2 = this.color;
        com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder headerViewHolder = this.holder;
        switch (i) {
            case 0:
                android.widget.TextView textView = headerViewHolder.binding.firstTabText;
                textView.setTextColor(i2);
                return;
            default:
                android.widget.TextView textView2 = headerViewHolder.binding.secondTabText;
                textView2.setTextColor(i2);
                return;
        }
    }
}
