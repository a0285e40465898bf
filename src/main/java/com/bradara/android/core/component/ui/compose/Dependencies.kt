package com.bradara.android.core.component.ui.compose

import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider

/**
 * Groups the theme and resource providers handed down through LocalDependencies.
 */
data class Dependencies(
    val themeProvider: ThemeProvider,
    val uiResources: UefaUiResourcesProvider<*>,
    val competitionThemeFactory: CompetitionTheme.Factory,
)

