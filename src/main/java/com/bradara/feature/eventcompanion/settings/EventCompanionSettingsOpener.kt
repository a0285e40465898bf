package com.bradara.feature.eventcompanion.settings

/**
 * Opens the event companion settings screen (the app's EventCompanionSettingsOpenerImpl).
 */
interface EventCompanionSettingsOpener {
    fun openEventCompanionSettings()
}
