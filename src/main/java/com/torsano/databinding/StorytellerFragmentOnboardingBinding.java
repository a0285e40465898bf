/*
 * Binds the onboarding instructions layout to typed fields. It holds a title and subtitle, four
 * gesture groups (back, forward, move, pause) of icon, title and subtitle each, and a start
 * button. inflate creates the layout without a parent and defers to bind. bind finds all fifteen
 * ids in one fixed order and gives the whole array to the private constructor, which unpacks it by
 * position. The ids array in bind and the indexes in the constructor therefore form one contract
 * and must change together.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/**
 * The view binding of storyteller_fragment_onboarding (OnboardingActivity's instructions), in the
 * shape the view binding compiler writes.
 */
public final class StorytellerFragmentOnboardingBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot, which the caller must attach itself after
     * inflate.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingTitleView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingSubTitleView;
    /**
     * Icon of the back gesture group; each gesture group's three views occupy consecutive slots of
     * the array.
     */
    @NonNull
    public final ImageView storytellerOnboardingBackGestureIconView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingBackGestureTitleView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingBackGestureSubTitleView;
    @NonNull
    public final ImageView storytellerOnboardingForwardGestureIconView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingForwardGestureTitleView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingForwardGestureSubTitleView;
    @NonNull
    public final ImageView storytellerOnboardingMoveGestureIconView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingMoveGestureTitleView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingMoveGestureSubTitleView;
    @NonNull
    public final ImageView storytellerOnboardingPauseGestureIconView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingPauseGestureTitleView;
    @NonNull
    public final AppCompatTextView storytellerOnboardingPauseGestureSubTitleView;
    /**
     * The only button in the binding, taken from the last slot of the array.
     */
    @NonNull
    public final AppCompatButton storytellerOnboardingStartBtn;

    /**
     * Indexes follow bind's ids: 0 and 1 are the title and subtitle, and gesture groups start at
     * 2, 5, 8 and 11, each ordered icon, title, subtitle. The pause subtitle is therefore at 11 +
     * 2 = 13, and 14 is the button. An array shorter than fifteen would throw
     * ArrayIndexOutOfBoundsException, but bind always passes exactly fifteen found views.
     */
    private StorytellerFragmentOnboardingBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.storytellerOnboardingTitleView = (AppCompatTextView) views[0];
        this.storytellerOnboardingSubTitleView = (AppCompatTextView) views[1];
        this.storytellerOnboardingBackGestureIconView = (ImageView) views[2];
        this.storytellerOnboardingBackGestureTitleView = (AppCompatTextView) views[3];
        this.storytellerOnboardingBackGestureSubTitleView = (AppCompatTextView) views[4];
        this.storytellerOnboardingForwardGestureIconView = (ImageView) views[5];
        this.storytellerOnboardingForwardGestureTitleView = (AppCompatTextView) views[6];
        this.storytellerOnboardingForwardGestureSubTitleView = (AppCompatTextView) views[7];
        this.storytellerOnboardingMoveGestureIconView = (ImageView) views[8];
        this.storytellerOnboardingMoveGestureTitleView = (AppCompatTextView) views[9];
        this.storytellerOnboardingMoveGestureSubTitleView = (AppCompatTextView) views[10];
        this.storytellerOnboardingPauseGestureIconView = (ImageView) views[11];
        this.storytellerOnboardingPauseGestureTitleView = (AppCompatTextView) views[12];
        this.storytellerOnboardingPauseGestureSubTitleView = (AppCompatTextView) views[13];
        // A view of another class at any slot throws ClassCastException here, after the lookup has
        // succeeded.
        this.storytellerOnboardingStartBtn = (AppCompatButton) views[14];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StorytellerFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is unattached, and any missing view fails inside bind
        // before a binding is returned.
        return bind(inflater.inflate(R.layout.storyteller_fragment_onboarding, null, false));
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    @NonNull
    public static StorytellerFragmentOnboardingBinding bind(@NonNull View rootView) {
        // Order matters: the constructor reads the array by these positions, not by id.
        int[] ids = {
                R.id.storyteller_onboarding_title_view, R.id.storyteller_onboarding_sub_title_view,
                R.id.storyteller_onboarding_back_gesture_icon_view,
                R.id.storyteller_onboarding_back_gesture_title_view,
                R.id.storyteller_onboarding_back_gesture_sub_title_view,
                R.id.storyteller_onboarding_forward_gesture_icon_view,
                R.id.storyteller_onboarding_forward_gesture_title_view,
                R.id.storyteller_onboarding_forward_gesture_sub_title_view,
                R.id.storyteller_onboarding_move_gesture_icon_view,
                R.id.storyteller_onboarding_move_gesture_title_view,
                R.id.storyteller_onboarding_move_gesture_sub_title_view,
                R.id.storyteller_onboarding_pause_gesture_icon_view,
                R.id.storyteller_onboarding_pause_gesture_title_view,
                R.id.storyteller_onboarding_pause_gesture_sub_title_view,
                R.id.storyteller_onboarding_start_btn
        };
        // Sized from ids, so adding an id grows the array, but the constructor must also gain a
        // matching assignment.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is searched for under the root; the loop leaves no null slot behind, since a
            // null ends it with an exception.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root is cast as well, so the layout's root must be a FrameLayout or this line
        // throws.
        return new StorytellerFragmentOnboardingBinding((FrameLayout) rootView, views);
    }
}
