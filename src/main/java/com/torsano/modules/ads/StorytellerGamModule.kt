/*
 * Serves Google Ad Manager ads to the Storyteller SDK, with one module per identifier kept in a
 * companion registry. getInstance builds each module through a Dagger component and calls bind to
 * pass in the lazily created cache, banner, native and tracking-parameter helpers, and init later
 * supplies the ad unit resolvers, template ids and client key-value pairs. getAd sends one
 * AdLoader request that can return a native ad, an inline banner or a custom-format ad, while
 * getBottomBannerAd requests only a small banner from its own ad unit. Each load callback checks
 * the AdContext again and hands binding to a coroutine on the main thread; custom-format ads are
 * mapped here and cached under a generated id. onUserActivityOccurred later finds those cached ads
 * by that id to report impressions, clicks and measurement, and clears the cache when an ad, story
 * or clip is dismissed.
 */
package com.torsano.modules.ads

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.entities.StorytellerCustomNativeTemplateIds
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.modules.ads.binding.BottomBannerAdListener
import com.torsano.modules.ads.binding.GamAdListener
import com.torsano.modules.ads.binding.bindBannerAd
import com.torsano.modules.ads.binding.BottomBannerBindingJob
import com.torsano.modules.ads.binding.bindNativeAd
import com.torsano.modules.ads.bannerview.BannerAdsManager
import com.torsano.modules.ads.nativead.AdMapper
import com.torsano.modules.ads.nativead.AdTrackingParams
import com.torsano.modules.ads.nativead.NativeAdCache
import com.torsano.modules.ads.nativead.destroyCachedAds
import com.torsano.modules.ads.events.NativeAdPresenter
import com.torsano.modules.ads.logging.AdLogger
import com.torsano.modules.ads.logging.ConsoleAdLogger
import com.torsano.modules.ads.logging.NoOpAdLogger
import com.torsano.remote.ads.StorytellerAdTrackingPixel
import dagger.Lazy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Keep
@Singleton
class StorytellerGamModule
@Inject
constructor(
    private val applicationContext: Context
) : StorytellerModule {

    // Only bind sets this field and the three below it, so reading any of them before bind throws
    // UninitializedPropertyAccessException. This cache holds NativeCustomFormatAd objects keyed by
    // StorytellerAd id, along with the tracker used for them.
    private lateinit var customNativeAdsManagerLazy: Lazy<NativeAdCache>
    internal lateinit var bannerAdsManagerLazy: Lazy<BannerAdsManager>
    internal lateinit var nativeAdsManagerLazy: Lazy<NativeAdPresenter>
    // Its parameters are merged into the custom targeting of every request after the client pairs.
    internal lateinit var kvpProvider: Lazy<AdTrackingParams>

    // Maps a request to its ad unit id. It starts as a resolver that returns null for every
    // request, and init replaces it.
    private var adUnit: (StorytellerAdRequestInfo) -> String?
    private var bottomBannerAdUnit: ((StorytellerAdRequestInfo) -> String?)? = null
    // Last fallback in getAd, used only when adUnit returns null.
    private var adUnitId: String? = null
    // Selects the custom-format template id for stories or for clips; see getAd.
    private var templateIds: StorytellerCustomNativeTemplateIds? = null

    // The getter reads the global ad-tracking flag on every access. While tracking is off, callers
    // get a lambda that returns an empty map, but the stored provider is kept and is returned
    // again once tracking is back on.
    var clientKeyValuePairs: () -> Map<String, String> = { emptyMap() }
        get() = if (Storyteller.eventTrackingOptions.enableAdTracking) {
            field
        } else {
            { emptyMap() }
        }
        private set

    // Main-thread scope for binding loaded ads. SupervisorJob stops one failed binding coroutine
    // from cancelling the others.
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        adUnit = { null }
    }

    // initInstance calls this right after creating the module and before registering it, so a
    // registered module always has its lazies set.
    internal fun bind(
        customNativeAdsManagerLazy: Lazy<NativeAdCache>,
        bannerAdsManagerLazy: Lazy<BannerAdsManager>,
        nativeAdsManagerLazy: Lazy<NativeAdPresenter>,
        kvpProvider: Lazy<AdTrackingParams>
    ) {
        this.customNativeAdsManagerLazy = customNativeAdsManagerLazy
        this.bannerAdsManagerLazy = bannerAdsManagerLazy
        this.nativeAdsManagerLazy = nativeAdsManagerLazy
        this.kvpProvider = kvpProvider
    }

    override fun getAd(
        adContext: AdContext,
        adRequestInfo: StorytellerAdRequestInfo,
        onComplete: (StorytellerAd) -> Unit,
        onError: (String) -> Unit
    ) {
        // The check runs before any work, so a request from a context that is no longer active
        // ends in onError and nothing is loaded.
        if (!adContext.isActive) {
            AdLogger.instance.warning("Skipping GAM request because AdContext is no longer active")
            onError("Skipping GAM request because AdContext is no longer active")
            return
        }
        AdLogger.instance.info("Requesting Standard ad")
        // Resolution order is the per-request resolver, then the stored adUnitId; if both are
        // null, the request ends here with onError.
        val adUnitId = adUnit(adRequestInfo) ?: this.adUnitId ?: run {
            AdLogger.instance.warning("Ad unit id is not set")
            onError("Ad unit id is not set")
            return
        }
        // Video starts muted to match the context, and custom controls are requested from the SDK.
        val videoOptions = VideoOptions.Builder().apply {
            setStartMuted(adContext.isMuted)
            setCustomControlsRequested(true)
        }.build()
        // The banner width depends on screen height; see getAdSize.
        val bannerAdSize = getAdSize(adContext.context)
        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build();
        // Stories and clips use separate template ids. When templateIds or the chosen field is
        // null, the id becomes an empty string.
        val templateId = if (adContext.isForStories) {
            templateIds?.stories
        } else {
            templateIds?.clips
        } ?: ""

        AdLogger.instance.info("Requesting an ad with template id: $templateId, ad unit id: $adUnitId")
        // These mutable holders are created fresh for each request and passed to both the load
        // callbacks and the ad listener, so all of them use the same slots. Separate requests
        // never share holders.
        val bannerAdResponseId = Ref.ObjectRef<String?>()
        val nativeAdResponseId = Ref.ObjectRef<String?>()
        val adLoader = AdLoader.Builder(applicationContext, adUnitId).apply {
            // One loader registers three formats. Whichever format is served triggers its matching
            // callback, and every callback receives the same onComplete.
            forNativeAd { nativeAd ->
                onNativeAdLoaded(
                    adContext,
                    this@StorytellerGamModule,
                    nativeAdResponseId,
                    adRequestInfo,
                    onComplete,
                    nativeAd
                )
            }
            forAdManagerAdView(
                { bannerAdView ->
                    onBannerAdLoaded(
                        adContext,
                        this@StorytellerGamModule,
                        bannerAdResponseId,
                        onComplete,
                        adRequestInfo,
                        bannerAdView
                    )
                }, bannerAdSize
            )
            withAdManagerAdViewOptions(AdManagerAdViewOptions.Builder().build())
            // For custom-format ads, the click handler only logs the click.
            forCustomFormatAd(
                templateId,
                { onCustomFormatAdLoaded(this@StorytellerGamModule, onComplete, onError, it) },
                { ad, clickString -> onCustomFormatAdClicked(ad, clickString) }
            )
            withAdListener(GamAdListener(nativeAdResponseId, bannerAdResponseId, this@StorytellerGamModule, onError))
            withNativeAdOptions(nativeAdOptions)
        }.build()

        // With Map plus, the right side wins, so a tracking parameter replaces a client pair that
        // has the same key. Example: client {pos=1} plus tracking {pos=2, s=x} gives {pos=2, s=x}.
        val keyValuePairs = clientKeyValuePairs() + kvpProvider.get().buildTrackingParams(adRequestInfo)
        // Each pair becomes a string entry in the custom targeting bundle.
        val bundle = Bundle()
        keyValuePairs.forEach {
            bundle.putString(it.key, it.value)
        }
        val adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting(bundle)
            .build()
        adLoader.loadAd(adRequest)
    }

    override fun getBottomBannerAd(
        adContext: AdContext,
        adRequestInfo: StorytellerAdRequestInfo,
        onComplete: (StorytellerAd) -> Unit,
        onError: (String) -> Unit
    ) {
        if (!adContext.isActive) {
            AdLogger.instance.warning("Skipping bottom banner GAM request because AdContext is no longer active")
            onError("Skipping bottom banner GAM request because AdContext is no longer active")
            return
        }

        // Unlike getAd, there is no fallback id here. A missing resolver and a resolver that
        // returns null both end in onError.
        val bottomAdUnitId = bottomBannerAdUnit?.invoke(adRequestInfo)
        if (bottomAdUnitId == null) {
            AdLogger.instance.warning("Bottom banner ad unit is not configured")
            onError("Bottom banner ad unit is not configured")
            return
        }

        AdLogger.instance.info("Requesting bottom banner ad with ad unit id: $bottomAdUnitId")
        val bannerAdResponseId = Ref.ObjectRef<String?>()
        val adLoader =
            AdLoader.Builder(applicationContext, bottomAdUnitId).apply {
                val gamListener =
                    OnAdManagerAdViewLoadedListener { bannerAdView ->
                        onBottomBannerAdLoaded(
                            adContext,
                            this@StorytellerGamModule,
                            bannerAdResponseId,
                            onComplete,
                            adRequestInfo,
                            bannerAdView,
                        )
                    }
                // Only these two fixed sizes are requested, not the adaptive size that getAd uses.
                forAdManagerAdView(
                    gamListener,
                    AdSize(300, 50),
                    AdSize(320, 50),
                )
                withAdListener(BottomBannerAdListener(bannerAdResponseId, this@StorytellerGamModule, onError))
            }.build()
        // This is the same merge as in getAd, with tracking parameters overriding client pairs
        // that share a key.
        val keyValuePairs = clientKeyValuePairs() + kvpProvider.get().buildTrackingParams(adRequestInfo)
        val bundle = Bundle()
        keyValuePairs.forEach {
            bundle.putString(it.key, it.value)
        }
        val adRequest =
            AdManagerAdRequest
                .Builder()
                .addCustomTargeting(bundle)
                .build()
        adLoader.loadAd(adRequest)
    }

    // All four settings are replaced together, and any argument left out resets to its default.
    // For example, a second call without templateIds clears the template ids set by the first
    // call.
    fun init(
        adUnit: (StorytellerAdRequestInfo) -> String?,
        templateIds: StorytellerCustomNativeTemplateIds? = null,
        keyValuePairs: () -> Map<String, String> = { emptyMap() },
        bottomBannerAdUnit: ((StorytellerAdRequestInfo) -> String?)? = null
    ) {
        this.adUnit = adUnit
        this.templateIds = templateIds
        this.clientKeyValuePairs = keyValuePairs
        this.bottomBannerAdUnit = bottomBannerAdUnit
    }

    // Routes host-reported activity to the cached custom-format ad whose id matches data.adId.
    // Events with no id, or with an id missing from the cache, skip tracking but can still trigger
    // the cleanup at the end.
    fun onUserActivityOccurred(
        type: StorytellerUserActivity.EventType,
        data: StorytellerUserActivity
    ) {
        val customNativeAdsManager = customNativeAdsManagerLazy.get()
        val ads = customNativeAdsManager.ads
        val tracker = customNativeAdsManager.tracker

        // Ads enter this map only in onCustomFormatAdLoaded, under the generated GUID.
        val adLookup = data.adId?.let(ads::get)

        when (type) {
            // Opening an ad records an impression and, when an ad view is supplied, also starts
            // display measurement. These are two separate launches on the tracker's scope.
            StorytellerUserActivity.EventType.OPENED_AD -> {
                adLookup?.let { nativeAd ->
                    if (Storyteller.eventTrackingOptions.enableAdTracking) {
                        tracker.scope.launch {
                            tracker.recordImpression(nativeAd)
                        }
                    }
                }
                data.adView?.let { adView ->
                    adLookup?.let { nativeAd ->
                        if (Storyteller.eventTrackingOptions.enableAdTracking) {
                            tracker.scope.launch {
                                tracker.startDisplayMeasurement(nativeAd, adView)
                            }
                        }
                    }
                }
            }

            StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED -> {
                adLookup?.let { nativeAd ->
                    if (Storyteller.eventTrackingOptions.enableAdTracking) {
                        tracker.scope.launch {
                            tracker.performAdClick(nativeAd)
                        }
                    }
                }
            }

            // The measurement view is set only when both the view and the cached ad exist and
            // tracking is enabled.
            StorytellerUserActivity.EventType.FINISHED_AD -> {
                val adView = data.adView
                if (adView != null) {
                    adLookup?.let { nativeAd ->
                        if (Storyteller.eventTrackingOptions.enableAdTracking) {
                            tracker.scope.launch {
                                tracker.setMeasurementView(nativeAd, adView)
                            }
                        }
                    }
                }
            }

            else -> {}
        }

        // Dismissal clears the cache regardless of the tracking flag and of whether an ad was
        // found for data.adId.
        if (
            type == StorytellerUserActivity.EventType.DISMISSED_AD ||
                type == StorytellerUserActivity.EventType.DISMISSED_STORY ||
                type == StorytellerUserActivity.EventType.DISMISSED_CLIP
        ) {
            customNativeAdsManager.scope.launch {
                destroyCachedAds(customNativeAdsManager)
            }
        }
    }

    @Keep
    companion object {
        /**
         * These are asset names read from custom-format ads in onCustomFormatAdLoaded.
         */
        const val CLICK_TYPE = "ClickType"
        const val CLICK_URL = "ClickURL"
        const val CLICK_CTA = "ClickThroughCTA"
        const val ADVERTISER_NAME = "AdvertiserName"
        const val PLAY_STORE_ID = "PlayStoreId"
        const val TRACKING_URL = "TrackingURL"
        const val CREATIVE_TYPE = "CreativeType"
        const val IMAGE = "Image"
        const val VIDEO_URL = "VideoURL"
        /**
         * Registry key used when getInstance receives no identifier or a null one.
         */
        const val DEFAULT_KEY = "default"
        const val LONG_PRESS_THRESHOLD = 500

        const val DEFAULT_AD_DURATION = 5

        /**
         * Holds one module per identifier. ConcurrentHashMap makes the lock-free first read in
         * getInstance possible.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instances: MutableMap<String, StorytellerGamModule> = ConcurrentHashMap()

        /**
         * Maps a custom-format ad to a StorytellerAd with a fresh random id. An image asset takes
         * precedence over a video URL; with neither, onError is called and nothing is cached. A
         * tracking URL, when present, becomes a single pixel for OPENED_AD; without one, the
         * overlay list is empty. The click action stays null when the click type is null or empty.
         */
        @JvmStatic
        private fun onCustomFormatAdLoaded(
            module: StorytellerGamModule,
            onComplete: (StorytellerAd) -> Unit,
            onError: (String) -> Unit,
            customFormatAd: NativeCustomFormatAd
        ) {
            AdLogger.instance.info("Custom format ad loaded")
            val customNativeAdsManager = module.customNativeAdsManagerLazy.get()
            val guid = UUID.randomUUID().toString()
            val advertiserName = customFormatAd.getText(ADVERTISER_NAME)?.let { AdMapper.asString(it) }
            val imageUrl = customFormatAd.getImage(IMAGE)?.uri?.let { uri ->
                AdMapper.asString(uri)
            }
            val videoUrl = AdMapper.asString(customFormatAd.getText(VIDEO_URL))
            val clickType = AdMapper.asString(customFormatAd.getText(CLICK_TYPE))
            val clickUrl = AdMapper.asString(customFormatAd.getText(CLICK_URL))
            val playStoreId = AdMapper.asString(customFormatAd.getText(PLAY_STORE_ID))
            val clickThroughCta = AdMapper.asString(customFormatAd.getText(CLICK_CTA))
            val trackingUrl = customFormatAd.getText(TRACKING_URL)?.let { AdMapper.asString(it) }
            val events = buildList {
                trackingUrl?.let { url ->
                    add(
                        StorytellerAdTrackingPixel(
                            StorytellerUserActivity.EventType.OPENED_AD,
                            url
                        )
                    )
                }
            }
            val clickAction = if (clickType.isNullOrEmpty()) {
                null
            } else {
                AdMapper.clickAction(
                    clickType,
                    clickUrl,
                    clickThroughCta,
                    playStoreId,
                )
            }
            val ad = when {
                imageUrl != null -> StorytellerAd.createImageAd(
                    id = guid,
                    advertiserName = advertiserName,
                    overlayItems = events,
                    imageUrl = imageUrl,
                    clickAction = clickAction
                )

                videoUrl != null -> StorytellerAd.createVideoAd(
                    id = guid,
                    advertiserName = advertiserName,
                    overlayItems = events,
                    videoUrl = videoUrl,
                    clickAction = clickAction
                )

                else -> null
            }
            // The ad is cached under ad.id before onComplete runs, so onUserActivityOccurred can
            // resolve the id as soon as the caller has the ad.
            if (ad != null) {
                customNativeAdsManager.ads[ad.id] = customFormatAd
                onComplete(ad)
            } else {
                onError("Failed to map custom native ad")
            }
        }

        @JvmStatic
        private fun onCustomFormatAdClicked(
            nativeCustomFormatAd: NativeCustomFormatAd,
            s: String
        ) {
            AdLogger.instance.info("Click events are handled natively $nativeCustomFormatAd $s")
        }

        /**
         * The context is checked again because it may have become inactive while the load was in
         * flight. In that case the ad is destroyed instead of bound; otherwise binding runs in a
         * coroutine on the module's main-thread scope.
         */
        @JvmStatic
        private fun onNativeAdLoaded(
            adContext: AdContext,
            module: StorytellerGamModule,
            nativeAdResponseId: Ref.ObjectRef<String?>,
            adRequestInfo: StorytellerAdRequestInfo,
            onComplete: (StorytellerAd) -> Unit,
            nativeAd: NativeAd,
        ) {
            if (!adContext.isActive) {
                AdLogger.instance.warning("Dropping native ad because AdContext is inactive")
                nativeAd.destroy()
                return
            }
            module.scope.launch {
                bindNativeAd(
                    adContext,
                    nativeAd,
                    nativeAdResponseId,
                    module,
                    adRequestInfo,
                    onComplete,
                )
            }
        }

        /**
         * Follows the same drop-or-bind pattern as onNativeAdLoaded: an inactive context destroys
         * the view, and an active one runs the bottom banner binding job on the main scope.
         */
        @JvmStatic
        private fun onBottomBannerAdLoaded(
            adContext: AdContext,
            module: StorytellerGamModule,
            bannerAdResponseId: Ref.ObjectRef<String?>,
            onComplete: (StorytellerAd) -> Unit,
            adRequestInfo: StorytellerAdRequestInfo,
            bannerAdView: AdManagerAdView
        ) {
            AdLogger.instance.info("Bottom banner ad loaded")
            if (!adContext.isActive) {
                AdLogger.instance.warning("Dropping bottom banner ad because AdContext is inactive")
                bannerAdView.destroy()
                return
            }

            module.scope.launch {
                BottomBannerBindingJob(
                    adContext,
                    bannerAdView,
                    bannerAdResponseId,
                    module,
                    onComplete,
                    adRequestInfo,
                ).run()
            }
        }

        /**
         * Follows the same drop-or-bind pattern for inline banners, using bindBannerAd.
         */
        @JvmStatic
        private fun onBannerAdLoaded(
            adContext: AdContext,
            module: StorytellerGamModule,
            bannerAdResponseId: Ref.ObjectRef<String?>,
            onComplete: (StorytellerAd) -> Unit,
            adRequestInfo: StorytellerAdRequestInfo,
            bannerAdView: AdManagerAdView
        ) {
            AdLogger.instance.info("Banner ad loaded")
            if (!adContext.isActive) {
                AdLogger.instance.warning("Dropping banner ad because AdContext is inactive")
                bannerAdView.destroy()
                return
            }
            module.scope.launch {
                bindBannerAd(
                    adContext,
                    bannerAdView,
                    bannerAdResponseId,
                    module,
                    onComplete,
                    adRequestInfo,
                )
            }
        }

        /**
         * Requests a portrait inline adaptive banner whose width in dp is a fixed fraction of the
         * screen height in dp. Example: a 2400 px tall screen at density 3.0 is 800 dp, and 800 ×
         * 0.46153846 ≈ 369.2, which truncates to 369 dp.
         */
        private fun getAdSize(context: Context): AdSize {
            val density = context.resources.displayMetrics.density
            val screenHeightDp = context.resources.displayMetrics.heightPixels / density
            val desiredWidthDp = (screenHeightDp * 0.46153846f).toInt()
            return AdSize.getPortraitInlineAdaptiveBannerAdSize(context, desiredWidthDp)
        }

        /**
         * Uses double-checked lookup: a lock-free read first, then a second read under the
         * companion lock, so concurrent first calls for one identifier build only one module. The
         * logger is replaced on every call, even when an existing module is returned, so the
         * latest enableLogging value applies to all logging.
         */
        @Keep
        fun getInstance(applicationContext: Context, identifier: String? = DEFAULT_KEY, enableLogging: Boolean = true): StorytellerGamModule =
            (instances[identifier ?: DEFAULT_KEY] ?: synchronized(this) {
                instances[identifier ?: DEFAULT_KEY] ?: initInstance(applicationContext, identifier)
            }).also {
                AdLogger.instance = when (enableLogging) {
                    true -> ConsoleAdLogger()
                    false -> NoOpAdLogger()
                }
            }

        /**
         * Builds a new Dagger component for each identifier, and runs only under the lock in
         * getInstance. The module is bound before it goes into the registry, so the lock-free read
         * never returns a module whose lateinit fields are unset.
         */
        private fun initInstance(applicationContext: Context, identifier: String?): StorytellerGamModule {
            val component = DaggerStorytellerGamComponent
                .factory()
                .create(applicationContext)
            val module = component.storytellerGamModule()
            module.bind(
                component.customNativeAdsManagerLazy(),
                component.bannerAdsManagerLazy(),
                component.nativeAdsManagerLazy(),
                component.keyValuePairsLazy()
            )
            instances[identifier ?: DEFAULT_KEY] = module
            AdLogger.instance.info("StorytellerGam instance initialized")
            return module
        }
    }
}
