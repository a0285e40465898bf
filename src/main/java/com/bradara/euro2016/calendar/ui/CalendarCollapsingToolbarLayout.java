/*
 * A CollapsingToolbarLayout that holds a minimum height taken from a dimension resource and, once
 * attached directly under an AppBarLayout, registers an offset listener with that parent. Each
 * constructor creates the listener before initialize reads the dimension, and onLayout sets the
 * minimum height again after every layout pass.
 */
package com.bradara.euro2016.calendar.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.bradara.euro2016.R;

public class CalendarCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Pixel size of the min-height dimension, cut to an int by the cast; read once in initialize
     * and applied in onLayout.
     */
    private int mMinHeight;

    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener;

    public CalendarCollapsingToolbarLayout(Context context) {
        super(context);
        mOnOffsetChangedListener = new ToolbarOffsetListener(this);
        initialize(context, null);
    }

    public CalendarCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnOffsetChangedListener = new ToolbarOffsetListener(this);
        initialize(context, attrs);
    }

    public CalendarCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnOffsetChangedListener = new ToolbarOffsetListener(this);
        initialize(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // The listener is only registered when the direct parent is an AppBarLayout; under any
        // other parent it is created but never added.
        if (parent instanceof AppBarLayout && mOnOffsetChangedListener != null) {
            AppBarLayout appBarLayout = (AppBarLayout) parent;
            appBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
        }
    }

    private void initialize(Context context, AttributeSet attrs) {
        mMinHeight = (int) context.getResources().getDimension(R.dimen.activity_calendar_collapsing_toolbar_min_height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Called after super.onLayout, so the stored height is set again on every layout pass and
        // replaces any minimum height assigned in between.
        setMinimumHeight(mMinHeight);
    }
}
