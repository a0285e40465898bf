package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class ObserveClipUseCase(
    private val clipRepository: ClipRepositoryImpl
) {
    /**
     * Whether the category [id] is followed, now and on every change of the follows.
     */
    fun observeClip(id: String): Flow<Boolean> {
        // With followFrom "storyteller", follows are the cache's followed categories (by entity
        // type). Any other value uses the followable category preferences.
        val validFlow = if (clipRepository.settingsRepository.getSettings().followFrom == "storyteller") {
            clipRepository.cacheDataSource.cacheStorage.followedCategoriesFlow
                .map { followed -> followed.values.any { id in it } }
        } else {
            clipRepository.followableCategoryDataSource.preferenceChanges().map { id in it }
        }
        return validFlow.distinctUntilChanged()
    }
}
