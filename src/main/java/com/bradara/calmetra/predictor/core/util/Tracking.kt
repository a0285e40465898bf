/*
 * Helpers that gather tracking inputs and fill tracking placeholders.
 */
package com.bradara.calmetra.predictor.core.util

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bradara.calmetra.predictor.core.LocalSponsor
import com.bradara.calmetra.predictor.core.theme.themeParams

/**
 * Reads composition locals, so it can only run inside a composable.
 */
@Composable
fun trackingData() = TrackingData(LocalContext.current, LocalSponsor.current, themeParams())
/**
 * Keys each entry by value, not by the braced placeholder.
 */
fun Bundle.insertParam(
    params: Array<out Pair<TrackingParam, String>>,
    vararg param: TrackingParam
) =
    params.asSequence().filter { it.first in param }
        .forEach { putString(it.first.value, it.second) }

/**
 * Replaces {gameId} first, then each pair's placeholder ignoring case. Unknown placeholders stay
 * as written.
 */
fun String.insertParams(
    gameId: String,
    params: Array<out Pair<TrackingParam, String>>
) = replace(TrackingParam.GameId.param, gameId)
    .run { params.fold(this) { accu, next -> next.run { accu.replace(first.param, second, true) } } }
