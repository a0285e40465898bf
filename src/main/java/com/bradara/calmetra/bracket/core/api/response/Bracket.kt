/*
 * Serializable response that wraps a bracket as its list of phases.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.Phase
import kotlinx.serialization.Serializable

@Serializable
data class Bracket(
    val phases: List<Phase>
)
