package com.torsano.domain.usecases.clip

import com.torsano.data.storage.PreferenceService

import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.coroutines.flow.MutableStateFlow

class ClipStateUseCaseFactory(
    val preferenceServiceProvider: Provider<PreferenceService>
) : Factory<ClipStateUseCase> {
    /**
     * Resolves the preference service and returns a new ClipStateUseCase on every call.
     */
    override fun get(): ClipStateUseCase {
        val preferenceService = preferenceServiceProvider.get()
        val clipStateUseCase = ClipStateUseCase()
        // Seeds a state flow from the preference service; the flow itself is not kept
        MutableStateFlow(preferenceService.settingsFlow())

        return clipStateUseCase
    }
}
