/*
 * Turns a match's raw stat list into UI models for the stats section, dropping stats that are
 * unknown or have no players. toMatchStatsUiModel matches each stat to StatsEnum by id. The
 * man-of-the-match stat becomes a single-player model. Every other known stat becomes a model that
 * splits its players into home and away lists by team id, with an icon taken from the enum entry
 * whose name equals the stat code.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Stat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchStatsUiModelMapper @Inject constructor(
    val store: Store
) {

    fun toMatchStatsUiModel(
        matchDetail: MatchDetail,
        stats: List<Stat>,
        store: Store
    ): List<MatchStatsUiModel> {

        val matchStatsList: List<MatchStatsUiModel> =
            stats.mapNotNull { stat ->
                val matchStat = StatsEnum.values().find { it.statsId == stat.statId }
                when (matchStat) {
                    null -> null
                    StatsEnum.MOM -> toManOfTheMatchUiModel(stat)
                    else -> {
                        // Stat id 10 lists its players under the opposite team
                        val homeTeamId =
                            if (stat.statId == 10)
                                matchDetail.atId
                            else matchDetail.htId

                        val awayTeamId =
                            if (stat.statId == 10)
                                matchDetail.htId
                            else
                                matchDetail.atId


                        // Team ids are compared as strings, so an id of 5 becomes "5" and must
                        // equal each player's teamId text exactly.
                        toOtherStatUiModel(
                            homeTeamId.toString(),
                            awayTeamId.toString(),
                            stat,
                            store
                        )
                    }
                }
            }

        return if (matchStatsList.isEmpty()) emptyList()
        else matchStatsList
    }

    private fun toManOfTheMatchUiModel(stat: Stat): MatchStatsUiModel? {

        // An absent or empty player list gives null, so the stat is left out; only the first
        // player is shown, and the label uses the injected store field, not the store argument.
        val manOfTheMatch = stat.players?.firstOrNull() ?: return null

        return MatchStatsUiModel.ManOfTheMatch(
            statsId = stat.statId ?: -1,
            statsCode = stat.statCode,
            statsName = stat.statName,
            player = manOfTheMatch,
            bottomLabel = store.getTranslation("matchesPlayerOfTheMatch")
        )
    }

    private fun toOtherStatUiModel(
        homeTeamId: String,
        awayTeamId: String,
        stat: Stat,
        store: Store
    ): MatchStatsUiModel? {

        val players = stat.players
        if (players.isNullOrEmpty()) return null

        // A missing stat id falls back to -1, as in the man-of-the-match model.
        val statId = stat.statId ?: -1
        val statCode = stat.statCode

        // Unlike the man-of-the-match model, the shown name is the translation of the stat code,
        // and it is null when the code is null.
        val statName = statCode?.let { store.getTranslation(it) }

        val statsEnum =
            StatsEnum.values().firstOrNull { it.name == stat.statCode }

        val icon = statsEnum?.let { getIconResId(it) }

        // Players whose teamId matches neither team appear in neither list.
        val homePlayers = players.filter {
            it.teamId == (homeTeamId)
        }

        val awayPlayers = players.filter {
            it.teamId == (awayTeamId)
        }

        return MatchStatsUiModel.OtherStat(
            statsId = statId,
            statsCode = statCode,
            statsName = statName,
            iconId = icon,
            homePlayers = homePlayers,
            awayPlayers = awayPlayers
        )
    }


    /**
     * Only MOM has no icon; PS and SS share the same drawable.
     */
    private fun getIconResId(se: StatsEnum): Int? {

        return when (se) {

            StatsEnum.GS ->
                R.drawable.uclfantasy_ic_stats_goal_regular

            StatsEnum.GA ->
                R.drawable.uclfantasy_ic_stats_assists

            StatsEnum.RC ->
                R.drawable.uclfantasy_ic_stats_red_card

            StatsEnum.YC ->
                R.drawable.uclfantasy_ic_stats_yellow_card

            StatsEnum.OG ->
                R.drawable.uclfantasy_ic_stats_own_goal

            StatsEnum.SS ->
                R.drawable.uclfantasy_ic_fantasy_stats_shot_saved

            StatsEnum.MOM -> null

            StatsEnum.PS ->
                R.drawable.uclfantasy_ic_fantasy_stats_shot_saved

            StatsEnum.PM ->
                R.drawable.uclfantasy_ic_stats_goal_penalty_missed
        }
    }
}
