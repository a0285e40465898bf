/*
 * Slides and fades the large team-name label in the header as the AppBarLayout collapses. Like the
 * logo behavior, it depends on any AppBarLayout, caches the scroll range and toolbar height on
 * first use, and maps the bar's bottom edge to a progress value from collapsed to expanded. The
 * label moves from just under the expanded logo toward a point two toolbar heights in from the
 * left. mapRange fades it out over the first half of the collapse, so it is gone before the
 * toolbar label in TeamNameToolbarLabelBehavior starts to fade in.
 */
package com.bradara.euro2016.team.behaviors;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class TeamNameLabelBehavior extends CoordinatorLayout.Behavior {
    private int totalScrollRange;
    /**
     * Logo size in pixels, used to place the expanded label just below the logo.
     */
    private float logoSize;
    /**
     * Collapsed header height in pixels; the bar's bottom edge is measured against it.
     */
    private float minHeaderHeight;

    private Context mContext;
    private int mToolbarHeight;

    public TeamNameLabelBehavior(Context context, AttributeSet attrs) {
        mContext = context;
        // Collapsed header height
        Resources resources = mContext.getResources();
        minHeaderHeight = resources.getDimensionPixelSize(R.dimen.team_header_min_height);
        logoSize = resources.getDimensionPixelSize(R.dimen.team_header_logo_size);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isLabelDependency(parent, (TextView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateLabelPosition(parent, (TextView) child, dependency);
    }

    public boolean isLabelDependency(CoordinatorLayout parent, TextView child, View dependency) {
        return (dependency instanceof AppBarLayout);
    }

    public boolean updateLabelPosition(CoordinatorLayout parent, TextView child, View dependency) {

        AppBarLayout abl = (AppBarLayout) dependency;
        initToolbarMetrics(child, abl);

        int currentScroll = Math.max(0, (int) (dependency.getBottom() - minHeaderHeight));

        ViewCompat.setElevation(child, ViewCompat.getElevation(abl));

        // Calculate values to move and fade the label as the user scrolls
        float progress = (float) currentScroll / totalScrollRange;
        float inverseProgress = 1 - progress;

        // mapRange(x, 0, 0.5) ramps from 0 at x = 0 to 1 at x = 0.5, so inverseProgress 0.25 gives
        // 0.5 and a label alpha of 0.5. From inverseProgress 0.5 onward the label is fully
        // transparent.
        float alpha = mapRange(inverseProgress, 0, 0.5f);

        // A quarter of the toolbar height (integer division) plus the logo size: a 56 px toolbar
        // and a 96 px logo give 14 + 96 = 110 px.
        float childTargetYExpanded = (mToolbarHeight / 4) + logoSize;
        float childTargetYCollapsed = (mToolbarHeight - child.getMeasuredHeight()) / 2;

        float labelWidth = child.getMeasuredWidth();
        // The collapsed label sits two toolbar heights from the left, to the right of the logo's
        // collapsed spot.
        float childOffsetXCollapsed = mToolbarHeight * 2;
        float childOffsetXExpanded = (abl.getMeasuredWidth() / 2) - (labelWidth / 2);


        float targetY = childTargetYCollapsed + (progress * (childTargetYExpanded - childTargetYCollapsed));
        float offsetX = childOffsetXCollapsed + (progress * (childOffsetXExpanded - childOffsetXCollapsed));

        child.setTranslationY(targetY);
        child.setTranslationX(offsetX);
        // Inverts the ramp, so the fully expanded header (alpha 0) shows the label fully opaque.
        child.setAlpha(1.0f - alpha);

        return true;
    }

    /**
     * Clamps a value into [0, 1] along the window from min to min + length: below min gives 0, at
     * or above min + length gives 1, and values in between rise linearly. Example: min 0, length
     * 0.5 and progress 0.2 give 0.4.
     */
    private float mapRange(float progress, float min, float length) {
        float result;
        if (progress < min) {
            result = 0;
        } else if (progress >= min + length) {
            result = 1;
        } else {
            result = length > 0 ?
                    (progress - min) / length :
                    progress;
        }
        return result;
    }

    /**
     * Each value is fetched only while it is still 0; the toolbar height comes from the theme's
     * actionBarSize, and is 0 if the theme does not set it.
     */
    private void initToolbarMetrics(TextView child, AppBarLayout abl) {
        if (totalScrollRange == 0) {
            totalScrollRange = abl.getTotalScrollRange();
        }
        if (mToolbarHeight == 0) {
            final TypedArray styledAttributes = mContext.getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarSize});
            mToolbarHeight = (int) styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();
        }
    }
}
