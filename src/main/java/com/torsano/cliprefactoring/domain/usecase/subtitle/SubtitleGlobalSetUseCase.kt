package com.torsano.cliprefactoring.domain.usecase.subtitle

import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage

/** Switches subtitles on or off for every clip and story player, in the user's preferences. */
internal class SubtitleGlobalSetUseCase(private val preferenceService: PreferenceService) {
    operator fun invoke(enabled: Boolean) = (preferenceService as PreferenceStorage).setSubtitleEnabled(enabled)
}
