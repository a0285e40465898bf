/*
 * Builds the season matches tab by grouping the season's matches by round and then by matchday,
 * with a heading per round and one card per matchday. It re-adds the SRP banner right after a
 * final round and the best-memories video card after a later round. The flow emits the list once.
 */
package com.bradara.android.core.history.service

import android.annotation.SuppressLint
import android.content.Context
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonMatchesCard
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@SuppressLint("CheckResult")
internal fun HistoryService.loadSeasonHubMatchesTab(seasonId: Int, context: Context): Flow<List<Any>> = flow {
    val videoCard = loadBestMemories(context, seasonId)
    val matches = loadMatchesBySeason(seasonId)
    val srpBanner = createSrpBanner()
    val initialList = flattenToList(videoCard, matches, srpBanner)
    val contentList = ArrayList<Any>(matches.orEmpty().size)
    // groupBy keeps first-appearance order, so rounds follow the order in which the matches were
    // loaded. Matches with no round share a null key, which gets no heading.
    val groupedMatches = matches.orEmpty()
            .groupBy { matchViewModel ->
                val round = matchViewModel.match.matchData.round
                val stage = round?.let { RoundData(it.displayName, it.orderInCompetition, it.mode) }

                stage
            }.mapValues { (_, matches) ->
                matches.groupBy {
                    // Inside a round, matches are split by matchday name. Matches without one form
                    // a card whose title is null.
                    it.match.matchData.matchday?.displayName
                }
            }
    // These flags carry a decision from one round over to the start of the next round's entries.
    var isAfterFinal = false
    var hasMoved = false
    var finalOrder = -1L

    groupedMatches.entries.forEach { stageEntry ->
        if (isAfterFinal) {
            isAfterFinal = false
            srpBanner?.let { contentList.add(it) }
        }

        if (hasMoved) {
            hasMoved = false
            videoCard?.let { contentList.add(it) }
        }

        val smallText = stageEntry.key?.let {
            HistoryBigTextImpl(it.displayName)
        }

        smallText?.let { contentList.add(it) }

        stageEntry.value.entries.mapTo(contentList) { roundEntry ->
            val matchList = roundEntry.value.map {
                matchUnitCompositionMapper.buildUnit(wrapper = it.match)
            }

            HistorySeasonMatchesCard(
                matches = matchList,
                title = roundEntry.key
            )
        }

        val stageOrder = stageEntry.key?.roundOrderInCompetition

        // Example: a final with order 5 sets finalOrder to 5. A later round with order 4 sets
        // hasMoved, so the video card comes before the round after it. A final without an order
        // leaves finalOrder at -1, and then hasMoved is never set.
        if (stageEntry.key?.roundMode == RoundModeModel.FINAL) {
            isAfterFinal = true
            finalOrder = stageOrder?.toLong() ?: -1
        } else if (finalOrder > -1 && stageOrder?.toLong() == finalOrder - 1) {
            hasMoved = true
        }
    }

    val groupedMatchesList = contentList.filterNotNull()

    emit(groupedMatchesList)
}
