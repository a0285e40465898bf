package com.torsano.ui

import android.content.Context
import com.torsano.Storyteller
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.ui.common.isDarkMode

/**
 * The theme of the SDK's screens: the one the host app set on Storyteller, else the default
 * light-and-dark theme.
 */
class ThemeHolder(private val context: Context) {

    fun getTheme(): UiTheme =
        Storyteller.theme ?: UiThemeBuilder().apply { name = "default" }.toUiTheme(ThemeType.LIGHT_AND_DARK)

    /** The dark or light half of the theme, by the night mode of the given context. */
    fun activeTheme(context: Context = this.context): UiTheme.Theme =
        getTheme().let { if (context.isDarkMode()) it.dark else it.light }
}
