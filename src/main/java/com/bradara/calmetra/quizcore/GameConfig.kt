/*
 * Holds one game's settings as an immutable data class; every field has a default, so callers set
 * only what differs, and gameId falls back to PLATFORM.UCL.gameId.
 */
package com.bradara.calmetra.quizcore

import androidx.compose.ui.text.font.FontFamily

import com.bradara.calmetra.ui.shared.theme.core.Theme

/**
 * cardConstants is a two-level string map, looked up by two keys, and is empty unless supplied.
 */
data class GameConfig(
    val gameId: String = PLATFORM.UCL.gameId,
    val colors: Colors = Colors(),
    val drawables: Drawables = Drawables(),
    val theme: Theme = Theme(),

    val competitionFont: FontFamily = FontFamily.Default,
    val competitionFontCondensed: FontFamily = FontFamily.Default,

    val adUnitId: String? = null,
    val cardConstants: Map<String, Map<String, String>> = emptyMap(),
)
