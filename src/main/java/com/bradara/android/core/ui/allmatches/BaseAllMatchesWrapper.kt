/*
 * Builds the all-matches card model once, in init, from a list of matches. It buckets the matches
 * by the start of their kick-off day into day items sorted by date, and picks a round title. It
 * turns each day into a page of mapped match units, chooses which page opens by default, and looks
 * up a competition label. Both days and uiModel are fixed after construction. The card title is
 * computed inside init, so the title shown on the card is the local one, not the constructor
 * value.
 */
package com.bradara.android.core.ui.allmatches

import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardComparator
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesPage
import java.util.Date
import kotlin.math.abs

class BaseAllMatchesWrapper(
    val matches: List<MatchWrapper>,
    val roundTitle: String,
    val settingsHelper: SettingsHelperV2,
    val matchMapper: MatchUnitCompositionMapper
) {
    val days: List<AllMatchesDayItem>
    val uiModel: AllMatchesCardUiModel

    init {
        // A LinkedHashMap keeps first-seen order, but the later sortedBy makes the days
        // chronological whatever the input order.
        val map = LinkedHashMap<Long, MutableList<MatchWrapper>>()
        matches.forEach { matchWrapper ->
            val day = DateTimeHelper.startOfDayMillis(matchWrapper.matchData.resolveKickOffDateTime())
            map.getOrPut(day) { mutableListOf() }.add(matchWrapper)
        }

        // Each map key becomes one day item dated at its start-of-day millis.
        days = map.mapNotNull {
            if (it.value.isNotEmpty()) {
                AllMatchesDayItem(
                    date = Date(it.key),
                    matches = it.value
                )
            } else {
                null
            }
        }.sortedBy { it.date }

        // If every match shares one matchday display name (all null counts as one), the title
        // comes from the first match's round, leg and matchday joined by " - ". Otherwise it is
        // only the first round name and leg; an empty list gives size 0 and takes that branch.
        val roundTitle = if (matches.map { it.matchData.matchday?.displayName }.distinct().size == 1) {
            val firstFixture = matches.first().matchData
            ContextStringUtil.buildRoundTitle(
                firstFixture.round,
                firstFixture.legNumber,
                firstFixture.matchday,
                " - ",
                null
            )
        } else {
            firstRoundName(matches)
        }

        // Each day becomes one page. The label is a Today, Tomorrow or Yesterday resource when one
        // applies, otherwise the formatted date. The day's matches become S_PLUS units sorted by
        // the card comparator.
        val pages = days.map { dayItem ->
            val pageTitleRes = when {
                DateTimeHelper.isToday(dayItem.date) -> R.string.core_lib_match_card_today
                DateTimeHelper.isTomorrow(dayItem.date) -> R.string.core_lib_match_card_tomorrow
                DateTimeHelper.isYesterday(dayItem.date) -> R.string.core_lib_article_time_yesterday
                else -> null
            }

            val pageTitle = if (pageTitleRes != null) {
                ComposeStringBuilder(pageTitleRes)
            } else {
                ComposeStringBuilder(AllMatchesDayItem.dateFormat.format(dayItem.date))
            }

            AllMatchesPage(
                dateString = pageTitle,
                matches = dayItem.matches.map {
                    matchMapper.buildUnit(
                        wrapper = it,
                        cardType = CardType.S_PLUS
                    )
                }.sortedWith(AllMatchesCardComparator.getMatchesComparedBy())
            )
        }

        val today = Date()
        // Takes the day whose start-of-day is nearest today's; on a tie minByOrNull keeps the
        // earlier day. The result is null only when there are no days, and then the index falls
        // back to 0.
        val closestDayToNow = days.minByOrNull { abs(it.date.time - DateTimeHelper.startOfDayMillis(today)) }
        var defaultTabIndex = closestDayToNow?.let { days.indexOf(closestDayToNow) } ?: 0
        closestDayToNow?.let {
            // A day with a live match keeps the tab; otherwise move to the neighbouring day that is nearer in time
            if (!(defaultTabIndex < days.size && days[defaultTabIndex].matches.any { it.isLive })) {
                val start = it.startTime
                val end = it.endTime

                when {
                    // After the day's last match ends, move forward once past the midpoint of the
                    // gap to the next day's first kick-off. Example: end 22:00 and next start
                    // 18:00 the following day gives a 20 h gap, so from 08:00 on the next tab
                    // opens.
                    defaultTabIndex != days.lastIndex && today.after(end) -> {
                        if (today.time - end.time >= (days[defaultTabIndex + 1].startTime.time - end.time) / 2L) {
                            defaultTabIndex++
                        }
                    }
                    // Before the day's first kick-off, step back while still in the first half of
                    // the gap since the previous day ended. Example: previous end 22:00 and start
                    // 18:00 move the tab back until 08:00.
                    defaultTabIndex != 0 && today.before(start) -> {
                        if (today.time - days[defaultTabIndex - 1].endTime.time < (start.time - days[defaultTabIndex - 1].endTime.time) / 2L) {
                            defaultTabIndex--
                        }
                    }
                }
            }
        }

        val closureMatch = { }

        // Finds the matches-draws competition with the first match's id; it is null when nothing
        // matches or the list is empty.
        val competitionForMatch =
            SettingsHelper
                .rsRepository
                .getCompetitionsByType(CoreContent.Type.MATCHES_DRAWS, null)
                .firstOrNull { it.competitionId == matches.firstOrNull()?.matchData?.competitionId }

        val firstMatch = matches.firstOrNull()?.matchData
        // Fields taken from the first match are null for an empty list, except seasonYear, which
        // then becomes the text "null".
        uiModel = AllMatchesCardUiModel(
            title = roundTitle,
            pages = pages,
            pageIndex = defaultTabIndex,
            openMatchesScreen = closureMatch,
            competitionLabel = competitionForMatch?.competitionNameForLang(phase = firstMatch?.round?.phase?.name),
            competitionId = firstMatch?.competitionId,
            seasonYear = firstMatch?.seasonYear.toString(),
            themeCompetitionPhase = ThemeCompetitionPhase.fromName(firstMatch?.round?.phase?.name),
            roundId = firstMatch?.round?.roundId,
            roundInternationalName = firstMatch?.round?.englishName
        )
    }

    /**
     * Gives the round name, then " - " and the leg name if there is one; it is an empty string for
     * an empty list or a missing round name.
     */
    private fun firstRoundName(matches: List<MatchWrapper>): String =
        "${matches.firstOrNull()?.matchData?.round?.name ?: ""}${matches.firstOrNull()?.matchData?.legNumber?.let { " - ${it.name}" } ?: ""}"

    /**
     * Hashing and equality cover only the four constructor values, not the derived days or
     * uiModel.
     */
    override fun hashCode(): Int {
        var result = matches.hashCode()
        result = 31 * result + roundTitle.hashCode()
        result = 31 * result + settingsHelper.hashCode()
        result = 31 * result + matchMapper.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseAllMatchesWrapper) return false

        if (matches != other.matches) return false
        if (roundTitle != other.roundTitle) return false
        if (settingsHelper != other.settingsHelper) return false
        if (matchMapper != other.matchMapper) return false

        return true
    }

    override fun toString(): String {
        return "BaseAllMatchesWrapper(matches=$matches, roundTitle=$roundTitle, settingsHelper=$settingsHelper, matchMapper=$matchMapper)"
    }
}
