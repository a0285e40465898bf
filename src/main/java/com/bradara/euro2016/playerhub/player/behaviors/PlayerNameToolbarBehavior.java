/*
 * Slides a toolbar TextView sideways and fades it in as an AppBarLayout collapses. The bar's
 * bottom is turned into progress: 1 at the bottom captured on the first callback and 0 at the
 * collapsed height. The view is shifted right by toolbarMarginLeft × (1 - progress), and it is
 * visible only in the lower half of that range.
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

public class PlayerNameToolbarBehavior extends CoordinatorLayout.Behavior {

    private int toolbarMarginLeft;

    private int expandedBottom;
    private final int mMinHeight;
    private Context mContext;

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

    public PlayerNameToolbarBehavior(Context context, AttributeSet attrs) {
        this.mContext = context;
        Resources resources = this.mContext.getResources();
        toolbarMarginLeft = resources.getDimensionPixelSize(R.dimen.player_name_toolbar_margin_left);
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

        float progress = (float) (bottom - mMinHeight) / (expandedBottom - mMinHeight);
        // At progress 1 the shift is 0, and at progress 0 it is the full toolbarMarginLeft.
        final float newTransX = toolbarMarginLeft-toolbarMarginLeft*progress;
        child.setTranslationX(newTransX);

        // Alpha is 1 - 2 × progress up to progress 0.5 and 0 above it, so progress 0.25 gives 0.5
        // and a fully collapsed bar gives 1.
        child.setAlpha(progress <= 0.5f ? 1 - (progress * 2f) : 0);

        return true;
    }

    private void captureExpandedBottom(AppBarLayout appBarLayout) {
        // The first non-zero bottom seen is kept as the expanded reference.
        if (expandedBottom == 0) {
            expandedBottom = appBarLayout.getBottom();
        }
    }
}
