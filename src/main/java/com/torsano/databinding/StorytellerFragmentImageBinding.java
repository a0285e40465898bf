package com.torsano.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torsano.ui.customviews.StorytellerAspectLayout;

/**
 * The view binding of storyteller_fragment_image (StoryImagePageFragment, an image page of a
 * story). The fragment looks its views up itself and builds the binding from them, in this
 * constructor's order.
 */
public final class StorytellerFragmentImageBinding implements ViewBinding {
    @NonNull
    private final StorytellerAspectLayout rootView;
    @NonNull
    public final ProgressBar storytellerContentProgressBar;
    @NonNull
    public final AppCompatImageView storytellerImagePageImageView;

    public StorytellerFragmentImageBinding(@NonNull StorytellerAspectLayout rootView,
            @NonNull ProgressBar storytellerContentProgressBar,
            @NonNull AppCompatImageView storytellerImagePageImageView) {
        this.rootView = rootView;
        this.storytellerContentProgressBar = storytellerContentProgressBar;
        this.storytellerImagePageImageView = storytellerImagePageImageView;
    }

    @Override
    @NonNull
    public StorytellerAspectLayout getRoot() {
        return rootView;
    }
}
