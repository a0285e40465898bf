package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.ClipCache2
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.data.repository.FilteredChannelFlow
import com.torsano.cliprefactoring.data.repository.FilteredStateFlow
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.settings.SettingsRepositoryImpl

import kotlinx.coroutines.flow.Flow

class ObserveClipUseCase(
    private val clipRepository: ClipRepositoryImpl
) {
    /**
     * The settings cast throws ClassCastException unless the repository holds a
     * SettingsRepositoryImpl.
     */
    fun observeClip(id: String): Flow<ClipModel> {
        // With followFrom "storyteller", updates come from the cache's clip state flow. Any other
        // value uses followable category preference changes. Both are filtered by id.
        val validFlow = if ((clipRepository.settingsRepository as SettingsRepositoryImpl).getSettings().followFrom == "storyteller") {
            FilteredStateFlow(
                id,
                ((clipRepository.cacheDataSource as ClipFeedCacheImpl).cacheStorage as ClipCache2).clipStateFlow
            )
        } else {
            FilteredChannelFlow(clipRepository.followableCategoryDataSource.preferenceChanges(), id)
        }
        return validFlow
    }
}
