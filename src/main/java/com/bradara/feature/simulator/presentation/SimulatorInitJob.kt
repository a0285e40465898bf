/*
 * Builds the simulator's first screen state from group-stage matches and then keeps it current
 * from live match updates. The finished results are replayed matchday by matchday to produce a
 * base table, and the user's stored predictions are then applied on top of it to produce the
 * simulation table. Both tables are stored on the SimulatorCalculator, which the view model holds,
 * before the bracket, table rows and per-matchday panels are built from it. Once the full UI state
 * has been pushed, run stays suspended collecting match polling updates, so callers should launch
 * it in a coroutine scope they can cancel.
 */
package com.bradara.feature.simulator.presentation

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.core.utils.toLinkedHashMap
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchDay
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelDividerUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelRowUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelTitleUiModel
import com.bradara.feature.simulator.data.SimulatorCalculator
import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.simulator.data.data.applyQualificationStatus
import com.bradara.feature.simulator.data.data.applyMatchResult
import com.bradara.feature.simulator.data.data.sortTable
import com.bradara.feature.simulator.data.data.toTeamInfoDataModel
import com.bradara.feature.simulator.data.data.updateRankTrends
import kotlinx.coroutines.flow.collectLatest

/**
 * Holds no state of its own; every repository, preference store and result lives on the given view
 * model, which this job reads from and writes into.
 */
internal class SimulatorInitJob (
    val simulatorViewModel: SimulatorScreenViewModel
){

   /**
    * Steps run in a fixed order: fetch matches, build the calculator, compute the base table,
    * apply predictions, build the bracket, then emit UI state and start polling. Later steps read
    * values that earlier steps stored on the view model.
    */
   suspend fun run(){
       val season = simulatorViewModel.seasonProvider.getSeason(simulatorViewModel.competitionId)
       // Only matches of the group phase for the resolved season are requested, and every table,
       // panel and count below is derived from this list.
       val groupStageMatches =
           simulatorViewModel.matchRepository.getMatches(
               arrayOf(simulatorViewModel.competitionId),
               phase = "GROUP",
               type = "TOURNAMENT",
               season = season
           ) ?: run{
               // On a null result the job stops here, so no calculator is built, no UI state
               // beyond the error is pushed and polling never starts.
               simulatorViewModel.emitErrorState()
               return
           }


          // Must run before userSimulationDataManager is read a few lines below, because that
          // property is taken from the view model after this call.
          simulatorViewModel.initUserSimulationDataManager(groupStageMatches)
          val rsTable = simulatorViewModel.rsRepository.getTable(simulatorViewModel.competitionId, null, null)

          val favouriteTeams = simulatorViewModel.preferences.storage.getFavouriteTeams()
          val followedLiveTeams = simulatorViewModel.preferences.storage.getLiveTeams()
          val userSimulationDataManager = simulatorViewModel.userSimulationDataManager
          // The lazy value is cast to Boolean and passed as groupStageFinished to the calculator
          // and to both applyQualificationStatus calls.
          val groupStageFinished = simulatorViewModel.matchdayConfigLazy.value as Boolean

          val simulatorCalculator = SimulatorCalculator(
               matches = groupStageMatches,
               table = rsTable,
               favouriteTeams = favouriteTeams,
               liveTeams = followedLiveTeams,
               userSimulationData = userSimulationDataManager,
               groupStageFinished = groupStageFinished
           )
          // Stored on the view model so that the code after the bracket setup, and
          // onMatchesUpdated later, read this same instance back through
          // simulatorViewModel.simulatorCalculator.
          simulatorViewModel.simulatorCalculator = simulatorCalculator

          // Sorting by matchday id before groupBy gives a map whose keys are in ascending matchday
          // order, because groupBy keeps the order in which keys first appear. Matches without a
          // matchday are dropped, and the replay below depends on this ascending order.
          val finishedMatches =
              groupStageMatches.filter { it ->
                  it.status == MatchStatus.FINISHED
              }.sortedBy {
                  it.matchDay?.id
              }.groupBy {
                  it.matchDay?.id
              }.filter {
                  it.key != null
              }.mapKeys {
                  it.key!!
              }

          // Lists every non-null team playing in a LIVE match, used to set the last flag of each
          // initial row.
          val liveTeams =
               groupStageMatches.filter { it ->
                  it.status == MatchStatus.LIVE
              }.map {
                  listOf(it.homeTeam, it.awayTeam)
              }.flatten().filterNotNull()


           // Teams are taken from the home side of each match only, one entry per team id.
           val allUniqueTeams = groupStageMatches.mapNotNull {
                   it.homeTeam
               }.distinctBy {
                   it.id
               }

           // Each team starts with a STABLE trend, eight zero values and a null, and its last
           // value is true when the team appears in a live match.
           var initialSimulationDataSet = ArrayList<SimulatorDataRow>(allUniqueTeams.map { team ->
               SimulatorDataRow(
                   team.id,
                   team.toTeamInfoDataModel(
                       localeLangauge = simulatorCalculator.table
                   ),
                   RankTrend.STABLE,
                   0,
                   0,
                   0,
                   0,
                   0,
                   0,
                   0,
                   0,
                   null,
                   liveTeams.any { liveTeam ->
                       liveTeam.id == team.id
                   }
               )
           })

            // Replays the finished matches matchday by matchday to build the initial table
            val allPredictions = ArrayList<SimulatorDataRow>()
            allPredictions.addAll(initialSimulationDataSet)
            // For each matchday, a copy of the current table is updated with that day's results,
            // sorted, and then compared with the previous order to set rank trends. For example, a
            // team in third place after matchday 1 that moves to first after matchday 2 gets its
            // trend computed against that third place.
            finishedMatches.forEach { (_, value) ->
                val recalculatedSimulationTable = allPredictions.toList().toMutableList()
                // Maps each row's clubquipeId to its position in the copy. It is rebuilt for every
                // matchday because sortTable reorders rows at the end of each pass.
                val clubqiupeIndecies = HashMap<String?, Int>().also {
                    recalculatedSimulationTable.forEachIndexed { index, simulatorDataRow ->
                        it[simulatorDataRow.clubquipeId] = index
                    }
                }
                value.forEach {
                    val homeTeam = it.homeTeam
                    val awayTeam = it.awayTeam
                    val matchResult = it.score

                    val homeTeamClubquipeId = homeTeam?.id
                    val awayTeamClubquipeId = awayTeam?.id

                    // A match is skipped when either team or either team id is missing. A missing
                    // score counts as 0-0, so a finished 2-1 match gives the home row
                    // applyMatchResult(true, 2, 1) and the away row applyMatchResult(false, 2, 1).
                    if(!(homeTeam == null || awayTeam == null || homeTeamClubquipeId == null || awayTeamClubquipeId == null)){
                        clubqiupeIndecies[homeTeamClubquipeId]?.let { homeIndex ->
                            recalculatedSimulationTable[homeIndex] = recalculatedSimulationTable[homeIndex].applyMatchResult(
                                isHome = true,
                                homeScore = matchResult?.total?.home ?: 0,
                                awayScore = matchResult?.total?.away ?: 0
                            )

                            // The away row is looked up only inside the home lookup, so when the
                            // home team has no row the away team's result is not applied either.
                            clubqiupeIndecies[awayTeamClubquipeId]?.let { awayIndex ->
                                recalculatedSimulationTable[awayIndex] = recalculatedSimulationTable[awayIndex].applyMatchResult(
                                    isHome = false,
                                    homeScore = matchResult?.total?.home ?: 0,
                                    awayScore = matchResult?.total?.away ?: 0
                                )
                            }
                        }

                    }
                }

                // Sorting only after all of the matchday's results are applied means positions
                // reflect the whole matchday rather than single matches.
                recalculatedSimulationTable.sortTable(languageHelper = simulatorCalculator.rankingData)
                // Must run before allPredictions is cleared, because allPredictions still holds
                // the previous matchday's order that trends are measured against.
                recalculatedSimulationTable.updateRankTrends(initialTable = allPredictions)
                allPredictions.clear()
                allPredictions.addAll(recalculatedSimulationTable)
            }

            // The base table without user predictions is stored as initalTable and serves as the
            // reference for the simulation table's rank trends.
            allPredictions.applyQualificationStatus(groupStageFinished = groupStageFinished)
          simulatorCalculator.initalTable = allPredictions

           // Applies the stored user predictions; predictions of unknown matches are dropped
           val preSimulatedTable = allPredictions.toList().toMutableList().also { table ->
               val obsoleteMatchIds = ArrayList<String>()
               // Stored predictions are applied all at once on top of the finished results, not
               // matchday by matchday. Each prediction maps a match code to a home and away score
               // pair.
               for (pair in userSimulationDataManager.predictions.toList()){
                   val matchCode = pair.first
                   val scores = pair.second
                   val matchData = simulatorCalculator.matchTeams[matchCode]
                   // A prediction whose code is absent from matchTeams is collected and removed
                   // only after the loop has finished.
                   if (matchData == null) {
                       obsoleteMatchIds.add(matchCode)
                       continue
                   }
                   // matchData holds the two team ids of the match, first for home and second for
                   // away, which locate the rows to update.
                   val homeIndex = table.indexOfFirst { it.clubquipeId == matchData.first }
                   val awayIndex = table.indexOfFirst { it.clubquipeId == matchData.second }
                   table[homeIndex] = table[homeIndex].applyMatchResult(
                       isHome = true,
                       homeScore = scores.first,
                       awayScore = scores.second
                   )
                   table[awayIndex] = table[awayIndex].applyMatchResult(
                       isHome = false,
                       homeScore = scores.first,
                       awayScore = scores.second
                   )
              }
              for (matchId in obsoleteMatchIds) {
                  userSimulationDataManager.predictions.remove(matchId)
              }
           }

           // Sorting once after every prediction is applied gives the simulated standings, and the
           // trends then show movement relative to the real base table.
           preSimulatedTable.sortTable(languageHelper = simulatorCalculator.rankingData)
           preSimulatedTable.updateRankTrends(simulatorCalculator.initalTable)
           preSimulatedTable.applyQualificationStatus(groupStageFinished = groupStageFinished)

           simulatorCalculator.simulationTable = preSimulatedTable

          simulatorViewModel.initSimulatorBracket(
               matches = groupStageMatches,
               season = season
           )

        // From here on the calculator is read back from the view model, so this code works from
        // whatever instance is stored there, not from the local variable above.
        val calculator = simulatorViewModel.simulatorCalculator
        val currentTable = calculator.getCurrentTable()
        val hasFollowedTeams = currentTable.any { it.isFollowed }
        val tableRows = simulatorViewModel.buildTableRows(newSimulationTable = currentTable)
        val bracketUiModel = simulatorViewModel.simulatorBracketMapper.map(tableRows)

        val simulationData = calculator.userSimulationData
        val matches = calculator.matches
        // Each matchday, including a null matchday key, gets a flat list of panel rows in which
        // title or divider rows are placed before the match rows.
        val matchdayPanels = matches.groupBy { it.matchDay }.toLinkedHashMap().mapValues { (_, matchdayMatches) ->
            val followedTeamIds = calculator.liveTeams + calculator.favouriteTeams
            // A match counts as followed when either team is a favourite or a live team. After
            // sorting, these matches fill the first followedMatchesCount positions.
            val followedMatchesCount = matchdayMatches.count { match ->
                followedTeamIds.contains(match.homeTeam?.id) || followedTeamIds.contains(match.awayTeam?.id)
            }
            // Followed matches come first, the rest follow after a title row
            matchdayMatches.sortedWith(
                compareBy<Match> { match ->
                    calculator.favouriteTeams.contains(match.homeTeam?.id) || calculator.favouriteTeams.contains(match.awayTeam?.id)
                }.thenBy { match ->
                    calculator.liveTeams.contains(match.homeTeam?.id) || calculator.liveTeams.contains(match.awayTeam?.id)
                }.thenBy { it.id }
            ).reversed().mapIndexedNotNull { index, match ->
                val homeTeam = match.homeTeam
                val score = match.score
                val awayTeam = match.awayTeam
                // Matches with a missing team produce no rows but still take up an index in the
                // sorted list.
                if (homeTeam != null && awayTeam != null) {
                    val homeTeamInfo = homeTeam.toTeamInfoDataModel(localeLangauge = calculator.table)
                    val awayTeamInfo = awayTeam.toTeamInfoDataModel(localeLangauge = calculator.table)
                    // Shown ranks are 1-based positions in the simulation table, so a team in the
                    // first row is shown with rank 1.
                    val homeIndex = calculator.simulationTable.indexOfFirst { it.clubquipeId == homeTeam.id }
                    val awayIndex = calculator.simulationTable.indexOfFirst { it.clubquipeId == awayTeam.id }
                    val awayPosition = awayIndex + 1
                    val homePosition = homeIndex + 1
                    val prediction = simulationData.predictions[match.id]
                    val status = match.status
                    // A finished match with a total shows its final score, and a live match with a
                    // stored prediction shows that prediction. Every other match starts
                    // unpredicted here, and the loop over predictions further down fills in
                    // predicted scores.
                    val simulationScore = if (status == MatchStatus.FINISHED && score?.total != null) {
                        SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore(
                            score!!.total!!.home,
                            score.total!!.away
                        )
                    } else if (status == MatchStatus.LIVE && prediction != null) {
                        SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            prediction.first,
                            prediction.second
                        )
                    } else {
                        SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore
                    }
                    val homeRankInfo = TeamRankInfoDataModel(
                        teamNameInternational = homeTeamInfo.teamNameInternational,
                        teamNameLocalized = homeTeamInfo.teamNameLocalized,
                        countryName = homeTeamInfo.countryName,
                        clubLogoData = homeTeamInfo.clubLogoData,
                        rank = homePosition,
                        rankTrend = calculator.simulationTable[homeIndex].rankTrend
                    )
                    val awayRankInfo = TeamRankInfoDataModel(
                        teamNameInternational = awayTeamInfo.teamNameInternational,
                        teamNameLocalized = awayTeamInfo.teamNameLocalized,
                        countryName = awayTeamInfo.countryName,
                        clubLogoData = awayTeamInfo.clubLogoData,
                        rank = awayPosition,
                        rankTrend = calculator.simulationTable[awayIndex].rankTrend
                    )
                    val matchUiModel = SimulatorPanelMatchUiModel(
                        match.id,
                        homeRankInfo,
                        awayRankInfo,
                        simulationScore,
                        null,
                        false,
                        false
                    )
                    // With 5 matches of which 2 are followed, the rows are: followed title and
                    // match 0, divider and match 1, other title and match 2, then a divider before
                    // each of matches 3 and 4. If all 5 are followed, index 5 is never reached and
                    // no other title appears.
                    when {
                        index == 0 && followedMatchesCount > 0 -> listOf<SimulatorPanelRowUiModel>(
                            SimulatorPanelTitleUiModel(R.string.simulator_match_divider_title_followed),
                            matchUiModel
                        )
                        index == followedMatchesCount && followedMatchesCount > 0 -> listOf<SimulatorPanelRowUiModel>(
                            SimulatorPanelTitleUiModel(R.string.simulator_match_divider_title_other),
                            matchUiModel
                        )
                        // Without followed matches, the first match has no row before it and each
                        // later match gets a divider.
                        index == 0 && followedMatchesCount == 0 -> listOf(matchUiModel)
                        else -> listOf<SimulatorPanelRowUiModel>(SimulatorPanelDividerUiModel, matchUiModel)
                    }
                } else {
                    null
                }
            }.flatten()
        }

        // Matchdays are reordered by id, with a null matchday first, and copied into a mutable map
        // whose values may be null so that single matchday lists can be replaced.
        val bottomSheet = matchdayPanels
            .toSortedMap(compareBy<MatchDay?> { it?.id })
            .toMutableMap<MatchDay?, List<SimulatorPanelRowUiModel>?>()

        // Each stored prediction rewrites the row of its match in whichever matchday contains it.
        // A prediction replaces even a final score in the panel.
        for ((matchId, prediction) in simulationData.predictions) {
            val match = matches.firstOrNull { it.id == matchId }
            // Finds the matchday whose rows contain this match id. When none does, the null key is
            // written with a null value, and the filterKeys below drops it.
            val matchDay = bottomSheet.filter { (_, rows) ->
                rows.orEmpty().any { it is SimulatorPanelMatchUiModel && it.id == matchId }
            }.keys.firstOrNull()
            bottomSheet[matchDay] = matchDay?.let { day ->
                bottomSheet[day]?.toMutableList()?.map { row ->
                    if (row is SimulatorPanelMatchUiModel && row.id == matchId) {
                        // First pass: the row of this match gets its predicted score, so the
                        // second pass always sees a PredictedSimulationScore for it.
                        row.copy(
                            simulationScore = SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                                prediction.first,
                                prediction.second
                            )
                        )
                    } else {
                        row
                    }
                }?.map { row ->
                    if (row is SimulatorPanelMatchUiModel) {
                        // Second pass: compares the real score with the prediction, treating a
                        // missing score as 0-0.
                        val simulationScore = row.simulationScore
                        if (row.id == matchId) {
                            val homeGoals = match?.score?.total?.home ?: 0
                            val awayGoals = match?.score?.total?.away ?: 0
                            // The live score already went past the predicted score
                            val isPredictionExceeded =
                                if (simulationScore is SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore) {
                                    // For example, a prediction of 1-0 with a live score of 2-0 is
                                    // exceeded because 2 is greater than 1, while a live score of
                                    // 0-0 is not.
                                    homeGoals > simulationScore.homeScore || awayGoals > simulationScore.awayScore
                                } else {
                                    false
                                }
                            // Only a live match gets a fresh liveScore built from its current
                            // goals. Otherwise the row keeps the liveScore it already had, and the
                            // match check uses that value.
                            if (match?.status == MatchStatus.LIVE) {
                                val liveScore = SimulatorPanelMatchUiModel.LiveScore(homeGoals, awayGoals)
                                row.copy(
                                    liveScore = liveScore,
                                    isPredictionExceeded = isPredictionExceeded,
                                    isPredictionMatched = SimulatorCalculator.matchesPrediction(liveScore, simulationScore)
                                )
                            } else {
                                row.copy(
                                    isPredictionExceeded = isPredictionExceeded,
                                    isPredictionMatched = SimulatorCalculator.matchesPrediction(row.liveScore, simulationScore)
                                )
                            }
                        } else {
                            row
                        }
                    } else {
                        row
                    }
                }
            }
        }

        // Used only to mark the first and last matchday in the selector models below.
        val sortedMatchDays = bottomSheet.keys.filterNotNull().sortedBy { it.id }
        val matchdayRows = bottomSheet.filterKeys { it != null }.mapKeys { (matchDay, _) ->
            val matchDayId = matchDay!!.id
            val matchDayName = LanguageHelper.getLocalized(
                Validator.buildValidEnumMap(matchDay.translations?.names, Language::class.java)
            ) ?: LanguageHelper.getLocalized(
                Validator.buildValidEnumMap(matchDay.translations?.names, Language::class.java),
                Language.EN
            ) ?: matchDay.name
            // The second value is false only for the lowest matchday id and the fourth only for
            // the highest. The name falls back from the current language to English and then to
            // matchDay.name.
            SimulatorMatchdaySelectorUiModel(
                matchDayId,
                matchDay.id != sortedMatchDays.first().id,
                matchDayName,
                matchDay.id != sortedMatchDays.last().id
            )
        }

        // Selects the first matchday that still has a match without a final score
        val selectedMatchday = matchdayRows.entries.firstOrNull { (_, rows) ->
            rows!!.any {
                // A predicted or unpredicted score both count as open. For example, if matchday 1
                // is fully finished and matchday 2 has one predicted match, matchday 2 is
                // selected; if every matchday is finished, the last one is.
                it is SimulatorPanelMatchUiModel &&
                    it.simulationScore !is SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore
            }
        }?.key ?: matchdayRows.keys.last()

        // The counts, header button and toast are all computed from the same matchdayRows that the
        // page shows, so they match the panels.
        val simulatedMatchesCount = SimulatorScreenViewModel.countSimulatedMatches(matchdayRows)
        val remainingMatchesCount = SimulatorScreenViewModel.countRemainingMatches(matchdayRows)
        val headerButton = SimulatorScreenViewModel.buildHeaderButton(matchdayRows)
        val toastMessage = simulatorViewModel.buildToastMessage(matchdayRows)
        val pageData = SimulatorPageData(
            SimulatorPageData.HeaderInfoData(remainingMatchesCount, simulatedMatchesCount, headerButton),
            selectedMatchday,
            matchdayRows,
            toastMessage
        )

        // Pushes the complete initial state in one update, with the table rows and bracket built
        // from the current table above.
        simulatorViewModel.updateUiState(
            SimulatorUiStateData(
                simulatorViewModel.headerTitle.value,
                hasFollowedTeams,
                tableRows,
                simulatorViewModel.buildFooterData(),
                bracketUiModel,
                pageData,
                null,
                null
            )
        )

       // Suspends until the polling flow completes. collectLatest cancels an onMatchesUpdated call
       // that is still suspended when a newer match list arrives.
       simulatorViewModel.matchPollingService.subscribeAllMatches().collectLatest {
           simulatorViewModel.onMatchesUpdated(it)
       }
   }
}
