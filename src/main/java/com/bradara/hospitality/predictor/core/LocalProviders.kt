/*
 * Composition locals for the predictor, plus ProvidePredictorLocals, which builds repositories for
 * the theme's gameId, supplies them with the theme index, then wraps content in
 * PredictorThemeProvider.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.hospitality.predictor.core.api.API

/**
 * Reads 0 where no provider sets an index.
 */
internal val LocalThemeIndex = staticCompositionLocalOf { 0 }
/**
 * The default is a fresh Repositories whose api has not been set.
 */
internal val LocalRepositories = staticCompositionLocalOf { Repositories() }
// The id of the match that the card loads; 0 (nothing provides one yet) loads nothing.
internal val LocalPredictions = staticCompositionLocalOf { 0 }

@Composable
internal fun ProvidePredictorLocals(
    theme: ThemeConfig,
    themeIndex: Int,
    enabled: Boolean = true,
    content: @Composable (() -> Unit)
) {
    val context = LocalContext.current
    // The cast needs theme.params to be this package's Params; any other type throws
    // ClassCastException.
    val params = theme.params as com.bradara.hospitality.predictor.core.theme.Params
    val themeProvider = LocalThemeIndex provides themeIndex
    // Built once per context and params.gameId, not on each recomposition.
    val repositories = remember(context, params.gameId) {
        Repositories().apply { api = API.create(context, params.gameId) }
    }

    CompositionLocalProvider(
        themeProvider,
        LocalRepositories provides repositories
    ) {
            PredictorThemeProvider(theme, params) {
                content()
            }
    }
}
