package com.torsano.modules.ads.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torsano.modules.ads.features.nativeads.CustomOverlay;

/**
 * The view binding of story_native_ad, the GAM native ad of a story page (NativeAdPresenter.loadAd):
 * the header (title, subtitle, icon, ad badge), the action button with its placeholder, the ad
 * choices container, the media view, the overlay and the left edge that takes the ad choices' touches.
 */
public final class StoryNativeAdBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final MediaView mediaView;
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

    private StoryNativeAdBinding(@NonNull NativeAdView rootView, @NonNull MediaView mediaView, @NonNull View overlay,
            @NonNull AppCompatButton actionButton, @NonNull AppCompatButton actionButtonPlaceholder,
            @NonNull LinearLayoutCompat actionContainer, @NonNull FrameLayout adChoicesContainer,
            @NonNull AppCompatTextView headerAdBadge, @NonNull ImageView headerImage, @NonNull View headerImageEndPadding,
            @NonNull AppCompatTextView headerSubtitle, @NonNull AppCompatTextView headerTitle, @NonNull CustomOverlay leftEdge) {
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.overlay = overlay;
        this.storytellerAdFragmentActionButton = actionButton;
        this.storytellerAdFragmentActionButtonPlaceholder = actionButtonPlaceholder;
        this.storytellerAdFragmentActionContainer = actionContainer;
        this.storytellerAdFragmentAdChoicesContainer = adChoicesContainer;
        this.storytellerAdFragmentHeaderAdBadge = headerAdBadge;
        this.storytellerAdFragmentHeaderImage = headerImage;
        this.storytellerAdFragmentHeaderImageEndPadding = headerImageEndPadding;
        this.storytellerAdFragmentHeaderSubtitle = headerSubtitle;
        this.storytellerAdFragmentHeaderTitle = headerTitle;
        this.storytellerAdFragmentLeftEdge = leftEdge;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static StoryNativeAdBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.media_view, R.id.overlay, R.id.storyteller_adFragment_action_button,
                R.id.storyteller_adFragment_action_button_placeholder, R.id.storyteller_adFragment_action_container,
                R.id.storyteller_adFragment_adChoicesContainer, R.id.storyteller_adFragment_header_adBadge,
                R.id.storyteller_adFragment_header_image, R.id.storyteller_adFragment_header_image_endPadding,
                R.id.storyteller_adFragment_header_subtitle, R.id.storyteller_adFragment_header_title,
                R.id.storyteller_adFragment_leftEdge};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new StoryNativeAdBinding((NativeAdView) rootView, (MediaView) views[0], views[1],
                (AppCompatButton) views[2], (AppCompatButton) views[3], (LinearLayoutCompat) views[4],
                (FrameLayout) views[5], (AppCompatTextView) views[6], (ImageView) views[7], views[8],
                (AppCompatTextView) views[9], (AppCompatTextView) views[10], (CustomOverlay) views[11]);
    }
}
