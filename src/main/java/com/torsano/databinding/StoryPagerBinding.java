/*
 * Binds the story pager screen's layout to typed fields. inflate builds story_pager with no parent
 * and passes its root to bind. bind looks up six required child ids in a fixed order and hands
 * them, cast, to the private constructor. A binding exists only once every view has been found and
 * the root is a FrameLayout. Otherwise bind throws before anything is built, and getRoot then
 * gives the caller the root view to attach.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bradara.euro2016.R;

/**
 * The view binding of story_pager (StoryPagerActivity's screen), in the shape the view binding
 * compiler writes.
 */
public final class StoryPagerBinding implements ViewBinding {
    /**
     * The inflated root, reachable only through getRoot from the ViewBinding interface.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView storytellerClipFragmentSearchBtn;
    @NonNull
    public final LinearLayout storytellerClipsPagerHeaderGroup;
    @NonNull
    public final ViewPager2 storytellerStoryPager;
    @NonNull
    public final FrameLayout storytellerStoryPagerContainer;
    @NonNull
    public final ImageView storytellerStoryPagerPlaycard;
    @NonNull
    public final ProgressBar storytellerStoryPagerProgressBar;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private StoryPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView storytellerClipFragmentSearchBtn,
            @NonNull LinearLayout storytellerClipsPagerHeaderGroup, @NonNull ViewPager2 storytellerStoryPager,
            @NonNull FrameLayout storytellerStoryPagerContainer, @NonNull ImageView storytellerStoryPagerPlaycard,
            @NonNull ProgressBar storytellerStoryPagerProgressBar) {
        this.rootView = rootView;
        this.storytellerClipFragmentSearchBtn = storytellerClipFragmentSearchBtn;
        this.storytellerClipsPagerHeaderGroup = storytellerClipsPagerHeaderGroup;
        this.storytellerStoryPager = storytellerStoryPager;
        this.storytellerStoryPagerContainer = storytellerStoryPagerContainer;
        this.storytellerStoryPagerPlaycard = storytellerStoryPagerPlaycard;
        this.storytellerStoryPagerProgressBar = storytellerStoryPagerProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, so the
        // caller must add getRoot() to its window or container itself.
        View root = inflater.inflate(R.layout.story_pager, null, false);
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    @NonNull
    public static StoryPagerBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.storyteller_clip_fragment_search_btn, R.id.storyteller_clips_pager_header_group,
                R.id.storyteller_story_pager, R.id.storyteller_story_pager_container,
                R.id.storyteller_story_pager_playcard, R.id.storyteller_story_pager_progress_bar
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is searched for under the given root.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first gap. For example, with only the progress bar id absent,
            // lookups 0 to 4 succeed and the exception carries that id's full resource name.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root itself is cast too, so a layout whose root is not a FrameLayout fails here even
        // when all six children exist.
        return new StoryPagerBinding((FrameLayout) rootView, (ImageView) views[0], (LinearLayout) views[1],
                (ViewPager2) views[2], (FrameLayout) views[3], (ImageView) views[4], (ProgressBar) views[5]);
    }
}
