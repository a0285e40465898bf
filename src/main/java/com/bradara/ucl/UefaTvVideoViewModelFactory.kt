/*
 * Builds the video view model for one content model. It wires a content repository over a remote
 * data source backed by the dice content service, and takes navigator, galrefenSdkManager and
 * competitionSwitcher from the singleton component.
 */
package com.bradara.ucl

import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.tracking.UefaTvVideoTracker
import com.bradara.feature.presentation.video.UefaTvVideoViewModel
import com.bradara.feature.uefatv.api.data.content.UEFATvRemoteDataSource
import com.bradara.feature.uefatv.api.repository.content.UefaTvContentRepository

/**
 * Only singleton bindings are read, once directly and once through fragmentCImpl.singletonCImpl,
 * so no fragment-scoped dependency is resolved here.
 */
class UefaTvVideoViewModelFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : UefaTvVideoViewModel.Factory {
    /**
     * contentModel is the sole caller input and is forwarded unchanged. Each call returns a view
     * model that shares no state through the factory.
     */
    override fun create(contentModel: UefaTvContentModel): UefaTvVideoViewModel {
        // The repository, its remote data source and UefaTvVideoTracker are created fresh for each
        // view model. Only diceService, navigator, galrefenSdkManager and competitionSwitcher come
        // from providers.
        return UefaTvVideoViewModel(
            contentModel = contentModel,
            navigator = switchingProvider.singletonCImpl.navigatorProvider.get(),
            contentRepository = UefaTvContentRepository(
                remoteDataSource = UEFATvRemoteDataSource(
                    diceService = switchingProvider.fragmentCImpl.singletonCImpl.diceContentServiceProvider.get()
                )
            ),
            galrefenSdkManager = switchingProvider.singletonCImpl.galrefenSdkManagerProvider.get(),
            uefaTvTracker = UefaTvVideoTracker(),
            competitionSwitcher = switchingProvider.singletonCImpl.competitionSwitcherProvider.get()

        )
    }
}
