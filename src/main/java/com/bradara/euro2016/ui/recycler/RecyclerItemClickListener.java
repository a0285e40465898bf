/*
 * Turns raw RecyclerView touch events into item tap and long-press callbacks.
 * onInterceptTouchEvent records the child view and adapter position under each event in shared
 * fields, then passes the event to a GestureDetector. Its GestureListener reads those fields when
 * a gesture completes and calls the ItemClickListener. When the adapter is a SelectableAdapter, it
 * can block gestures on individual positions.
 */
package com.bradara.euro2016.ui.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Written on every intercepted event and read later by GestureListener, so it always refers to
     * the item under the latest touch.
     */
    int mChildPosition;

    @Nullable
    View mChildView;

    ItemClickListener mItemClickListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    protected class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mChildView != null) {
                mItemClickListener.onItemClick(mChildView, mChildPosition);
            }
            // Returning true makes mGestureDetector.onTouchEvent report the event as consumed, so
            // onInterceptTouchEvent returns true and RecyclerView intercepts that up event.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mChildView != null) {
                mItemClickListener.onItemLongPress(mChildView, mChildPosition);
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mChildView = rv.findChildViewUnder(e.getX(), e.getY());
        mChildPosition = rv.getChildAdapterPosition(mChildView);

        // Stays true when the adapter is null, empty or not a SelectableAdapter, so those lists
        // accept gestures on any child.
        boolean enabled = true;

        if (rv.getAdapter() != null
                && rv.getAdapter().getItemCount() > 0
                && rv.getAdapter() instanceof SelectableAdapter) {
            SelectableAdapter selectableAdapter = ((SelectableAdapter) rv.getAdapter());
            enabled = selectableAdapter.isEnabled(mChildPosition);
        }

        // Short-circuit order matters: a disabled item or a touch between children never reaches
        // the detector, so no tap or long press is reported for it.
        return enabled
                && mChildView != null
                && mGestureDetector.onTouchEvent(e);
    }
}
