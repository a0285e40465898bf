/*
 * Pairs a match UI model with bracket header data: title, subtitle and detail title builders, plus
 * a flag for showing the goal message.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

data class BracketMatchUnitUiModel(
    val match: MatchUnitUiModel,
    val headerData: HeaderData,
) {
    data class HeaderData(
        val headerTitle: ComposeStringBuilder,
        val headerSubtitle: ComposeStringBuilder,
        val headerDetailTitle: ComposeStringBuilder,
        val displayGoalMessage: Boolean,
    )
}
