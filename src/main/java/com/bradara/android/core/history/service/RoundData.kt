/*
 * Holds a round's display name, competition order and round mode together.
 */
package com.bradara.android.core.history.service

import com.bradara.feature.match.ui.data.legacy.RoundModeModel

data class RoundData(
    val displayName: String,
    val roundOrderInCompetition: Int,
    val roundMode: RoundModeModel,
)
