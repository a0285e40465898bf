/*
 * Models the rows of a match statistics list. Each subclass passes a fixed view type to the base
 * class, so every row carries its layout kind: either a man-of-the-match card for one player, or a
 * stat with home and away player lists.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import androidx.annotation.DrawableRes
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player

sealed class MatchStatsUiModel(val viewType: MatchStatsViewType) {
    data class ManOfTheMatch(val statsId: Int, val statsCode: String?, val statsName: String?, val player: Player, val bottomLabel: String): MatchStatsUiModel(viewType = MatchStatsViewType.MAN_OF_THE_MATCH_VIEW_TYPE)
    data class OtherStat(val statsId: Int, val statsCode: String?, val statsName: String?, @DrawableRes val iconId: Int?, val homePlayers: List<Player>?, val awayPlayers: List<Player>?): MatchStatsUiModel(viewType = MatchStatsViewType.OTHER_STAT_VIEW_TYPE)
}
