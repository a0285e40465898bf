/*
 * Builds a story-style native ad view from a Google Mobile Ads NativeAd and drives its playback
 * and touches. loadAd inflates and themes the layout, registers the asset views with the
 * NativeAdView, and moves the ad choices icon into its own container. It then polls for a display
 * duration and passes the finished StorytellerAd to the callback. pauseAd and playAd share
 * resumeJob, so only the latest delayed resume can call play(). handleTouch keeps pressStartTime
 * and longPressActive across a gesture's events. Actions flow out through events, which keeps one
 * buffered action and drops the oldest when it overflows.
 */
package com.torsano.modules.ads.events

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.bradara.euro2016.R
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.modules.ads.binding.AdView2
import com.torsano.modules.ads.databinding.StoryNativeAdBinding
import com.torsano.modules.ads.logging.AdLogger
import com.torsano.modules.ads.utils.RoundCornersOutlineProvider
import java.util.Locale
import java.util.Stack
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ui.listeners.SwitchableTouchListener

class NativeAdPresenter {
    /**
     * Passed to mute() when a delayed resume fires, so a true value resumes the video muted.
     */
    var paused = false
    /**
     * Cleared when a move is handled, on cancel and on up; while it is true, the next ACTION_UP
     * only ends the long press and skips the tap check.
     */
    var longPressActive = false
    /**
     * Wall-clock milliseconds stamped on ACTION_DOWN; ACTION_UP subtracts this value to decide
     * whether the press was short enough to count as a tap.
     */
    var pressStartTime = 0L
    var lastMessage: String? = null
    /**
     * With no replay, collectors see only actions emitted after they subscribe; the single extra
     * slot with DROP_OLDEST means tryEmit never fails, and an action nobody has consumed yet is
     * replaced by the newest one.
     */
    val events = MutableSharedFlow<StorytellerGamAdAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Pending delayed resume from playAd; both pauseAd and playAd cancel it, so a pause inside the
     * 500 ms window stops a stale play().
     */
    var resumeJob: Job? = null
    /**
     * Launched resumes run on the main thread; SupervisorJob keeps one failed child from
     * cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var durationJob: Job? = null

    companion object {
        // Polls the media content until a duration is known or the timeout passes; 5 seconds is the default.
        suspend fun resolveDuration(presenter: NativeAdPresenter, ad: NativeAd): Int {
            val initialContent = ad.mediaContent
            val hasVideo = initialContent != null && initialContent.hasVideoContent()

            // Image-only or missing media skips polling and gets the 5-second default at once.
            if (!hasVideo) {
                return 5
            }
            // At most 15 checks, 100 ms apart (elapsed 0 through 1400 ms).
            val timeoutMs = 1500L
            val pollIntervalMs = 100L
            var elapsedMs = 0L

            var result = 5

            while (elapsedMs < timeoutMs) {
                // Missing content, a missing duration, or anything under one second after toInt
                // truncation reads as 0, so polling goes on.
                val durationSeconds = ad.mediaContent?.duration?.toInt() ?: 0
                if (durationSeconds > 0) {
                    // Short clips are raised to 5 seconds: a 3.2 s video truncates to 3 and
                    // becomes 5, while a 12.9 s video gives 12.
                    result = if (durationSeconds >= 5) {
                        durationSeconds
                    } else {
                        5
                    }
                    AdLogger.log("Native ad duration resolved: $result (after ${elapsedMs}ms)")
                    break
                }
                delay(pollIntervalMs)
                elapsedMs += pollIntervalMs
            }

            // True only when the loop ran out; a break leaves elapsedMs below the timeout, for
            // example when the duration resolves at 300 ms.
            if (elapsedMs >= timeoutMs) {
                AdLogger.warn("Native ad duration timeout, using default: 5")
            }

            return result
        }

        /**
         * Keeps the clip ad's three mute buttons showing the same icon.
         */
        fun setSoundIconState(binding: AdView2, isMuted: Boolean) {
            listOf(binding.storytellerAdFragmentMuteBtn, binding.storytellerAdFragmentMuteBtnAction, binding.storytellerAdFragmentMuteBtnActionPlaceholder).forEach { view ->
                view.setImageResource(
                    if (isMuted) R.drawable.storyteller_ic_sound_off
                    else R.drawable.storyteller_ic_sound_on
                )
            }
        }

        /**
         * Each overlay gets its own SwitchableTouchListener that wraps the same listener with 0 as
         * the second argument; setTouchListeners passes 1 instead.
         */
        fun setOverlayTouchListeners(binding: StoryNativeAdBinding, listener: (motionEvent: MotionEvent) -> Boolean) {
            listOf(
                binding.contentOverlay,
                binding.controlsOverlay
            ).forEach { view ->
                view.setOnTouchListener(SwitchableTouchListener(listener, 0))
            }
        }


        /**
         * GONE rather than INVISIBLE, so both views also give up their layout space.
         */
        fun setAdViewVisibility(binding: StoryNativeAdBinding, isVisible: Boolean) {
            binding.adView.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.storytellerAdFragmentActionContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /**
         * Flips playback based on the controller's current state and keeps the play button and the
         * events stream in step. A null controller reads as not playing, so it takes the play
         * branch.
         */
        fun handlePlaybackToggle(
            presenter: NativeAdPresenter,
            binding: AdView2,
            videoController: VideoController?,
            adContext: AdContext
        ) {
            // Playback state 1 means the video is playing
            val isPlaying = videoController?.playbackState == 1
            if (isPlaying) {
                AdLogger.log("Video paused")
                presenter.pauseAd(videoController)
                binding.storytellerClipFragmentPlayBtn.visibility = View.VISIBLE
                presenter.events.tryEmit(StorytellerGamAdAction.NativeAdPaused)
            } else {
                AdLogger.log("Video played")
                // playAd delays the real play() by 500 ms, so NativeAdResumed is emitted before
                // the video actually resumes.
                presenter.playAd(binding, videoController, adContext)
                binding.storytellerClipFragmentPlayBtn.visibility = View.GONE
                presenter.events.tryEmit(StorytellerGamAdAction.NativeAdResumed)
            }
        }

        fun setTouchListeners(binding: StoryNativeAdBinding, listener: (motionEvent: MotionEvent) -> Boolean) {
            listOf(
                binding.mediaTouchArea,
                binding.contentTouchArea
            ).forEach { view ->
                view.setOnTouchListener(SwitchableTouchListener(listener, 1))
            }
        }
        /**
         * Shows or hides the whole header group and the action button together; handleTouch calls
         * this with true whenever a long press ends.
         */
        fun setHeaderVisibility(binding: StoryNativeAdBinding, isVisible: Boolean) {
            binding.storytellerAdFragmentHeaderImage.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.storytellerAdFragmentHeaderAdBadge.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.storytellerAdFragmentHeaderTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.storytellerAdFragmentHeaderSubtitle.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.storytellerStoryFragmentHintGradientTop.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.storytellerAdFragmentActionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Cancelling resumeJob first matters: without it, a resume launched by playAd less than 500 ms
     * earlier would still call play() after this pause.
     */
    fun pauseAd(videoController: VideoController?) {
        resumeJob?.cancel()
        resumeJob = null
        AdLogger.log("Pausing ad")
        videoController?.pause()
    }

    /**
     * Schedules play and mute after 500 ms. If the ad choices container is still empty, it moves
     * the icon into it. It then pads that container so it clears the status bar.
     */
    fun playAd(binding: AdView2, videoController: VideoController?, adContext: AdContext) {
        val job = scope.launch {
            delay(500)
            AdLogger.log("Resuming ad")
            videoController?.play()
            videoController?.mute(paused)
        }
        // Only the newest job is kept, so several calls within 500 ms produce a single play().
        resumeJob?.cancel() // cancel any existing
        resumeJob = job
        binding.storytellerClipFragmentPlayBtn.visibility = View.GONE

        val customOverlay = binding.overlay
        val secondaryContainer = binding.storytellerAdFragmentAdChoicesContainer

        val containerChildCount = secondaryContainer.childCount
        // An empty container means the icon has not been moved yet; once it has been moved, later
        // calls skip the search.
        if (containerChildCount == 0) {
            val adView: NativeAdView = binding.nativeAdView

            // Iterative depth-first search from the NativeAdView. Children are pushed in order, so
            // the last child of each group is visited first, and the first ImageView popped wins.
            val stack = Stack<View>().apply { push(adView) }
            var adChoicesView: ImageView? = null

            while (stack.isNotEmpty()) {
                when (val view = stack.pop()) {
                    is ViewGroup -> {
                        for (i in 0 until view.childCount) {
                            stack.push(view.getChildAt(i))
                        }
                    }
                    is ImageView -> {
                        adChoicesView = view
                        // In Kotlin this break leaves the while loop, not just the when.
                        break
                    }
                }
            }

            if (adChoicesView != null) {
                // The icon's parent is moved, not the icon, so its wrapper comes along. A view
                // must be detached from its old parent before addView, or Android throws
                // IllegalStateException.
                val parent = adChoicesView.parent as ViewGroup
                val grandParent = parent.parent
                if (grandParent is ViewGroup) {
                    grandParent.removeView(parent)
                }

                secondaryContainer.addView(parent)

                // The hit test and the pass-through are installed on the overlay only when an icon
                // was found and moved.
                customOverlay.shouldInterceptTouchEvent = AdTouchHitTest(binding)
                customOverlay.passTouchEventToUnderlyingView = TouchPassthrough(parent)
            }
        }

        // Without an activity, only the padding step is skipped; the resume and the icon move
        // above have already happened.
        val activity: Activity = adContext.activity ?: return

        // getIdentifier returns 0 when the platform dimen is absent, and the code then falls back
        // to the top of the window's visible frame.
        val statusBarResId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarResId > 0) {
            activity.resources.getDimensionPixelSize(statusBarResId)
        } else {
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            rect.top
        }

        val hitRect = Rect()
        secondaryContainer.getGlobalVisibleRect(hitRect)
        // Pads by the full status bar height only when the container's top sits above it. For
        // example, a top at 20 px with a 63 px bar gives top padding 63; otherwise top padding is
        // reset to 0.
        val needsPadding = hitRect.top < statusBarHeight
        val extraPadding = if (needsPadding) statusBarHeight else 0

        secondaryContainer.setPadding(
            secondaryContainer.paddingLeft,
            extraPadding,
            secondaryContainer.paddingRight,
            secondaryContainer.paddingBottom
        )
    }

    /**
     * Every event goes to the gesture detector first, and its return value drives the branches
     * below. A handled move or any cancel ends a long press and restores the header. An up either
     * ends an active long press or, if it was quick and not handled, counts as a tap.
     */
    fun handleTouch(
        binding: StoryNativeAdBinding,
        gestureDetector: GestureDetector,
        event: MotionEvent,
        onAction: (StorytellerGamAdAction) -> Unit,
        onTap: () -> Unit
    ) {
        val wasHandled = gestureDetector.onTouchEvent(event)
        when (event.action) {
            // event.action is compared without masking, so multi-touch pointer actions match no
            // branch and are ignored.
            MotionEvent.ACTION_DOWN -> pressStartTime = System.currentTimeMillis()

            MotionEvent.ACTION_MOVE -> {
                if (wasHandled) {
                    longPressActive = false
                    onAction(StorytellerGamAdAction.LongPress(false))
                    setHeaderVisibility(binding, true)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                longPressActive = false
                onAction(StorytellerGamAdAction.LongPress(false))
                setHeaderVisibility(binding, true)
            }

            MotionEvent.ACTION_UP -> {
                // For example, down at 1000 and up at 1350 gives 350 ms, which is a tap if the
                // detector did not consume the up; 600 ms never taps.
                val duration = System.currentTimeMillis() - pressStartTime
                if (longPressActive) {
                    longPressActive = false
                    onAction(StorytellerGamAdAction.LongPress(false))
                    setHeaderVisibility(binding, true)
                    // Returning here skips the tap check, so releasing a long press never also
                    // fires onTap.
                    return
                }

                if (duration < 500 && !wasHandled) {
                    onTap()
                }
            }
        }
    }

    /**
     * Swaps the CTA for the replacement view, pauses playback, and hides the ad view and action
     * container. It then replaces both pairs of touch listeners with AcceptAllTouchesFirst and
     * AcceptAllTouchesSecond.
     */
    fun hideCta(binding: StoryNativeAdBinding, videoController: VideoController?) {
        AdLogger.log("Hiding CTA")
        binding.adView.callToActionView?.visibility = View.GONE
        binding.storytellerAdFragmentActionButton.visibility = View.GONE
        binding.ctaReplacementView.visibility = View.VISIBLE
        pauseAd(videoController)
        setAdViewVisibility(binding, false)
        setOverlayTouchListeners(binding, AcceptAllTouchesFirst)
        setTouchListeners(binding, AcceptAllTouchesSecond)
    }

    /**
     * Must run in a coroutine: resolveDuration can suspend for about 1.5 s before the callback
     * fires with the finished StorytellerAd.
     */
    suspend fun loadAd(
        adContext: AdContext,
        nativeAd: NativeAd,
        callback: (StorytellerAd) -> Unit
    ) {
        val inflater = LayoutInflater.from(adContext.context)

        val nativeView = FrameLayout(adContext.context)
        // Inflated against a parent for layout params but not attached to it; if the layout root
        // is not a NativeAdView, the cast throws ClassCastException.
        val nativeAdView: NativeAdView =
            inflater.inflate(R.layout.story_native_ad, nativeView, false) as NativeAdView
        // Throws when a required view is missing from the layout
        val binding = StoryNativeAdBinding.bind(nativeAdView)

        binding.storytellerAdFragmentHeaderTitle.text = nativeAd.headline
        binding.storytellerAdFragmentHeaderSubtitle.text = nativeAd.body

        val uiTheme = adContext.uiTheme
        arrayOf(
            binding.storytellerAdFragmentHeaderTitle,
            binding.storytellerAdFragmentHeaderSubtitle
        ).forEach { textView ->
            textView.setTextColor(uiTheme.colors.primaryText.primary)
            textView.applyFont(uiTheme.font)
        }

        // Only visibility is set here; a null drawable leaves the header image and its end padding
        // in their layout default state.
        if (nativeAd.icon?.drawable != null) {
            binding.storytellerAdFragmentHeaderImage.visibility = View.VISIBLE
            binding.storytellerAdFragmentHeaderImageEndPadding.visibility = View.VISIBLE
        } else {
            AdLogger.warn("Native ad icon is null")
        }

        val videoController: VideoController? = nativeAd.mediaContent?.videoController
        AdLogger.debug("Native ad hasVideo content: ${nativeAd.mediaContent?.hasVideoContent()}")

        binding.storytellerAdFragmentHeaderImage.setImageDrawable(nativeAd.icon?.drawable)
        // isNullOrEmpty already covers the null case. An empty call to action hides the whole
        // action container, but the button texts below are still set.
        if (nativeAd.callToAction == null || nativeAd.callToAction.isNullOrEmpty()) {
            binding.storytellerAdFragmentActionContainer.visibility = View.GONE
            AdLogger.warn("Native ad call to action is null or empty")
        }
        binding.storytellerAdFragmentActionButton.text = nativeAd.callToAction
        binding.storytellerAdFragmentActionButtonPlaceholder.text = nativeAd.callToAction

        val buttons = listOf<AppCompatButton>(
            binding.storytellerAdFragmentActionButton,
            binding.storytellerAdFragmentActionButtonPlaceholder
        )

        // The real button and its placeholder get identical colours, font, corners and text case.
        buttons.forEach { button ->
            button.setTextColor(uiTheme.buttons.secondaryTextColor)
            button.applyFont(uiTheme.font)
            button.setBackgroundColor(uiTheme.buttons.primaryTextColor)
            val radius: Float = uiTheme.buttons.cornerRadius.toFloat()
            // The theme radius is in dp; for example, 8 dp on a screen with density 2.0 becomes 16
            // px for the outline.
            val radiusInPx: Float = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radius,
                adContext.context.resources.displayMetrics
            )
            button.outlineProvider = RoundCornersOutlineProvider(radiusInPx)
            // Without clipToOutline, the rounded outline would not clip the button's background.
            button.clipToOutline = true
            val theme: TextCaseTheme = uiTheme.buttons.textCase
            // Locale.ROOT keeps the casing independent of the device language; any other case
            // option leaves the text as it was set.
            button.text = when (theme) {
                TextCaseTheme.UPPER -> button.text.toString().uppercase(Locale.ROOT)
                TextCaseTheme.LOWER -> button.text.toString().lowercase(Locale.ROOT)
                else -> button.text.toString()
            }
        }

        val adActionHandler = AdActionHandler(this)
        val adFragmentHolder = LongPressDispatcher(this@NativeAdPresenter, binding)

        // Gesture detector handed to the touch listeners below
        val gestureDetector = GestureDetector(
            adContext.context,
            SwipeGestureListener(adFragmentHolder, adActionHandler)
        )

        // A fresh random id for each load, shared by the outer ad and the inner NativeStandardAd.
        val adId = UUID.randomUUID().toString()

        // True only when custom controls are enabled, not merely when a video exists; a null
        // controller gives false.
        val hasVideo = videoController?.isCustomControlsEnabled() == true

        // Assign views to NativeAdView
        nativeAdView.headlineView = binding.storytellerAdFragmentHeaderTitle
        nativeAdView.bodyView = binding.storytellerAdFragmentHeaderSubtitle
        nativeAdView.callToActionView = binding.storytellerAdFragmentActionButton
        nativeAdView.iconView = binding.storytellerAdFragmentHeaderImage
        nativeAdView.mediaView = binding.mediaView
        binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        binding.mediaView.setMediaContent(nativeAd.mediaContent)
        // Skipped entirely when there is no video controller.
        videoController?.setVideoLifecycleCallbacks(VideoLifecycleListener(hasVideo, this, videoController))

        // The asset and media views are assigned before this call, which registers the ad with
        // this view.
        nativeAdView.setNativeAd(nativeAd)
        // The ad choices container is shown only when custom controls are enabled.
        binding.storytellerAdFragmentAdChoicesContainer.visibility = if (hasVideo) View.VISIBLE else View.GONE

        // True when hasVideo holds or the controller has no video content. A null controller therefore counts
        // as showing the image.
        val showImage = (hasVideo || videoController?.hasVideoContent() != true)
        binding.storytellerAdFragmentLeftEdge.visibility = if (showImage) View.VISIBLE else View.GONE
        binding.overlay.visibility = if (showImage) View.VISIBLE else View.GONE

        // Same search-and-move as in playAd, but here the hit test goes on the left-edge view,
        // using AdTouchFilter and TouchForwarder. Whichever path runs first fills the container,
        // and the other path then skips.
        if (binding.storytellerAdFragmentAdChoicesContainer.childCount == 0) {
            nativeAdView.let { adView ->
                val stack: Stack<View> = Stack()
                stack.push(adView) // Start from the root ad view

                var targetImageView: ImageView? = null

                while (stack.isNotEmpty()) {
                    val currentView = stack.pop()

                    // Groups push their children and the loop continues; a view that is neither a
                    // group nor an ImageView is simply dropped.
                    if (currentView is ViewGroup) {
                        for (i in 0 until currentView.childCount) {
                            stack.push(currentView.getChildAt(i))
                        }
                    } else if (currentView is ImageView) {
                        targetImageView = currentView
                        break // Stop at the first found ImageView
                    }
                }

                // Move the found ImageView's parent into the ad choices container
                targetImageView?.let { imageView ->
                    val oldParent = imageView.parent as ViewGroup

                    // Detach it from its current parent
                    oldParent.let { parent ->
                        (parent.parent as? ViewGroup)?.removeView(parent)
                    }

                    // Add to new parent
                    binding.storytellerAdFragmentAdChoicesContainer.addView(oldParent)

                    binding.storytellerAdFragmentLeftEdge.shouldInterceptTouchEvent = AdTouchFilter(binding)

                    binding.storytellerAdFragmentLeftEdge.passTouchEventToUnderlyingView = TouchForwarder(oldParent)
                }
            }
        }
        val overlayTouchListener = OverlayTouchListener(this, binding, gestureDetector)

        val leftEdgeTouchListener = LeftEdgeTouchListener(this, binding, gestureDetector)

        // For video ads this suspends for up to 1.5 s, before the headline indent and the callback
        // run.
        val duration = resolveDuration(this, nativeAd)

        // Lay out the headline against the ad badge once the badge has been measured
        if (binding.storytellerAdFragmentHeaderAdBadge.isLaidOut && !binding.storytellerAdFragmentHeaderAdBadge.isLayoutRequested) {
            binding.storytellerAdFragmentHeaderTitle.applyIndent(nativeAd.headline, binding.storytellerAdFragmentHeaderAdBadge)
        } else {
            binding.storytellerAdFragmentHeaderAdBadge.addOnLayoutChangeListener(HeadlineLayoutListener(binding, nativeAd))
        }

        val description = "\t\t\t\t  " + nativeAd.headline

        // Both ads share adId. The inner ad gets events as a read-only flow, so holders cannot
        // emit into it. It also reports video content separately from isVideoAd, which reflects
        // custom controls.
        val ad = StorytellerAd.createNativeAd(
            adId,
            description,
            nativeAd.callToAction,
            nativeAd.responseInfo?.responseId,
            duration,
            StorytellerStandardAd.NativeStandardAd(
                adId,
                nativeAdView,
                events.asSharedFlow(),
                PlayerActionHandler2(this, binding, videoController, overlayTouchListener, leftEdgeTouchListener),
                nativeAd.mediaContent?.hasVideoContent() == true,
                NativeAdDestroyer(nativeAd),
                adContext.pageId,
                adContext.storyId,
                isVideoAd = hasVideo
            )
        )

        callback(ad)
    }
}
