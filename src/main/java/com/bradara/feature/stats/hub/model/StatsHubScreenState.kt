/*
 * Holds what the stats hub screen shows: the selected tab and phase next to the available ones,
 * plus gender, season, background resource and whether sharing is enabled.
 */
package com.bradara.feature.stats.hub.model

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData

data class StatsHubScreenState(
    val selectedTab: StatsHubTabType,
    val gender: Gender,
    val tabs: List<StatsHubTabType>,
    val statsPhases : List<StatsPhaseDropDownSelectorData>,
    val selectedPhase: StatsPhaseDropDownSelectorData,
    val season: String,
    val backgroundResId: Int,
    val isShareEnabled: Boolean
)
