/*
 * Holds typed references to the storyteller_fragment_story layout: twenty-four required views
 * under a ConstraintLayout root, including header texts, buttons, Compose hosts, a ViewPager2 and
 * a StoryProgressBar. bind looks up each id from one array in a loop, collects the results into a
 * View array with the same indices, and passes it to the private constructor. The constructor then
 * assigns each field from a fixed index with a cast. The id array and the constructor's index list
 * form one shared contract: position i in the ids must name the view that field i expects.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bradara.euro2016.R;
import com.torsano.ui.pager.progress.StoryProgressBar;

/**
 * The view binding of storyteller_fragment_story (StoryFragment, one story in the story pager), in
 * the shape the view binding compiler writes.
 */
public final class StoryFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the inflated root to be a ConstraintLayout or the final
     * cast throws.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button storytellerStoryFragmentActionBtn;
    @NonNull
    public final LinearLayout storytellerStoryFragmentActionGroup;
    /**
     * One of four ComposeView fields, with bottomSheet, liveContainer and playerActions; they host
     * Compose content inside this view-based layout.
     */
    @NonNull
    public final ComposeView storytellerStoryFragmentAdCountdownBar;
    @NonNull
    public final TextView storytellerStoryFragmentAdIndicator;
    @NonNull
    public final ComposeView storytellerStoryFragmentBottomSheet;
    @NonNull
    public final ConstraintLayout storytellerStoryFragmentCardViewContainer;
    @NonNull
    public final ImageView storytellerStoryFragmentCloseBtn;
    /**
     * A layout-only Guideline that is still required. bind fails if the layout drops it, even if
     * no code reads the field.
     */
    @NonNull
    public final Guideline storytellerStoryFragmentGuideLineCardBottom;
    @NonNull
    public final TextView storytellerStoryFragmentHeaderEyeBrow;
    @NonNull
    public final LinearLayout storytellerStoryFragmentHeaderGroup;
    @NonNull
    public final AppCompatImageView storytellerStoryFragmentHeaderProfileImage;
    @NonNull
    public final TextView storytellerStoryFragmentHeaderSubTitle;
    @NonNull
    public final TextView storytellerStoryFragmentHeaderTimestamp;
    @NonNull
    public final TextView storytellerStoryFragmentHeaderTitle;
    /**
     * hintGradientTop, leftEdge and rightEdge are typed as plain View, so any view class in the
     * layout passes their casts.
     */
    @NonNull
    public final View storytellerStoryFragmentHintGradientTop;
    /**
     * The only custom view class in this binding; the cast at index 15 requires the layout to use
     * StoryProgressBar or a subclass.
     */
    @NonNull
    public final StoryProgressBar storytellerStoryFragmentIndicator;
    @NonNull
    public final View storytellerStoryFragmentLeftEdge;
    @NonNull
    public final ComposeView storytellerStoryFragmentLiveContainer;
    @NonNull
    public final ConstraintLayout storytellerStoryFragmentOverlayGroup;
    @NonNull
    public final ViewPager2 storytellerStoryFragmentPagePager;
    @NonNull
    public final ComposeView storytellerStoryFragmentPlayerActions;
    @NonNull
    public final View storytellerStoryFragmentRightEdge;
    @NonNull
    public final ImageView storytellerStoryFragmentSearchBtn;
    @NonNull
    public final ImageView storytellerStoryFragmentSoundBtn;

    /**
     * Reads views by fixed index; the array must hold at least twenty-four non-null entries in id
     * order. For example, views[19] must be the ViewPager2 found for
     * storyteller_storyFragment_pagePager, the twentieth id.
     */
    private StoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        // Each cast fails with ClassCastException if the view at that index has another class.
        // Since bind fills the array in id order, a reordered id list shows up here as a wrong
        // type, or silently as a wrong view when the classes match.
        this.storytellerStoryFragmentActionBtn = (Button) views[0];
        this.storytellerStoryFragmentActionGroup = (LinearLayout) views[1];
        this.storytellerStoryFragmentAdCountdownBar = (ComposeView) views[2];
        this.storytellerStoryFragmentAdIndicator = (TextView) views[3];
        this.storytellerStoryFragmentBottomSheet = (ComposeView) views[4];
        this.storytellerStoryFragmentCardViewContainer = (ConstraintLayout) views[5];
        this.storytellerStoryFragmentCloseBtn = (ImageView) views[6];
        this.storytellerStoryFragmentGuideLineCardBottom = (Guideline) views[7];
        this.storytellerStoryFragmentHeaderEyeBrow = (TextView) views[8];
        this.storytellerStoryFragmentHeaderGroup = (LinearLayout) views[9];
        this.storytellerStoryFragmentHeaderProfileImage = (AppCompatImageView) views[10];
        this.storytellerStoryFragmentHeaderSubTitle = (TextView) views[11];
        this.storytellerStoryFragmentHeaderTimestamp = (TextView) views[12];
        this.storytellerStoryFragmentHeaderTitle = (TextView) views[13];
        this.storytellerStoryFragmentHintGradientTop = (View) views[14];
        this.storytellerStoryFragmentIndicator = (StoryProgressBar) views[15];
        this.storytellerStoryFragmentLeftEdge = (View) views[16];
        this.storytellerStoryFragmentLiveContainer = (ComposeView) views[17];
        this.storytellerStoryFragmentOverlayGroup = (ConstraintLayout) views[18];
        this.storytellerStoryFragmentPagePager = (ViewPager2) views[19];
        this.storytellerStoryFragmentPlayerActions = (ComposeView) views[20];
        this.storytellerStoryFragmentRightEdge = (View) views[21];
        this.storytellerStoryFragmentSearchBtn = (ImageView) views[22];
        this.storytellerStoryFragmentSoundBtn = (ImageView) views[23];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the ConstraintLayout root is returned for bind; parent, when given,
        // only supplies layout params. When attachToParent is true, parent must be non-null for
        // the addView call.
        View root = inflater.inflate(R.layout.storyteller_fragment_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    @NonNull
    public static StoryFragmentBinding bind(@NonNull View rootView) {
        // Twenty-four ids, ordered to match the constructor's indices 0 to 23. A new view needs
        // its id appended here and a field read at the same index in the constructor.
        int[] ids = {
                R.id.storyteller_storyFragment_actionBtn, R.id.storyteller_storyFragment_actionGroup,
                R.id.storyteller_storyFragment_adCountdownBar, R.id.storyteller_storyFragment_adIndicator,
                R.id.storyteller_storyFragment_bottomSheet, R.id.storyteller_storyFragment_cardView_Container,
                R.id.storyteller_storyFragment_closeBtn, R.id.storyteller_storyFragment_guideLine_cardBottom,
                R.id.storyteller_storyFragment_headerEyeBrow, R.id.storyteller_storyFragment_headerGroup,
                R.id.storyteller_storyFragment_headerProfileImage, R.id.storyteller_storyFragment_headerSubTitle,
                R.id.storyteller_storyFragment_headerTimestamp, R.id.storyteller_storyFragment_headerTitle,
                R.id.storyteller_storyFragment_hintGradientTop, R.id.storyteller_storyFragment_indicator,
                R.id.storyteller_storyFragment_leftEdge, R.id.storyteller_storyFragment_liveContainer,
                R.id.storyteller_storyFragment_overlayGroup, R.id.storyteller_storyFragment_pagePager,
                R.id.storyteller_storyFragment_playerActions, R.id.storyteller_storyFragment_rightEdge,
                R.id.storyteller_storyFragment_searchBtn, R.id.storyteller_storyFragment_soundBtn
        };
        // Sized from ids, so both the loop and the array track the id list. The constructor's
        // largest index, 23, still assumes exactly twenty-four entries.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches below rootView only, so an id placed on the root itself is never found
            // here.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Only the first missing id is reported: the loop stops at it, and the views
                // already found are dropped with the array.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root cast comes after all lookups, so a missing view is reported before a wrong root
        // class.
        return new StoryFragmentBinding((ConstraintLayout) rootView, views);
    }
}
