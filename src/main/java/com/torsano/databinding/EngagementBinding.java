/*
 * Holds the three views of the engagement layout under a StorytellerAspectLayout root. inflate
 * builds the layout and hands its root to bind. bind looks up each view by id through find and
 * fails on the first one absent, so a binding that exists has every field set.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.euro2016.R;
import com.torsano.ui.customviews.StorytellerAspectLayout;

/**
 * The view binding of the layout engagement (EngagementPageFragment and QuizPageFragment, the poll and quiz
 * pages of a story).
 */
public final class EngagementBinding implements ViewBinding {
    /**
     * bind casts the root to StorytellerAspectLayout, so a layout with another root class throws
     * ClassCastException.
     */
    @NonNull
    private final StorytellerAspectLayout rootView;
    @NonNull
    public final AppCompatImageView storytellerEngagementBackgroundImage;
    @NonNull
    public final ProgressBar storytellerContentProgressBar;
    @NonNull
    public final FrameLayout storytellerEngagementOverlayContainer;

    private EngagementBinding(@NonNull StorytellerAspectLayout rootView, @NonNull AppCompatImageView storytellerEngagementBackgroundImage, @NonNull ProgressBar storytellerContentProgressBar, @NonNull FrameLayout storytellerEngagementOverlayContainer) {
        this.rootView = rootView;
        this.storytellerEngagementBackgroundImage = storytellerEngagementBackgroundImage;
        this.storytellerContentProgressBar = storytellerContentProgressBar;
        this.storytellerEngagementOverlayContainer = storytellerEngagementOverlayContainer;
    }

    @Override
    @NonNull
    public StorytellerAspectLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root as the inflated layout itself,
        // because inflating with attachment returns the parent instead; parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.engagement, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static EngagementBinding bind(@NonNull View rootView) {
        return new EngagementBinding((StorytellerAspectLayout) rootView, find(rootView, R.id.storyteller_engagement_backgroundImage), find(rootView, R.id.storyteller_content_progressBar), find(rootView, R.id.storyteller_engagement_overlayContainer));
    }

    private static <T extends View> T find(View rootView, int id) {
        // Searches below the root by id. T is inferred at the call, so a view of another class
        // under the id fails with ClassCastException where bind passes it on.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full resource name of the id, with its package and the id
            // type, not just the bare entry.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
