package com.torsano.domain.entities.stories

import com.torsano.data.settings.theme.SettingsTheme

/**
 * How a story list reloads itself, as the stories response sets it: every
 * [autoReloadIntervalInMillis] while [isEnabled], with the theme the response brought.
 */
data class AutoReloadConfig(
    val isEnabled: Boolean = false,
    val autoReloadIntervalInMillis: Long = 0L,
    val newTheme: SettingsTheme? = null,
) {
    companion object {
        /** No reload: a list that is emptied or not loaded from the server. */
        val DEFAULT = AutoReloadConfig()
    }
}
