/*
 * Bundles a group standings data model, a league-format flag and a click callback for a mini
 * standings card.
 */
package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel

data class CardViewGroupStandingsMiniModel (
    val IGroupStandingsDataModel: IGroupStandingsDataModel,
    val isStandingsLeagueFormat : Boolean,
    val clickListener: () -> Unit,
)
