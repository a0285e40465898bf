/*
 * Holds the list of competition switcher entries alongside the single entry currently selected.
 */
package com.bradara.feature.stats.comparison.components.header.model

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem

data class CompetitionSwitcherData(
    val items: List<CompetitionSwitcherItem>,
    val selectedItem: CompetitionSwitcherItem,
)
