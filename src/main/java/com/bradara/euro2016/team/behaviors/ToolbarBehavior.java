/*
 * Keeps a Toolbar's elevation equal to that of the AppBarLayout beside it. layoutDependsOn
 * registers every AppBarLayout sibling as a dependency. On each change to that bar,
 * onDependentViewChanged copies the bar's current elevation onto the toolbar and returns true to
 * report that the child changed.
 */
package com.bradara.euro2016.team.behaviors;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

public class ToolbarBehavior extends CoordinatorLayout.Behavior {
    /**
     * This two-argument constructor lets CoordinatorLayout create the behavior from a layout
     * attribute; it keeps no state.
     */
    public ToolbarBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isToolbarDependency(parent, (Toolbar) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateToolbarElevation(parent, (Toolbar) child, dependency);
    }

    public boolean isToolbarDependency(CoordinatorLayout parent, Toolbar child, View dependency) {
        return (dependency instanceof AppBarLayout);
    }

    public boolean updateToolbarElevation(CoordinatorLayout parent, Toolbar child, View dependency) {
        AppBarLayout abl = (AppBarLayout) dependency;
        ViewCompat.setElevation(child, ViewCompat.getElevation(abl));
        return true;
    }
}
