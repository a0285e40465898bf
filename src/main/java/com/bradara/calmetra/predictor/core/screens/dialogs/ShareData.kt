/*
 * Carries sharing inputs: a name, a past flag, a share page with its hash, and a tracking callback
 * taking an Event and parameter pairs.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.TrackingParam

data class ShareData(
    val mdName: String,
    val isPast: Boolean,
    val sharePageHash: String,
    val sharePage: String,
    val track: (Event, Array<out Pair<TrackingParam, String>>) -> Unit
)
