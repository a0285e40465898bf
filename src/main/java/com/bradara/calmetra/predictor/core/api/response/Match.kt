/*
 * Serializable response pairing a nullable match model, aliased on import because it shares this
 * class's name, with optional sync data.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.Sync
import kotlinx.serialization.Serializable
import com.bradara.calmetra.predictor.core.model.Match as MatchModel

@Serializable
data class Match(
    var item: MatchModel?,
    var sync: Sync? = null
)
