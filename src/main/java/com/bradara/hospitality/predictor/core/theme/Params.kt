/*
 * Holds the predictor's configuration values, including competition, game, tracking name, card
 * size and an optional placeholder image, and reads the instance provided through LocalParams.
 */
package com.bradara.hospitality.predictor.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalParams

data class Params(
    val competitionId: Int,
    val gameId: String,
    val trackingName: String,
    val cardSize: Dp,
    val imagePlaceholder: Painter? = null,
) : com.bradara.calmetra.ui.shared.theme.core.Params

/**
 * The cast fails at runtime unless this Params type was the one provided.
 */
@Composable
fun currentParams(): Params =
    LocalParams.current as Params
