package com.torsano.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of storyteller_fragment_story_banner_ad (StoryBannerAdFragment, a banner ad page
 * of a story). The fragment looks its views up itself and builds the binding from them, in this
 * constructor's order.
 */
public final class StorytellerFragmentStoryBannerAdBinding implements ViewBinding {
    @NonNull
    public final View adsOverlay;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout storytellerBannerAdContainer;
    @NonNull
    public final ProgressBar storytellerContentProgressBar;

    public StorytellerFragmentStoryBannerAdBinding(@NonNull View adsOverlay, @NonNull FrameLayout rootView,
            @NonNull FrameLayout storytellerBannerAdContainer, @NonNull ProgressBar storytellerContentProgressBar) {
        this.adsOverlay = adsOverlay;
        this.rootView = rootView;
        this.storytellerBannerAdContainer = storytellerBannerAdContainer;
        this.storytellerContentProgressBar = storytellerContentProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
