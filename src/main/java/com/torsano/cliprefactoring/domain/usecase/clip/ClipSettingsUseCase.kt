package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.settings.entities.Settings

/**
 * Reads the SDK's current settings (the clip list reads its ad placement and paging from them).
 */
class ClipSettingsUseCase(
    private val settingsRepository: SettingsRepository2
) {
    operator fun invoke(): Settings = settingsRepository.getSettings()
}
