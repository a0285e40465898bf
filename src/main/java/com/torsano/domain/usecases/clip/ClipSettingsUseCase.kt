package com.torsano.domain.usecases.clip

import com.torsano.data.settings.SettingsRepository

/**
 * Exposes the settings repository as a public property.
 */
internal class ClipSettingsUseCase (val settingsRepository: SettingsRepository){}
