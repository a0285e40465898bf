/*
 * Builds the flat, date-ordered row list for one calendar page from matches, draws and bracket
 * placeholders. handleMultiCompetitionDataset groups matches by day. It splits each day into
 * sections through buildGroupItems, by match group in mini-tournament mode and otherwise by
 * competition and round, and adds buildSuspensionMessage rows. It then merges draws inside the
 * page range and bracket placeholder blocks for header days without fixtures. All rows go into a
 * map keyed by Date that is flattened in key order at the end, so a block's key decides its
 * position and whether it replaces another block. Remote settings content fetched through
 * RSRepository drives badges, caveat text and suspension messages.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.MiniTournamentsFormat
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.data.CalendarPlaceholderCaveat
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.data.endOfDay
import com.bradara.feature.match.ui.data.formatDate
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.RoundTypeModel
import com.bradara.feature.match.ui.match.data.BracketHeaderItem
import com.bradara.feature.match.ui.match.data.BracketPlaceholderCaveatItem
import com.bradara.feature.match.ui.match.data.BracketPlaceholderItem
import com.bradara.feature.match.ui.match.data.CaveatMessageItem
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.DateRangeGroupHeader
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.DrawItem.Companion.copy
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MessageItem
import java.util.ArrayList
import java.util.Date

object MatchGroupingHelper {

    // Groups without live / lineup-ready matches first, then by group order
    val groupKeyComparator = compareBy<Map.Entry<GroupKey, List<MatchItem>>> { entry ->
        entry.value.any { isLiveOrLineupReady(it) }
    }.thenBy { it.key.order }

    /**
     * Each day's list starts with a DateGroupHeader. Later stages append to an existing day list
     * (draws) or store a whole new list under a date (draw-only days, bracket blocks). The result
     * is the concatenation of all day lists in ascending date order.
     */
    internal fun handleMultiCompetitionDataset(
        matches: List<MatchItem>,
        bracketViewUiModel: BracketViewUiModel?,
        calendarPage: MatchCalendarPage,
        draws: ArrayList<DrawItem>,
        rsRepository: RSRepository,
        themeProvider: ThemeProvider,
        competitionSwitcher: CompetitionSwitcher,
        competitionStructureMatchDays: List<CompetitionStructureMatchDay>?
    ): ArrayList<Item> {
        // Group matches by day
        val tempItems = matches
            .groupBy { it.date.startOfDay() }
            .filter { it.value.isNotEmpty() } // Filter out empty groups

        // Fixture and draw lists are keyed by startOfDay(), while bracket blocks are keyed by the
        // header's fromDate. The two meet only when fromDate is itself a start of day.
        val groupedMatches = mutableMapOf<Date, ArrayList<Item>>()
        // Each entry holds one calendar day and its matches, in their input order, since groupBy
        // keeps first-seen order.
        tempItems.forEach { tempItem ->
            val matchItem = ArrayList<Item>()

            // This checks the whole matches input, not just this day's entries, so every day of
            // the page gets the same value. When it is true, the day is split by match group
            // instead of by competition and round.
            val hasBadge = matches.any { isMiniTournamentMatch(it, rsRepository) }

            // Check for a caveat for the round
            val caveatRound = run {
                // Like hasBadge, this takes the first mini-tournament match of the whole input.
                // Its round type picks the first- or second-round caveat text from MATCHES_DRAWS
                // content. Any other round type, or a missing message, yields null, and then the
                // date header's displayCompetitionHeaders is false.
                var round = matches.firstOrNull { isMiniTournamentMatch(it, rsRepository) }

                if (round != null) {
                    when (round.round?.roundType) {
                        RoundTypeModel.FIRST_QUALIFIYING -> {
                            rsRepository.getContent2(
                                type = CoreContent.Type.MATCHES_DRAWS,
                                competitionId = round.competitionId
                            )?.miniTournamentsFormat?.firstRoundCaveatMessage?.let { LanguageHelper.getLocalized(it.translation) }
                        }
                        RoundTypeModel.SECOND_QUALIFYING -> {
                            rsRepository.getContent2(
                                type = CoreContent.Type.MATCHES_DRAWS,
                                competitionId = round.competitionId
                            )?.miniTournamentsFormat?.secondRoundCaveatMessage?.let { LanguageHelper.getLocalized(it.translation) }
                        }
                        else -> null
                    }
                } else {
                    null
                }
            }

            // Add date headers with additional metadata
            matchItem.add(
                DateGroupHeader(
                    date = tempItem.key,
                    pageIndex = calendarPage.pageIndex,
                    displayCompetitionHeaders = caveatRound != null,
                    competitionId = tempItem.value.firstOrNull()?.competitionId,
                    competitionLabel = tempItem.value.firstOrNull()?.competitionId
                )
            )

            // Mini-tournament dataset: group by match group, otherwise by competition and round
            if (hasBadge) {

                // The caveat row goes right after the day header, before any group section.
                caveatRound?.let {
                    matchItem.add(
                        CaveatMessageItem(
                            date = tempItem.key,
                            pageIndex = calendarPage.pageIndex,
                            messageInfo = it
                        )
                    )
                }

                // The key is the group's display name and order. Matches without a group all share
                // the key (null, null), and sorting with groupKeyComparator puts groups without
                // live or lineup-ready matches first.
                val groupedMatch = mutableMapOf<GroupKey, MutableList<MatchItem>>()

                tempItem.value.forEach { matchItem ->
                    val key = GroupKey(matchItem.group?.displayName, matchItem.group?.order)
                    groupedMatch.getOrPut(key) { mutableListOf() }.add(matchItem)
                }

                // Sort and add each group
                groupedMatch.entries
                    .sortedWith(groupKeyComparator)
                    .forEach { (groupKey, groupMatches) ->

                        val phaseItem = groupMatches.last().round
                        // The round name comes from the last match of the group. For example,
                        // round "Qualifying" and group "Group A" give "Qualifying - Group A". A
                        // null part is rendered as the text "null" by the string template.
                        val compositeLabel = "${phaseItem?.displayName} - ${groupKey.groupName}"
                        matchItem.addAll(
                            buildGroupItems(
                                groupMatches,
                                themeProvider,
                                tempItem.key,
                                calendarPage.pageIndex,
                                compositeLabel,
                                shouldShowBadge(groupMatches, rsRepository)
                            )
                        )

                        // This scans every MatchItem already in this day's list, including those
                        // from groups added earlier in the loop. The message is dated at the end
                        // of the day.
                        val suspensionMessage = buildSuspensionMessage(
                            matchItem,
                            tempItem.key.endOfDay(),
                            calendarPage.pageIndex,
                            rsRepository,
                            competitionSwitcher = competitionSwitcher,
                        )
                        // The message is appended after the group's rows, before the next group is
                        // built.
                        if (suspensionMessage != null) matchItem.add(suspensionMessage)
                    }

            } else {

                // Without mini-tournament mode, matches are split by competition and then by
                // roundCompositionName. Both use groupBy, so sections keep the order in which
                // their first match appears.
                val roundGroups = tempItem.value.groupBy { it.competitionId }

                roundGroups.forEach { (_, competitionMatches) ->
                    val groupMatches = competitionMatches.groupBy { it.roundCompositionName }

                    groupMatches.forEach { (roundName, matches) ->
                        val round = matches.last().stageName ?: matches.last().competitionId
                        // If stageName is set and differs from competitionId, the subtitle is the
                        // last match's venueName. For example, stageName "Final" and competitionId
                        // "1" give venueName. Otherwise it is the round composition name, and
                        // either falls back to "" when null.
                        val groupRound = if (round != matches.last().competitionId) matches.last().venueName.orEmpty() else roundName.orEmpty()

                        // The badge decision receives the whole competition's matches, not only
                        // this round's.
                        matchItem.addAll(
                            buildGroupItems(
                                matches,
                                themeProvider,
                                tempItem.key,
                                calendarPage.pageIndex,
                                groupRound,
                                shouldShowBadge(competitionMatches, rsRepository)
                            )
                        )

                        // As in the group path, every MatchItem gathered so far for the day is
                        // checked, not just this round's.
                        val suspensionMessage = buildSuspensionMessage(
                            matchItem,
                            tempItem.key.endOfDay(),
                            calendarPage.pageIndex,
                            rsRepository,
                            competitionSwitcher = competitionSwitcher,
                        )

                        if (suspensionMessage != null) matchItem.add(suspensionMessage)
                    }
                }
            }

            // Boolean keys sort descending, so true comes before false. The sort is stable, which
            // keeps each half in its original order. Promoted headers, live or lineup-ready
            // matches and any unlisted item type move ahead of other headers, matches and
            // messages, across section boundaries.
            if (matchItem.size > 1) {
                matchItem.sortByDescending { vis ->
                    when (vis) {
                        is HeaderItem -> vis.isPromotedHeader
                        is MatchItem -> isLiveOrLineupReady(vis)
                        is MessageItem -> false
                        else -> true
                    }
                }
            }
            
            // The day list is stored under its start-of-day date, the same key form draws use
            // below.
            groupedMatches[tempItem.key] = matchItem
        }

        // Filter and add draws that are within range
        val draw = draws
            .filter {
                // The window is inclusive at both ends: from the first instant of the page's from
                // day to the last instant of its to day.
                it.date >= calendarPage.from.startOfDay()
                        && it.date <= calendarPage.to.endOfDay()
            }
            .sortedBy { it.date }
            .groupBy { it.date.startOfDay() }

        // Draws are sorted by time before grouping, so each day's draws are appended in
        // chronological order.
        draw.forEach { (date, draws) ->
            if (groupedMatches.containsKey(date)) {
                draws.forEach { drawItem ->
                    groupedMatches[date]?.add(
                        drawItem.copy(
                            pageIndex = calendarPage.pageIndex,
                        )
                    )
                }
            } else {
                // A draw-only day gets its own header without competition data, followed by the
                // draws.
                val items = ArrayList<Item>()
                items.add(
                    DateGroupHeader(
                        date = date,
                        pageIndex = calendarPage.pageIndex,
                        displayCompetitionHeaders = false,
                        competitionId = null,
                        competitionLabel = null
                    )
                )
                draws.forEach { drawItem ->
                    items.add(
                        drawItem.copy(
                            pageIndex = calendarPage.pageIndex
                        )
                    )
                }
                groupedMatches[date] = items
            }
        }

        // Add bracket items for dates without fixtures
        val fixtureDates = groupedMatches.keys.map { it.formatDate() }.toSet()
        
        calendarPage.dateHeaders.filter { bracketDate ->
            if (bracketDate.isSameDay) {
                // Single-day header - keep only if neither that day nor the next one has fixtures
                val startDate = bracketDate.fromDate.formatDate()
                // Adding 24*60*60*1000 = 86,400,000 ms gives the following day. A header on day D
                // is dropped if D or D+1 has fixtures.
                val endDate = Date(bracketDate.fromDate.time + 24 * 60 * 60 * 1000).formatDate()
                !fixtureDates.contains(startDate) && !fixtureDates.contains(endDate)
            } else {
                // Range header - always kept
                true
            }
        }.forEach { bracketDate ->
            bracketViewUiModel?.roundsInfo?.filterIsInstance<BracketRoundUiModel>()?.forEach { bracket ->
                bracket.matchdayPairs().forEach { item ->
                    val date = bracketDate.fromDate.formatDate()

                    // Only ranges that start or end on the header's day
                    if (
                        item.first != null &&
                        (bracketDate.fromDate.formatDate() == item.first!!.formatDate() ||
                                bracketDate.fromDate.formatDate() == item.second?.let { it.formatDate() })
                    ) {
                        // This collects one block per header and matchday pair. It stays empty,
                        // and nothing is stored, when the round is not found or every entry is a
                        // Match.
                        val bracketItem = ArrayList<Item>()

                        // The round is looked up by roundName equal to the bracket's roundId.
                        val round = bracketViewUiModel.rounds.find { round ->
                            round.roundName == bracket.roundId
                        }

                        // Match entries are skipped, so index counts only placeholder entries.
                        // Inside this lambda, item is the bracket entry and hides the outer
                        // matchday pair.
                        round?.items?.filter { roundEntry ->
                            roundEntry !is BracketItem.Match
                        }?.forEachIndexed { index, item ->

                            val roundItem = bracketViewUiModel.roundsInfo.filterIsInstance<BracketRoundUiModel>().find { roundModel ->
                                roundModel.roundId == bracket.roundId
                            }

                            // The round model is looked up again by roundId, and its
                            // nameTranslations are passed both to the header and to each
                            // placeholder.
                            val stadiumName = roundItem?.nameTranslations

                            // Stage type of the match day starting on this date, else of the one ending on it
                            val stageType = bracket.matchdays?.find { days ->
                                date == (days.dateFrom ?: return@find false).formatDate()
                            }?.type ?: bracket.matchdays?.find { days ->
                                date == (days.dateTo ?: return@find false).formatDate()
                            }?.type ?: CompetitionStructureMatchDay.Type.UNKNOWN

                            // The header, the optional caveat and the BracketHeaderItem are added
                            // once, before the first placeholder.
                            if (index == 0) {
                                // Check if this is a range date bracket
                                val dateGroupHeader = if (!bracketDate.isSameDay) {
                                    // Range headers carry both ends of the range; single-day
                                    // headers get a plain DateGroupHeader without competition
                                    // data.
                                    DateRangeGroupHeader(
                                        date = bracketDate.fromDate,
                                        pageIndex = calendarPage.pageIndex,
                                        dateTo = bracketDate.toDate
                                    )
                                } else {
                                    DateGroupHeader(
                                        date = bracketDate.fromDate,
                                        pageIndex = calendarPage.pageIndex,
                                        displayCompetitionHeaders = false,
                                        competitionId = null,
                                        competitionLabel = null
                                    )
                                }
                                bracketItem.add(dateGroupHeader)
                                
                                // Currently active match day
                                val matchDays = competitionStructureMatchDays ?: emptyList()
                                // This is the first match day with ACTIVE status, or null when
                                // none is active or no match days were passed.
                                val activeMatchDay = matchDays
                                    .find { it.status == CompetitionStructureMatchDay.Status.ACTIVE }

                                // Two unknown teams give MATCH_NO_TEAMS, and any other NoMatch
                                // gives MATCH_NO_DATES. A playoff winner with MatchUnitTeamData
                                // gives MATCH_NO_DRAW. Every other case falls back to the
                                // match-day type MD.
                                val caveatType = when (item) {
                                    is BracketItem.NoMatch -> {
                                        if (item.team1 is UnknownTeamData && item.team2 is UnknownTeamData) {
                                            CalendarPlaceholderCaveat.Type.MATCH_NO_TEAMS
                                        } else {
                                            CalendarPlaceholderCaveat.Type.MATCH_NO_DATES
                                        }
                                    }
                                    
                                    is BracketItem.PlayoffWinnerNoDraw -> {
                                        if (item.playoffWinner is MatchUnitTeamData) {
                                            CalendarPlaceholderCaveat.Type.MATCH_NO_DRAW
                                        } else {
                                            CalendarPlaceholderCaveat.Type.MD
                                        }
                                    }
                                    
                                    else -> CalendarPlaceholderCaveat.Type.MD
                                }

                                // Only caveats whose rounds list contains this bracket's roundId
                                // are considered, and the first that passes the test below is
                                // shown. If none passes, no caveat row is added.
                                rsRepository.localDataSource
                                    .getCachedSettings()
                                    .remoteTranslations
                                    .calendarPlaceholderTranslations
                                    ?.filter { it: CalendarPlaceholderCaveat ->
                                        bracket.roundId in it.rounds
                                    }
                                    ?.firstOrNull { it: CalendarPlaceholderCaveat ->
                                        if (caveatType == CalendarPlaceholderCaveat.Type.MD) {
                                            // Match-day caveat: active match day is listed, or falls inside the caveat's period
                                            val activeFrom = matchDays
                                                .firstOrNull { day -> it.activeFromMatchday.contains(day.id) }
                                                ?.dateFrom ?: Date()
                                            // A period end comes from the first match day listed
                                            // in activeUntilMatchday. Like activeFrom, it falls
                                            // back to the current time when no listed day is
                                            // found.
                                            val activeUntil = matchDays
                                                .firstOrNull { day -> it.activeUntilMatchday.contains(day.id) }
                                                ?.dateTo ?: Date()
                                            // An MD caveat applies when the active match day's id
                                            // is listed in either list. It also applies when the
                                            // active day starts strictly after activeFrom and ends
                                            // strictly before activeUntil.
                                            activeMatchDay?.id in it.activeFromMatchday
                                                    || activeMatchDay?.id in it.activeUntilMatchday
                                                    || ((activeMatchDay?.dateFrom ?: Date()) > activeFrom
                                                    && (activeMatchDay?.dateTo ?: Date()) < activeUntil)
                                        } else {
                                            // Other caveat types need an exact type match.
                                            it.type == caveatType
                                        }
                                    }?.let { caveat ->
                                        bracketItem.add(
                                            BracketPlaceholderCaveatItem(
                                                date = bracketDate.fromDate,
                                                pageIndex = calendarPage.pageIndex,
                                                item = caveat
                                            )
                                        )
                                    }

                                // The round header follows the caveat, so the block order is date
                                // header, optional caveat, round header, then placeholders.
                                bracketItem.add(
                                    BracketHeaderItem(
                                        date = bracketDate.fromDate,
                                        pageIndex = calendarPage.pageIndex,
                                        roundNameTranslations = stadiumName,
                                        type = stageType
                                    )
                                )
                            }

                            // itemIndex is 1-based: the first non-match entry, at index 0, gets 1.
                            bracketItem.add(
                                BracketPlaceholderItem(
                                    date = bracketDate.fromDate,
                                    pageIndex = calendarPage.pageIndex,
                                    item = item,
                                    itemIndex = index + 1,
                                    type = stageType,
                                    roundNameTranslations = stadiumName
                                )
                            )
                        }

                        if (bracketItem.isNotEmpty()) {
                            // Assigning replaces any list already stored under this exact date. A
                            // later range for the same header overwrites an earlier one. The key
                            // is the header's own date, not the range's start.
                            groupedMatches[bracketDate.fromDate] = bracketItem
                        }
                    }
                }
            }
        }

        // Day lists are ordered by their Date key and concatenated; rows within a day keep the
        // order built above.
        return ArrayList(
            groupedMatches
                .toList()
                .sortedBy { it.first }
                .flatMap { it.second }
        )
    }

    /**
     * A match counts only when its competition's MATCHES_DRAWS content enables the mini-tournament
     * format and its round is first or second qualifying.
     */
    fun isMiniTournamentMatch(
        matchItem: MatchItem,
        repository: RSRepository
    ): Boolean {
        val matchCaveat = repository.getContent2(
            type = CoreContent.Type.MATCHES_DRAWS,
            competitionId = matchItem.competitionId
        )

        return matchCaveat?.miniTournamentsFormat?.enabled == true
                && matchItem.round?.roundType in listOf(
            RoundTypeModel.FIRST_QUALIFIYING,
            RoundTypeModel.SECOND_QUALIFYING
        )
    }

    /**
     * This needs a non-empty list, because last() throws on an empty one. For example, three
     * matches with one LIVE give [promoted header, live match, header, match, match]. With no live
     * match, only the second section is produced.
     */
    fun buildGroupItems(
        matches: List<MatchItem>,
        themeProvider: ThemeProvider,
        date: Date,
        pageIndex: Int,
        groupRound: String,
        showBadge: Boolean = false,
    ): ArrayList<Item> {
        val items = ArrayList<Item>()
        // The competition id, theme, phase and header fields come from the last match or the first
        // match, so mixed inputs take their styling from those two.
        val competition = matches.last().stageName ?: matches.last().competitionId
        val competitionPhase = ThemeCompetitionPhase.fromName(
            matches.firstOrNull()?.round?.phase?.name
        )
        val theme = themeProvider.getThemeForCompetitionAndPhase(
            competition,
            matches.firstOrNull()?.matchLabel,
            competitionPhase
        )
        // The flagged copy differs only in isPromotedHeader (HeaderItem has no copy()).
        fun header(isPromotedHeader: Boolean) = HeaderItem(
            date = date,
            pageIndex = pageIndex,
            subtitle = groupRound,
            competitionId = competition,
            competitionLabel = matches.last().venueName ?: "",
            displayCompetitionHeaders = showBadge,
            isPromotedHeader = isPromotedHeader,
            seasonYear = matches.firstOrNull()?.matchLabel,
            themePhase = competitionPhase,
            theme = theme,
            currentLocale = LanguageHelper.locale
        )
        // This uses the same status test as the comparator and the day-level sort, so the promoted
        // section matches what the sort later moves forward.
        val liveAndLineupMatches = matches.filter { isLiveOrLineupReady(it) }
        if (liveAndLineupMatches.isNotEmpty()) {
            items.add(
                header(isPromotedHeader = true)
            )
            items.addAll(liveAndLineupMatches)
        }

        // List minus removes every element equal to one in the live list, which leaves exactly the
        // matches that failed the filter.
        val restOfMatches = matches - liveAndLineupMatches
        if (restOfMatches.isNotEmpty()) {
            items.add(header(isPromotedHeader = false))
            items.addAll(restOfMatches)
        }

        return items
    }

    /**
     * The cached competition matching the globally selected competition decides first, and the
     * matches are not consulted for it. Only when that lookup or its flag is null does the first
     * match's MATCHES_DRAWS content decide, with false as the final default.
     */
    fun shouldShowBadge(
        matches: List<MatchItem>,
        repository: RSRepository
    ): Boolean {
        val competitionIds = matches.map { it.competitionId }
        // An empty list falls back to the id "-1" for the content lookup.
        val competitionId = competitionIds.firstOrNull() ?: "-1"

        val selectedCompetition = UefaCoreConfiguration.getInstance().competition
        val matchingCompetition = repository.localDataSource.getCachedCompetitions()
            .firstOrNull { it.competitionId == selectedCompetition.competitionId }


        return matchingCompetition?.shouldShowCompetitionBadge
            ?: repository.getContent2(
                type = CoreContent.Type.MATCHES_DRAWS,
                competitionId = competitionId
            )?.shouldShowCompetitionBadge
            ?: false
    }

    /**
     * Live, suspended and postponed matches count regardless of lineup. Upcoming matches count
     * only with an available or tactical lineup.
     */
    fun isLiveOrLineupReady(item: MatchItem): Boolean {
        val matchStatus = item.status
        val lineupStatus = item.lineupStatus
        return matchStatus == MatchStatusModel.LIVE
                || matchStatus == MatchStatusModel.SUSPENDED
                || matchStatus == MatchStatusModel.POSTPONED
                || (matchStatus == MatchStatusModel.UPCOMING && lineupStatus == LineupStatusModel.AVAILABLE)
                || (matchStatus == MatchStatusModel.UPCOMING && lineupStatus == LineupStatusModel.TACTICAL_AVAILABLE)
    }

    /**
     * The suspension content is read for the currently selected competition, not for the matches'
     * own competitions. Matches are checked in list order.
     */
    fun buildSuspensionMessage(
        matchItems: ArrayList<Item>,
        date: Date,
        pageIndex: Int,
        repository: RSRepository,
        competitionSwitcher: CompetitionSwitcher,
    ): MessageItem? {
        val suspendedContent = repository.getContent2(
            type = CoreContent.Type.TEAM_SUSPENSION,
            competitionId = competitionSwitcher.getSelectedCompetition().competitionId
        )

        // Without suspension content, the id list is empty and no match qualifies, so the result
        // is null.
        val suspendedTeamIds = suspendedContent?.teamIds ?: listOf()

        // The first match whose home or away team id is listed ends the search. Later matches are
        // not checked, whatever the outcome.
        matchItems.filterIsInstance<MatchItem>().forEach { match ->
            val isSuspended =
                (match.matchUnitData.matchTeamData.homeTeam as? MatchUnitTeamData)?.id?.let {
                    suspendedTeamIds.contains(it)
                }
            val isOpponentSuspended = (match.matchUnitData.matchTeamData.awayTeam as? MatchUnitTeamData)?.id?.let {
                suspendedTeamIds.contains(it)
            }
            if (isSuspended == true || isOpponentSuspended == true) {
                // The text is picked by the current language's enum name. A missing entry becomes
                // "" and gives null.
                val content = suspendedContent?.suspendedMessage
                    ?.get(LanguageHelper.getCurrentLanguage().name) ?: ""

                if (content.isNotEmpty()) {
                    // When the text cannot be parsed, null is returned instead of a message.
                    val data = SuspendedTeamInfo.parse(content)
                        ?: return null

                    return MessageItem(
                        date = date,
                        pageIndex = pageIndex,
                        messageInfo = data
                    )
                } else {
                    return null
                }
            }
        }
        return null
    }
}

// The remote settings' content model in the build (Content and its JSON adapter) holds no
// mini-tournament format, so no competition enables it: no mini-tournament grouping, no round caveat.
private val Content.miniTournamentsFormat: MiniTournamentsFormat? get() = null
