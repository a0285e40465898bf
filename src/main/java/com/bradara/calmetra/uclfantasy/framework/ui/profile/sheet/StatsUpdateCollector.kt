/*
 * Builds the stats section of the player profile state from each fixture UI item. Only announced
 * fixtures produce content. For those, the player's stats and points for the fixture's mId are
 * looked up in the current state. The match status then picks between a training-contention note,
 * a did-not-play note or a per-stat breakdown with total points. Any other item clears the
 * section.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStatsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.profile.toMatchStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StatsUpdateCollector(
    private val scope: CoroutineScope,
    private val viewModel: MVIPlayerProfileViewModel
) : FlowCollector<FixtureUiData> {
    override suspend fun emit(fixtureUiData: FixtureUiData) {
        if (fixtureUiData is FixtureUiData.AnnouncedFixture) {
            val fixture = fixtureUiData.fixture
            // The first entry with the fixture's mId wins; the result is null when there are no
            // stats or none for this match.
            val stats = viewModel.currentState.playerDetailStats?.stats?.firstOrNull { it.mId == fixture.mId }
            val points = viewModel.currentState.playerDetailStats?.points?.firstOrNull { it.mId == fixture.mId }

            // A missing or non-numeric status, or one that toMatchStatus maps to null, is treated
            // as upcoming.
            val matchStatus = fixture.matchStatus?.toIntOrNull().toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING

            val statsUiModel = when (matchStatus) {
                // An upcoming match shows the trained info only when it is non-empty; otherwise
                // the section is null.
                MatchStatusEnum.IS_UPCOMING -> if (viewModel.currentState.player.trained.isNotEmpty()) {
                    StatsUiModel.NextGameContention(viewModel.currentState.player.trained)
                } else null
                MatchStatusEnum.IS_LOCK,MatchStatusEnum.IS_FINISHED -> {
                    // Did-not-play needs oF at or below zero, with missing stats counting as 0,
                    // and a raw status equal to the finished value. A locked match with no
                    // appearances still gets the breakdown.
                    if (((stats?.oF ?: 0) <= 0) && MatchStatusEnum.IS_FINISHED.value.toString() == fixture.matchStatus) {
                        StatsUiModel.DidNotPlay(viewModel.store.getTranslation("matchNotPlayed") { "Did not play" }, true)
                    } else {
                        // Only stat keys with a positive value for this match are listed
                        val statsItems = viewModel.store.config?.statsKeys?.filter { stats?.getStats(it)?.toInt()?.let { value -> value > 0 } ?: false }
                            ?.mapNotNull { key ->
                                val statValue = stats?.getStats(key)
                                val pointValue = points?.getPoints(key)
                                if (statValue != null && pointValue != null) {
                                    val pointsInt = pointValue.toInt()
                                    val statInt = statValue.toInt()
                                    if (statInt > 0) {
                                        // For mOM the count is left out when it is 1 and the item
                                        // is flagged true: 1 gives " <label>" and 2 gives "2
                                        // <label>".
                                        if (key == "mOM") StatsItem(
                                            "${if (statInt == 1) "" else "$statInt"} ${
                                                viewModel.store.getTranslation(
                                                    getStatsTransKey(statInt, key)
                                                )
                                            }", pointsInt.toString(), true
                                        )
                                        else StatsItem(
                                            "$statInt ${viewModel.store.getTranslation(getStatsTransKey(statInt, key))}",
                                            pointsInt.toString()
                                        )
                                    } else null
                                } else null
                            } ?: emptyList()
                        // The header starts with a space followed by the total. For example,
                        // tPoints 7 gives " 7 " plus the translation for 7's points key, and
                        // missing points count as 0. The last argument is true only if some item
                        // was built.
                        StatsUiModel.Stat(
                            " ${points?.tPoints ?: 0} ${viewModel.store.getTranslation((points?.tPoints ?: 0).getPtsTransKey())}",
                            statsItems,
                            statsItems.isNotEmpty()
                        )
                    }
                }
            }
            viewModel.setState { copy(statsUiModel = statsUiModel) }
        } else {
            // Non-announced fixtures clear any earlier stats section.
            viewModel.setState { copy(statsUiModel = null) }
        }
    }
}
