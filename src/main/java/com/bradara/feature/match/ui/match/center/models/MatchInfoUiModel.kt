package com.bradara.feature.match.ui.match.center.models

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * UI model for displaying basic match information.
 *
 * @property matchDate Match date text
 * @property round Tournament round name
 * @property leg Leg information for two-legged ties
 */
data class MatchInfoUiModel(
    val matchDate: ComposeStringBuilder,
    val round: String?,
    val leg: String?
)
