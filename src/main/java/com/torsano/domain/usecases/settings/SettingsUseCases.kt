/*
 * Exposes the settings repository to callers as a single dependency.
 */
package com.torsano.domain.usecases.settings

import com.torsano.data.settings.SettingsRepository2

class SettingsUseCases(
    val settingsRepository: SettingsRepository2,
)
