/*
 * Resolves the game, competition and season from an optional Bundle, falling back to the theme's
 * Params. It then wraps content in remote translations, the repository and sponsor composition
 * locals, and a theme whose params carry the resolved values. Content gets a callback that writes
 * the remembered sponsor state, so descendants reading LocalSponsor recompose with the new value.
 */
package com.bradara.calmetra.bracket.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.util.getSeason
import com.bradara.calmetra.core.library.GhRemoteTranslationsProvider
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider

/**
 * Null wherever no LocalProviders sits above, and until content reports a sponsor.
 */
val LocalSponsor = compositionLocalOf<String?> { null }

/**
 * The default factory gives a Repositories whose db and api are unset, so reading them outside
 * LocalProviders throws.
 */
val LocalRepositories = staticCompositionLocalOf(::Repositories)

@Composable
fun I18nProvider(content: @Composable () -> Unit) {
    GhRemoteTranslationsProvider(
        rawResId = R.raw.gh_bracket_rc_i18n,
        key = "android-i18n-bracket",
        content = content,
    )
}

@Composable
fun LocalProviders(
    config: ThemeConfig,
    bundle: Bundle?,
    enableRepositories: Boolean = true,
    content: @Composable (onSponsor: (String) -> Unit) -> Unit,
) {
    val context = LocalContext.current
    // Params of any other type, or null, fall back to a default Params.
    val params = config.params as? Params ?: Params()

    // Try to get gameId and competitionId from bundle, fall back to params defaults
    val gameId = bundle?.getString("gameId") ?: params.gameId
    val competitionId = if (bundle != null) {
        // getInt yields 0 for a missing key, so zero or negative counts as absent: a bundle
        // without competitionId uses params.competitionId.
        bundle.getInt("competitionId").takeIf { it > 0 } ?: params.competitionId
    } else {
        params.competitionId
    }
    val season = getSeason(bundle) ?: params.season
    val sponsor = remember { mutableStateOf<String?>(null) }

    I18nProvider {
        // Built once per context, game, competition and enableRepositories. With enableRepositories
        // false, its db and api stay unset and throw on access.
        val repositories = remember(context, gameId, competitionId, enableRepositories) {
            Repositories().apply {
                if (enableRepositories) {
                    db = DB.create(context, gameId)
                    api = API.create(context, gameId, competitionId, null)
                }
            }
        }

        CompositionLocalProvider(
            LocalRepositories provides repositories,
            LocalSponsor provides sponsor.value
        ) {
            ThemeProvider(
                config.copy(
                    params = params.copy(
                        gameId = gameId,
                        competitionId = competitionId,
                        season = season
                    )
                )
            ) {
                // Writing sponsor.value recomposes the provider above, changing LocalSponsor for
                // all of content.
                content { sponsor.value = it }
            }
        }
    }
}
