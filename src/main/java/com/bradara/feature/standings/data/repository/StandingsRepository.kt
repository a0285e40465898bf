/*
 * Builds the standings tables shown to the user by combining the remote group standings with live
 * scores, recent finished matches and remotely configured qualification colours and tiebreaker
 * rules. loadStandings does all the work: it fetches the groups, then the competition's live
 * matches, then the finished matches of each season in parallel (only when no item already carries
 * a form guide), and finally maps every item into a StandingItemWithFormGuide. The two group
 * loaders call it with a one-group filter and keep a single group from the result. The private
 * Match extension turns one finished match into a form guide entry seen from a given team's side.
 */
package com.bradara.feature.standings.data.repository

import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.common.datamodels.MatchOutcomeMinerva
import com.bradara.feature.standings.data.model.GroupStandings
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.filterNullKeys
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.standings.data.data.remote.StandingsRemoteDataSource
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.model.InviteeFakeGroupStandings
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide
import com.bradara.feature.standings.data.model.StandingLiveScore
import com.bradara.feature.standings.data.model.StandingsFormGuide
import com.bradara.theme.CompetitionThemeMapper
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * A single shared instance that keeps no state between calls; every call reads the preference and
 * the remote settings again, so a changed setting applies from the next load.
 */
@Singleton
class StandingsRepository @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val remote: StandingsRemoteDataSource,
    private val matchRepository: MatchRepository,
    private val rsRepository: RSRepository,
    private val competitionThemeMapper: CompetitionThemeMapper,
    private val preferences: StandingsPreferences
) {

    /**
     * The standings of a competition's season ("current" for the running one) and phase, or of
     * the given teams or groups only.
     */
    suspend fun loadStandings(
        competitionId: String?,
        season: String? = null,
        phase: String? = null,
        teamIds: Set<String>? = null,
        groupIds: Set<String>? = null,
        asDefault: Int = 3
    ): List<GroupStandingsWithFormGuide> {
        // Choose endpoint via the stored preference or fall back to remote standings config
        val useMinerva = preferences.getStandingsExpanded()
            ?: (rsRepository.getContent(CoreContent.Type.STANDINGS)?.shouldUseMinervaEndpoint == true)

        // A non-null preference overrides the remote flag either way. Even when Minerva is chosen,
        // a team or group filter or a missing competition id sends the request to the other call,
        // the only one that takes those filters; with a group filter the competition id is left
        // out, so the groups alone select the result.
        val allGroupStandings = when {
            useMinerva && competitionId != null && groupIds == null && teamIds == null -> remote.loadStandingsMinerva(
                competitionId,
                season,
                phase,
                asDefault
            )
            else -> remote.loadStandings(
                competitionId.takeIf { groupIds == null },
                season,
                teamIds,
                groupIds,
                phase
            )
        }
        // Returning here means an empty result triggers no match requests.
        if (allGroupStandings.isEmpty()) return emptyList()

        // Pre-fetch live matches for score display
        val liveMatchByGroupId = mutableMapOf<String, List<Match>>()
        // Live scores are requested for the given competition only; with a null id the match
        // repository gets an empty list. Each live match is then loaded one after another with
        // getMatch, whose result may be null.
        val liveMatchIds = matchRepository.getLiveScores(listOfNotNull(competitionId))
            ?.filter { it.status == MatchStatus.LIVE }
            ?.map { it.id }
            .orEmpty()
        val liveMatches = liveMatchIds.map { matchRepository.getMatch(it) }

        allGroupStandings.forEach { standingList ->
            val groupId = standingList.group.id
            // Only groups whose own status is LIVE get live matches, so items in other groups show
            // no live score even when a live match involves their team.
            if (standingList.status == GroupStandings.Status.LIVE)
                liveMatchByGroupId[groupId] = liveMatches.filter { it?.group?.id == groupId }.filterNotNull()
        }

        // Check if any items already come with a form guide
        val alreadyHasFormGuide = allGroupStandings.any { it.items.any { s -> s.formGuide != null } }

        // Only fetch match history when no form guide came with the standings
        val finishedMatchesByGroupId = if (alreadyHasFormGuide) {
            // One item anywhere with a form guide skips the history fetch for every group, and
            // items that lack one then keep none.
            emptyMap<String, List<Match>>()
        } else {
            // Groups may belong to different season years, so one request is made per distinct
            // year.
            val competitionSeasonIds = allGroupStandings.map { it.group.seasonYear }.distinct()

            // The requests run concurrently in the injected scope rather than the caller's, and
            // awaitAll waits for all of them; a null response counts as no matches.
            competitionSeasonIds.map { seasonId ->
                coroutineScope.async {
                    // The DESC order decides which five matches take(5) below keeps for each team;
                    // after grouping, filterNullKeys leaves a map keyed by non-null group ids.
                    matchRepository.getMatches(
                        competitionId = competitionId,
                        order = "DESC",
                        seasonYear = seasonId
                    )
                        ?.filter { match ->
                            match.status == MatchStatus.FINISHED
                        }
                }
            }
                .awaitAll()
                .flatMap { it.orEmpty() }
                .groupBy { it.group?.id }
                .filterNullKeys()
        }

        return allGroupStandings.map { standings ->
            val group = standings.group
            val qualificationLabels = standings.qualificationLabels
            // Each item becomes one StandingItemWithFormGuide, in the group's original order.
            val items = standings.items.map { item ->
                val team = item.team
                val standingItem = if (alreadyHasFormGuide) {
                    item
                } else {
                    // The nested team id wins over the item's own teamId; with neither, the form
                    // guide is null rather than five empty slots.
                    val formGuideTeamId = team.id ?: item.teamId
                    // A group missing from the map yields five empty slots for each of its teams.
                    val groupMatches = finishedMatchesByGroupId[group.id]
                    val formGuide = formGuideTeamId?.let { teamId ->
                        val lastResults = groupMatches
                            ?.filter { it.homeTeam?.id == teamId || it.awayTeam?.id == teamId }
                            ?.asSequence()
                            // A match without a score gives a null entry, and that null counts
                            // toward the five results taken below.
                            ?.map { match -> match.toStandingsFormGuide(teamId) }
                            ?.take(5)
                            ?.toList()
                            ?.toMutableList()
                            ?: ArrayList()
                        // Always five slots; missing results stay empty
                        val slots = ArrayList<StandingsFormGuide?>()
                        slots.addAll(lastResults)
                        // take(5) bounds the list, so the count is never negative; for example,
                        // three results gain two nulls, giving five.
                        repeat(5 - slots.size) { slots.add(null) }
                        slots.toList()
                    }
                    // Only the form guide changes; copy keeps every other field of the item.
                    item.copy(formGuide = formGuide)
                }

                // Dynamic live score calculation
                val liveMatch = liveMatchByGroupId[group.id]
                    ?.firstOrNull { match ->
                        team.id == match.awayTeam?.id || team.id == match.homeTeam?.id
                    }
                // Only the team's first live match in its group is used, and a match without a
                // total score gives no live score. Example: home 2, away 1, with the team away,
                // gives the text 1-2 and LOSS.
                val dynamicLiveScore = liveMatch?.score?.total?.let { liveScore ->
                    when {
                        // A draw is checked first, so it needs no side; its text puts home first
                        // and has spaces, unlike the two other cases.
                        liveScore.away == liveScore.home ->
                            StandingLiveScore(
                                text = "${liveScore.home} - ${liveScore.away}",
                                matchOutcome = MatchOutcome.DRAW
                            )

                        // The away team sees its own goals first; every other case is treated as
                        // the home side.
                        liveMatch.awayTeam?.id == team.id ->
                            StandingLiveScore(
                                text = "${liveScore.away}-${liveScore.home}",
                                matchOutcome = if (liveScore.away > liveScore.home)
                                    MatchOutcome.WIN else MatchOutcome.LOSS
                            )

                        else ->
                            StandingLiveScore(
                                text = "${liveScore.home}-${liveScore.away}",
                                matchOutcome = if (liveScore.home > liveScore.away)
                                    MatchOutcome.WIN else MatchOutcome.LOSS
                            )
                    }
                }

                // An indicator needs a non-empty label id and a non-empty colour list from the
                // remote settings, looked up with the group's competition id when the call's
                // competition id is null. Its description comes from the group's matching label,
                // taking the name before the translations, and is empty when no label matches.
                val qualificationIndicator = item.qualificationLabelId
                    ?.takeIf { qualificationLabelId ->
                        qualificationLabelId.isNotEmpty()
                    }?.let { qualificationLabelId ->

                        rsRepository.getQualificationColors(
                            themeMapper = competitionThemeMapper,
                            competitionId = competitionId ?: group.competitionId,
                            matchCompetitionPhaseId = group.phase?.name,
                            qualificationLabelId = qualificationLabelId
                        )?.takeIf { it.isNotEmpty() }?.let {
                            StandingItemWithFormGuide.QualificationIndicatorUI(
                                labelId = qualificationLabelId,
                                description = qualificationLabels?.find { it.labelId == qualificationLabelId }
                                    ?.let { label ->
                                        label.labelName ?: LanguageHelper.getLocalizedStringMap(label.translations?.labelName)
                                    }.orEmpty(),
                                colorsResId = it
                            )
                        }
                    }

                StandingItemWithFormGuide(
                    standingItem = standingItem,
                    liveScore = dynamicLiveScore,
                    qualificationIndicator = qualificationIndicator
                )
            }

            // The group legend lists every qualification label of the group that has colours, not
            // only those used by items, but it is built only when at least one item shows an
            // indicator.
            val qualificationIndicators = items.mapNotNull { it.qualificationIndicator }
                .takeIf { it.isNotEmpty() }
                ?.let { qualificationLabels }
                ?.mapNotNull { qual ->
                    rsRepository.getQualificationColors(
                        themeMapper = competitionThemeMapper,
                        competitionId = competitionId ?: group.competitionId,
                        matchCompetitionPhaseId = group.phase?.name,
                        qualificationLabelId = qual.labelId
                    )?.takeIf { it.isNotEmpty() }?.let {
                        // Here orEmpty applies to the translated name only; labelName, when
                        // present, is used as is.
                        StandingItemWithFormGuide.QualificationIndicatorUI(
                            labelId = qual.labelId,
                            description = qual.labelName
                                ?: LanguageHelper.getLocalizedStringMap(qual.translations?.labelName).orEmpty(),
                            colorsResId = it
                        )
                    }
                }
                .orEmpty()

            // A competition-specific tiebreaker text wins; without one, or with no competition id,
            // the general standings content is used. The lookup runs once for each group.
            val tieBreakerRules =
                competitionId?.let {
                    rsRepository.getContent(CoreContent.Type.STANDINGS, it)?.tiebreakerRules
                }
                    ?: rsRepository.getContent(CoreContent.Type.STANDINGS)?.tiebreakerRules

            GroupStandingsWithFormGuide(
                status = standings.status,
                group = group,
                items = items,
                listQualificationIndicatorUI = qualificationIndicators,
                tieBreakerRules = tieBreakerRules
            )
        }
    }

    /**
     * The group filter forces the non-Minerva call and keeps the competition id out of that
     * request; the id is still used for live scores, match history, qualification colours and
     * tiebreakers. Null when the group is not returned.
     */
    suspend fun loadStandingsForGroup(
        groupId: String,
        competitionId: String
    ): GroupStandingsWithFormGuide? =
        loadStandings(
            groupIds = setOf(groupId),
            competitionId = competitionId
        ).firstOrNull()


    /**
     * Only the first returned group that contains the invitee team is kept. Live scores and
     * qualification indicators are dropped, leaving the plain standing items and the group status;
     * null when no group contains the team.
     */
    suspend fun loadStandingsForInviteeFakeGroup(
        groupId: String,
        inviteeTeamId: String,
        competitionId: String
    ): InviteeFakeGroupStandings? =
        loadStandings(
            groupIds = setOf(groupId),
            competitionId = competitionId
        ).firstOrNull { it.items.any { item -> item.standingItem.team.id == inviteeTeamId } }
            ?.let { InviteeFakeGroupStandings(it.status, ArrayList(it.items.map { item -> item.standingItem })) }

    companion object {
    }
}

/**
 * The form guide entry the standings endpoints send, for a finished match seen from [teamId]'s
 * side: "homeName 2 - awayName 1" dated by the kick-off day. A match missing a team, a name, an
 * id or the score gives null.
 */
private fun Match.toStandingsFormGuide(teamId: String): StandingsFormGuide? {
    val home = homeTeam ?: return null
    val away = awayTeam ?: return null
    val total = score?.total ?: return null
    val homeName = home.displayName ?: home.internationalName ?: return null
    val awayName = away.displayName ?: away.internationalName ?: return null
    // Both ids must be present, even though only the home id is compared below.
    if (home.id == null || away.id == null) return null
    // W when the team's side agrees with whether home scored more: the home team with home ahead,
    // or the away team with home behind. Example: team away, score 0-2, false == false gives W. A
    // teamId matching neither side is treated as away.
    val outcome = when {
        total.home == total.away -> MatchOutcomeMinerva.D
        (home.id == teamId) == (total.home > total.away) -> MatchOutcomeMinerva.W
        else -> MatchOutcomeMinerva.L
    }
    // The kick-off date is passed both raw and formatted with the app's language locale, using a
    // new formatter on each call.
    return StandingsFormGuide(
        kickOffTime.date,
        id,
        outcome,
        "$homeName ${total.home} - $awayName ${total.away}",
        SimpleDateFormat("d MMM yyyy", LanguageHelper.locale).format(kickOffTime.date),
    )
}
