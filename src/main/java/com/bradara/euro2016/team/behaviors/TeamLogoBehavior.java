/*
 * Moves and scales the header logo ImageView as a CoordinatorLayout's AppBarLayout collapses and
 * expands. layoutDependsOn ties the logo to any AppBarLayout sibling, and each change in that bar
 * runs updateLogoPosition. That method reads the scroll range and toolbar height once, turns the
 * bar's bottom edge into a progress value, and interpolates translation and scale between a spot
 * in the toolbar and a spot centred in the header. Progress 1 gives full size, and progress 0
 * gives a logo as tall as the toolbar.
 */
package com.bradara.euro2016.team.behaviors;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bradara.euro2016.R;

public class TeamLogoBehavior extends CoordinatorLayout.Behavior {

    /**
     * Total scroll range of the bar, read lazily from the AppBarLayout; 0 means it has not been
     * read yet.
     */
    private int totalScrollRange;
    private float minHeaderHeight;


    private Context mContext;
    /**
     * Scale at which the logo's height equals the toolbar height; it starts at 1 and is set once
     * the toolbar height is known.
     */
    private float minScale;
    private int mToolbarHeight;

    public TeamLogoBehavior(Context context, AttributeSet attrs) {
        mContext = context;
        // Collapsed header height
        minHeaderHeight = mContext.getResources().getDimensionPixelSize(R.dimen.team_header_min_height);
        minScale = 1;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isLogoDependency(parent, (ImageView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateLogoPosition(parent, (ImageView) child, dependency);
    }

    public boolean isLogoDependency(CoordinatorLayout parent, ImageView child, View dependency) {
        return (dependency instanceof AppBarLayout);
    }

    public boolean updateLogoPosition(CoordinatorLayout parent, ImageView child, View dependency) {

        AppBarLayout abl = (AppBarLayout) dependency;
        initLogoMetrics(child, abl);

        // Distance of the bar's bottom above the collapsed header height, clamped at 0 so a fully
        // collapsed bar gives progress 0.
        int currentScroll = Math.max(0, (int) (dependency.getBottom() - minHeaderHeight));

        // Copies the bar's elevation so the logo is drawn at the same depth as the bar and the bar
        // is not drawn over it.
        ViewCompat.setElevation(child, ViewCompat.getElevation(abl));

        // Calculate values to move and scale the icon as the user scrolls
        float progress = (float) currentScroll / totalScrollRange;
        float logoWidth = child.getMeasuredWidth();

        float scale = minScale + (progress * (1 - minScale));
        // Integer division: a 56 px toolbar puts the expanded logo 14 px down.
        float childTargetYExpanded = mToolbarHeight / 4;
        // Centres the logo vertically in the toolbar; a 112 px logo in a 56 px toolbar gives (56 -
        // 112) / 2 = -28.
        float childTargetYCollapsed = (mToolbarHeight - child.getMeasuredHeight()) / 2;

        // Scaling happens about the view's centre, so the shrunk logo's left edge moves in by (w -
        // minScale*w)/2, and subtracting that puts the edge one toolbar height from the left.
        // Example: w 112 and minScale 0.5 give 56 - 28 = 28.
        float childOffsetXCollapsed = mToolbarHeight - (logoWidth - (minScale * logoWidth)) / 2;
        // Centres the unscaled logo across the bar's width.
        float childOffsetXExpanded = (abl.getMeasuredWidth() / 2) - (logoWidth / 2);

        // Linear interpolation: progress 0 gives the collapsed value, 1 gives the expanded one,
        // and 0.5 gives the midpoint.
        float targetY = childTargetYCollapsed + (progress * (childTargetYExpanded - childTargetYCollapsed));
        float offsetX = childOffsetXCollapsed + (progress * (childOffsetXExpanded - childOffsetXCollapsed));

        child.setTranslationY(targetY);
        child.setTranslationX(offsetX);
        child.setScaleX(scale);
        child.setScaleY(scale);

        return true;
    }

    private void initLogoMetrics(ImageView child, AppBarLayout abl) {
        // The range is re-read only while it is still 0, so a bar reporting 0 is asked again on
        // later calls.
        if (totalScrollRange == 0) {
            totalScrollRange = abl.getTotalScrollRange();
        }
        if (mToolbarHeight == 0) {
            final TypedArray styledAttributes = mContext.getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarSize});
            mToolbarHeight = (int) styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();
            // Computed only together with the first toolbar-height read, so it uses the logo's
            // measured height at that moment; for example 56 / 112 gives 0.5.
            minScale = (float) mToolbarHeight / child.getMeasuredHeight();
        }
    }
}
