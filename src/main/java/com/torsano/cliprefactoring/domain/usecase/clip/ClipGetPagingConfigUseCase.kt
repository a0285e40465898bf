package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.data.settings.SettingsRepository2

/**
 * Holds a SettingsRepository2 and declares no members.
 */
class ClipGetPagingConfigUseCase(
    private val settingsRepository: SettingsRepository2
) {

}
