/*
 * Turns a bracket service response and a list of already-built match units into the bracket screen
 * model, which has up to five knockout columns. map loads the competition structure and the slot
 * teams, reusing per-instance caches keyed by competition and season, and passes them to
 * buildBracketView. buildBracketView walks the response rounds from the highest order down. For
 * each group it has buildBracketItem choose a card: a match, a possible pairing, a playoff-winner
 * card or an empty placeholder. It then reads remote settings for connector colours, tooltip texts
 * and flags. The companion helpers convert teams into match-unit team data, pick header texts for
 * each match state and build the optional date range.
 */
package com.bradara.feature.match.presentation.bracket.mapper

import androidx.compose.ui.graphics.Color
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.euro2016.R
import com.bradara.feature.bracket.api.model.BracketServiceApiModel
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchDate
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel.Companion.copy
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.data.SeasonMatchHeaderData
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The two caches below are the only state kept between calls, so repeated calls on one instance
 * share loaded structures and team lists.
 */
class BracketServiceMapper @Inject constructor(
    private val competitionSwitcher: CompetitionSwitcher,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionRepository: CompetitionRepository,
    private val competitionStructureRepository: CompetitionStructureRepository,
    @Suppress("unused")
    private val matchUnitMapper: MatchUnitCompositionMapper,
    private val rsRepository: RSRepository,
) {

    /**
     * Competition structures keyed by the pair (competitionId, seasonYear); either part may be
     * null and the pair is still a distinct key. Entries are added by map and never removed in
     * this class.
     */
    private val structureCache = ConcurrentHashMap<Pair<String?, String?>, CompetitionStructure>()
    /**
     * Team lists stored under the same key as structureCache; map replaces an entry when a later
     * call names a team the stored list lacks.
     */
    private val teamCache = ConcurrentHashMap<Pair<String?, String?>, List<Team>>()

    /**
     * Suspends for the two repository loads. The result is null only when no structure is cached
     * or loaded, because buildBracketView stops there.
     */
    suspend fun map(
        matchUnitList: List<MatchUnitUiModel>,
        bracketServiceApiModel: BracketServiceApiModel,
    ): BracketViewUiModel? {
        // competitionId and seasonYear form the cache key for both caches and may be null.
        val competitionId = bracketServiceApiModel.competitionId
        val seasonYear = bracketServiceApiModel.seasonYear
        // Groups of every response round are pooled, so slotTeamIds below covers the whole
        // bracket, not one round.
        val groups =
            bracketServiceApiModel.data.flatMap { it.groups.orEmpty() }
        val slots =
            groups.flatMap { it.slots.orEmpty() }
        val slotTeams: List<BracketServiceApiModel.Round.Group.Slot.Team> =
            slots.flatMap { it.teams.orEmpty() }
        // Slot entries without a team id are skipped; duplicate ids are kept and passed to
        // loadTeams as they are.
        val slotTeamIds = slotTeams.mapNotNull { it.teamId }

        // Only non-null results are cached
        val structure =
            structureCache[competitionId to seasonYear]
                ?: competitionStructureRepository.loadCompetitionStructure(
                    competitionId,
                    seasonYear,
                )?.also { structureCache[competitionId to seasonYear] = it }

        // The team list is cached under the same competition and season key as the structure, not
        // under the slot ids. Once a non-null list is stored, later calls for that key reuse it
        // only while it holds every team their slots name. A null result is not stored, so the
        // next call loads again.
        val teams =
            teamCache[competitionId to seasonYear]
                ?.takeIf { cached -> slotTeamIds.all { id -> cached.any { it.id == id } } }
                ?: competitionRepository.loadTeams(slotTeamIds)
                    ?.also { teamCache[competitionId to seasonYear] = it }

        // Worked case for the team cache: the stored list holds A, B and C. If the slots name A
        // and B, the stored list is used. If they name A and D, loadTeams runs for A and D and its
        // result replaces the stored list, so B is found in the cache later only if that result
        // contains it. A structure or team list that fails to load reaches buildBracketView as
        // null.
        return buildBracketView(
            matchUnitList,
            bracketServiceApiModel,
            structure,
            teams,
        )
    }

    /**
     * Callers that already hold a structure and teams can call this directly, bypassing the
     * caches. Returns null only for a missing structure. A null team list is treated as empty, so
     * cards that need known teams are dropped or shown with placeholders.
     */
    fun buildBracketView(
        matchUnitList: List<MatchUnitUiModel>,
        bracketServiceApiModel: BracketServiceApiModel,
        competitionStructure: CompetitionStructure?,
        teams: List<Team>?,
    ): BracketViewUiModel? {
        val competitionId = bracketServiceApiModel.competitionId
        val seasonYear = bracketServiceApiModel.seasonYear

        // Without a structure there are no round names or dates to place, so nothing is built.
        competitionStructure ?: return null

        // Either may be null. A null matchday list leaves every date range empty. A null rounds
        // list leaves roundsInfo as padding only, and matchRound and activeRoundType as null.
        val matchDays = competitionStructure.matchdays
        val rounds = competitionStructure.rounds

        // One TBD placeholder instance is shared by every card side that has no known team.
        val tbdUetMatchUnitTeamData =
            UnknownTeamData(
                isHomeTeam = false,
                composeTitle =
                ComposeStringBuilder(
                    R.string.bracket_tbd,
                ),
            )

        // Shared home-side label for groups whose first slot holds no team yet.
        val winnerOfPlayoff =
            UnknownTeamData(
                isHomeTeam = false,
                composeTitle =
                ComposeStringBuilder(
                    R.string.bracket_playoff_winner,
                ),
            )

        // Used as moreInfo on empty cards of two-legged rounds.
        val firstLegTitleBuilder =
            ComposeStringBuilder(
                R.string.bracket_first_leg_mock,
            )

        // Receives one BracketRound per response round, in descending order, so index 0 ends up as
        // the final column.
        val matchRounds: MutableList<BracketRound> = mutableListOf()
        val rUiModels = BracketRoundUiModel.EMPTY
        // Five EMPTY round models, used only to pad roundsInfo up to five entries.
        val rounds5 = (0 until 5).map { rUiModels }.toMutableList()
        // Structure rounds in competition order that also occur in the response. Each carries its
        // match days and a matchesNumber equal to the count of groups the response lists for it.
        val rs =
            if (rounds != null) {
                rounds
                    .sortedBy { it.orderInCompetition }
                    .filter { x ->
                        bracketServiceApiModel.data.map { y -> y.roundId }.contains(x.id)
                    }
                    .map { x ->
                        BracketRoundUiModel(
                            roundId = x.id,
                            nameTranslations = x.translations.name,
                            roundType = x.metaData?.type?.name,
                            matchdays = matchDays?.filter { y -> y.roundId == x.id },
                            matchesNumber = bracketServiceApiModel.data.find { y -> y.roundId == x.id }?.groups.orEmpty().size,
                        )
                    }
            } else {
                // Without structure rounds, roundsInfo is made only of EMPTY padding.
                listOf()
            }

        // Keeps every real round and pads with EMPTY up to five. Three real rounds give 3 + 2 = 5
        // entries; seven real rounds drop all padding and keep all seven.
        val rounds5p = rs + rounds5.drop(rs.size)

        // Highest order first. For response orders 1 to 5, order 5 lands at index 0 and becomes
        // `final`, and order 1 lands at index 4 and becomes knockOut. With only three rounds,
        // roundOf16 and knockOut stay empty.
        bracketServiceApiModel.data
            .sortedByDescending { round ->
                round.order
            }
            .forEachIndexed { index, round ->

                val matchDay =
                    matchDays
                        ?.find { y ->
                            y.roundId == round.roundId &&
                                    (
                                            y.type ==
                                                    CompetitionStructureMatchDay.Type.FIRST_LEG ||
                                                    y.type ==
                                                    CompetitionStructureMatchDay.Type.FINAL
                                            )
                        }

                // The matchday found above is the first entry for this round of type FIRST_LEG or
                // FINAL. It sets the date range on empty cards; both dates become null if it or
                // either of its dates is missing.
                val creatorPossibleDates =
                    createPossibleDates(
                        startDate = matchDay?.dateFrom,
                        endDate = matchDay?.dateTo,
                    )

                // Match ids across all groups of this response round. They are used only for the
                // finished check below; the cards look matches up in the full list.
                val matchesInRoundIds =
                    round.groups
                        .orEmpty()
                        .flatMap { g ->
                            g.matches
                                .orEmpty()
                                .map { x -> x.matchId }
                        }

                val matchesList =
                    matchUnitList.filter { x ->
                        x.matchId in matchesInRoundIds
                    }

                // Matches of this round played on the matchday's dateTo or dateFrom day. When no
                // matchday was found, both comparisons use the current date, so the check becomes
                // "played today".
                val todayMatchDays =
                    matchesList.filter { x ->
                        val matchDateTime = x.matchDateTime
                        // Matches without a date never count.
                        matchDateTime != null &&
                                (
                                        matchDateTime.isSameDay(
                                            matchDay?.dateTo ?: Date(),
                                        ) ||
                                                matchDateTime.isSameDay(
                                                    matchDay?.dateFrom ?: Date(),
                                                )
                                        )
                    }

                // True only when at least one such match exists and every one of them is finished,
                // suspended or canceled. An empty list gives false, because all() on its own would
                // return true.
                val isTodayFinished =
                    todayMatchDays.any() &&
                            todayMatchDays.all {
                                it.generalInfo.status in
                                        listOf(
                                            MatchStatusModel.FINISHED,
                                            MatchStatusModel.SUSPENDED,
                                            MatchStatusModel.CANCELED,
                                        )
                            }

                // More than one day has passed since the end of the match day
                val isRoundOutdated =
                    (Date().time - (matchDay?.dateTo?.time ?: 0L)) > 24 * 60 * 60 * 1000

                // In the outdated check above, 24 * 60 * 60 * 1000 is 86,400,000 ms: a dateTo of
                // 20:00 becomes outdated after 20:00 the next day. A missing dateTo counts as 0,
                // so the round is always outdated. matchRound is the structure round with this
                // response round's id and supplies the round dates and the two-legs mode to the
                // cards.
                val matchRound = rounds?.find { x -> x.id == round.roundId }

                // Groups that buildBracketItem cannot place are dropped, so a column may hold
                // fewer cards than the response lists groups.
                val groups =
                    round.groups
                        .orEmpty()
                        .mapNotNull { x ->
                            buildBracketItem(
                                group = x,
                                teams = teams.orEmpty(),
                                creatorPossibleDates = creatorPossibleDates,
                                round = matchRound,
                                firstLegTitleBuilder = firstLegTitleBuilder,
                                tbdUetMatchUnitTeamData = tbdUetMatchUnitTeamData,
                                winnerOfPlayoff = winnerOfPlayoff,
                                matchesList = matchUnitList,
                                isRoundFinished = isTodayFinished,
                                isRoundOutdated = isRoundOutdated,
                            )
                        }

                // Only the first column, the highest-ordered round, has its cards reversed. An
                // empty first round goes through the else branch, which still adds a round, so
                // every response round takes one position.
                if (index == 0 && groups.isNotEmpty()) {
                    matchRounds.add(
                        BracketRound(
                            roundName = matchRound?.id,
                            items = groups.reversed(),
                        ),
                    )
                } else {
                    matchRounds.add(
                        BracketRound(
                            roundName = matchRound?.id,
                            items = groups,
                        ),
                    )
                }
            }

        // Remote settings tab of type BRACKET for this competition. It is null when the content or
        // tab is missing, and then the defaults further down apply.
        val data = rsRepository.getContent2(
            CoreContent.Type.MATCHES_DRAWS,
            competitionId,
        )?.tabs?.find { x ->
            x.type == RsTab.BRACKET
        }

        // Colour strings must be in a form android.graphics.Color.parseColor accepts, such as
        // #RRGGBB, or parsing throws. The translation maps are re-keyed by the name of each key.
        val pathInfo : BracketViewUiModel.PathInfo = BracketViewUiModel.PathInfo(
            connectorTopColor = data?.topConnectionsColor?.let { Color(android.graphics.Color.parseColor(it)) },
            translationsTopColor = data?.topConnectionsTranslation?.mapKeys { it.key.name },
            connectorBottomColor = data?.bottomConnectionsColor?.let { Color(android.graphics.Color.parseColor(it)) },
            translationsBottomColor = data?.bottomConnectionsTranslation?.mapKeys { it.key.name }
        )

        // The trophy asset is chosen by the code of the competition selected in
        // competitionSwitcher, not by competitionId. The cast expects the provider to return
        // CoreUiResources and throws otherwise.
        val roundLNAlt =
            (
                uiResources.getResourcesForPhase(
                    competitionSwitcher.selectedCompetition.competitionCode.orEmpty(),
                    null,
                    null,
                ) as CoreUiResources
            ).getBracketTrophy()

        // Candidate tooltip texts, each tied to a list of rounds and to per-competition
        // translations.
        val bracketTranslations =
            rsRepository.localDataSource.getCachedSettings().remoteTranslations.bracketTranslations

        // Same BRACKET tab lookup as data, reading which round the settings mark as active.
        val activeRound =
            rsRepository.getContent2(CoreContent.Type.MATCHES_DRAWS, competitionId)
                ?.tabs
                ?.find { x -> x.type == RsTab.BRACKET }
                ?.activeRound

        // Article link for the tooltip, localized through LanguageHelper; null when the tab has no
        // links.
        val articleUrl =
            rsRepository.getContent2(CoreContent.Type.MATCHES_DRAWS, competitionId)
                ?.tabs
                ?.find { x -> x.type == RsTab.BRACKET }
                ?.articleUrls
                ?.let { x -> LanguageHelper.getLocalized(x) }

        // Two-step match: first the bracket translation whose rounds include activeRound, then
        // within it the first translation listed for the competition code read from the settings.
        // A tooltip exists only when a localized title is found; a missing description becomes
        // empty text.
        val tooltipsTranslations =
            bracketTranslations
                ?.find { x ->
                    activeRound in x.rounds
                }?.let { x ->
                    val competitionCode =
                        rsRepository.getSettingsById(
                            competitionId,
                        ).configuration.competitionCode
                    x.translations
                        .find { k ->
                            competitionCode in k.competitions
                        }?.let { translation ->
                            LanguageHelper.getLocalized(translation.title)?.let { title ->
                                BracketViewUiModel.TooltipsTranslations(
                                    title = title,
                                    description = LanguageHelper.getLocalized(translation.description).orEmpty(),
                                    articleUrl = articleUrl,
                                )
                            }
                        }
                }

        // Type name of the first structure round flagged active; it does not depend on activeRound
        // from the settings.
        val activeRoundType =
            rounds
                ?.find { x -> x.active }
                ?.metaData
                ?.type
                ?.name

        // Missing positions get an empty round with a null id.
        return BracketViewUiModel(
            knockOut =
                matchRounds.getOrNull(4) ?: BracketRound(
                    roundName = null,
                    items = emptyList(),
                ),
            roundOf16 =
                matchRounds.getOrNull(3) ?: BracketRound(
                    roundName = null,
                    items = emptyList(),
                ),
            quarterFinals =
                matchRounds.getOrNull(2) ?: BracketRound(
                    roundName = null,
                    items = emptyList(),
                ),
            semiFinals =
                matchRounds.getOrNull(1) ?: BracketRound(
                    roundName = null,
                    items = emptyList(),
                ),
            `final` =
                matchRounds.getOrNull(0) ?: BracketRound(
                    roundName = null,
                    items = emptyList(),
                ),
            roundsInfo = rounds5p,
            tooltipTranslations = tooltipsTranslations,
            pathInfo = pathInfo,
            trophyAsset = roundLNAlt,
            activeRoundType = activeRoundType,
            areLiveUpdatesEnabled = data?.areLiveUpdatesEnabled ?: true,
            isDefaultTab = data?.isDefaultTab ?: false,
            competitionId = competitionId,
            season = seasonYear,
        )
    }

    /**
     * Classifies one group by its slots and matches and returns a card or null. The checks run in
     * order and the first that fits wins. All but the last require the group to have no matches,
     * so a group with matches always reaches the last branch. A group with no matches and a slot
     * count other than zero or two fits nothing and yields null; three slots without matches is
     * one example.
     */
    private fun buildBracketItem(
        group: BracketServiceApiModel.Round.Group,
        teams: List<Team>,
        creatorPossibleDates: BracketItem.NoMatch.PossibleDates,
        round: Round?,
        tbdUetMatchUnitTeamData: UnknownTeamData,
        firstLegTitleBuilder: ComposeStringBuilder,
        winnerOfPlayoff: UnknownTeamData,
        matchesList: List<MatchUnitUiModel>,
        isRoundFinished: Boolean,
        isRoundOutdated: Boolean,
    ): BracketItem? {
        val groupSlots = group.slots
        val groupMatches = group.matches
        // Draw not made yet: two slots with two candidates each. The card lists all four with
        // their table positions and uses the structure round's own dates, not the matchday range.
        if (groupSlots != null &&
            groupSlots.isNotEmpty() &&
            groupMatches.isNullOrEmpty() &&
            groupSlots.size == 2 &&
            groupSlots.sortedBy { it.order }.getOrNull(0)?.teams?.size == 2 &&
            groupSlots.sortedBy { it.order }.getOrNull(1)?.teams?.size == 2
        ) {
            // Within each slot the candidates are sorted by position, so team11 is the first
            // slot's lowest position value and team12 the next.
            val slot1Team1 = groupSlots.sortedBy { it.order }.getOrNull(0)?.teams?.sortedBy { it.position }?.getOrNull(0)
            val slot1Team1Team = teams.find { x -> x.id == slot1Team1?.teamId }

            val slot1Team2 = groupSlots.sortedBy { it.order }.getOrNull(0)?.teams?.sortedBy { it.position }?.getOrNull(1)
            val slot1Team2Team = teams.find { x -> x.id == slot1Team2?.teamId }

            val slot2Team1 = groupSlots.sortedBy { it.order }.getOrNull(1)?.teams?.sortedBy { it.position }?.getOrNull(0)
            val slot2Team1Team = teams.find { x -> x.id == slot2Team1?.teamId }

            val slot2Team2 = groupSlots.sortedBy { it.order }.getOrNull(1)?.teams?.sortedBy { it.position }?.getOrNull(1)
            val slot2Team2Team = teams.find { x -> x.id == slot2Team2?.teamId }

            // includePosition true keeps each candidate's position as its table position; all four
            // are built with isHomeTeam false.
            val firstHomeTeamSlot1 =
                slot1Team1Team.toMatchUnitTeamData(
                    position = slot1Team1?.position,
                    includePosition = true,
                    isHomeTeam = false,
                )

            val firstAwayTeamSlot1 =
                slot1Team2Team.toMatchUnitTeamData(
                    position = slot1Team2?.position,
                    includePosition = true,
                    isHomeTeam = false,
                )

            val firstHomeTeamSlot2 =
                slot2Team1Team.toMatchUnitTeamData(
                    position = slot2Team1?.position,
                    includePosition = true,
                    isHomeTeam = false,
                )

            val firstAwayTeamSlot2 =
                slot2Team2Team.toMatchUnitTeamData(
                    position = slot2Team2?.position,
                    includePosition = true,
                    isHomeTeam = false,
                )

            // One unknown candidate drops the whole card rather than showing a partial pairing.
            if (firstHomeTeamSlot1 == null ||
                firstAwayTeamSlot1 == null ||
                firstHomeTeamSlot2 == null ||
                firstAwayTeamSlot2 == null
            ) {
                return null
            }

            return BracketItem.KnockOutPlayoffPossiblePairings(
                team11 = firstHomeTeamSlot1,
                team12 = firstAwayTeamSlot1,
                team21 = firstHomeTeamSlot2,
                team22 = firstAwayTeamSlot2,
                possibleDates =
                    createPossibleDates(
                        startDate = round?.fromDate,
                        endDate = round?.toDate,
                    ),
            )
        }

        // One team already decided in the first slot and two candidates in the second. That team
        // becomes the playoffWinner entry without a position, and the candidates keep theirs.
        if (groupSlots != null &&
            groupSlots.isNotEmpty() &&
            groupMatches.isNullOrEmpty() &&
            groupSlots.size == 2 &&
            groupSlots.sortedBy { it.order }.getOrNull(0)?.teams?.size == 1 &&
            groupSlots.sortedBy { it.order }.getOrNull(1)?.teams?.size == 2
        ) {
            // The first slot's single team is taken without sorting, since there is only one.
            val firstHomeTeam = groupSlots.sortedBy { it.order }.getOrNull(0)?.teams?.getOrNull(0)
            val firstHomeTeamTeam = teams.find { x -> x.id == firstHomeTeam?.teamId }

            val firstAwayTeam = groupSlots.sortedBy { it.order }.getOrNull(1)?.teams?.sortedBy { it.position }?.getOrNull(0)
            val firstAwayTeamTeam = teams.find { x -> x.id == firstAwayTeam?.teamId }

            val secondAwayTeam = groupSlots.sortedBy { it.order }.getOrNull(1)?.teams?.sortedBy { it.position }?.getOrNull(1)
            val secondAwayTeamTeam = teams.find { x -> x.id == secondAwayTeam?.teamId }

            // includePosition false drops the position for the decided team.
            val firstHomeTeamSlot =
                firstHomeTeamTeam.toMatchUnitTeamData(
                    position = firstHomeTeam?.position,
                    includePosition = false,
                    isHomeTeam = false,
                )

            val firstAwayTeamSlot1 =
                firstAwayTeamTeam.toMatchUnitTeamData(
                    position = firstAwayTeam?.position,
                    includePosition = true,
                    isHomeTeam = false,
                )

            val firstAwayTeamSlot2 =
                secondAwayTeamTeam.toMatchUnitTeamData(
                    position = secondAwayTeam?.position,
                    includePosition = true,
                    isHomeTeam = false,
                )

            // Any of the three teams missing from the team list drops the card.
            if (firstHomeTeamSlot == null ||
                firstAwayTeamSlot1 == null ||
                firstAwayTeamSlot2 == null
            ) {
                return null
            }

            return BracketItem.PlayoffWinnerNoDraw(
                playoffWinner = firstHomeTeamSlot,
                team1 = firstAwayTeamSlot1,
                team2 = firstAwayTeamSlot2,
                dates =
                    createPossibleDates(
                        startDate = round?.fromDate,
                        endDate = round?.toDate,
                    ),
            )
        }

        // First slot without teams and second slot with two candidates:
        // the home side is the winner of a playoff
        val namesTieBracker =
            groupSlots != null &&
                groupSlots.isNotEmpty() &&
                groupMatches.isNullOrEmpty() &&
                groupSlots.size == 2 &&
                groupSlots.sortedBy { it.order }.getOrNull(0)?.teams?.isEmpty() ?: true &&
                groupSlots.sortedBy { it.order }.getOrNull(1)?.teams?.size == 2
        // Read before the check so the branch can use it: slots in order, then candidates sorted
        // by position.
        val teamsName =
            groupSlots?.sortedBy { it.order }?.getOrNull(1)?.teams?.sortedBy { it.position }

        // Differs from the branch above only in the first slot, which here is empty or has no team
        // list. The home side is therefore the shared winnerOfPlayoff label instead of a real
        // team.
        if (namesTieBracker) {
            if (teamsName == null || teamsName.size != 2) {
                return null
            }

            val firstAwayTeam = teamsName.getOrNull(0)
            val firstAwayTeamTeam =
                teams.find { x -> x.id == firstAwayTeam?.teamId }

            val secondAwayTeam = teamsName.getOrNull(1)
            val secondAwayTeamTeam =
                teams.find { x -> x.id == secondAwayTeam?.teamId }

            // Either candidate missing from the team list returns null for the whole group.
            val firstAwayTeamSlot1 =
                firstAwayTeamTeam.toMatchUnitTeamData(
                    position = firstAwayTeam?.position,
                    includePosition = true,
                    isHomeTeam = false,
                ) ?: return null

            val firstAwayTeamSlot2 =
                secondAwayTeamTeam.toMatchUnitTeamData(
                    position = secondAwayTeam?.position,
                    includePosition = true,
                    isHomeTeam = false,
                ) ?: return null

            return BracketItem.PlayoffWinnerNoDraw(
                playoffWinner = winnerOfPlayoff,
                team1 = firstAwayTeamSlot1,
                team2 = firstAwayTeamSlot2,
                dates =
                    createPossibleDates(
                        startDate = round?.fromDate,
                        endDate = round?.toDate,
                    ),
            )
        }

        // Group with neither slots nor matches: both sides show TBD, and the dates come from the
        // matchday range.
        if (((groupSlots == null || groupSlots.isEmpty()) &&
                (groupMatches == null || groupMatches.isEmpty()))
        ) {
            return BracketItem.NoMatch(
                dates = creatorPossibleDates,
                moreInfo =
                    if (round?.modeDetail == Round.ModeDetail.KNOCK_OUT_TWO_LEGS) {
                        firstLegTitleBuilder
                    } else {
                        ComposeStringBuilder()
                    },
                team1 = tbdUetMatchUnitTeamData,
                team2 = tbdUetMatchUnitTeamData,
            )
        }
        // Any other two-slot group without matches, for example one team per slot or none in one
        // slot. Each side shows the first team of its slot when that team is found, otherwise TBD,
        // without table positions. Unlike the earlier branches, a missing team does not drop the
        // card.
        if (groupSlots != null &&
            groupSlots.isNotEmpty() &&
            groupMatches.isNullOrEmpty() &&
            groupSlots.size == 2
        ) {
            // Slots are sorted by order here; the match branch below reads slots in list order.
            val sortedSlots = groupSlots.sortedBy { it.order }
            val firstHomeTeamSlot =
                sortedSlots
                    .getOrNull(0)
                    ?.teams
                    ?.firstOrNull()
                    ?.teamId
            val homeTeam = teams.find { x -> x.id == "$firstHomeTeamSlot" }

            val firstAwayTeamSlot =
                sortedSlots
                    .getOrNull(1)
                    ?.teams
                    ?.firstOrNull()
                    ?.teamId
            val awayTeam = teams.find { x -> x.id == "$firstAwayTeamSlot" }

            return BracketItem.NoMatch(
                dates = creatorPossibleDates,
                moreInfo =
                    if (round?.modeDetail == Round.ModeDetail.KNOCK_OUT_TWO_LEGS) {
                        firstLegTitleBuilder
                    } else {
                        ComposeStringBuilder()
                    },
                team1 =
                    homeTeam?.toMatchUnitTeamData(
                        position = sortedSlots.getOrNull(0)?.teams?.firstOrNull()?.position,
                        includePosition = false,
                        isHomeTeam = false,
                    )
                        ?: tbdUetMatchUnitTeamData,
                team2 =
                    awayTeam?.toMatchUnitTeamData(
                        position = sortedSlots.getOrNull(1)?.teams?.firstOrNull()?.position,
                        includePosition = false,
                        isHomeTeam = false,
                    )
                        ?: tbdUetMatchUnitTeamData,
            )
        }

        // A fixture exists: the first listed match id is the first leg, and the second id, if any,
        // is the second leg.
        if (groupMatches != null && groupMatches.isNotEmpty()) {
            val matchIds = groupMatches.map { it.matchId }

            // Looked up in the full match list passed in, not only this round's matches.
            val match1 =
                matchesList.find { x ->
                    x.matchId == matchIds.getOrNull(0)
                }

            // Match 2
            val match2 =
                matchesList.find { x ->
                    x.matchId == matchIds.getOrNull(1)
                }

            // Without the first leg in the match list the group is dropped, even if the second leg
            // is present.
            if (match1 == null) return null

            // Team ids come from the first team of each slot in list order, not sorted by slot
            // order.
            val homeTeamId = getSlotTeamId(group, 0)
            val awayTeamId = getSlotTeamId(group, 1)
            val homeExists = homeTeamId != null && teams.any { it.id == homeTeamId }
            val awayExists = awayTeamId != null && teams.any { it.id == awayTeamId }

            // True only when the slots at list positions 0 and 1 hold exactly one team each.
            val singleSlot =
                groupSlots != null &&
                    groupSlots.getOrNull(0)?.teams?.size == 1 &&
                    groupSlots.getOrNull(1)?.teams?.size == 1

            // Slot teams are overlaid only when both are loaded and each slot is decided.
            // Otherwise both sides get the TBD fallback, which preferredTeamData ignores unless it
            // is a non-placeholder MatchUnitTeamData.
            val isSingleSlot = homeExists && awayExists && singleSlot

            // The second leg swaps sides: slot 1's team is home and slot 0's team is away.
            // showSecondLegMatch holds only when all of the round's matches on its matchday are
            // over and the matchday ended more than a day ago.
            return BracketItem.Match(
                playoff1stLeg =
                    match1.buildBracketMatchUnit(
                        isFirstLeg = true,
                        homeTeam =
                            resolveTeamData(
                                group = group,
                                teams = teams,
                                index = 0,
                                isHomeTeam = true,
                                fallback = tbdUetMatchUnitTeamData,
                                isSingleSlot = isSingleSlot,
                            ),
                        awayTeam =
                            resolveTeamData(
                                group = group,
                                teams = teams,
                                index = 1,
                                isHomeTeam = false,
                                fallback = tbdUetMatchUnitTeamData,
                                isSingleSlot = isSingleSlot,
                            ),
                    ),
                playoff2ndLeg =
                    match2?.buildBracketMatchUnit(
                        isFirstLeg = false,
                        homeTeam =
                            resolveTeamData(
                                group = group,
                                teams = teams,
                                index = 1,
                                isHomeTeam = true,
                                fallback = tbdUetMatchUnitTeamData,
                                isSingleSlot = isSingleSlot,
                            ),
                        awayTeam =
                            resolveTeamData(
                                group = group,
                                teams = teams,
                                index = 0,
                                isHomeTeam = false,
                                fallback = tbdUetMatchUnitTeamData,
                                isSingleSlot = isSingleSlot,
                            ),
                    ),
                showSecondLegMatch = isRoundFinished && isRoundOutdated,
            )
        }

        // Reached only for groups with no matches and a slot count other than zero or two.
        return null
    }

    /**
     * Returns fallback unless isSingleSlot is true. Otherwise returns the team of the slot at
     * index, with no table position and the given home flag, or fallback when that id is not in
     * the list.
     */
    private fun resolveTeamData(
        group: BracketServiceApiModel.Round.Group,
        teams: List<Team>,
        index: Int,
        isHomeTeam: Boolean,
        fallback: UnknownTeamData,
        isSingleSlot: Boolean,
    ): BaseMatchUnitTeamData {
        if (!isSingleSlot) return fallback

        val teamId = getSlotTeamId(group, index)
        val team = teams.firstOrNull { it.id == teamId }

        return team.toMatchUnitTeamData(
            position = null,
            includePosition = false,
            isHomeTeam = isHomeTeam,
        ) ?: fallback
    }

    /**
     * index counts slots in list order; a missing slot, an empty team list or a null id gives
     * null.
     */
    private fun getSlotTeamId(group: BracketServiceApiModel.Round.Group, index: Int): String? {
        return group.slots
            ?.getOrNull(index)
            ?.teams
            ?.getOrNull(0)
            ?.teamId
    }

    /**
     * Helpers that use only their arguments and receivers, not the mapper's dependencies or
     * caches.
     */
    companion object {
        /**
         * Copies the match unit with team data chosen by preferredTeamData, then picks header
         * texts by the footer's type. isFirstLeg selects the first-leg or second-leg label and
         * whether the aggregate suffix is added.
         */
        private fun MatchUnitUiModel.buildBracketMatchUnit(
            isFirstLeg: Boolean,
            homeTeam: BaseMatchUnitTeamData,
            awayTeam: BaseMatchUnitTeamData,
        ): BracketMatchUnitUiModel {
            // The receiver's own team pair; each side is compared with its bracket fallback
            // separately.
            val currentTeamData = matchTeamData
            val mappedTeamData =
                MatchTeamData(
                    homeTeam = currentTeamData.homeTeam.preferredTeamData(homeTeam),
                    awayTeam = currentTeamData.awayTeam.preferredTeamData(awayTeam),
                )

            // Uses the copy extension imported from MatchUnitUiModel's companion; only the team
            // data changes.
            val mappedMatchUnit =
                copy(
                    matchTeamData = mappedTeamData,
                )

            // A group name on the match makes the upcoming header show it as the subtitle instead
            // of leg details.
            val mappedPlacement = placementInformation.groupName
            // Null when the header is not season data, which makes every legInfo, title, aggScore
            // and reasonOfWin read below null.
            val seasonHeaderData = headerData as? SeasonMatchHeaderData

            // Builds date, then ", ", then time. For example, a friendly date of Tue 12 Mar and a
            // time of 21:00 give Tue 12 Mar, 21:00.
            fun ComposeStringBuilder?.appendDate(matchDate: MatchDate): ComposeStringBuilder =
                ComposeStringBuilder(this).apply {
                    addText(", ")
                    appendBuilder(matchDate.time)
                }

            // Season title when it is non-empty, else a builder wrapping legInfo.
            fun seasonTitleOrLeg(): ComposeStringBuilder =
                if (seasonHeaderData?.title?.isNotEmpty() == true) {
                    seasonHeaderData.title
                } else {
                    ComposeStringBuilder(seasonHeaderData?.legInfo)
                }

            // Leg label, then " · ", then the friendly date.
            fun legInfoDate(matchDate: MatchDate): ComposeStringBuilder =
                ComposeStringBuilder(
                    if (isFirstLeg) {
                        R.string.bracket_first_leg
                    } else {
                        R.string.bracket_second_leg
                    },
                ).apply {
                    addText(" · ")
                    appendBuilder(matchDate.friendlyDate)
                }

            // Upcoming, lineups and live-updates states show date and time as the title. Live and
            // penalty states show the minute or the penalties title. Result states show the footer
            // text with a full-time detail. Any other footer gets empty texts and no goal message.
            val headerData =
                when (val footer = footerData) {
                    is UpcomingFooterData -> {
                        val matchDate = footer.matchDate
                        // With a placement the detail line stays empty.
                        if (mappedPlacement != null) {
                            BracketMatchUnitUiModel.HeaderData(
                                headerTitle = matchDate.friendlyDate.appendDate(matchDate),
                                headerSubtitle = mappedPlacement,
                                headerDetailTitle = ComposeStringBuilder(),
                                displayGoalMessage = false,
                            )
                        } else {
                            BracketMatchUnitUiModel.HeaderData(
                                headerTitle = matchDate.friendlyDate.appendDate(matchDate),
                                headerSubtitle = ComposeStringBuilder(seasonHeaderData?.legInfo),
                                headerDetailTitle = legInfoDate(matchDate),
                                displayGoalMessage = false,
                            )
                        }
                    }

                    is LineupsFooterData ->
                        footer.matchDate.let { matchDate ->
                            BracketMatchUnitUiModel.HeaderData(
                                headerTitle = matchDate.friendlyDate.appendDate(matchDate),
                                headerSubtitle = ComposeStringBuilder(seasonHeaderData?.legInfo),
                                headerDetailTitle = legInfoDate(matchDate),
                                displayGoalMessage = false,
                            )
                        }

                    is LiveUpdatesFooterData ->
                        footer.matchDate.let { matchDate ->
                            BracketMatchUnitUiModel.HeaderData(
                                headerTitle = matchDate.friendlyDate.appendDate(matchDate),
                                headerSubtitle = ComposeStringBuilder(seasonHeaderData?.legInfo),
                                headerDetailTitle = legInfoDate(matchDate),
                                displayGoalMessage = false,
                            )
                        }

                    is LiveFooterData ->
                        BracketMatchUnitUiModel.HeaderData(
                            headerTitle = footer.minute,
                            headerSubtitle = seasonTitleOrLeg(),
                            headerDetailTitle =
                            ComposeStringBuilder(
                                if (isFirstLeg) {
                                    R.string.bracket_first_leg
                                } else {
                                    R.string.bracket_second_leg
                                },
                            ).apply {
                                addText(" · ")
                                appendBuilder(footer.matchDate.friendlyDate)
                            },
                            displayGoalMessage = footer.displayGoalMessage,
                        )

                    is PenaltiesFooterData ->
                        BracketMatchUnitUiModel.HeaderData(
                            headerTitle = footer.penaltiesTitle,
                            headerSubtitle = seasonTitleOrLeg(),
                            headerDetailTitle =
                                ComposeStringBuilder(
                                    if (isFirstLeg) {
                                            R.string.bracket_first_leg
                                        } else {
                                            R.string.bracket_second_leg
                                        },
                                ).apply {
                                    addText(" · ")
                                    appendBuilder(footer.matchDate.friendlyDate)
                                },
                            displayGoalMessage = footer.displayGoalMessage,
                        )

                    is ResultPenaltiesFooterData ->
                        footer.resultText.let { text ->
                            BracketMatchUnitUiModel.HeaderData(
                                headerTitle = text,
                                headerSubtitle = seasonTitleOrLeg(),
                                headerDetailTitle =
                                if (isFirstLeg) {
                                    // First-leg detail reads leg label, " · ", full-time label;
                                    // the empty builder and empty text add nothing.
                                    ComposeStringBuilder(R.string.bracket_first_leg).apply {
                                        addText(" · ")
                                        addResId(R.string.core_lib_title_full_time)
                                        appendBuilder(ComposeStringBuilder())
                                        addText("")
                                    }
                                } else {
                                    // Second-leg detail adds the aggregate and the win reason. For
                                    // example, an aggScore of 3-2 and a reasonOfWin of "on
                                    // penalties" give leg label · full-time label · 3-2 · on
                                    // penalties. A null reason adds nothing.
                                    ComposeStringBuilder(R.string.bracket_second_leg).apply {
                                        addText(" · ")
                                        addResId(R.string.core_lib_title_full_time)
                                        appendBuilder(
                                            ComposeStringBuilder(" · ").apply {
                                                appendBuilder(seasonHeaderData?.aggScore)
                                            },
                                        )
                                        addText(
                                            seasonHeaderData?.reasonOfWin?.let {
                                                " · $it"
                                            }.orEmpty(),
                                        )
                                    }
                                },
                                displayGoalMessage = false,
                            )
                        }

                    is MatchStatusFooterData ->
                        footer.text.let { text ->
                            BracketMatchUnitUiModel.HeaderData(
                                headerTitle = text,
                                headerSubtitle = seasonTitleOrLeg(),
                                headerDetailTitle =
                                    if (isFirstLeg) {
                                        // Same detail texts as in the result-penalties branch: leg
                                        // label and full time, plus aggregate and reason on the
                                        // second leg.
                                        ComposeStringBuilder(R.string.bracket_first_leg).apply {
                                            addText(" · ")
                                            addResId(R.string.core_lib_title_full_time)
                                            appendBuilder(ComposeStringBuilder())
                                            addText("")
                                        }
                                    } else {
                                        ComposeStringBuilder(R.string.bracket_second_leg).apply {
                                            addText(" · ")
                                            addResId(R.string.core_lib_title_full_time)
                                            appendBuilder(
                                                ComposeStringBuilder(" · ").apply {
                                                    appendBuilder(seasonHeaderData?.aggScore)
                                                },
                                            )
                                            addText(
                                                seasonHeaderData?.reasonOfWin?.let {
                                                    " · $it"
                                                }.orEmpty(),
                                            )
                                        }
                                    },
                                displayGoalMessage = false,
                            )
                        }

                    is WatchHighlightsFooterData ->
                        footer.text.let { text ->
                            BracketMatchUnitUiModel.HeaderData(
                                headerTitle = text,
                                headerSubtitle = seasonTitleOrLeg(),
                                headerDetailTitle =
                                    if (isFirstLeg) {
                                        // Same detail texts as in the result-penalties branch,
                                        // with the highlights footer text as the title.
                                        ComposeStringBuilder(R.string.bracket_first_leg).apply {
                                            addText(" · ")
                                            addResId(R.string.core_lib_title_full_time)
                                            appendBuilder(ComposeStringBuilder())
                                            addText("")
                                        }
                                    } else {
                                        ComposeStringBuilder(R.string.bracket_second_leg).apply {
                                            addText(" · ")
                                            addResId(R.string.core_lib_title_full_time)
                                            appendBuilder(
                                                ComposeStringBuilder(" · ").apply {
                                                    appendBuilder(seasonHeaderData?.aggScore)
                                                },
                                            )
                                            addText(
                                                seasonHeaderData?.reasonOfWin?.let {
                                                    " · $it"
                                                }.orEmpty(),
                                            )
                                        }
                                    },
                                displayGoalMessage = false,
                            )
                        }

                    else ->
                        BracketMatchUnitUiModel.HeaderData(
                            headerTitle = ComposeStringBuilder(),
                            headerSubtitle = ComposeStringBuilder(),
                            headerDetailTitle = ComposeStringBuilder(),
                            displayGoalMessage = false,
                        )
                }

            // mappedMatchUnit carries the overlaid teams, while headerData was built from the
            // receiver's unchanged footer and header.
            return BracketMatchUnitUiModel(mappedMatchUnit, headerData)
        }

        /**
         * Own data that is a non-placeholder MatchUnitTeamData wins, then a fallback of that kind.
         * Otherwise own data is kept, even when it is a placeholder. Example: a placeholder home
         * side with a loaded slot team shows the slot team.
         */
        private fun BaseMatchUnitTeamData.preferredTeamData(
            fallback: BaseMatchUnitTeamData?,
        ): BaseMatchUnitTeamData {
            if (fallback == null) {
                return this
            }

            return (this as? MatchUnitTeamData)
                ?.takeIf { !it.isPlaceholder }
                ?: (fallback as? MatchUnitTeamData)?.takeIf { !it.isPlaceholder }
                ?: this
        }

        /**
         * Both dates or neither: a start with no end gives (null, null), so a card never gets a
         * half-open range.
         */
        private fun createPossibleDates(
            startDate: Date?,
            endDate: Date?,
        ): BracketItem.NoMatch.PossibleDates {
            return if (startDate == null || endDate == null) {
                BracketItem.NoMatch.PossibleDates(null, null)
            } else {
                BracketItem.NoMatch.PossibleDates(
                    startDate = startDate,
                    endDate = endDate,
                )
            }
        }

        /**
         * Returns null for a missing team so callers can drop the group or use a fallback. With
         * includePosition the position is kept as the table position, otherwise it is dropped.
         */
        private fun Team?.toMatchUnitTeamData(
            position: Int?,
            includePosition: Boolean,
            isHomeTeam: Boolean,
        ): MatchUnitTeamData? {
            if (this == null) {
                return null
            }
            // Maps the three logo sizes into ClubLogoData, uses displayName as the title and turns
            // a null internationalName into empty text. Country code display is off, red cards are
            // null and a click does nothing. isPlaceholder copies the team's own flag, which
            // preferredTeamData checks.
            return MatchUnitTeamData(
                id = id,
                title = displayName,
                internationalName = internationalName.orEmpty(),
                clubData =
                    ClubLogoData(
                        originalUrls =
                            ImageUrls(
                                large = bigLogoUrl,
                                medium = mediumLogoUrl,
                                small = this.logoUrl,
                            ),
                    ),
                country = this.countryCode,
                isHomeTeam = isHomeTeam,
                displayCountryCode = false,
                redCardsCount = null,
                tablePosition = if (includePosition) position else null,
                onTeamClicked = {},
                isPlaceholder = isPlaceHolder,
            )
        }
    }
}
