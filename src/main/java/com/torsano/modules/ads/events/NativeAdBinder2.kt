/*
 * Inflates the native ad layout, fills its header, call-to-action buttons and media from a loaded
 * NativeAd, and styles them with the ad context's UI theme. bind collects the layout's child views
 * into an AdView2 holder. It then wires the mute, play, overlay and clickable-area listeners,
 * which all share the presenter, the video controller and that holder. One reference cell holding
 * the last player action is shared by the video lifecycle callbacks and by the player action
 * handler handed out through the callback. Mute button placement needs the view's measured size,
 * so it runs at once if the view is already laid out and is otherwise deferred to a layout change
 * listener.
 */
package com.torsano.modules.ads.events

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.modules.ads.binding.AdView2
import com.torsano.modules.ads.logging.AdLogger
import com.torsano.modules.ads.features.nativeads.CustomOverlay
import com.torsano.modules.ads.utils.RoundCornersOutlineProvider
import com.torsano.ui.customviews.FitOrOverlayConstraint
import com.bradara.euro2016.R
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.asSharedFlow
import ui.listeners.AdClickListener
import ui.listeners.MultiClickListener
import ui.listeners.SimpleClickListener

/**
 * Holds one ad context, one loaded native ad and its presenter. Each bind call inflates a fresh
 * view tree, makes a new random id and passes the resulting ad model to callback.
 */
class NativeAdBinder2(
    private val adContext: AdContext,
    private val ad: NativeAd,
    private val presenter: NativeAdPresenter,
    private val callback: (StorytellerAd) -> Unit,
) {

    /**
     * Builds and returns the view holder. It throws NullPointerException through requireView when
     * clip_native_ad lacks a required id, before any ad data is bound.
     */
    suspend fun bind(): AdView2 {
        val context = adContext.context
        // The throwaway FrameLayout parent lets the inflater resolve the root's layout params
        // while attachToRoot false keeps the view detached. The cast on the next line requires the
        // layout root to be a NativeAdView.
        val root = LayoutInflater.from(context).inflate(R.layout.clip_native_ad, FrameLayout(context), false)
        val adView = root as NativeAdView

        // Looks up a view the layout must contain and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        ViewBindings.findChildViewById<FitOrOverlayConstraint>(root, R.id.fit_layout)
        val mediaView = requireView<MediaView>(R.id.media_view)
        val overlay = requireView<CustomOverlay>(R.id.overlay)
        val actionButton = requireView<AppCompatButton>(R.id.storyteller_adFragment_action_button)
        val actionButtonPlaceholder = requireView<AppCompatButton>(R.id.storyteller_adFragment_action_button_placeholder)
        val actionContainer = requireView<LinearLayoutCompat>(R.id.storyteller_adFragment_action_container)
        val adChoicesContainer = requireView<FrameLayout>(R.id.storyteller_adFragment_adChoicesContainer)
        val clickableArea = requireView<View>(R.id.storyteller_adFragment_clickable_area)
        val descriptionContent = requireView<ConstraintLayout>(R.id.storyteller_adFragment_description_content)
        val headerAdBadge = requireView<AppCompatTextView>(R.id.storyteller_adFragment_header_adBadge)
        val headerImage = requireView<ImageFilterView>(R.id.storyteller_adFragment_header_image)
        requireView<LinearLayoutCompat>(R.id.storyteller_adFragment_header_image_container)
        val headerImageEndPadding = requireView<View>(R.id.storyteller_adFragment_header_image_endPadding)
        requireView<View>(R.id.storyteller_adFragment_header_startPadding)
        val headerSubtitle = requireView<AppCompatTextView>(R.id.storyteller_adFragment_header_subtitle)
        val headerTitle = requireView<AppCompatTextView>(R.id.storyteller_adFragment_header_title)
        val muteBtn = requireView<AppCompatImageButton>(R.id.storyteller_adFragment_muteBtn)
        val muteBtnAction = requireView<AppCompatImageButton>(R.id.storyteller_adFragment_muteBtn_action)
        val muteBtnActionPlaceholder = requireView<AppCompatImageButton>(R.id.storyteller_adFragment_muteBtn_action_placeholder)
        requireView<Barrier>(R.id.storyteller_bottom_gradient_guideline)
        requireView<Space>(R.id.storyteller_bottom_inset)
        requireView<View>(R.id.storyteller_clipFragment_gradient)
        val playBtn = requireView<AppCompatImageButton>(R.id.storyteller_clipFragment_playBtn)
        ViewBindings.findChildViewById<Guideline>(root, R.id.storyteller_storyFragment_guideLine_cardBottom)
        requireView<Guideline>(R.id.storyteller_top_gradient_guideline)
        requireView<View>(R.id.storyteller_videoContent)
        ViewBindings.findChildViewById<View>(root, R.id.view)

        val viewHolder = AdView2(adView, adView, mediaView, overlay, actionButton, actionButtonPlaceholder, adChoicesContainer, clickableArea, descriptionContent, headerAdBadge, headerImage, headerSubtitle, headerTitle, muteBtn, muteBtnAction, muteBtnActionPlaceholder, playBtn)

        // region Ads Header Bind
        val textViews = listOf(
            viewHolder.storytellerAdFragmentHeaderTitle,
            viewHolder.storytellerAdFragmentHeaderSubtitle
        )

        // Headline and body are copied as given; a null from the ad leaves the text view empty.
        viewHolder.storytellerAdFragmentHeaderTitle.text = ad.headline
        viewHolder.storytellerAdFragmentHeaderSubtitle.text = ad.body

        val textColor = adContext.uiTheme.colors.primaryText.primary
        val fontFamily = adContext.uiTheme.font

        for (view in textViews) {
            view.setTextColor(textColor)
            view.applyFont(fontFamily)
        }

        // The icon and its end padding are made visible only when the icon has a drawable.
        // Otherwise both keep the visibility set in the layout and the missing icon is logged.
        if (ad.icon?.drawable != null) {
            viewHolder.storytellerAdFragmentHeaderImage.visibility = View.VISIBLE
            headerImageEndPadding.visibility = View.VISIBLE
        } else {
            AdLogger.error("Native ad icon is null")
        }

        AdLogger.debug("Native ad hasVideo content: ${ad.mediaContent?.hasVideoContent()}")

        // Runs in both cases; a null drawable clears whatever image the view had.
        viewHolder.storytellerAdFragmentHeaderImage.setImageDrawable(ad.icon?.drawable)

        // Hides the whole action container, but the button texts are still assigned and styled
        // below.
        if (ad.callToAction.isNullOrEmpty()) {
            actionContainer.visibility = View.GONE
            AdLogger.error("Native ad call to action is null or empty")
        }

        viewHolder.storytellerAdFragmentActionButton.text = ad.callToAction
        viewHolder.storytellerAdFragmentActionButtonPlaceholder.text = ad.callToAction

        val callsToActions = listOf(viewHolder.storytellerAdFragmentActionButton, viewHolder.storytellerAdFragmentActionButtonPlaceholder)

        // The real button and its placeholder receive identical styling, case transform included.
        for (button in callsToActions) {
            button.setTextColor(adContext.uiTheme.buttons.secondaryTextColor)
            button.applyFont(adContext.uiTheme.font)
            button.setBackgroundColor(adContext.uiTheme.buttons.primaryTextColor)

            // The theme radius is in dp. For example, 8 dp at density 2.0 becomes 16 px, and the
            // outline provider then clips the button's corners to that radius.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                adContext.uiTheme.buttons.cornerRadius.toFloat(),
                context.resources.displayMetrics
            )

            button.outlineProvider = RoundCornersOutlineProvider(radius)
            button.clipToOutline = true

            // Runs after the call-to-action text was set, so it rewrites that text. Locale.ROOT
            // keeps the result independent of the device language; any other case setting leaves
            // the text unchanged.
            button.text = when (adContext.uiTheme.buttons.textCase) {
                TextCaseTheme.UPPER -> button.text.toString().uppercase(Locale.ROOT)
                TextCaseTheme.LOWER -> button.text.toString().lowercase(Locale.ROOT)
                else -> button.text.toString()
            }
        }

        // The same id goes to the StorytellerAd, the NativeStandardAd and the PlayerActionHandler.
        val id = UUID.randomUUID().toString()

        // Assigns the asset views on the NativeAdView; these assignments come before
        // setNativeAd(ad) further down.
        with(adView) {
            headlineView = viewHolder.storytellerAdFragmentHeaderTitle
            bodyView = viewHolder.storytellerAdFragmentHeaderSubtitle
            callToActionView = viewHolder.storytellerAdFragmentActionButton
            iconView = viewHolder.storytellerAdFragmentHeaderImage
            this.mediaView = mediaView

            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            mediaView.setMediaContent(ad.mediaContent)

            // The VideoController can be used to get lifecycle events and info about an ad's video
            // asset.
            val mediaContent = mediaView.mediaContent

            // mediaContent can be null, so every later use of videoController is null-safe.
            val videoController = mediaContent?.videoController

            // True only when a controller exists and reports custom controls enabled. It decides
            // the play button, the overlay and clickable-area listeners, and isVideoAd.
            val hasVideo = videoController?.isCustomControlsEnabled() ?: false

            // Mute starts equal to presenter.paused, and the sound icon below is set from the same
            // flag.
            videoController?.mute(presenter.paused)

            playBtn.visibility = if (hasVideo) View.VISIBLE else View.GONE
            // True when the controller reports video content. The overlay is gone only when
            // hasVideo is false and isPlaying is true; every other combination keeps it visible.
            val isPlaying = videoController?.hasVideoContent() == true
            overlay.visibility = if (!hasVideo && isPlaying) View.GONE else View.VISIBLE

            NativeAdPresenter.setSoundIconState(viewHolder, presenter.paused)

            listOf(muteBtn, muteBtnAction, muteBtnActionPlaceholder)
                .forEach {
                    it.setOnClickListener(MultiClickListener(0, presenter, videoController, viewHolder))
                }

            // There are three cases. With custom controls, the play button and overlay get
            // AdClickListener. With no video content, the overlay gets SimpleClickListener. With
            // video content but no custom controls, the overlay is gone and gets no listener.
            if (hasVideo) {
                playBtn.setOnClickListener(AdClickListener(presenter, viewHolder, videoController, adContext, 0))
                overlay.setOnClickListener(AdClickListener(presenter, viewHolder, videoController, adContext, 1))
            } else if (!isPlaying) {
                overlay.setOnClickListener(SimpleClickListener(0))
            }

            if (videoController?.hasVideoContent() == true && !hasVideo) {
                // Portrait (9:16) media gets an extra bottom margin below the description
                val aspectRatio = ad.mediaContent?.aspectRatio
                // 9/16 is 0.5625, so a ratio of 0.56 qualifies and 0.5 does not. This check only
                // runs for video content without custom controls.
                val isImageView = aspectRatio != null && abs(aspectRatio - (9f / 16f)) < 0.01f
                if (isImageView) {
                    // Assigning the params back to the view requests a new layout. The cast
                    // requires the parent to supply margin layout params.
                    viewHolder.storytellerAdFragmentDescriptionContent.layoutParams = (viewHolder.storytellerAdFragmentDescriptionContent.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            bottomMargin = context.resources.getDimensionPixelSize(R.dimen.storyteller_ads_description_content_bottom_margin)
                        }
                }
            }

            // Last player action, shared with the lifecycle and player action handlers
            val lastAction = Ref.ObjectRef<Any?>()
            // Starts at IDLE before any lifecycle callback can change it.
            lastAction.element = StorytellerPlayerAction.IDLE
            videoController?.setVideoLifecycleCallbacks(VideoLifecycleHandler(lastAction, presenter, viewHolder, videoController, adContext))

            // Runs after every asset view and the media content have been assigned.
            setNativeAd(ad)

            // With a completed layout and nothing pending, real width and height are available
            // now. Otherwise AdLayoutChangeListener gets the values it needs to place the buttons
            // later; it receives !isPlaying, which is true when there is no video content.
            if (isLaidOut && !isLayoutRequested) {
                // For example, a width of 1080 px gives a 1920 px video height. At density 3 the
                // action container counts as 240 px, so full height needs a height of at least
                // 2160 px and no embedded clips.
                val videoHeight = width * 16f / 9f
                val densityScale = context.resources.displayMetrics.density
                val actionContainerHeight = densityScale * 80f
                val isFullHeight = !adContext.isEmbeddedClips && videoHeight + actionContainerHeight <= height
                val showMute = isPlaying && hasVideo && adContext.showMuteButton

                // Full height or a full-width action button shows only the standalone mute button.
                // Otherwise a mute button is set only beside an action button or placeholder that
                // is visible; the others keep their current visibility.
                if (isFullHeight || adContext.clipsActionButtonFullWidth) {
                    muteBtnAction.visibility = View.GONE
                    muteBtnActionPlaceholder.visibility = View.GONE
                    muteBtn.visibility = if (showMute) View.VISIBLE else View.GONE

                } else {
                    muteBtn.visibility = View.GONE

                    if (viewHolder.storytellerAdFragmentActionButtonPlaceholder.visibility == View.VISIBLE) {
                        muteBtnActionPlaceholder.visibility = if (showMute) View.VISIBLE else View.GONE
                    }

                    if (viewHolder.storytellerAdFragmentActionButton.visibility == View.VISIBLE) {
                        muteBtnAction.visibility = if (showMute) View.VISIBLE else View.GONE
                    }
                }
                viewHolder.storytellerAdFragmentHeaderTitle.applyIndent(ad.headline, viewHolder.storytellerAdFragmentHeaderAdBadge)
            } else {
                addOnLayoutChangeListener(AdLayoutChangeListener(viewHolder, context, adContext, !isPlaying, hasVideo, ad))
            }

            // Uses the same rule as the overlay: gone only for video content without custom
            // controls.
            clickableArea.visibility = if (!hasVideo && isPlaying) View.GONE else View.VISIBLE

            // Only ads with custom controls make the clickable area respond to taps.
            if (hasVideo) {
                clickableArea.setOnClickListener(AdClickListener(presenter, viewHolder, videoController, adContext, 2))
            }

            val duration = NativeAdPresenter.resolveDuration(presenter, ad)
            // Prefixes the headline with four tabs and two spaces; for example, "Shoes" becomes
            // "\t\t\t\t  Shoes".
            val title = String.format("%s%s", "\t\t\t\t  ", ad.headline)
            val responseId = ad.responseInfo?.responseId

            // Called synchronously inside bind, before the holder is returned. The event flow is a
            // read-only view of presenter.events. The handler shares lastAction with the lifecycle
            // callbacks. The hasVideoContent flag and isVideoAd can differ when video content
            // exists without custom controls.
            callback(
                StorytellerAd.createNativeAd(
                    id,
                    title,
                    ad.callToAction,
                    responseId,
                    duration,
                    StorytellerStandardAd.NativeStandardAd(
                        id,
                        viewHolder.nativeAdView,
                        presenter.events.asSharedFlow(),
                        PlayerActionHandler(lastAction, presenter, viewHolder, videoController, id, adContext),
                        ad.mediaContent?.hasVideoContent() ?: false,
                        DestroyNativeAd(ad),
                        clipId = adContext.clipId,
                        isVideoAd = hasVideo,
                    )
                )
            )
        }

        return viewHolder
    }
}
