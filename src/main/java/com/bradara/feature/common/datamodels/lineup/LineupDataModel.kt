/*
 * Describes one match's lineup screen: display flags, both teams' data, and optional phase, season
 * and event list.
 */
package com.bradara.feature.common.datamodels.lineup

interface LineupDataModel {

  fun matchId(): String

  fun isTacticalLineUpAvailable(): Boolean

  fun allowTeamClick(): Boolean

  fun allowPlayerClick(): Boolean

  fun displayAdBanner(): Boolean

  fun addTopBottomMargin(): Boolean

  fun displayBench(): Boolean

  fun displayShareButton(): Boolean

  fun showBorders(): Boolean

  fun homeTeamViewModel(): LineupTeamDataModel

  fun awayTeamViewModel(): LineupTeamDataModel

  fun displayLineupHeaderTitle(): Boolean

  /**
   * Nullable, matching the nullable phase parameter of LineupTeamDataModel.onPlayerClick.
   */
  fun phase(): String?

  fun seasonYear(): String?

  fun events(): List<MatchEventData>?

}
