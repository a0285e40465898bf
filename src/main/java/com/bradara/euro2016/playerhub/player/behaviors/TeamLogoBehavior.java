/*
 * Moves an ImageView diagonally in step with an AppBarLayout and leaves its alpha alone. Progress
 * is the bar's bottom scaled between the collapsed height (0) and the bottom captured on the first
 * callback (1). The logo is pushed down by logoMarginTop × progress and right by logoMarginLeft ×
 * (1 - progress). When the bar is expanded it sits low and unshifted, and as the bar collapses it
 * travels up and to the right.
 */
package com.bradara.euro2016.playerhub.player.behaviors;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bradara.euro2016.R;

public class TeamLogoBehavior extends CoordinatorLayout.Behavior {

    private int logoMarginTop;
    private int logoMarginLeft;

    private int expandedBottom;
    private final int mMinHeight;
    private Context mContext;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The ImageView cast throws ClassCastException if the behavior is attached to another view
        // type.
        return dependsOnAppBar(parent, (ImageView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateOnAppBarChange(parent, (ImageView) child, dependency);
    }

    public TeamLogoBehavior(Context context, AttributeSet attrs) {
        this.mContext = context;
        Resources resources = this.mContext.getResources();
        logoMarginLeft = resources.getDimensionPixelSize(R.dimen.player_team_logo_margin_left);
        logoMarginTop = resources.getDimensionPixelSize(R.dimen.player_team_logo_margin_top);

        mMinHeight = resources.getDimensionPixelSize(R.dimen.team_header_min_height);
    }

    public boolean dependsOnAppBar(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    public boolean updateOnAppBarChange(CoordinatorLayout parent, ImageView child, View dependency) {
        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        captureExpandedBottom(appBarLayout);

        int bottom = dependency.getBottom();
        ViewCompat.setElevation(child, ViewCompat.getElevation(appBarLayout));

        // Example: expanded 600, min 200 and bottom 300 give progress 0.25, so translationY is a
        // quarter of logoMarginTop and translationX is three quarters of logoMarginLeft.
        float progress = (float) (bottom - mMinHeight) / (expandedBottom - mMinHeight);
        final float newTransX = logoMarginLeft-logoMarginLeft*progress;
        child.setTranslationY(logoMarginTop * progress);
        child.setTranslationX(newTransX);

        return true;
    }

    private void captureExpandedBottom(AppBarLayout appBarLayout) {
        // Zero means unrecorded, so only the first non-zero bottom is kept.
        if (expandedBottom == 0) {
            expandedBottom = appBarLayout.getBottom();
        }
    }
}
