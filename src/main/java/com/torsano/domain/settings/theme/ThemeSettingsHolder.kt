/*
 * Reads the theme out of the settings object supplied by the repository it holds.
 */
package com.torsano.domain.settings.theme

import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.settings.SettingsRepositoryImpl
import com.torsano.data.settings.theme.SettingsTheme

class ThemeSettingsHolder (
    val settingsRepository: SettingsRepository2
) {

    fun getTheme() : SettingsTheme? {
        // Requires the injected repository to be a SettingsRepositoryImpl, since getSettings is
        // called through this cast. The theme it returns may be null.
        return (settingsRepository as SettingsRepositoryImpl).getSettings().theme
    }
}
