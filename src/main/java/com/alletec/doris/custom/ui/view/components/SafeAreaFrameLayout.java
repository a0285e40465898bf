/*
 * Adds side padding for screens with rounded corners. On attach it records the current left and
 * right padding. On Android 12 (API 31) and above it then reads the bottom-left corner radius and
 * applies padding: half the radius on both sides in landscape, or the recorded paddings in
 * portrait. Configuration changes repeat that choice, and detach puts the recorded paddings back.
 */
package com.alletec.doris.custom.ui.view.components;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class SafeAreaFrameLayout extends FrameLayout {
    public int cornerRadius = 0;
    public int safeAreaLeft = 0;
    public int safeAreaRight = 0;

    public SafeAreaFrameLayout(Context context) {
        super(context);
    }

    public final void applySafeAreaPadding() {
        // A zero radius, as on older releases or screens that report no corner, leaves the padding
        // as it is.
        if (cornerRadius == 0) return;
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Example: a 60px screen corner gives cornerRadius 30, so landscape pads 30px on each side
        // while portrait uses the recorded values.
        int paddingLeft = isLandscape ? cornerRadius : safeAreaLeft;
        int paddingRight = isLandscape ? cornerRadius : safeAreaRight;

        setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These are captured before any corner padding is applied, so they hold the layout's own
        // padding.
        safeAreaLeft = getPaddingLeft();
        safeAreaRight = getPaddingRight();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowInsets insets = getRootWindowInsets();
            RoundedCorner bottomLeftCorner = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
            if (bottomLeftCorner != null) {
                // Half of the screen corner radius is used as the landscape side inset
                cornerRadius = bottomLeftCorner.getRadius() / 2;
            }
            applySafeAreaPadding();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The captured paddings are put back so the next attach captures them again.
        if (cornerRadius != 0) setPadding(safeAreaLeft, getPaddingTop(), safeAreaRight, getPaddingBottom());
        super.onDetachedFromWindow();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applySafeAreaPadding();
    }
}
