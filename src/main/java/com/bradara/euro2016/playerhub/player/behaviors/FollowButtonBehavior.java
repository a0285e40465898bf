/*
 * Moves and fades a TextView in step with an AppBarLayout inside a CoordinatorLayout. Each time
 * the bar moves, its bottom becomes a progress value: 0 at the collapsed height and 1 at the
 * bottom recorded on the first callback. The child slides down by up to marginTop and stays fully
 * transparent until progress passes 0.5, then fades in linearly. The two overrides only cast the
 * child and forward to the public methods.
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

public class FollowButtonBehavior extends CoordinatorLayout.Behavior {

    private int marginTop;
    private int expandedBottom;
    private final int mMinHeight;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Because of this cast, attaching the behavior to any view that is not a TextView throws
        // ClassCastException.
        return dependsOnAppBar(parent, (TextView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateOnAppBarChange(parent, (TextView) child, dependency);
    }

    /**
     * CoordinatorLayout calls this two-argument form by reflection when the behavior is declared
     * in a layout XML.
     */
    public FollowButtonBehavior(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        marginTop = resources.getDimensionPixelSize(R.dimen.player_follow_margin_top);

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

        // Example: expanded bottom 600, min height 200 and bottom 400 give progress 0.5, so the
        // child moves down by half of marginTop and its alpha is (0.5 - 0.5) / 0.5 = 0.
        float progress = (float) (bottom - mMinHeight) / (expandedBottom - mMinHeight);
        child.setTranslationY(marginTop * progress);
        child.setAlpha(computeProgress(progress, 0.5f, 0.5F));
        return true;
    }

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
        // Zero means not yet recorded, so the first non-zero bottom seen is kept as the expanded
        // reference from then on.
        if (expandedBottom == 0) {
            expandedBottom = appBarLayout.getBottom();
        }
    }
}
