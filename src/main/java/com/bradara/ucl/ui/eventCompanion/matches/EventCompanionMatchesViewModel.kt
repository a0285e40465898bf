/*
 * Builds the match list for one competition's event companion matches tab, and rebuilds it each
 * time the shared selected-city flow emits. For each city it loads that city's matches and keeps
 * those whose phase and round pass the remote-settings allow lists for that host city. It then
 * sorts them by date and splits them into previous, live and upcoming groups. The groups are
 * flattened in that fixed order into header and match rows, and the position of the live header is
 * recorded as the scroll target. The result is published through uiState as Success, while a null
 * city publishes Error.
 */
package com.bradara.ucl.ui.eventCompanion.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreenItem
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesStateModel
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesSubListHeader
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.IEventCompanionMatchesViewModel
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * selectedCityState is a plain constructor parameter, not a property; only the collector started
 * in init reads it.
 */
class EventCompanionMatchesViewModel @AssistedInject constructor(
    @Assisted private val eventCompanionCompetitionId: String,
    @Assisted selectedCityState: MutableStateFlow<EventCompanionCity?>,
    private val matchWrapperRepository: MatchWrapperRepository,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val ecLanguageService: ECLanguageService,
    private val rsRepository: RSRepository,
    internal val matchDetailOpener: MatchDetailOpener,
) : ViewModel(), IEventCompanionMatchesViewModel {

    /**
     * Starts as Loading and never returns to it, so after a city change the previous Success or
     * Error stays visible until the new load emits.
     */
    override val uiState = MutableStateFlow<UIState<*>>(UIState.Loading)

    /**
     * Resolved once at construction, so it does not follow later city changes; the same key is
     * resolved again for every state's translations.
     */
    override val emptyMessage = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCHES_TAB_EMPTY_MESSAGE)

    init {
        // The collection lives in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            // collectLatest cancels the running block when a newer city arrives, so a slow load
            // for an earlier city is abandoned before it can overwrite uiState with stale matches.
            selectedCityState.collectLatest { city ->
                coroutineScope {
                    // result is null only when city is null, which leads to the Error state below.
                    val result = city?.let {
                        // The competition id is passed as a one-element array, and the locale
                        // comes from the language service for this competition.
                        val matches = matchWrapperRepository.loadMatchesForCity(
                            competitionIds = arrayOf(eventCompanionCompetitionId),
                            cityId = city.id,
                            locale = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId),
                        )

                        // Taken once per load, after the matches arrive; it is used only for
                        // matches whose status is none of finished, live or upcoming.
                        val nowTime = Calendar.getInstance().time
                        // Falls back to true when remote settings have no content for this
                        // competition or no value for the flag.
                        val shouldShowCompetitionBadge = rsRepository.getContent(
                            type = CoreContent.Type.EVENT_COMPANION_V4,
                            competitionId = eventCompanionCompetitionId,
                        )?.shouldShowCompetitionBadge ?: true

                        val shouldDisplayRoundsName =
                            rsRepository.shouldDisplayRoundsName(itemCompetitionId = eventCompanionCompetitionId)

                        // Finds the host city entry whose id equals the selected city's id. If the
                        // content, hostCities, that entry or its list is missing, the result is an
                        // empty list, which the filter below treats as allowing every phase.
                        val allowedPhases = rsRepository.getContent(
                            type = CoreContent.Type.EVENT_COMPANION_V4,
                            competitionId = eventCompanionCompetitionId,
                        )?.hostCities?.find { city1 ->
                            city1.id == city.id
                        }?.allowedPhases.orEmpty()
                        // Uses the same lookup as allowedPhases, but for round modes, and an empty
                        // result likewise switches off the round filter.
                        val allowedRounds = rsRepository.getContent(
                            type = CoreContent.Type.EVENT_COMPANION_V4,
                            competitionId = eventCompanionCompetitionId,
                        )?.hostCities?.find { city1 ->
                            city1.id == city.id
                        }?.allowedRounds.orEmpty()

                        val competitionLogoId =
                            competitionThemeFactory.create(eventCompanionCompetitionId).uiResources.getCompetitionLogo(null)
                        // Both filters compare the result of toString, so a match with a null
                        // round is compared as the text "null" and survives only when the list is
                        // empty or contains that text. For example, allowedPhases = [X] drops a
                        // match whose phase prints as Y, while allowedPhases = [] keeps it.
                        val filteredMatches = matches
                            .filter { match ->
                                // filter for allowed phases
                                val isAllowed = allowedPhases.isEmpty() ||
                                        allowedPhases.contains(match.round?.phase.toString())
                                isAllowed
                            }
                            .filter { match ->
                                // filter for allowed rounds
                                val isAllowed = allowedRounds.isEmpty() ||
                                        allowedRounds.contains(match.round?.mode.toString())
                                isAllowed
                            }

                        // Sorting must come before groupBy, because groupBy keeps encounter order;
                        // that way every group comes out in ascending date order.
                        filteredMatches.sortedBy {
                            it.date
                        }.groupBy { matchItem ->
                            // group list items by past, upcoming, live
                            if (matchItem.status == MatchStatusModel.FINISHED) {
                                // Status outranks date, so a finished match is previous whatever
                                // its date says.
                                EventCompanionMatchesSubListHeader.Previous
                            } else if (matchItem.status == MatchStatusModel.LIVE) {
                                EventCompanionMatchesSubListHeader.Live
                            } else if (matchItem.status == MatchStatusModel.UPCOMING) {
                                EventCompanionMatchesSubListHeader.Upcoming
                            } else if (matchItem.date.before(nowTime)) {
                                // Only statuses other than finished, live and upcoming reach this
                                // check. For example, a match dated one hour before nowTime with
                                // such a status is grouped as previous.
                                EventCompanionMatchesSubListHeader.Previous
                            } else {
                                // A date equal to nowTime also lands here, because Date.before is
                                // strict.
                                EventCompanionMatchesSubListHeader.Upcoming
                            }
                        }.let { matchesWithSubListHearders ->

                            var scrollToItemIndex: Int? = null
                            // Rows are appended in the fixed order previous, live, upcoming,
                            // whatever the map's order, and an absent group adds neither a header
                            // nor rows.
                            val matchesList = mutableListOf<EventCompanionMatchesScreenItem>()

                            // show previous matches
                            matchesWithSubListHearders[EventCompanionMatchesSubListHeader.Previous]?.let { previousMatches ->
                                matchesList.add(
                                    EventCompanionMatchesScreenItem.EventCompanionMatchGroupItem(
                                        title = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.PREVIOUS_MATCHES)
                                    )
                                )
                                // Every match row in this load shares the badge flag, logo id and
                                // round-name flag computed once above.
                                matchesList.addAll(
                                    previousMatches.map { matchItem ->
                                        EventCompanionMatchesScreenItem.EventCompanionMatchItem(
                                            matchItem = matchItem,
                                            headerItem = matchItem.toHeaderItem(shouldShowCompetitionBadge),
                                            competitionLogoId = competitionLogoId,
                                            shouldDisplayRoundName = shouldDisplayRoundsName,
                                        )
                                    }
                                )
                            }

                            // show live matches
                            matchesWithSubListHearders[EventCompanionMatchesSubListHeader.Live]?.let { liveMatches ->
                                scrollToItemIndex = matchesList.size
                                // scrollToItemIndex was just set to the list size, which is the
                                // index this live header takes. With 3 previous matches, the
                                // previous header is row 0 and the matches are rows 1–3, so the
                                // live header is row 4. The index stays null when there are no
                                // live matches.
                                matchesList.add(
                                    EventCompanionMatchesScreenItem.EventCompanionMatchGroupItem(
                                        title = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.LIVE_MATCHES)
                                    )
                                )
                                matchesList.addAll(
                                    liveMatches.map { matchItem ->
                                        EventCompanionMatchesScreenItem.EventCompanionMatchItem(
                                            matchItem = matchItem,
                                            headerItem = matchItem.toHeaderItem(shouldShowCompetitionBadge),
                                            competitionLogoId = competitionLogoId,
                                            shouldDisplayRoundName = shouldDisplayRoundsName)
                                    }
                                )
                            }

                            // show upcoming matches
                            matchesWithSubListHearders[EventCompanionMatchesSubListHeader.Upcoming]?.let { upcomingMatches ->
                                matchesList.add(
                                    EventCompanionMatchesScreenItem.EventCompanionMatchGroupItem(
                                        title = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.UPCOMING_MATCHES)
                                    )
                                )
                                // Upcoming rows are always appended last, after any live rows, so
                                // the scroll target never lands below them.
                                matchesList.addAll(
                                    upcomingMatches.map { matchItem ->
                                        EventCompanionMatchesScreenItem.EventCompanionMatchItem(
                                            matchItem = matchItem,
                                            headerItem = matchItem.toHeaderItem(shouldShowCompetitionBadge),
                                            competitionLogoId = competitionLogoId,
                                            shouldDisplayRoundName = shouldDisplayRoundsName,
                                        )
                                    }
                                )
                            }

                            // toList builds a separate read-only list, so the emitted state does
                            // not hold the mutable builder; the last three translations are passed
                            // by position.
                            EventCompanionMatchesStateModel(
                                items = matchesList.toList(),
                                scrollTo = scrollToItemIndex,
                                translations = MatchItemTranslations(
                                    noDataAvailable = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.NO_DATA_AVAILABLE),
                                    watchHighlights = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCH_CARD_WATCH_HIGHLIGHTS),
                                    liveUpdates = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCH_CARD_LIVE_UPDATES),
                                    lineUps = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCH_CARD_LINE_UPS),
                                    goal = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCH_GOAL),
                                    ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCHES_TAB_EMPTY_MESSAGE),
                                    ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.LIVE_MATCHES),
                                    ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCH_WATCH_LIVE),
                                ),
                            )
                        }
                    }
                    // Emits Success wrapping the state model, or Error when no city is selected. A
                    // city with no matching matches still gives Success, with an empty item list
                    // and no scroll target.
                    uiState.emit(result?.let { UIState.Success(it) } ?: UIState.Error())
                }
            }
        }
    }

    /**
     * The arguments are positional, in the built HeaderItem's order (date, pageIndex, subtitle,
     * competitionId, competitionLabel, displayCompetitionHeaders, isPromotedHeader, seasonYear,
     * themePhase, theme, locale), as the player's matches build their headers: the round as the
     * subtitle, the venue as the label (a null venue name becomes an empty string).
     */
    private fun MatchItem.toHeaderItem(
        displayCompetitionHeaders: Boolean,
    ) = HeaderItem(
        date,
        0,
        roundCompositionName,
        competitionId,
        venueName ?: "",
        displayCompetitionHeaders,
        false,
        matchLabel,
        null,
        theme,
        ecLanguageService.getLocaleForCompetition(competitionId),
    )

    /**
     * Dagger generates the implementation. competitionId becomes eventCompanionCompetitionId, and
     * the city flow is shared with the caller, whose writes to it trigger every reload.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            competitionId: String,
            selectedCityState: MutableStateFlow<EventCompanionCity?>
        ): EventCompanionMatchesViewModel
    }
}
