package com.bradara.feature.common.datamodels.lineup

import com.bradara.feature.common.datamodels.general.CoachViewModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder

interface LineupTeamDataModel : TeamLogoHolder {

  fun id(): String?

  fun matchId(): String

  fun name(): String

  /**
   * Field players add coordinates; bench players don't.
   */
  fun fieldPlayers(): List<FieldPlayerDataModel>

  fun benchPlayers(): List<LineUpPlayerDataModel>

  fun coaches(): List<CoachViewModel>

  /**
   * The logo URL of [team] in the competition [contextCompetitionId] (its badge format when there
   * is one).
   */
  fun getClubLogoUrl(team: LineupTeamDataModel, contextCompetitionId: String): String

  fun onPlayerClick(
    teamId: String,
    playerId: String,
    playerName: String?,
    competitionId: String,
    phase: String?,
  )

  fun onTeamClicked(
    teamId: String,
    contextCompetitionId: String,
  )

}
