package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.calmetra.quizcore.leaderboard.presentation.DispatchingLambda

/**
 * Bundles the standings data, its league-format flag and the click handler that the mini standings
 * card needs.
 */
data class CardViewGroupStandingsMiniModel (
    val IGroupStandingsDataModel: IGroupStandingsDataModel,
    val isStandingsLeagueFormat : Boolean,
    val clickListener: DispatchingLambda,
)
