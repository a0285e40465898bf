package com.torsano.cliprefactoring.domain.usecase.subtitle

import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage

/** Whether the user turned subtitles on, for every clip and story player. */
class SubtitleGlobalEnabledUseCase(preferenceService: PreferenceService) {
    val preferenceStorage = preferenceService as PreferenceStorage

    fun isEnabled(): Boolean = preferenceStorage.isSubtitleEnabled()
}
