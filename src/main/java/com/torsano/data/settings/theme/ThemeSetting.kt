package com.torsano.data.settings.theme

import kotlinx.serialization.Serializable

/** How clip sound treats the device's silent toggle (the settings' behavior.sound.behavior). */
@Serializable
enum class ThemeSetting {
    RESPECT_DEVICE_SILENT_TOGGLE,
}
