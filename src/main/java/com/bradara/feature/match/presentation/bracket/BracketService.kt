/*
 * Builds a knockout bracket view from bracket entries and match data, and rebuilds it when polled
 * match updates arrive. loadBracketForCompetition fetches the bracket entries, then the matches
 * for those entries' ids, and clears earlier polled units before building.
 * subscribeToBracketUpdates keeps the latest polled unit per match and hands each rebuilt bracket
 * to the callback. processBracket starts from the final and follows each entry's home and away
 * source match ids back through four earlier levels. The three mutable fields are shared state, so
 * updates only yield a bracket after a load has filled them.
 */
package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.bracket.api.model.BracketApiDataModel
import com.bradara.feature.bracket.api.model.BracketApiWrapper
import com.bradara.feature.bracket.api.repository.BracketRepository
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BracketService(
    private val matchRepository: MatchRepository,
    private val bracketRepository: BracketRepository,
    private val matchUnitMapper: IMatchToMatchUnitMapper,
    private val matchPollingService: IMatchPollingService,
    private val coroutineScope: CoroutineScope,
    private val competitionSwitcher: CompetitionSwitcher,
    private val uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>
) {
    /**
     * Null until loadBracketForCompetition runs; while null, processBracket returns null.
     */
    private var bracketApiWrapper: BracketApiWrapper? = null
    private var matches: List<Match> = emptyList()
    /**
     * Cleared on each load so that units polled for an earlier bracket cannot replace units of the
     * new one.
     */
    private val polledMatchUnits: MutableList<MatchUnitUiModel> = mutableListOf()

    suspend fun loadBracketForCompetition(
        competitionCode: String,
        seasonId: String
    ): BracketViewUiModel? {
        bracketApiWrapper = bracketRepository.getBracket(competitionCode, seasonId)
        polledMatchUnits.clear()
        // Null when the wrapper or its data is null, and passed to getMatches as is.
        val bracketApiModelsIds = bracketApiWrapper?.data?.map { it.id }

        matches = matchRepository.getMatches(
            bracketingMatchIds = bracketApiModelsIds
        ) ?: emptyList()

        return processBracket()
    }

    fun subscribeToBracketUpdates(
        onUpdate: (BracketViewUiModel?) -> Unit
    ) {
        coroutineScope.launch {
            matchPollingService.subscribeAllMatches()
                .collectLatest { updatedMatch ->
                    polledMatchUnits.removeAll { it.matchId == updatedMatch.matchId }
                    polledMatchUnits.add(updatedMatch)
                    // The whole bracket is rebuilt for each update, and the callback may receive
                    // null.
                    onUpdate(processBracket())
                }
        }
    }

    /**
     * The result follows the wrapper's data order, not the order of id. For example, id [B, A]
     * with data [A, B] gives [A, B].
     */
    private fun getMatchesForIds(id: List<String?>): List<BracketApiDataModel> {
        return bracketApiWrapper?.data?.filter { id.contains(it.id) } ?: emptyList()
    }

    private fun processBracket(): BracketViewUiModel? {
        // The final is found among matches by its round, and its bracket entry is then found by
        // that match's id.
        val finalMatchId = matches.firstOrNull { it.round?.isFinal() == true }?.id
        val finalBracketingModel = bracketApiWrapper?.data?.firstOrNull { it.id == finalMatchId }

        val finalSourceIds = listOfNotNull(
            finalBracketingModel?.homeTeam?.sourceMatchId,
            finalBracketingModel?.awayTeam?.sourceMatchId
        )

        val level4 = getMatchesForIds(finalSourceIds) // semi finals
        // Putting away ids before home ids does not set the next level's order, because
        // getMatchesForIds returns entries in data order.
        val level3Ids = level4.mapNotNull { it.awayTeam?.sourceMatchId } + level4.mapNotNull { it.homeTeam?.sourceMatchId }
        val level3 = getMatchesForIds(level3Ids) // quarter finals
        val level2Ids = level3.mapNotNull { it.awayTeam?.sourceMatchId } + level3.mapNotNull { it.homeTeam?.sourceMatchId }
        val level2 = getMatchesForIds(level2Ids)
        val level1Ids = level2.mapNotNull { it.awayTeam?.sourceMatchId } + level2.mapNotNull { it.homeTeam?.sourceMatchId }
        val level1 = getMatchesForIds(level1Ids) //first round

        val roundsSorted = matches
            .mapNotNull { it.round }
            .distinct()
            .sortedBy { it.orderInCompetition }

        val bracketRounds = roundsSorted.map {
            BracketRoundUiModel(
                roundId = it.id,
                roundName =  it.translations.name
            )
        }

        // Every match is mapped first, and polled units then replace mapped ones that have the
        // same matchId.
        val apiMatchUnits: MutableList<MatchUnitUiModel> = matches
            .map { matchUnitMapper.mapToMatchUnit(it) }
            .toMutableList()

        // Swaps in each polled unit for the unit with the same id, or appends it if no unit
        // has that id. Position doesn't matter, because buildPlayoffs orders units by ids.
        polledMatchUnits.toList().forEach { polledUnit ->
            apiMatchUnits.removeAll { it.matchId == polledUnit.matchId }

            apiMatchUnits.add(polledUnit)
        }

        // A bracket is built only when every entry has a match, so 15 entries with 14 matches
        // gives null.
        if (
            finalBracketingModel != null &&
            bracketApiWrapper?.data != null &&
            matches.size == bracketApiWrapper?.data!!.size
        ) {
            val firstRound = buildPlayoffs(
                matchUnits = apiMatchUnits,
                ids = level1.map { it.id }
            )
            val secondRound = buildPlayoffs(
                matchUnits = apiMatchUnits,
                ids = level2.map { it.id }
            )
            val thirdRound = buildPlayoffs(
                matchUnits = apiMatchUnits,
                ids = level3.map { it.id }
            )
            val fourthRound = buildPlayoffs(
                matchUnits = apiMatchUnits,
                ids = level4.map { it.id }
            )

            // Earlier rounds may be null, but without semi-final slots no bracket is returned.
            if (fourthRound == null) return null

            // first throws NoSuchElementException when no unit has the final entry's id.
            val finalMatchModel = apiMatchUnits.first {
                it.id == finalBracketingModel.id
            }

            return BracketViewUiModel(
                firstRound = firstRound,
                secondRound = secondRound,
                thirdRound = thirdRound,
                fourthRound = fourthRound,
                final = BracketViewUiModel.Round.Final(
                    BracketViewUiModel.Slot.Single(finalMatchModel)
                ),
                rounds = bracketRounds,
                backgroundRes = (uiResourcesProvider
                    .getUiResources(
                        competitionCode =  competitionSwitcher.getSelectedCompetition().competitionCode,
                        countryCode = null,
                        teamId = null
                    ) as CoreUiResources).bracketBackgroundRes()
            )
        }

        return null
    }

    private fun buildPlayoffs(
        matchUnits: List<MatchUnitUiModel>,
        ids: List<String>,
    ): BracketViewUiModel.Round.Playoffs? {
        val relevantUnits = matchUnits.filter { ids.contains(it.id) }
        val byId = relevantUnits.associateBy { it.id }

        // Ids that have no unit become null here and are dropped below.
        val idOrdered = ids.map { id -> id.let { byId[it] } }

        // Units pair in ids order. With an odd count the last chunk holds one unit, which then
        // fills both sides of the slot, so five units give (1,2), (3,4) and (5,5).
        val slots = idOrdered
            .filterNotNull()
            .chunked(2)
            .map { BracketViewUiModel.Slot.Double(it.first(), it.last()) }

        // Null when none of the ids matched a unit.
        if (slots.isEmpty()) return null

        return BracketViewUiModel.Round.Playoffs(slots)
    }
}
