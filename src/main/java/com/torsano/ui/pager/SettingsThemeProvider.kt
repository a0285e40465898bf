package com.torsano.ui.pager

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.ui.di.StorytellerComponentHolder

/** The settings theme of the SDK's loaded settings, or null while it has none. */
internal class SettingsThemeProvider(private val viewModel: StoryPagerViewModel) : () -> SettingsTheme? {
    override fun invoke(): SettingsTheme? =
        ThemeSettingsHolder(StorytellerComponentHolder.component.settingsServiceProvider.get()).getTheme()
}
