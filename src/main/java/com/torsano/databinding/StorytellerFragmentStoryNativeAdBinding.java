/*
 * Binds the native ad page layout to typed fields. Only bind is offered, so the caller inflates
 * the layout and passes its root. bind looks up three ids in nested steps and keeps the id it is
 * trying in one variable. A failure at any step therefore falls through to a single throw that
 * names exactly the view not found.
 */
package com.torsano.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/**
 * The view binding of storyteller_fragment_story_native_ad (StoryNativeAdFragment, a native ad
 * page of a story).
 */
public final class StorytellerFragmentStoryNativeAdBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View adsOverlay;
    @NonNull
    public final ProgressBar storytellerContentProgressBar;
    @NonNull
    public final FrameLayout storytellerNativeAdContainer;

    /**
     * Private, so a binding is built only after bind has found all three views.
     */
    private StorytellerFragmentStoryNativeAdBinding(@NonNull FrameLayout rootView, @NonNull View adsOverlay,
            @NonNull ProgressBar storytellerContentProgressBar, @NonNull FrameLayout storytellerNativeAdContainer) {
        this.rootView = rootView;
        this.adsOverlay = adsOverlay;
        this.storytellerContentProgressBar = storytellerContentProgressBar;
        this.storytellerNativeAdContainer = storytellerNativeAdContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static StorytellerFragmentStoryNativeAdBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so at the throw it still holds the one that came back
        // null. For example, if the overlay and progress bar are found but the container is not,
        // id is storyteller_nativeAdContainer.
        int id = R.id.ads_overlay;
        View adsOverlay = ViewBindings.findChildViewById(rootView, id);
        if (adsOverlay != null) {
            id = R.id.storyteller_content_progressBar;
            // The generic lookup is cast to the assigned type, so a view of another class under
            // this id throws ClassCastException rather than reaching the null check.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.storyteller_nativeAdContainer;
                FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    // Reached only when all three views exist; the root cast fails if the layout's
                    // root is not a FrameLayout.
                    return new StorytellerFragmentStoryNativeAdBinding((FrameLayout) rootView, adsOverlay, progressBar, container);
                }
            }
        }
        // Reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
