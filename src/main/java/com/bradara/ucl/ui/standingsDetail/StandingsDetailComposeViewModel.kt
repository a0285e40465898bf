/*
 * Builds the state of a standings detail screen for one group: a title, a group standings table,
 * and a list of date headers, round headers and match cards. onSelectionChanged picks the group
 * and competition, using the configured invitee team's group when one is found, and hands them to
 * loadStandingsAndMatches. That method reads remote settings and followed teams, loads the group
 * standings, then starts one coroutine for the title and table and another for the match list. All
 * of this is written into one MutableStateFlow through update. Live match updates from the polling
 * service and StandingsProvider callbacks also edit that state in place. The provider listener
 * added in init is removed in onCleared.
 */
package com.bradara.ucl.ui.standingsDetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.euro2016.R
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.withDividers
import com.bradara.feature.standings.compose.details.model.StandingDateHeaderModel
import com.bradara.feature.standings.compose.details.model.StandingHeaderModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.standings.presentation.details.IStandingsDetailComposeViewModel
import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * matchService is wrapped in dagger Lazy, so its instance is only obtained on the first get() in
 * loadStandingsAndMatches. matchPollingService is not kept as a property and is only read in init.
 */
@HiltViewModel
class StandingsDetailComposeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val settingsHelper: SettingsHelperV2,
    private val rsRepository: RSRepository,
    private val followedTeamsController: FollowedTeamsController,
    private val standingsProvider: StandingsProvider,
    private val matchService: Lazy<MatchService>,
    private val standingsRepository: StandingsRepository,
    private val matchDetailOpener: MatchDetailOpener,
    private val inAppBrowserOpener: InAppBrowserOpener,
    private val competitionGetterHelper: CompetitionGetterHelper,
    matchPollingService: MatchPollingService
) : ViewModel(), IStandingsDetailComposeViewModel, StandingsProvider.Listener {

    /**
     * Starts with an empty title, no table and no items, and stays that way until a selection
     * loads a group.
     */
    private val screenState: MutableStateFlow<StandingsDetailScreenState> =
        MutableStateFlow(
            StandingsDetailScreenState(
                title = "",
                groupStandingsModel = null,
                items = emptyList()
            )
        )

    /**
     * Returns the same instance as screenState, so a write through either one changes the one
     * shared state.
     */
    override val data: MutableStateFlow<StandingsDetailScreenState>
        get() = screenState

    init {
        // Lets onStandingsChanged receive table updates; onCleared removes the listener.
        standingsProvider.addListener(this)
        // Match live updates polling
        viewModelScope.launch {
            // Each emission starts its own coroutine in viewModelScope and then returns at once. A
            // newer match therefore does not cancel the work still running for an earlier one.
            matchPollingService.matchUpdates.collectLatest { match ->
                viewModelScope.launch {
                    // Built before update, so a retried update lambda does not map the match
                    // again.
                    val updatedMatchModel = matchUnitCompositionMapper.buildUnit(match)

                    screenState.update { value ->
                        val items = value.items.toMutableList()

                        // Header items are skipped, and only a card with the same matchId is
                        // replaced.
                        val matchUnit = items
                            .filterIsInstance<MatchUnitUiModel>()
                            .firstOrNull { it.matchId == updatedMatchModel.matchId }

                        // An update for a match that has no card on screen leaves the list as it
                        // is, so polling never adds cards.
                        if (matchUnit != null) {
                            // update existing match model
                            items[value.items.indexOf(matchUnit)] = updatedMatchModel
                        }
                        value.copy(
                            items = items,
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on the caller's coroutine. When the group has no standings, nothing below runs and the
     * screen keeps its previous state.
     */
    private suspend fun loadStandingsAndMatches(groupId: String, competitionId: String) {
        val followedTeamIds = followedTeamsController.getFollowedTeamIds()
        val isRankingDisplayed = rsRepository.isRankingDisplayed(competitionId)
        val isStandingsEnabled = rsRepository.isStandingsEnabled(competitionId)
        val footnoteText = rsRepository.getStandingsFootnote(competitionId)
        val footnoteTextWithLink =
            FootnoteTextWithLink.from(rsRepository.getStandingsLegendFootnote(competitionId))
        // The table is built with no link action, and followed teams are passed as favourites.
        val groupStandingsDataModelConfig = GroupStandingsDataModelConfig(
            favouriteTeamIds = followedTeamIds,
            isRankingEnabled = isRankingDisplayed,
            isStandingsEnabled = isStandingsEnabled,
            linkAction = StandingsLinkAction.NO_ACTION,
            footnoteText = footnoteText,
            footnoteTextWithLink = footnoteTextWithLink,
        )

        // The form guide is requested, and badge URLs are formatted through the remote settings.
        val groupStandingsDataModel = standingsRepository
            .loadStandingsForGroup(groupId, competitionId)
            ?.let {
                IGroupStandingsDataModelImpl.createFromGroupStandings(
                    groupStandings = it,
                    config = groupStandingsDataModelConfig,
                    competitionId = competitionId,
                    getTeamBadgeUrlFormat = rsRepository::getTeamsBadgeUrl,
                    withFormGuide = true,
                )
            }

        if (groupStandingsDataModel != null) {
            // Set title and standings model
            viewModelScope.launch(Dispatchers.IO) {
                // Uses the standings flag of the group's own competition. When true, the title is
                // a fixed string and dividers are applied. When false, the group's display name is
                // the title and the table is left as built.
                val isRankingEnabled = rsRepository.isStandingsEnabled(
                    groupStandingsDataModel.groupCompetitionId
                )
                val title = (if (isRankingEnabled)
                    context.getString(R.string.all_standings_title_club_men)
                else
                    groupStandingsDataModel.groupDisplayName)!!

                val groupStandingsModel =
                    groupStandingsDataModel.toGroupStandingUIModel().let { groupStandings ->
                        if (isRankingEnabled) {
                            // The divider comes from the STANDINGS content of the competition and
                            // may be null; it is passed to withDividers as it is.
                            val divider =
                                rsRepository.getContent2(
                                    CoreContent.Type.STANDINGS,
                                    groupStandings.groupCompetitionId
                                )
                                    ?.standingsLeagueFormat?.divider
                            groupStandings.withDividers(divider)
                        } else groupStandings
                    }
                // Copies only the title and table, so match items written by the other coroutines
                // are kept.
                screenState.update {
                    it.copy(
                        title = title,
                        groupStandingsModel = groupStandingsModel
                    )
                }
            }

            // load matches with the same group competition and group id
            val matchQuery = MatchQuery.Builder().apply {
                // The query carries the group's competition id in fields and its group id as the
                // search term.
                this.fields = arrayOf(groupStandingsDataModel.groupCompetitionId)

                this.searchTerm = groupStandingsDataModel.groupId


                // Ascending order matters for the grouping below: a date header is added before
                // the first match of that day, so the matches of one day follow their header in
                // order.
                this.order = com.bradara.feature.common.datamodels.general.Order.ASC
            }.build()

            viewModelScope.launch {
                // A null result leaves the current items unchanged.
                val matches: List<MatchWrapper>? = matchService
                    .get()
                    .loadMatches(true, matchQuery)

                if (matches != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Holds date headers, round headers and raw MatchWrapper entries in
                        // display order until they are mapped to cards.
                        val listItems = mutableListOf<Any>()
                        matches.forEach { match ->
                            val date = listItems
                                .filterIsInstance<StandingDateHeaderModel>()
                                .firstOrNull { it.date.isSameDay(match.matchData.resolveKickOffDateTime()) }

                            // Adds one header per calendar day, as isSameDay decides. Example: A
                            // and B on day 1, C on day 2 gives [day 1, A, B, day 2, C], with round
                            // headers left out.
                            if (date == null) {
                                listItems.add(
                                    StandingDateHeaderModel(
                                        date = match.matchData.resolveKickOffDateTime()
                                    )
                                )
                            }

                            // Only matches that have a round are added to the list.
                            val round = match.matchData.round
                            if (round != null) {
                                val headerTitle =
                                    when (round.mode) {
                                        RoundModeModel.GROUP -> match.matchData.matchday?.displayName
                                        RoundModeModel.FINAL -> round.displayName
                                        else -> null
                                    }

                                // The check covers the whole list, not one day. Matchday 1 played
                                // on Tue and Wed gives [Tue, Matchday 1, m1, Wed, m2], with no
                                // second Matchday 1.
                                val headerAdded = listItems
                                    .filterIsInstance<StandingHeaderModel>()
                                    .any { it.title == headerTitle }

                                if (headerTitle != null && !headerAdded) {
                                    listItems.add(StandingHeaderModel(title = headerTitle))
                                }
                                listItems.add(match)
                            }
                        }
                        // Each match becomes an S_PLUS card, and headers pass through unchanged.
                        val items: List<Any> = listItems.map {
                            if (it is MatchWrapper) matchUnitCompositionMapper.buildUnit(
                                wrapper = it,
                                cardType = CardType.S_PLUS
                            ) else it
                        }

                        // Replaces the whole list. Live updates from init then find these cards by
                        // matchId.
                        screenState.update { it.copy(items = items) }
                    }
                }
            }

        }
    }

    override fun onStandingClicked(
        seasonYear: Int,
        matchId: String,
        compId: String,
        phase: String
    ) {
        // Opens match detail with bottom navigation shown, passing the values the screen reported.
        val data = MatchDetailOpenerData(
            matchId = matchId,
            competitionId = compId,
            seasonYear = seasonYear,
            hasBottomNavigation = true,
            phase = phase
        )
        matchDetailOpener.openMatchDetail(data)
    }

    override fun onPhaseSelected(url: String) {
        // Passes the URL as given; the screen state is not changed.
        inAppBrowserOpener.openInAppBrowser(url, false)
    }

    override fun onSelectionChanged(groupId: String, competitionId: String) {
        viewModelScope.launch {
            // check if an invitee is set for this competition
            val competitionSelected = competitionGetterHelper.getCompetitionByContextId(competitionId)
            val rsSettings = settingsHelper.rsRepository.getSettings(
                competitionSelected ?: CompetitionHelper.getSelectedCompetition()
            )
            val invitee = rsSettings.configuration.invitee

            // The invitee's competition is used to find the invitee team's group. When that group
            // is found, standings and matches below load from the invitee's competition.
            var competitionIdFromCompOrInvitee: String = competitionId
            // Stays null unless the invitee team's group is found, and that value decides which
            // group and competition are loaded.
            var groupIdFromInvitee: String? = null
            if (invitee != null) {
                // Example: an invitee in competition X with team T loads current standings of X
                // for T only, and the first row's group id becomes the group to show.
                competitionIdFromCompOrInvitee = invitee.competitionId ?: competitionId
                standingsRepository.loadStandings(
                    competitionIdFromCompOrInvitee,
                    phase = "current",
                    teamIds = setOf(invitee.teamId)
                )?.let { standings ->
                    groupIdFromInvitee = standings.firstOrNull()?.group?.id
                }
            }
            // When no invitee group is found, the original groupId and competitionId are used,
            // even if competitionIdFromCompOrInvitee was changed above.
            loadStandingsAndMatches(
                groupId = groupIdFromInvitee ?: groupId,
                competitionId = if (groupIdFromInvitee != null) competitionIdFromCompOrInvitee else competitionId
            )
        }
    }

    override fun onCleared() {
        // Removed before super.onCleared, so the provider stops calling this view model once its
        // scope is cancelled.
        standingsProvider.removeListener(this)
        super.onCleared()
    }

    /**
     * Runs on the IO dispatcher. If no table has loaded yet, groupStandingsModel stays null and
     * the update changes nothing.
     */
    override fun onStandingsChanged(standings: GroupStandingsWithFormGuide) {
        viewModelScope.launch(Dispatchers.IO) {
            screenState.update { value ->
                val model = value.groupStandingsModel?.let { groupStandings ->
                    groupStandings.copy(
                        standings = groupStandings.standings.map { standingRow ->
                            if (standingRow is StandingsTeamRowDataModel) {
                                // Matches rows by team id. Rows whose team is missing from the
                                // update, and rows that are not team rows, are kept as they are.
                                val itemProvider =
                                    standings.items.find { it.standingItem.team.id == standingRow.teamId }

                                itemProvider?.standingItem?.let {
                                    // The row takes the new standing and the live score from the
                                    // same item.
                                    standingRow.updateFrom(updated = it, newLiveScore = itemProvider.liveScore)
                                } ?: standingRow
                            } else standingRow
                        }
                    )
                }

                value.copy(
                    groupStandingsModel = model
                )
            }
        }
    }
}
