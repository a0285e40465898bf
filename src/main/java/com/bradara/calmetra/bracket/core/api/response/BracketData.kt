/*
 * Serializable response that bundles a bracket with its teams, bonus questions and season.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.Team
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The questions property maps to the bonus_predictions serial name.
 */
@Serializable
data class BracketData(
    val bracket: Bracket,
    val teams: List<Team>,
    @SerialName("bonus_predictions")
    val questions: List<Question>,
    val season: Season
)
