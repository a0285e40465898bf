/*
 * Extends the collapsing toolbar so that, once attached inside an AppBarLayout, it registers an
 * offset listener built around itself. After every layout pass it also resets its minimum height
 * to a fixed dimension resource read once at construction.
 */
package com.bradara.euro2016.statshub.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.bradara.euro2016.R;

public class StatsHubCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new StatsHubOffsetListener(this);

    private int mMinHeight;

    public StatsHubCollapsingToolbarLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public StatsHubCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public StatsHubCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // getDimension returns pixels as a float, so the cast truncates any fraction (for example,
        // 123.6 px becomes 123).
        mMinHeight = (int) context.getResources().getDimension(R.dimen.activity_stats_hub_socar_height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        final ViewParent parent = getParent();
        // Registration needs the direct parent to be an AppBarLayout; nested anywhere else, the
        // listener is never added.
        if (parent instanceof AppBarLayout && mOnOffsetChangedListener != null) {
            ((AppBarLayout) parent).addOnOffsetChangedListener(mOnOffsetChangedListener);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // This runs after super.onLayout, so this fixed value replaces whatever minimum height the
        // parent layout pass computed.
        setMinimumHeight(mMinHeight);
    }
}
