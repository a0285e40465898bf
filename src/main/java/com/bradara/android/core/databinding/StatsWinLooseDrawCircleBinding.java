package com.bradara.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of stats_win_loose_draw_circle, the win/draw/loss circle that the stats
 * preview card includes; nothing inside it is bound.
 */
public final class StatsWinLooseDrawCircleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private StatsWinLooseDrawCircleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsWinLooseDrawCircleBinding bind(@NonNull View rootView) {
        return new StatsWinLooseDrawCircleBinding((FrameLayout) rootView);
    }
}
