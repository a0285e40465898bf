package com.torsano.data.settings

import com.torsano.domain.settings.entities.Settings

/**
 * The Storyteller settings of the current API key, loaded once and kept.
 */
interface SettingsRepository2 {
    /** The loaded settings, or null before they are loaded. */
    fun currentSettings(): Settings?

    /** The loaded settings, or Settings.DEFAULT before they are loaded. */
    fun getSettings(): Settings
}
