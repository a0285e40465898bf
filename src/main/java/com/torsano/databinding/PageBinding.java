/*
 * Binds a story's video page: a progress bar, a refresh button, a playcard image and the
 * PlayerView, under a StorytellerAspectLayout root. bind checks the four ids in nested steps and
 * builds the binding only when all are present. Otherwise it throws, naming the id that failed.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.getstoryteller.media3.ui.PlayerView;
import com.torsano.ui.customviews.StorytellerAspectLayout;

/**
 * The view binding of the layout page (StorytellerVideoPageFragment, a video page of a story).
 */
public final class PageBinding implements ViewBinding {
    @NonNull
    private final StorytellerAspectLayout rootView;
    @NonNull
    public final ProgressBar storytellerContentProgressBar;
    @NonNull
    public final AppCompatImageView storytellerStoryFragmentRefreshBtn;
    @NonNull
    public final AppCompatImageView storytellerVideoPagePlaycardImage;
    @NonNull
    public final PlayerView storytellerVideoPagePlayerView;

    private PageBinding(@NonNull StorytellerAspectLayout rootView, @NonNull ProgressBar storytellerContentProgressBar,
            @NonNull AppCompatImageView storytellerStoryFragmentRefreshBtn,
            @NonNull AppCompatImageView storytellerVideoPagePlaycardImage,
            @NonNull PlayerView storytellerVideoPagePlayerView) {
        this.rootView = rootView;
        this.storytellerContentProgressBar = storytellerContentProgressBar;
        this.storytellerStoryFragmentRefreshBtn = storytellerStoryFragmentRefreshBtn;
        this.storytellerVideoPagePlaycardImage = storytellerVideoPagePlaycardImage;
        this.storytellerVideoPagePlayerView = storytellerVideoPagePlayerView;
    }

    @Override
    @NonNull
    public StorytellerAspectLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps root as the layout's own root for bind; adding it to parent
        // by hand needs parent to be non-null.
        View root = inflater.inflate(R.layout.page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static PageBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so a failed check falls through to the throw with
        // that id. With the progress bar and refresh button found but no playcard, the message
        // names storyteller_videoPage_playcardImage.
        int id = R.id.storyteller_content_progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.storyteller_storyFragment_refreshBtn;
            AppCompatImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn != null) {
                id = R.id.storyteller_videoPage_playcardImage;
                AppCompatImageView playcard = ViewBindings.findChildViewById(rootView, id);
                if (playcard != null) {
                    id = R.id.storyteller_videoPage_playerView;
                    // A view of a class other than PlayerView under
                    // storyteller_videoPage_playerView fails with ClassCastException on this
                    // assignment.
                    PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                    if (playerView != null) {
                        // Reached only when all four views were found.
                        return new PageBinding((StorytellerAspectLayout) rootView, progressBar, refreshBtn, playcard, playerView);
                    }
                }
            }
        }
        // Reached on any absent view; id is the failing one and never an id looked up after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
