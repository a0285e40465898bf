/*
 * Keeps a reference to a SettingsRepository2 and declares no other members or behaviour.
 */
package com.torsano.domain.settings.search

import com.torsano.data.settings.SettingsRepository2

class SearchSettingsHolder(
    val settingsRepository: SettingsRepository2
) {}
