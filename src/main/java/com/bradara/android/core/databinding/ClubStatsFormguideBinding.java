/*
 * Offers only bind, so the card's view is inflated elsewhere and handed in. The root stays an
 * untyped View, and only the compose view is looked up, by its id.
 */
package com.bradara.android.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of club_stats_formguide: the card's root and the ComposeView that draws the
 * team's form guide.
 */
public final class ClubStatsFormguideBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ComposeView composeView;

    private ClubStatsFormguideBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubStatsFormguideBinding bind(@NonNull View rootView) {
        // The root is stored as given, with no cast, so the layout may use any view type at its
        // root.
        return new ClubStatsFormguideBinding(rootView, rootView.findViewById(R.id.composeView));
    }
}
