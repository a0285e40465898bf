package com.bradara.android.core.component.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider

/**
 * Groups the theme and resource providers handed down through localDependencies.
 */
data class Dependencies(
    val themeProvider: ThemeProvider,
    val uiResources: UefaUiResourcesProvider<*>,
    val competitionThemeFactory: CompetitionTheme.Factory,
)

/**
 * The Dependencies of the screen being composed; reading it outside ProvideDependencies fails.
 */
val LocalDependencies = staticCompositionLocalOf<Dependencies> {
    error("No Dependencies provided: wrap the content in ProvideDependencies")
}

/**
 * Makes [dependencies] the LocalDependencies of [content].
 */
@Composable
fun ProvideDependencies(dependencies: Dependencies, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDependencies provides dependencies, content = content)
}
