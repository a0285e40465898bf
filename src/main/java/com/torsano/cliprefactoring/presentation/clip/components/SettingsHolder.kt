/*
 * Holds the given SettingsRepository2 and exposes it unchanged as the read-only settings property.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import com.torsano.data.settings.SettingsRepository2

class SettingsHolder(repository: SettingsRepository2) {
    val settings: SettingsRepository2 = repository
}
