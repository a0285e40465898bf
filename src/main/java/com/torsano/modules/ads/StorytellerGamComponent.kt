/*
 * A standalone Dagger graph for the GAM ad module: Factory.create binds the application Context,
 * and the component hands out the module and the ad managers provided by Managers. The managers
 * come through Lazy handles, so nothing in Managers is built until the first get(), and from then
 * on each @Singleton binding gives every later get() of this graph the same object.
 */
package com.torsano.modules.ads

import android.content.Context
import com.torsano.modules.ads.bannerview.BannerAdsManager
import com.torsano.modules.ads.events.NativeAdPresenter
import com.torsano.modules.ads.nativead.AdEventTracker
import com.torsano.modules.ads.nativead.AdMapper
import com.torsano.modules.ads.nativead.AdTrackingParams
import com.torsano.modules.ads.nativead.NativeAdCache
import dagger.BindsInstance
import dagger.Component
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

/**
 * The graph of one StorytellerGamModule instance (StorytellerGamModule.getInstance makes one per
 * identifier): the module and the managers it binds, each made once per graph.
 */
@Singleton
@Component(modules = [StorytellerGamComponent.Managers::class])
internal interface StorytellerGamComponent {
    fun storytellerGamModule(): StorytellerGamModule

    /**
     * Building NativeAdCache also builds an AdMapper and an AdEventTracker, whose Main-dispatcher
     * scope is made with it; the Lazy holds that off until get().
     */
    fun customNativeAdsManagerLazy(): Lazy<NativeAdCache>

    fun bannerAdsManagerLazy(): Lazy<BannerAdsManager>

    fun nativeAdsManagerLazy(): Lazy<NativeAdPresenter>

    fun keyValuePairsLazy(): Lazy<AdTrackingParams>

    @Component.Factory
    interface Factory {
        // Each create call yields a separate graph whose singletons are not shared with graphs
        // from other calls.
        fun create(@BindsInstance applicationContext: Context): StorytellerGamComponent
    }

    // Not a Hilt module: it belongs to this standalone component only.
    @Module
    @DisableInstallInCheck
    object Managers {
        @Provides
        @Singleton
        fun customNativeAdsManager(mapper: AdMapper, tracker: AdEventTracker): NativeAdCache = NativeAdCache(mapper, tracker)

        @Provides
        @Singleton
        fun bannerAdsManager(): BannerAdsManager = BannerAdsManager()

        @Provides
        @Singleton
        fun nativeAdsManager(): NativeAdPresenter = NativeAdPresenter()

        /**
         * Unscoped, yet every request gets the one AdTrackingParams, since the binding returns a
         * Kotlin object.
         */
        @Provides
        fun keyValuePairs(): AdTrackingParams = AdTrackingParams
    }
}
