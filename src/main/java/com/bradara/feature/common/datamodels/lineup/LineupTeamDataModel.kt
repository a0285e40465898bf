package com.bradara.feature.common.datamodels.lineup

import com.bradara.feature.common.datamodels.general.CoachViewModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder

interface LineupTeamDataModel : TeamLogoHolder {

  fun id(): String

  fun matchId(): String

  fun name(): String

  /**
   * Field players add coordinates; bench players don't.
   */
  fun fieldPlayers(): List<FieldPlayerDataModel>

  fun benchPlayers(): List<LineUpPlayerDataModel>

  fun coaches(): List<CoachViewModel>

  /**
   * Member extension: callable only where a LineupTeamDataModel is the receiver in scope.
   */
  fun LineupTeamDataModel.getClubLogoUrl(key: String): String?

  fun onPlayerClick(
    playerId: String,
    playerName: String,
    teamId: String?,
    country: String,
    shirtNumber: String?,
  )

  fun onTeamClicked(
    teamId: String,
    teamName: String,
  )

}
