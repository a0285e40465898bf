/*
 * Exposes, as a Dagger subcomponent with no modules and no bound instances, the objects the clip
 * player screen reads. Each of them resolves from the parent SDK graph. The parent hands this
 * subcomponent out directly, without a factory, and callers read its accessors rather than
 * injecting into the screen.
 */
package com.torsano.ui.di.compose.clips

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.providers.ActivityProvider
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipAdUseCase
import com.torsano.cliprefactoring.presentation.PlayerVisibilityTracker
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.AdsPort
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.ui.common.LoadingManager
import dagger.Subcomponent
import okhttp3.OkHttpClient

/**
 * The clip player screen's graph (clipListScreen, ClipNavigationViewModelFactory), under the SDK's
 * component (StorytellerComponent.clipsComponent()). Its decompiled implementation is
 * ui/di/ClipsInjector.java.
 */
@Subcomponent
internal interface ClipsDependencies {
    /**
     * Each accessor is a provision method. Whether it returns a shared or a new instance follows
     * the scope of the parent's binding.
     */
    fun activityProvider(): ActivityProvider
    fun clipRepository(): ClipRepositoryImpl
    fun globalMuteStateManager(): GlobalMuteStateManager
    fun settingsRepository(): SettingsRepository2
    fun adContextProvider(): AdContextProvider
    fun playerVisibilityTracker(): PlayerVisibilityTracker
    fun clipAnalyticsManager(): ClipAnalyticsManager
    fun clipAdsAnalyticsTracker(): ClipAdsAnalyticsTracker
    /**
     * Returns a built client, unlike the image module, which takes the OkHttpClient.Builder and
     * calls build() itself.
     */
    fun okHttpClient(): OkHttpClient
    fun loadingManager(): LoadingManager
    fun userAttributes(): StorytellerUserAttributes
    fun adsPort(): AdsPort
    fun loadClipAdUseCase(): LoadClipAdUseCase
}
