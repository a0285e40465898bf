/*
 * Makes a RecyclerView's smooth scroll stop with the target item at the top of the list, not just
 * anywhere on screen. smoothScrollToPosition starts a TopSmoothScroller, which asks this layout
 * manager for the scroll direction and prefers the start edge when snapping vertically.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutManagerScrollToTop extends LinearLayoutManager {

    public LinearLayoutManagerScrollToTop(Context context) {
        // Defaults to a vertical list that is not reversed.
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    public LinearLayoutManagerScrollToTop(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State
            state, int position) {
        // Each call builds a fresh scroller aimed at the requested position and hands it to the
        // layout manager to run.
        RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Scrolls until the target item's top edge meets the list's top edge.
     */
    static class TopSmoothScroller extends LinearSmoothScroller {
        private final LinearLayoutManager layoutManager;

        TopSmoothScroller(LinearLayoutManager layoutManager, Context context) {
            super(context);
            this.layoutManager = layoutManager;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction comes from the layout manager, so scrolling follows its orientation
            // and reverse setting.
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Only the vertical preference is overridden, so a horizontal list keeps the default
            // snapping.
            return SNAP_TO_START;
        }
    }
}
