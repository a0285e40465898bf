/*
 * bind looks up twenty child views by id in one fixed order and stops at the first absent one with
 * a NullPointerException naming it. It passes the found views as an array to the private
 * constructor, which casts each by position into a public field. The root, which must be a
 * NativeAdView, backs both getRoot and adView. Nothing is looked up again later, so each field
 * holds the view that existed at bind time.
 */
package com.torsano.modules.ads.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torsano.modules.ads.features.nativeads.CustomOverlay;

/**
 * The view binding of story_native_ad, the GAM native ad of a story page (NativeAdPresenter.loadAd,
 * the presenter's touch, CTA and header helpers and the page's player and touch handlers): the root
 * NativeAdView ([adView]), the header (title, subtitle, icon, ad badge, top hint gradient), the action
 * button with its placeholder and the CTA's replacement, the ad choices container, the media view,
 * the overlays and touch areas that take the page's touches, the left edge that takes the ad
 * choices' touches, and the mute button.
 */
public final class StoryNativeAdBinding implements ViewBinding {
    /**
     * Same object as adView; it is private because ViewBinding exposes it through getRoot.
     */
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final View contentOverlay;
    @NonNull
    public final View contentTouchArea;
    @NonNull
    public final View controlsOverlay;
    @NonNull
    public final View ctaReplacementView;
    @NonNull
    public final View headerView;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final View mediaTouchArea;
    @NonNull
    public final AppCompatImageButton muteButton;
    @NonNull
    public final View overlay;
    @NonNull
    public final AppCompatButton storytellerAdFragmentActionButton;
    @NonNull
    public final AppCompatButton storytellerAdFragmentActionButtonPlaceholder;
    @NonNull
    public final LinearLayoutCompat storytellerAdFragmentActionContainer;
    @NonNull
    public final FrameLayout storytellerAdFragmentAdChoicesContainer;
    @NonNull
    public final AppCompatTextView storytellerAdFragmentHeaderAdBadge;
    @NonNull
    public final ImageView storytellerAdFragmentHeaderImage;
    @NonNull
    public final View storytellerAdFragmentHeaderImageEndPadding;
    @NonNull
    public final AppCompatTextView storytellerAdFragmentHeaderSubtitle;
    @NonNull
    public final AppCompatTextView storytellerAdFragmentHeaderTitle;
    @NonNull
    public final CustomOverlay storytellerAdFragmentLeftEdge;
    @NonNull
    public final View storytellerStoryFragmentHintGradientTop;

    /** views holds the layout's views in bind()'s id order. */
    private StoryNativeAdBinding(@NonNull NativeAdView rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.adView = rootView;
        // Each index is the view's position in bind's ids array: 0 is media_view, 11 is
        // storyteller_adFragment_leftEdge and 19 is storyteller_storyFragment_hintGradientTop.
        // Reordering one side without the other puts views in the wrong fields, and the casts
        // catch that only when the types differ.
        this.mediaView = (MediaView) views[0];
        this.overlay = views[1];
        this.storytellerAdFragmentActionButton = (AppCompatButton) views[2];
        this.storytellerAdFragmentActionButtonPlaceholder = (AppCompatButton) views[3];
        this.storytellerAdFragmentActionContainer = (LinearLayoutCompat) views[4];
        this.storytellerAdFragmentAdChoicesContainer = (FrameLayout) views[5];
        this.storytellerAdFragmentHeaderAdBadge = (AppCompatTextView) views[6];
        this.storytellerAdFragmentHeaderImage = (ImageView) views[7];
        // Fields typed as plain View take any view without a cast, so an index slip into one of
        // them goes unnoticed; among indices 12 to 19 only the mute button at 18 is cast.
        this.storytellerAdFragmentHeaderImageEndPadding = views[8];
        this.storytellerAdFragmentHeaderSubtitle = (AppCompatTextView) views[9];
        this.storytellerAdFragmentHeaderTitle = (AppCompatTextView) views[10];
        this.storytellerAdFragmentLeftEdge = (CustomOverlay) views[11];
        this.contentOverlay = views[12];
        this.contentTouchArea = views[13];
        this.controlsOverlay = views[14];
        this.ctaReplacementView = views[15];
        this.headerView = views[16];
        this.mediaTouchArea = views[17];
        this.muteButton = (AppCompatImageButton) views[18];
        this.storytellerStoryFragmentHintGradientTop = views[19];
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static StoryNativeAdBinding bind(@NonNull View rootView) {
        // This order is the contract with the constructor's indices; appending a new id at the end
        // keeps every existing index valid, while inserting one shifts all later ones.
        int[] ids = {R.id.media_view, R.id.overlay, R.id.storyteller_adFragment_action_button,
                R.id.storyteller_adFragment_action_button_placeholder, R.id.storyteller_adFragment_action_container,
                R.id.storyteller_adFragment_adChoicesContainer, R.id.storyteller_adFragment_header_adBadge,
                R.id.storyteller_adFragment_header_image, R.id.storyteller_adFragment_header_image_endPadding,
                R.id.storyteller_adFragment_header_subtitle, R.id.storyteller_adFragment_header_title,
                R.id.storyteller_adFragment_leftEdge, R.id.content_overlay, R.id.content_touch_area,
                R.id.controls_overlay, R.id.cta_replacement_view, R.id.header_view, R.id.media_touch_area,
                R.id.mute_button, R.id.storyteller_storyFragment_hintGradientTop};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null for a root that is not a ViewGroup, which then fails at index 0.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full package:type/entry name; only the first
                // missing id is reported, since the throw ends the loop.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root is cast only after every child is found, so a root of another type passes the
        // lookups and then fails here with ClassCastException.
        return new StoryNativeAdBinding((NativeAdView) rootView, views);
    }
}
