package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

/**
 * Footer of a match decided on penalties: the shoot-out score, the result text and the text of
 * the link to the match details.
 */
data class ResultPenaltiesFooterData(
    val status: MatchStatusModel,
    val matchDate: MatchDate,
    val homeScore: Int,
    val awayScore: Int,
    val resultText: ComposeStringBuilder,
    val ctaText: ComposeStringBuilder,
) : BaseMatchUnitFooterData()
