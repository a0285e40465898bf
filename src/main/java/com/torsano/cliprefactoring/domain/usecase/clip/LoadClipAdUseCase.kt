package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.providers.ClipsAdRequestFactory
import com.torsano.data.ads.AdResponseResumer
import com.torsano.data.ads.ClientAdsErrorHandler
import com.torsano.data.ads.ModuleAdsFetcher
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.AdToStoryMapper
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.domain.usecases.data.GamRepositoryHolder

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class LoadClipAdUseCase(
    private val adsProvider: ClipsAdRequestFactory,
    private val settingsRepository: SettingsRepository2,
    private val shouldUseGamRepositoryForAdsUseCase: GamRepositoryHolder
) {

    /**
     * The ad to show after [clip] (before [otherClip]) in the collection, as a clip among [clip]'s
     * categories, or null when the settings place no clip ads or no ad came.
     */
    suspend fun loadClipAd(
        clip: ClipModel,
        currentCollectionId: String?,
        otherClip: ClipModel?
    ): ClipModel? {
        val settings = settingsRepository.getSettings()
        // Only a null or BetweenClips configuration can load an ad.
        val clipAds = settings.adConfig.clipAds
        if (clipAds != null && clipAds !is ClipAdsConfiguration.BetweenClips) return null
        val adRequestInfo = ClipsAdRequestFactory.buildClipsAdRequestInfo(clip, currentCollectionId.orEmpty(), otherClip)
        val adsRepository = adsProvider.repository
        val ad: AdResult? = when (settings.adSource) {
            // The app's ads: from the GAM modules when it registered any, else from its delegate.
            AdSource.IntegratingApp -> {
                val modules = shouldUseGamRepositoryForAdsUseCase.gamRepositoryProvider.getModules()
                if (!modules.isNullOrEmpty()) {
                    ModuleAdsFetcher(adsRepository, adRequestInfo, modules).fetch()
                } else {
                    // Without a delegate there is no ad; otherwise suspends until a handler given
                    // the continuation resumes it or the caller is cancelled.
                    suspendCancellableCoroutine<AdResult?> { continuation ->
                        val delegate = Storyteller.storytellerDelegate
                        if (delegate == null) {
                            continuation.resume(null)
                        } else {
                            delegate.getAd(
                                adRequestInfo,
                                AdResponseResumer(continuation, adRequestInfo),
                                ClientAdsErrorHandler(adsRepository, continuation)
                            )
                        }
                    }
                }
            }
            AdSource.Storyteller -> adsRepository.fetchAds(adRequestInfo)
            AdSource.NoAds -> null
        }
        return ad?.let { AdToStoryMapper.toClipModel(it, clip.categories) }
    }
}
