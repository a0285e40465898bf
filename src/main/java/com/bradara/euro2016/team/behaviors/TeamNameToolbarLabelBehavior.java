/*
 * Fades in and slides a team-name label inside the toolbar as the AppBarLayout nears full
 * collapse. It depends on any AppBarLayout, caches the scroll range and the theme's toolbar height
 * on first use, and turns the bar's bottom edge into a progress value. Using mapRange over the
 * second half of the collapse, the label stays invisible and shifted right by one toolbar height
 * until the bar is half collapsed. It then slides left into place while becoming opaque.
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

public class TeamNameToolbarLabelBehavior extends CoordinatorLayout.Behavior {

    private int totalScrollRange;
    private float minHeaderHeight;

    private Context mContext;
    private int mToolbarHeight;

    public TeamNameToolbarLabelBehavior(Context context, AttributeSet attrs) {
        mContext = context;
        // Collapsed header height
        Resources resources = mContext.getResources();
        minHeaderHeight = resources.getDimensionPixelSize(R.dimen.team_header_min_height);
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

        // The window starts at 0.5: inverseProgress 0.4 gives 0 (hidden), 0.75 gives 0.5, and 1
        // (fully collapsed) gives 1.
        float alpha = mapRange(inverseProgress, 0.5f, 0.5f);

        // The offset shrinks as alpha rises: with a 56 px toolbar, alpha 0.5 leaves 28 px and
        // alpha 1 leaves 0.
        child.setTranslationX(mToolbarHeight * (1.0f - alpha));
        child.setAlpha(alpha);

        return true;
    }

    /**
     * Gives 0 below min, 1 at or above min + length, and rises linearly in between; with min 0.5
     * and length 0.5, progress 0.6 gives 0.2.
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
     * The scroll range and toolbar height are cached only while they are still 0; the height is
     * the theme's actionBarSize in pixels.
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
