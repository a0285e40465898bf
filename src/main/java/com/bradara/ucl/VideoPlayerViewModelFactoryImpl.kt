/*
 * Builds a VideoPlayerViewModel for a given VideoPlayerArgs. The Application comes from
 * Contexts.getApplication applied to the singleton's application context. Every other dependency
 * is read from a singleton provider: the casting view model, sponsors service, eidos repository,
 * competition switcher, ad event listener, watch-time tracker, player manager and video
 * preferences.
 */
package com.bradara.ucl

import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.VideoWatchTimeTracker
import com.bradara.android.videoplayer.ad.AdEventListener
import com.bradara.android.videoplayer.chromecast.VideoCastingViewModel
import com.bradara.android.videoplayer.source.local.VideosPreferences
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModelFactory
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.features.eidos.api.repository.EidosRepository

import dagger.hilt.android.internal.Contexts

/**
 * switchingProvider is the only state. Dependencies are read through its singletonCImpl each time
 * create runs, not when this factory is constructed.
 */
internal class VideoPlayerViewModelFactoryImpl(
    val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : VideoPlayerViewModelFactory {
    /**
     * Contexts.getApplication must resolve the application context to an Application, or creation
     * fails. args is passed through unchanged as videoPlayerArgs. A provider that yields the wrong
     * type makes its cast throw ClassCastException here, not later in use.
     */
    override fun create(args: VideoPlayerArgs): VideoPlayerViewModel =
        VideoPlayerViewModel(application = Contexts.getApplication(this.switchingProvider.singletonCImpl.applicationContextModule.applicationContext),
            videoPlayerArgs = args,
            videoCastingViewModel = this.switchingProvider.singletonCImpl.videoCastingViewModel.get() as VideoCastingViewModel,
            sponsorsService = this.switchingProvider.singletonCImpl.sponsorsService.get() as SponsorsService,
            eidosRepository = this.switchingProvider.singletonCImpl.eidosRepository.get() as EidosRepository,
            competitionSwitcher = this.switchingProvider.singletonCImpl.competitionSwitcher.get() as CompetitionSwitcher,
            adEventListener = this.switchingProvider.singletonCImpl.adEventListener.get() as AdEventListener,
            videoWatchTimeTracker = this.switchingProvider.singletonCImpl.videoWatchTimeTracker.get() as VideoWatchTimeTracker,
            videoPlayerManager = this.switchingProvider.singletonCImpl.videoPlayerManager.get() as VideoPlayerManager,
            videosPreferences = this.switchingProvider.singletonCImpl.videosPreferences.get() as VideosPreferences)
}
