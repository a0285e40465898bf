/*
 * Holds one match's lineup, made of both teams, the match events and the display settings, and
 * exposes them through the LineupDataModel interface. Most methods return constructor values or
 * read straight from uiConfig. isTacticalLineUpAvailable is the only method that combines state,
 * checking the lineup status together with the field players of both teams.
 */
package com.bradara.android.core.component.lineup.viewmodel

import com.bradara.feature.common.datamodels.lineup.FieldPlayerDataModel
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.common.datamodels.lineup.MatchEventData
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel

class LineupDataModelImpl(
    private val matchId: String,
    private val status: LineupStatusModel,
    val homeTeam: LineupTeamDataModelImpl,
    val awayTeam: LineupTeamDataModelImpl,
    private val displayBench: Boolean,
    val uiConfig: LineupUIConfig,
    private val events: List<MatchEventData>?,
    private val seasonYear: String?,
    private val phase: String?
) : LineupDataModel {

    override fun matchId(): String = matchId

    override fun displayBench(): Boolean = displayBench

    override fun events(): List<MatchEventData>? = events

    override fun seasonYear(): String? = seasonYear

    override fun phase(): String? = phase

    override fun homeTeamViewModel(): LineupTeamDataModel = homeTeam

    override fun awayTeamViewModel(): LineupTeamDataModel = awayTeam

    /**
     * True only when the status is TACTICAL_AVAILABLE and every field player on both teams has
     * both coordinates. For example, a single home player with a null y makes the whole result
     * false.
     */
    override fun isTacticalLineUpAvailable(): Boolean {
        fun hasPositions(
            teamPlayers: List<FieldPlayerDataModel>
        ) = if (teamPlayers.isEmpty()) {
            true
        } else {
            teamPlayers.all { it.xPosition() != null && it.yPosition() != null }
        }

        val team1HasPositions = hasPositions(homeTeam.fieldPlayers)
        val team2HasPositions = hasPositions(awayTeam.fieldPlayers)

        // The status is checked by equality with TACTICAL_AVAILABLE, so any other status returns
        // false even when every position is present.
        val tacticalLineupSupported = LineupStatusModel.TACTICAL_AVAILABLE == status
        return tacticalLineupSupported && team1HasPositions && team2HasPositions
    }

    /**
     * This flag and the flags that follow are read from uiConfig on each call rather than copied
     * when the object is built.
     */
    override fun displayShareButton(): Boolean = uiConfig.displayShareButton

    override fun addTopBottomMargin(): Boolean = uiConfig.addTopBottomMargin

    override fun allowTeamClick(): Boolean = uiConfig.allowTeamClick

    override fun displayLineupHeaderTitle(): Boolean = uiConfig.displayLineupHeaderTitle

    override fun allowPlayerClick(): Boolean = uiConfig.allowPlayerClick

    override fun displayAdBanner(): Boolean = uiConfig.displayAdBanner

    override fun showBorders(): Boolean = uiConfig.showBorders

    companion object
}
