/*
 * Builds a VideosListViewModel for a VideoParams and competition id. Most dependencies come from
 * singleton providers through switchingProvider. An EidosVideoService is constructed fresh on
 * every call from the eidos repository, MAS repository and environment, which are reached through
 * viewModelCImpl.singletonCImpl. eidosSettings() and vastUrlBuilder() are method calls on the
 * singleton component rather than provider gets.
 */
package com.bradara.ucl

import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.VideoCastingViewModel
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.repository.VideoPlayerRepository
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosListViewModel
import com.bradara.feature.eidos.video.service.EidosVideoService
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository

import dagger.hilt.android.internal.Contexts

import kotlinx.coroutines.CoroutineScope

/**
 * Implements the nested VideosListViewModel.Factory. switchingProvider is the only state, and
 * dependencies are resolved only when create runs.
 */
internal class VideosListViewModelFactoryImpl(
    val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : VideosListViewModel.Factory {
    /**
     * The same application context is passed twice: once through Contexts.getApplication as
     * application, and once unconverted as context. The getApplication step fails if the context
     * does not resolve to an Application. The MasRepository provider is read twice, once for
     * repository and once inside EidosVideoService. Whether both reads yield one instance depends
     * on that binding's scope. The scope comes from a singleton provider, so it is not owned by
     * this view model.
     */
    override fun create(params: VideoParams, competitionId: String): VideosListViewModel =
        VideosListViewModel(params = params, competitionId = competitionId,
            application = Contexts.getApplication(this.switchingProvider.singletonCImpl.applicationContextModule.applicationContext),
            context = this.switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
            videoCastingViewModel = this.switchingProvider.singletonCImpl.videoCastingViewModel.get() as VideoCastingViewModel,
            competitionGetterHelper = this.switchingProvider.singletonCImpl.competitionGetterHelper.get() as CompetitionGetterHelper,
            repository = this.switchingProvider.singletonCImpl.masRepository.get() as MasRepository,
            eidosVideoService = EidosVideoService(eidosRepository = this.switchingProvider.viewModelCImpl.singletonCImpl.eidosRepository.get() as EidosRepository,
                masRepository = this.switchingProvider.viewModelCImpl.singletonCImpl.masRepository.get() as MasRepository,
                environmentProvider = this.switchingProvider.viewModelCImpl.singletonCImpl.environmentProvider.get() as Environment),
            eidosSettings = this.switchingProvider.singletonCImpl.eidosSettings(),
            repo = this.switchingProvider.singletonCImpl.videoPlayerRepository.get() as VideoPlayerRepository,
            scope = this.switchingProvider.singletonCImpl.coroutineScope.get() as CoroutineScope,
            videoPlayerManager = this.switchingProvider.singletonCImpl.videoPlayerManager.get() as VideoPlayerManager,
            urlBuilder = this.switchingProvider.singletonCImpl.vastUrlBuilder(),
            remoteSettingsRepository = this.switchingProvider.singletonCImpl.rsRepository.get() as RSRepository)
}
