/*
 * Supplies the fragment's current settings theme, reading it each time it is invoked.
 */
package com.torsano.ui.pager

import com.torsano.data.settings.theme.SettingsTheme

class ThemeProvider2(private val fragment: StoryFragment) : () -> SettingsTheme {
    override fun invoke(): SettingsTheme {
        return fragment.settingsTheme.value
    }
}
