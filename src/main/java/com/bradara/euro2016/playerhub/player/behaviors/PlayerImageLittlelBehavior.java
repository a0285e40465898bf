/*
 * Slides a view upward and fades it out as an AppBarLayout collapses. Progress runs from 1 at the
 * bottom recorded on the first callback to 0 at the collapsed height. The view is raised by half
 * the collapsible distance times (1 - progress), and its alpha rises from 0 at progress 0 to 1 at
 * progress 0.5 and above.
 */
package com.bradara.euro2016.playerhub.player.behaviors;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bradara.euro2016.R;

public class PlayerImageLittlelBehavior extends CoordinatorLayout.Behavior<View> {

    private int expandedBottom;
    private final int mMinHeight;

    private Context mContext;

    public PlayerImageLittlelBehavior(Context context, AttributeSet attrs) {
        this.mContext = context;
        mMinHeight = this.mContext.getResources().getDimensionPixelSize(R.dimen.team_header_min_height);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        captureExpandedBottom(appBarLayout);

        int bottom = dependency.getBottom();
        ViewCompat.setElevation(child, ViewCompat.getElevation(appBarLayout));

        // Example: expanded 600, min 200 and bottom 300 give progress 0.25, translation -(400 ×
        // 0.75) / 2 = -150 and alpha 0.25 / 0.5 = 0.5.
        float progress = (float) (bottom - mMinHeight) / (expandedBottom - mMinHeight);

        child.setTranslationY(-(expandedBottom- mMinHeight)*(1-progress)/2);
        child.setAlpha(computeProgress(progress, 0, 0.5f));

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
        // Zero means unset, so the first non-zero bottom seen becomes the expanded reference and
        // is not updated afterwards.
        if (expandedBottom == 0) {
            expandedBottom = appBarLayout.getBottom();
        }
    }
}
