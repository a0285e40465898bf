/*
 * Binds a card layout that embeds another layout through an include. bind finds the included root
 * by id and passes it to the nested binding's own bind, so this binding holds a ready inner
 * binding. inflate takes the same path and only builds the view tree first.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of club_overview_stats_preview: the card's root (which holds the stats table)
 * and its included win/draw/loss circle.
 */
public final class ClubOverviewStatsPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StatsWinLooseDrawCircleBinding winLooseDrawCircleLayout;

    private ClubOverviewStatsPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull StatsWinLooseDrawCircleBinding winLooseDrawCircleLayout) {
        this.rootView = rootView;
        this.winLooseDrawCircleLayout = winLooseDrawCircleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubOverviewStatsPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.club_overview_stats_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubOverviewStatsPreviewBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws. The included view is cast to
        // FrameLayout inside the nested bind, so the included layout's root has to be one.
        return new ClubOverviewStatsPreviewBinding((ConstraintLayout) rootView,
                StatsWinLooseDrawCircleBinding.bind(rootView.findViewById(R.id.winLooseDrawCircleLayout)));
    }
}
