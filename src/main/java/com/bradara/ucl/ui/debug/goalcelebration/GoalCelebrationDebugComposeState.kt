/*
 * Holds the goal-celebration debug screen's available lists and current choices of competition,
 * teams, scoring team, player and scores.
 */
package com.bradara.ucl.ui.debug.goalcelebration

import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * Every field except selectedCompetition is nullable, so a state can be built with only a
 * competition chosen.
 */
data class GoalCelebrationDebugComposeState(
  val selectedCompetition: CompetitionSelectorData,
  val competitionsList: List<CompetitionSelectorData>?,
  val teamsList: List<TeamDataModel>?,
  val playersList: List<PlayerSelectorData>?,
  val selectedhomeTeam: TeamDataModel?,
  val selectedawayTeam: TeamDataModel?,
  val selectedScoringTeamId: String?,
  val selectedPlayer: PlayerSelectorData?,
  val selectedHomeTeamScore: Int?,
  val selectedAwayTeamScore: Int?,
)
