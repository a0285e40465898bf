package com.torsano.modules.ads.events

import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.modules.ads.databinding.StoryNativeAdBinding
import com.torsano.modules.ads.logging.AdLogger
import com.torsano.modules.ads.utils.RoundCornersOutlineProvider
import com.bradara.euro2016.R
import java.util.Locale
import java.util.Stack
import java.util.UUID
import kotlinx.coroutines.flow.asSharedFlow

class NativeAdPresenter(
) {
    suspend fun loadAd(
        adContext: AdContext,
        nativeAd: NativeAd,
        onAdLoaded: (StorytellerAd?) -> Unit
    ) {
        val inflater = LayoutInflater.from(adContext.context)

        val nativeView = FrameLayout(adContext.context)
        // The FrameLayout only supplies layout params; the inflated view is not attached to it.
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
            textView.setTextColor(uiTheme.colors.text.primary)
            textView.applyFont(uiTheme.font)
        }

        // These views are only ever made visible here. Without an icon they keep the layout's own
        // visibility.
        if (nativeAd.icon?.drawable != null) {
            binding.storytellerAdFragmentHeaderImage.visibility = View.VISIBLE
            binding.storytellerAdFragmentHeaderImageEndPadding.visibility = View.VISIBLE
        } else {
            AdLogger.warn("Native ad icon is null")
        }

        val videoController: VideoController? = nativeAd.mediaContent?.videoController
        AdLogger.debug("Native ad hasVideo content: ${nativeAd.mediaContent?.hasVideoContent()}")

        binding.storytellerAdFragmentHeaderImage.setImageDrawable(nativeAd.icon?.drawable)
        // Only the container is hidden. Both buttons still receive the same null or empty text
        // below.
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

        buttons.forEach { button ->
            button.setTextColor(uiTheme.buttons.textColor)
            button.applyFont(uiTheme.font)
            button.setBackgroundColor(uiTheme.buttons.backgroundColor)
            val radius: Float = uiTheme.buttons.cornerRadius.toFloat()
            // The theme radius is in dp. For example, 8 dp at density 2.0 gives 16 px.
            val radiusInPx: Float = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radius,
                adContext.context.resources.displayMetrics
            )
            button.outlineProvider = RoundCornersOutlineProvider(radiusInPx)
            button.clipToOutline = true
            val theme: TextCaseTheme = uiTheme.buttons.textCase
            // Must run after the button texts are set above. Locale.ROOT keeps the result the same
            // on every device locale, for example no Turkish dotted i.
            button.text = when (theme) {
                TextCaseTheme.UPPER -> button.text.toString().uppercase(Locale.ROOT)
                TextCaseTheme.LOWER -> button.text.toString().lowercase(Locale.ROOT)
                else -> button.text.toString()
            }
        }

        val adActionHandler = AdActionHandler(this)
        val adFragmentHolder = AdFragmentHolder(this@NativeAdPresenter, binding)

        // Gesture detector handed to the touch listeners below
        val gestureDetector = GestureDetector(
            adContext.context,
            SwipeGestureListener(adFragmentHolder, adActionHandler)
        )

        // The same fresh id is used for both the outer ad and the standard ad entry.
        val adId = UUID.randomUUID().toString()

        // False whenever the media content has no video controller.
        val hasVideo = videoController?.b() == true

        // Assign views to NativeAdView
        nativeAdView.headlineView = binding.storytellerAdFragmentHeaderTitle
        nativeAdView.bodyView = binding.storytellerAdFragmentHeaderSubtitle
        nativeAdView.callToActionView = binding.storytellerAdFragmentActionButton
        nativeAdView.iconView = binding.storytellerAdFragmentHeaderImage
        nativeAdView.mediaView = binding.mediaView
        binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        binding.mediaView.setMediaContent(nativeAd.mediaContent)
        videoController?.setVideoLifecycleCallbacks(VideoLifecycleListener(hasVideo, this, videoController))

        // Asset views are assigned before this call so the SDK links them to this ad.
        nativeAdView.setNativeAd(nativeAd)
        binding.storytellerAdFragmentAdChoicesContainer.visibility = if (hasVideo) View.VISIBLE else View.GONE

        // True when hasVideo holds or a() does not return true. A null controller therefore counts
        // as showing the image.
        val showImage = (hasVideo || videoController?.a() != true)
        binding.storytellerAdFragmentLeftEdge.visibility = if (showImage) View.VISIBLE else View.GONE
        binding.overlay.visibility = if (showImage) View.VISIBLE else View.GONE

        // Runs only while the ad choices container is empty. Children are pushed in index order,
        // so each group's last child is visited first. The search ends at the first ImageView, and
        // that view's parent group is moved into the container.
        if (binding.storytellerAdFragmentAdChoicesContainer.childCount == 0) {
            nativeAdView.let { adView ->
                val stack: Stack<View> = Stack()
                stack.push(adView) // Start from the root ad view

                var targetImageView: ImageView? = null

                while (stack.isNotEmpty()) {
                    val currentView = stack.pop()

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

                    // The filter and forwarder share the moved group. Touches inside the
                    // container's on-screen area are matched by the filter, then dispatched to
                    // that group.
                    binding.storytellerAdFragmentLeftEdge.setShouldInterceptTouchEvent(AdTouchFilter(binding))

                    binding.storytellerAdFragmentLeftEdge.setPassTouchEventToUnderlyingView(TouchForwarder(oldParent))
                }
            }
        }
        val overlayTouchListener = OverlayTouchListener(this, binding, gestureDetector)

        val longPressDispatcher = LongPressDispatcher(this, binding, gestureDetector)

        val adType = resolveAdType(nativeAd)

        // Lay out the headline against the ad badge once the badge has been measured
        if (binding.storytellerAdFragmentHeaderAdBadge.isLaidOut && !binding.storytellerAdFragmentHeaderAdBadge.isLayoutRequested) {
            binding.storytellerAdFragmentHeaderTitle.applyIndent(nativeAd.headline, binding.storytellerAdFragmentHeaderAdBadge)
        } else {
            // The indent waits for the badge's next layout change because its size is not final
            // yet.
            binding.storytellerAdFragmentHeaderAdBadge.addOnLayoutChangeListener(HeadlineLayoutListener(binding, nativeAd))
        }

        // Four tabs and two spaces precede the headline. A null headline becomes the text "null"
        // through string concatenation.
        val description = "\t\t\t\t  " + nativeAd.headline

        val ad = StorytellerAd.createNativeAd(
            adId,
            description,
            nativeAd.callToAction,
            nativeAd.responseInfo?.a(),
            adType,
            StorytellerStandardAd.NativeStandardAd(
                adId,
                nativeAdView,
                adEvents.asSharedFlow(),
                TouchListenerBinder(this, binding, videoController, longPressDispatcher, overlayTouchListener),
                nativeAd.mediaContent?.hasVideoContent() == true,
                NativeAdDestroyer(nativeAd),
                adContext.pageId,
                adContext.storyId,
                isVideoAd = hasVideo
            )
        )

        // Reached only if every step above succeeds. An earlier exception means the callback never
        // runs.
        onAdLoaded(ad)
    }
}
