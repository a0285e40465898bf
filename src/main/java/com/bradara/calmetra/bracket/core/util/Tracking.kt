/*
 * Helpers that copy chosen tracking pairs into a Bundle or fill braced placeholders in a string,
 * plus a composable that builds TrackingData from composition locals.
 */
package com.bradara.calmetra.bracket.core.util

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bradara.calmetra.bracket.core.LocalSponsor
import com.bradara.calmetra.bracket.core.theme.themeParams

/**
 * Only pairs whose key is in param are written, stored under the plain key without braces.
 */
internal fun Bundle.insertParam(params: Array<out Pair<TrackingParam, String>>, vararg param: TrackingParam) =
	params.filter { it.first in param }.forEach { putString(it.first.value, it.second) }

/**
 * The game id replaces "{gameId}" first, case-sensitively; each pair then replaces its own
 * placeholder, ignoring case.
 */
internal fun String.insertParams(gameId: String, params: Array<out Pair<TrackingParam, String>>) = params.fold(replace(TrackingParam.GameId.param, gameId)) {
		value, param -> value.replace(param.first.param, param.second, true)
}

// region Tracking data
@Composable
fun trackingData() = TrackingData(LocalContext.current, LocalSponsor.current, themeParams())
// endregion
