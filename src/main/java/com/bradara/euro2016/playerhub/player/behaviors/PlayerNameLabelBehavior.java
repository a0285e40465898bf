/*
 * Pushes a TextView down by up to labelMarginTop and fades it in as an AppBarLayout expands. Each
 * change of the bar turns its bottom into a progress value: 0 at the collapsed height and 1 at the
 * bottom captured on the first callback. Translation is linear in that value, while alpha stays 0
 * below 0.5 and then climbs to 1 at full expansion.
 */
package com.bradara.euro2016.playerhub.player.behaviors;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class PlayerNameLabelBehavior extends CoordinatorLayout.Behavior {

    private int labelMarginTop;
    private int expandedBottom;
    private final int mMinHeight;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The TextView cast throws ClassCastException if the behavior is attached to another view
        // type.
        return dependsOnAppBar(parent, (TextView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateOnAppBarChange(parent, (TextView) child, dependency);
    }

    public PlayerNameLabelBehavior(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        labelMarginTop = resources.getDimensionPixelSize(R.dimen.player_name_margin_top);

        mMinHeight = resources.getDimensionPixelSize(R.dimen.team_header_min_height);

    }

    public boolean dependsOnAppBar(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    public boolean updateOnAppBarChange(CoordinatorLayout parent, TextView child, View dependency) {
        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        captureExpandedBottom(appBarLayout);

        int bottom = dependency.getBottom();
        ViewCompat.setElevation(child, ViewCompat.getElevation(appBarLayout));

        // Example: expanded 600, min 200 and bottom 500 give progress 0.75, a translation of 0.75
        // × labelMarginTop and alpha (0.75 - 0.5) / 0.5 = 0.5.
        float progress = (float) (bottom - mMinHeight) / (expandedBottom - mMinHeight);
        child.setTranslationY(labelMarginTop * progress);
        child.setAlpha(computeProgress(progress, 0.5f, 0.5F));
        return true;
    }

    /**
     * Returns 0 below start and 1 from start + length on, and scales linearly in between.
     */
    private float computeProgress(float progress, float start, float length) {
        if (progress < start) {
            progress = 0;
        } else if (progress >= start + length) {
            progress = 1;
        } else if (length > 0) {
            progress = (progress - start) / length;
        }

        return progress;
    }

    private void captureExpandedBottom(AppBarLayout appBarLayout) {
        // Zero marks the reference as unrecorded, so the first non-zero bottom seen is kept.
        if (expandedBottom == 0) {
            expandedBottom = appBarLayout.getBottom();
        }
    }
}
