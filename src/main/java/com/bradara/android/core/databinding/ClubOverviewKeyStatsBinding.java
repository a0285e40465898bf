package com.bradara.android.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of club_overview_key_stats: a ComposeView that is itself the layout's root and
 * holds the overview's key stats or goalscorers card.
 */
public final class ClubOverviewKeyStatsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ComposeView composeView;

    public ClubOverviewKeyStatsBinding(@NonNull ComposeView composeView, @NonNull View rootView) {
        this.composeView = composeView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
