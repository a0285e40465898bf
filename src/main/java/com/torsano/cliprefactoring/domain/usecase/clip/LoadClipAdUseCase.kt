package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.providers.ClipsAdRequestFactory
import com.torsano.data.ads.AdResponseResumer
import com.torsano.data.ads.ClientAdsErrorHandler
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.settings.SettingsRepositoryImpl
import com.torsano.domain.ads.entities.Ad
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.domain.usecases.data.GamRepositoryHolder

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadClipAdUseCase(
    private val adsProvider: ClipsAdRequestFactory,
    private val settingsRepository: SettingsRepository2,
    private val shouldUseGamRepositoryForAdsUseCase: GamRepositoryHolder
) {

    suspend fun loadClipAd(
        clip: ClipModel,
        currentCollectionId: String?,
        otherClip: ClipModel?
    ): Ad? {
        val adsRepositoryK = adsProvider.getRepository()
        val settings = (settingsRepository as SettingsRepositoryImpl).getSettings()
        // Only a null or BetweenClips configuration can load an ad. Every other configuration,
        // like any adSource ordinal besides 1 and 2, reaches the final null.
        when (settings.adConfig.betweenClips) {
            null, is ClipAdsConfiguration.BetweenClips -> {
                // 1: ads come from the ad modules or the delegate, 2: ads come from the ads repository
                when (settings.adSource.ordinal) {
                    1 -> {
                        // The module check uses the GAM repository's modules. The module path
                        // itself reads modules from adsProvider's repository.
                        when (shouldUseGamRepositoryForAdsUseCase.gamRepository.getAdModules()
                            .isNullOrEmpty()) {
                            true -> {}
                            false -> return loadClipAdWithModule(
                                clip,
                                currentCollectionId,
                                otherClip
                            )
                        }
                        val adRequestInfo = adsProvider.buildClipsAdRequestInfo(
                            clip,
                            currentCollectionId,
                            otherClip,
                        )
                        // Suspends until a handler given the continuation resumes it or the caller
                        // is cancelled.
                        return suspendCancellableCoroutine { continuation ->
                            Storyteller.storytellerDelegate?.getAd(
                                adRequestInfo,
                                AdResponseResumer(
                                    continuation = continuation,
                                    repository = adsRepositoryK,
                                    adRequestInfo = adRequestInfo
                                ),
                                ClientAdsErrorHandler(
                                    adsRepository = adsRepositoryK,
                                    continuation = continuation,
                                )
                            )
                        }
                    }

                    2 -> return adsRepositoryK.fetchAds(
                        adsProvider.buildClipsAdRequestInfo(
                            clip,
                            currentCollectionId,
                            otherClip,
                        )
                    )
                }
            }
            else -> {}
        }
        return null
    }

    private suspend fun loadClipAdWithModule(
        clip: ClipModel,
        currentCollectionId: String?,
        otherClip: ClipModel?
    ): Ad? {
        val adsRepositoryK = adsProvider.getRepository()
        val adRequestInfo = adsProvider.buildClipsAdRequestInfo(
            clip,
            currentCollectionId,
            otherClip,
        )
        // Resumes with null at once when the repository has no modules.
        return suspendCoroutine { continuation ->
            val adModules = adsRepositoryK.getAdModules()
            if (adModules == null) {
                continuation.resume(null)
                return@suspendCoroutine
            }
            // Runs in the repository's scope, not the caller's, so cancelling the caller does not
            // stop it. The stored request job is what gets cancelled.
            val currentJob = adsRepositoryK.scope.launch {
                // Modules are tried in order, and the first ad with a non-empty url and assets
                // wins.
                for (adModule in adModules) {
                    val ad = adsRepositoryK.fetchAdsForModule(
                        moduleConfig = adModule,
                        adRequestInfo = adRequestInfo
                    )

                    if (ad != null && !ad.url.isNullOrEmpty() && !ad.assets.isNullOrEmpty()) {
                        continuation.resume(ad)
                        // Stops at once, since resuming a continuation a second time throws
                        // IllegalStateException.
                        break
                    } else if (this.isActive) {
                        continue
                    } else {
                        break
                    }
                }
            }
            // Only one module request stays live: the earlier job is cancelled before this one is
            // stored.
            adsRepositoryK.getRequestJob()?.cancel()
            adsRepositoryK.updateRequestJob(currentJob)
        }
    }
}
