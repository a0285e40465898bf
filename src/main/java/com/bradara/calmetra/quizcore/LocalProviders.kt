/*
 * Defines composition locals for game parameters, translations, tracking, sponsor, window inset,
 * config and navigation controller, plus a composable that supplies all of them to its content at
 * once. Descendants read the values through .current, and getTranslation looks strings up in
 * LocalTranslations. Outside the provider, each static local falls back to its default value.
 */
package com.bradara.calmetra.quizcore

import androidx.compose.ui.unit.dp
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.ui.GameInset

val LocalParams = staticCompositionLocalOf { GameConfig() }
val LocalTranslations = staticCompositionLocalOf<Map<String, String>> { emptyMap() }
val LocalTracking = staticCompositionLocalOf<Track?> { null }
val LocalAppSponsor = staticCompositionLocalOf<Sponsor?> { null }
val LocalGameWindowInset = staticCompositionLocalOf<GameInset?> { GameInset(0.dp, 0.dp, null) }
val LocaleGameConfig = staticCompositionLocalOf<Config?> { Config() }
/**
 * Reading this local with no provider above it throws. Inside LocalProviders it is always
 * provided, so a null controller yields null rather than an error. Unlike the static locals, a
 * change here recomposes only the code that reads it.
 */
val LocalNavController = compositionLocalOf<NavController?> { error("No NavController found!") }

@Composable
fun LocalProviders(
    config: GameConfig,
    bundle: Bundle?,
    translations: Map<String, String>,
    track: Track? = null,
    sponsor: Sponsor? = null,
    inset: GameInset? = GameInset(0.dp, 0.dp, null),
    gameConfig: Config? = Config(),
    controller: NavController? = rememberNavController(),
    content: @Composable () -> Unit
) {
    // A "gameId" string in the bundle overrides config.gameId. If the bundle is null or lacks that
    // key, the config's own id is kept.
    val id = bundle?.getString("gameId") ?: config.gameId
    CompositionLocalProvider(
        LocalParams provides config.copy(gameId = id),
        LocalTranslations provides translations,
        LocalTracking provides track,
        LocalAppSponsor provides sponsor,
        LocalGameWindowInset provides inset,
        LocaleGameConfig provides gameConfig,
        LocalNavController provides controller,
        content = { content() }
    )
}

@Composable
fun String.getTranslation(default: String): String {
    // The receiver is the key, so "title".getTranslation("Title") returns "Title" when the map has
    // no "title" entry.
    return LocalTranslations.current[this] ?: default
}
