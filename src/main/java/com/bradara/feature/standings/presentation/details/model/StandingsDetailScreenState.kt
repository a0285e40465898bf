/*
 * Holds a detail screen's title, an optional group standing model and an untyped item list.
 */
package com.bradara.feature.standings.presentation.details.model

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

data class StandingsDetailScreenState(
    val title: String,
    val groupStandingsModel: GroupStandingUIModel?,
    val items: List<Any>
)
