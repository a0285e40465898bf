/*
 * Carries a hash string and a tracking callback that takes an event plus tracking-parameter/value
 * pairs.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.TrackingParam
import kotlin.Pair

data class SaveImageData(
    val hash: String,
    val track: (Event, Array<Pair<TrackingParam, String>>) -> Unit
)
