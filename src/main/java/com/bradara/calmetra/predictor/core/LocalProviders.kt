/*
 * Sets up the composition context for predictor screens. Translations wrap everything, then
 * repositories and sponsor are provided as composition locals, then the theme, and the content is
 * innermost. Game, competition and season come from the bundle when present and from the theme
 * params otherwise. The sponsor value lives here: content receives a setter callback, and anything
 * below reads the result through LocalSponsor.
 */
package com.bradara.calmetra.predictor.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.bradara.calmetra.core.library.GhRemoteTranslationsProvider
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.util.getSeason
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider

/**
 * Defaults to null when no provider is present, and only composables that read it recompose when
 * it changes.
 */
val LocalSponsor = compositionLocalOf<String?> { null }
/**
 * The default instance has no db or api assigned, so reading them outside LocalProviders throws
 * UninitializedPropertyAccessException.
 */
val LocalRepositories =
    staticCompositionLocalOf<Repositories> { Repositories() }

@Composable
fun I18nProvider(content: @Composable () -> Unit) {
    GhRemoteTranslationsProvider(
        R.raw.gh_predictor_rc_i18n,
        "android-i18n-predictor",
        content,
    )
}

@Composable
fun LocalProviders(
    config: ThemeConfig,
    args: Bundle?,
    updateTheme: Boolean = true,
    content: @Composable (onSponsorChange: (String?) -> Unit) -> Unit
) {
    val context = LocalContext.current
    val params = config.params as? Params ?: Params()

    // Values passed in the bundle take precedence over the theme params
    val gameId = args?.getString("gameId") ?: params.gameId
    // getInt returns 0 for a missing key, so 0 or a negative value falls back; a bundle without
    // competitionId therefore uses params.competitionId.
    val competitionId = args?.getInt("competitionId")
        ?.takeIf { it > 0 } ?: params.competitionId
    val season = getSeason(args) ?: params.season

    // The state is held here so that content can change the sponsor and LocalSponsor picks up the
    // new value.
    var sponsor by remember { mutableStateOf<String?>(null) }

    I18nProvider {
        CompositionLocalProvider(
            LocalRepositories provides remember(context, gameId, competitionId, updateTheme) {
                Repositories().apply {
                    // Repositories are only set up when updateTheme is true
                    if (updateTheme) {
                        db = DB.create(context, gameId)
                        api = API.create(context, gameId, competitionId, null)
                    }
                }
            },
            LocalSponsor provides sponsor
        ) {
            ThemeProvider(
                config.copy(
                    params = params.copy(gameId, competitionId, season)
                )
            ) {
                // remember keeps one setter instance across recompositions, so content gets a
                // stable callback.
                content(remember { { value: String? -> sponsor = value } })
            }
        }
    }
}
