/*
 * Returns the enableSearch setting from the settings repository, reached through the fragment's
 * app config, or false when the settings are null.
 */
package com.torsano.ui.pager

import com.torsano.data.settings.SettingsRepositoryImpl
import com.torsano.ui.di.StorytellerComponentImpl

class SkipEnabledProvider(private val fragment: StoryFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        val settings = ((fragment.appConfig.value as StorytellerComponentImpl).coreComponent.settingsRepository.get() as SettingsRepositoryImpl).getSettings()
        return settings?.enableSearch ?: false
    }
}
