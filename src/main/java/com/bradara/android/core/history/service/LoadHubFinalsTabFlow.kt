/*
 * Emits a single list for the finals tab by grouping historical final matches by decade into
 * titled cards, with the sponsor bar view model placed first when one exists and an SRP banner
 * inserted afterwards. When loadHistoricalFinalMatches returns null, an empty list is emitted.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryFinalsMatchesCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun HistoryService.loadHubFinalsTab(): Flow<List<Any>> =
    flow {
        val historicalFinals = matchService.loadHistoricalFinalMatches()

        val finalsTabListOfAny =
            historicalFinals?.let { historicalFinalsNotNull ->
                // Finals are grouped by the decade of their season year
                val groupedFinals: List<HistoryFinalsMatchesCard> =
                    historicalFinalsNotNull
                        .groupBy { matchWrapper ->
                            val seasonString = ContextStringUtil.adjustSeasonYear(matchWrapper.matchData.seasonYear)
                            // Integer division floors the year to its decade, so 1987 gives 198 *
                            // 10 = 1980 and the card title "1980s"; groupBy keeps first-encounter
                            // order, so cards follow the order in which the matches arrive.
                            seasonString.div(10) * 10
                        }.map { (seasonStartYear, matchesInRound) ->
                            val cardTitle = "${seasonStartYear}s"
                            val matches =
                                matchesInRound.map { matchWrapper ->
                                    matchUnitCompositionMapper.buildUnit(matchWrapper)
                                }
                            HistoryFinalsMatchesCard(matches = matches, title = cardTitle)
                        }

                val finalsContent: MutableList<Any> = mutableListOf()
                val sponsorBarViewModel = createLegacySponsorBarViewModel()
                // A null sponsor bar adds nothing, so the decade cards then start the list.
                sponsorBarViewModel?.let { finalsContent.add(0, it) }
                finalsContent.addAll(groupedFinals)

                // Runs only after the sponsor bar and all cards are added, so the banner is placed
                // within the finished list.
                insertSrpBanner(finalsContent, 1)
                finalsContent
            }.orEmpty()

        emit(finalsTabListOfAny)
    }
