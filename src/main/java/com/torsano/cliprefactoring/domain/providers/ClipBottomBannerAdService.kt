/*
 * Loads bottom banner ads per clip id, caches them and publishes a map of per-clip banner states
 * through state. showBottomBanner either marks the current clip Disabled or loads its banner and
 * then prefetches the next clip's banner. loadBanner reuses a cached banner, skips clips already
 * loading, builds a banner-specific ad context and asks each ad module in turn. The result is
 * stored in bannerAds and published as Loaded, NoFill or Error. The concurrent maps and the state
 * flow are shared by all calls, and disposeBanner releases a clip's view and state.
 */
package com.torsano.cliprefactoring.domain.providers

import android.view.ViewGroup
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.AdsPort
import com.torsano.domain.entities.ads.StorytellerStandardAd
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ClipBottomBannerAdService(
    private val adsContextProvider: AdContextProvider,
    internal val loggingService: BaseLogger,
    private val modulesProvider: AdsPort,
) {
    private val _state = MutableStateFlow<Map<String, BottomBannerAdState>>(emptyMap())
    val state: StateFlow<Map<String, BottomBannerAdState>> = _state.asStateFlow()

    // Jobs of banner loads in progress, by clip id
    private val loadingJobs = ConcurrentHashMap<String, Job>()
    // Loaded banners, by clip id
    private val bannerAds = ConcurrentHashMap<String, StorytellerStandardAd.BannerStandardAd>()

    suspend fun showBottomBanner(
        currentClip: ClipModel,
        nextClip: ClipModel?,
        placement: String,
        shouldShowBottomBanner: Boolean
    ) {
        if (!shouldShowBottomBanner) {
            // Only the current clip gets Disabled; the next clip's entry is left as it was.
            updateState(currentClip.id, BottomBannerAdState.Disabled)
            return
        }

        // Returning here also skips prefetching the next clip.
        if (currentClip.isAd) {
            loggingService.info("Skipping bottom banner for ad clip ${currentClip.id}", "ClipBottomBannerAdService")
            return
        }

        // loadBanner suspends until its request finishes, so the next clip's request starts only
        // after the current one ends.
        loadBanner(currentClip, placement)
        if (nextClip != null && !nextClip.isAd) {
            loadBanner(nextClip, placement)
        }
    }

    private suspend fun loadBanner(clip: ClipModel, placement: String) {
        val clipId = clip.id

        // A cached banner is republished as Loaded without a new request.
        bannerAds[clipId]?.let { existingAd ->
            loggingService.info("Using cached banner for clip $clipId", "ClipBottomBannerAdService")
            updateState(clipId, BottomBannerAdState.Loaded(existingAd))
            return
        }

        // A second call for a clip that is still loading returns without touching its state.
        if (loadingJobs.containsKey(clipId)) {
            loggingService.info("Banner already loading for clip $clipId", "ClipBottomBannerAdService")
            return
        }

        coroutineContext[Job]?.let { loadingJobs[clipId] = it }

        try {
            updateState(clipId, BottomBannerAdState.Loading)

            val originalContext = adsContextProvider.getAdContext()
            // Copies the provider's context with isBottomBannerAd true and the skip button not
            // hidden, then tags it with the clip id; the result is null when the provider gives no
            // context or the context has no activity.
            val adContext = originalContext?.let { ctx ->
                ctx.activity?.let { activity ->
                    AdContext(
                        context = ctx.context,
                        activity = activity,
                        uiTheme = ctx.uiTheme,
                        shouldHideSkipButton = false,
                        isMuted = ctx.isMuted,
                        showMuteButton = ctx.showMuteButton,
                        clipsActionButtonFullWidth = ctx.clipsActionButtonFullWidth,
                        isEmbeddedClips = ctx.isEmbeddedClips,
                        isBottomBannerAd = true
                    ).apply {
                        setDesignatedEntity(clipId = clipId)
                    }
                }
            }

            if (adContext == null) {
                loggingService.warn("AdContext is null for bottom banner, clip $clipId", "ClipBottomBannerAdService", null)
                updateState(clipId, BottomBannerAdState.Error())
                return
            }

            val itemInfo = StorytellerAdRequestInfo.ItemInfo(
                categories = clip.categories,
                contentId = clipId
            )
            // adIndex falls back to 0 when the clip has no pendingCount, and next-clip categories
            // are always sent empty.
            val adRequestInfo = StorytellerAdRequestInfo.ClipsAdRequestInfo(
                collection = placement,
                nextClipCategories = emptyList(),
                itemInfo = itemInfo,
                adIndex = clip.pendingCount ?: 0
            )

            val ad = requestFromModules(adContext, adRequestInfo, clipId)
            if (ad != null) {
                // Any banner already stored for this clip is detached from its parent view and
                // disposed before it is replaced, so it does not stay on screen.
                bannerAds.remove(clipId)?.let { previousAd ->
                    (previousAd.bannerAdView.parent as? ViewGroup)?.removeView(previousAd.bannerAdView)
                    previousAd.onDispose()
                    loggingService.info("Disposed previous banner for clip $clipId before loading new one", "ClipBottomBannerAdService")
                }
                bannerAds[clipId] = ad
                updateState(clipId, BottomBannerAdState.Loaded(ad))
                loggingService.info("Bottom banner loaded for clip $clipId", "ClipBottomBannerAdService")
            } else {
                updateState(clipId, BottomBannerAdState.NoFill)
                loggingService.info("No fill for bottom banner, clip $clipId", "ClipBottomBannerAdService")
            }
        } finally {
            // Runs on success, no fill, missing context, exceptions and cancellation, so a later
            // call for this clip can try again.
            loadingJobs.remove(clipId)
        }
    }

    private suspend fun requestFromModules(
        adContext: AdContext,
        adRequestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
        clipId: String
    ): StorytellerStandardAd.BannerStandardAd? {
        // A null or empty module list gives null, which the caller publishes as NoFill.
        val modules = modulesProvider.getModules()
        if (modules.isNullOrEmpty()) {
            loggingService.warn("No modules available for bottom banner ad", "ClipBottomBannerAdService", null)
            return null
        }

        // Ask each module in turn until one returns a banner
        for (module in modules) {
            // Turns the module's callback API into a suspension that waits until a callback
            // resumes the continuation, and stops waiting if the caller is cancelled.
            val ad = suspendCancellableCoroutine<StorytellerStandardAd.BannerStandardAd?> { continuation ->
                module.getBottomBannerAd(
                    adContext = adContext,
                    adRequestInfo = adRequestInfo,
                    onComplete = BannerAdResultCallback(continuation),
                    onError = BottomBannerErrorCallback(this, clipId, continuation)
                )
            }
            // The first non-null banner wins, so the order returned by getModules sets priority; a
            // null result moves on to the next module.
            if (ad != null) {
                return ad
            }
        }
        return null
    }

    fun disposeBanner(clipId: String) {
        // An unknown clip id removes nothing here, but its state entry is still dropped below.
        bannerAds.remove(clipId)?.let { ad ->
            (ad.bannerAdView.parent as? ViewGroup)?.removeView(ad.bannerAdView)
            ad.onDispose()
            loggingService.info("Disposed bottom banner for clip $clipId", "ClipBottomBannerAdService")
        }
        _state.update { it - clipId }
    }

    private fun updateState(clipId: String, state: BottomBannerAdState) {
        // update swaps in a new map with this clip's entry replaced, so collectors see a fresh map
        // after each change.
        _state.update { it + (clipId to state) }
    }
}
