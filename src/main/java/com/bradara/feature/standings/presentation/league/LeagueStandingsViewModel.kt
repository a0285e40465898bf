package com.bradara.feature.standings.presentation.league

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.TieBreakerRule
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.LegendAlignment
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.feature.standings.compose.all.model.TableConfig
import com.bradara.feature.standings.compose.all.model.TieBreakerRuleId
import com.bradara.feature.standings.compose.all.model.toHeaderTitle
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsPageState
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the League Standings screen.
 *
 * This ViewModel handles the business logic and state management for the league standings feature,
 * including:
 * - Selecting and persisting the standings view type shown inside a tab view
 * - Updating the displayed standing item
 *
 * @property standingsPreferences Injected preferences for persisting user's standings view preference
 * @property competitionSwitcher Provides the currently selected competition
 * @property rsRepository Remote settings used to check whether tie-breakers are enabled
 */
@HiltViewModel
class LeagueStandingsViewModel @Inject constructor(
    private val standingsPreferences: StandingsPreferences,
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
) : ViewModel() {

    /**
     * Available view types for league standings display.
     * The order matches the tab order in the UI.
     */
    private val viewTypes = listOf(
        LeagueStandingsViewType.SIMPLIFIED,
        LeagueStandingsViewType.FULL,
        LeagueStandingsViewType.TIEBREAKERS
    )

    /**
     * The initial state offers every view type with the first tab selected and no standing item.
     */
    private val _state = MutableStateFlow(
        LeagueStandingsPageState(
            selectedViewIndex = 0,
            views = viewTypes,
            standingItem = null
        )
    )
    /**
     * This is a read-only view of the state for the UI. Every change goes through _state.update.
     */
    val state: StateFlow<LeagueStandingsPageState> = _state.asStateFlow()

    /**
     * This holds the running standing update, so a new goal update can cancel it.
     */
    private var updateJob: Job? = null

    init {
        // The remote check runs asynchronously, so state first offers all three view types until
        // this finishes.
        viewModelScope.launch {
            val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
            val content = rsRepository.getContent(CoreContent.Type.STANDINGS, competitionId)
            // Tie-breakers count as enabled only when content exists, enabled is true and
            // isTiebreakerEnabled is true. Null in any of these counts as disabled.
            val tiebreakersEnabled = content != null &&
                (content.enabled ?: false) &&
                content.isTiebreakerEnabled == true
            // Without enabled tie-breakers only the simplified view is offered
            if (!tiebreakersEnabled) {
                // Only viewTypes is narrowed; selectedViewIndex stays as it was.
                _state.update { it.copy(views = listOf(LeagueStandingsViewType.SIMPLIFIED)) }
            }
        }
    }

    /**
     * Retrieves the index of the previously selected view type from saved preferences.
     * If no preference exists or the saved view is no longer available, defaults to the first view.
     *
     * @return The index of the selected view type within the view types of the current state, or 0 if not found
     */
    private suspend fun getSelectedViewIndex(): Int {
        // The saved value is compared with the view type name.
        val selectedViewKey = standingsPreferences.loadStandings()
        // Find the index of the selected view in the available view types, fallback to 0 if not found
        val foundIndex = _state.value.views.indexOfFirst { it.name == selectedViewKey }
        // A missing or no-longer-offered saved view falls back to the first tab, which is always
        // SIMPLIFIED.
        return if (foundIndex != -1) foundIndex else 0
    }

    /**
     * Loads the user's previously selected view preference and updates the UI state.
     * This ensures the UI displays the view type the user last selected.
     */
    fun loadPreferences() {
        viewModelScope.launch {
            _state.update {
                // update is inline, so the suspending lookup runs inside it and may run again if
                // the state changes concurrently. The index is resolved against the viewTypes in
                // state at that moment, which the init block may not have narrowed yet.
                it.copy(selectedViewIndex = getSelectedViewIndex())
            }
        }
    }

    /**
     * Handles page selection changes in the tab layout.
     * Persists the selected view preference and updates the UI state.
     *
     * @param pageIndex The index of the newly selected page/tab
     */
    fun onPageSelected(pageIndex: Int) {
        viewModelScope.launch {
            // The index is resolved against the full viewTypes list, not the one in state. When
            // state holds only SIMPLIFIED, index 0 maps to SIMPLIFIED in both lists.
            val viewToSave = viewTypes[pageIndex].toString()
            // The choice is persisted before the state changes, so the stored view and the
            // selected index match once this coroutine finishes.
            standingsPreferences.fetchStandings(viewToSave)
            _state.update { it.copy(selectedViewIndex = pageIndex) }
        }
    }

    /**
     * Updates the displayed standing once a goal-update occurs.
     *
     * If the new item marks updated teams, these are first highlighted on the current item for a second
     * before the new item replaces it. A running update is cancelled.
     *
     * @param newStandingItem Updated standing group table
     */
    fun updateStanding(newStandingItem: GroupStandingUIModel) {
        // Cancelling the earlier update stops its pending delay from later overwriting a newer
        // item with an older one.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            if (newStandingItem.config.updatedTeamIds.isNotEmpty()) {
                // The new highlight is applied to the item already on screen. If there is no
                // current item, this step leaves standingItem null but the delay still runs.
                _state.update { state ->
                    state.copy(
                        standingItem = state.standingItem?.let { current ->
                            current.copy(
                                config = current.config.copy(
                                    updatedTeamIds = newStandingItem.config.updatedTeamIds
                                )
                            )
                        }
                    )
                }
                // The highlight stays visible for one second (1000 ms) before the new table
                // replaces it. A new call during this wait cancels the replacement.
                delay(1000L)
            }
            // The new item always ends up shown, with or without a highlight step.
            _state.update { it.copy(standingItem = newStandingItem) }
        }
    }

    /**
     * buildTableConfig uses no instance state, so callers can build table configs without a
     * ViewModel.
     */
    companion object {

        /**
         * Builds table configuration (header and legend) for the standings table based on the view type
         * and optional tie-breaker rules.
         *
         * @param viewType The view type (SIMPLIFIED, FULL, or TIEBREAKERS)
         * @param tieBreakerRules Optional list of tie-breaker rules to display as columns
         * @return [TableConfig] containing the header and legend list
         */
        fun buildTableConfig(
            viewType: LeagueStandingsViewType,
            tieBreakerRules: List<TieBreakerRule>?,
        ) : TableConfig {
            // Each view type fixes its own header columns and legend. In SIMPLIFIED and FULL the
            // legend order and alignment are set by hand and do not follow the header order.
            return when (viewType) {
                // Handle SIMPLIFIED view type
                LeagueStandingsViewType.SIMPLIFIED ->
                    TableConfig(
                        header = listOf(
                            StandingGroupHeaderTitle.PLAYED,
                            StandingGroupHeaderTitle.GOAL_DIFFERENCE,
                            StandingGroupHeaderTitle.POINTS,
                            StandingGroupHeaderTitle.FORM,
                        ),
                        headerLegend = listOf(
                            Triple(
                                first = R.string.league_standings_legend_matches_played,
                                second = R.string.core_lib_standings_table_played,
                                third = LegendAlignment.LEFT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_points,
                                second = R.string.core_lib_standings_table_points,
                                third = LegendAlignment.LEFT,
                            ),
                            Triple(
                                first = R.string.core_lib_club_stats_goal_difference,
                                second = R.string.core_lib_standings_table_goal_difference,
                                third = LegendAlignment.RIGHT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_last_matches,
                                second = R.string.core_lib_standings_table_form,
                                third = LegendAlignment.RIGHT,
                            ),
                        ),
                    )

                // Handle FULL view type
                LeagueStandingsViewType.FULL ->
                    TableConfig(
                        header = listOf(
                            StandingGroupHeaderTitle.PLAYED,
                            StandingGroupHeaderTitle.WON,
                            StandingGroupHeaderTitle.DRAW,
                            StandingGroupHeaderTitle.LOST,
                            StandingGroupHeaderTitle.GOAL_DIFFERENCE,
                            StandingGroupHeaderTitle.GOALS_SCORED,
                            StandingGroupHeaderTitle.GOALS_AGAINST,
                            StandingGroupHeaderTitle.FORM,
                        ),
                        headerLegend = listOf(
                            Triple(
                                first = R.string.league_standings_legend_matches_played,
                                second = R.string.core_lib_standings_table_played,
                                third = LegendAlignment.LEFT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_wins,
                                second = R.string.core_lib_standings_table_won,
                                third = LegendAlignment.LEFT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_draws,
                                second = R.string.core_lib_standings_table_draw,
                                third = LegendAlignment.LEFT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_losses,
                                second = R.string.core_lib_standings_table_lost,
                                third = LegendAlignment.LEFT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_last_matches,
                                second = R.string.core_lib_standings_table_form,
                                third = LegendAlignment.LEFT,
                            ),
                            // From here all use right side
                            Triple(
                                first = R.string.core_lib_club_stats_goal_difference,
                                second = R.string.core_lib_standings_table_goal_difference,
                                third = LegendAlignment.RIGHT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_goals_scored,
                                second = R.string.core_lib_standings_table_goals_scored,
                                third = LegendAlignment.RIGHT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_goals_against,
                                second = R.string.core_lib_standings_table_goals_against,
                                third = LegendAlignment.RIGHT,
                            ),
                            Triple(
                                first = R.string.league_standings_legend_points,
                                second = R.string.core_lib_standings_table_points,
                                third = LegendAlignment.RIGHT,
                            ),
                        ),
                    )

                // Handle TIE-BREAKERS view type
                LeagueStandingsViewType.TIEBREAKERS -> {
                    // Without tie-breaker rules the table has neither header nor legend
                    if (tieBreakerRules == null)
                        // An empty header and legend for the TIEBREAKERS view when the rules are
                        // null.
                        return TableConfig(
                            header = listOf(),
                            headerLegend = listOf()
                        )

                    // Rule ids that TieBreakerRuleId does not recognise are skipped, so the header
                    // can be shorter than tieBreakerRules.
                    val header = tieBreakerRules.mapNotNull { rule ->
                        TieBreakerRuleId.fromRuleId(rule.ruleId)?.toHeaderTitle()
                    }

                    // Each entry links a rule id to its legend text and its column abbreviation.
                    // Entries are matched to rules through the id of the first value.
                    val legend = listOf(
                        Triple(
                            TieBreakerRuleId.MORE_POINTS,
                            R.string.league_standings_legend_points,
                            R.string.core_lib_standings_table_points
                        ),
                        Triple(
                            TieBreakerRuleId.HIGHER_GOAL_DIFFERENCE,
                            R.string.core_lib_club_stats_goal_difference,
                            R.string.core_lib_standings_table_goal_difference
                        ),
                        Triple(
                            TieBreakerRuleId.MORE_GOALS_SCORED,
                            R.string.league_standings_legend_goals_scored,
                            R.string.core_lib_standings_table_goals_scored
                        ),
                        Triple(
                            TieBreakerRuleId.MORE_GOALS_AWAY,
                            R.string.league_standings_legend_away_goals,
                            R.string.core_lib_standings_table_away_goals
                        ),
                        Triple(
                            TieBreakerRuleId.MORE_WINS,
                            R.string.league_standings_legend_wins,
                            R.string.core_lib_standings_table_won
                        ),
                        Triple(
                            TieBreakerRuleId.MORE_WINS_AWAY,
                            R.string.league_standings_legend_away_wins,
                            R.string.core_lib_standings_table_away_wins
                        ),
                        Triple(
                            TieBreakerRuleId.HIGHER_NUMBER_OF_OPPONENTS_POINTS,
                            R.string.league_standings_legend_opponents_total_points,
                            R.string.core_lib_standings_table_opponents_total_points
                        ),
                        Triple(
                            TieBreakerRuleId.HIGHER_DIFFERENCE_OF_OPPONENTS_GOALS,
                            R.string.league_standings_legend_opponents_goal_difference,
                            R.string.core_lib_standings_table_opponents_goal_difference
                        ),
                        Triple(
                            TieBreakerRuleId.HIGHER_NUMBER_OF_OPPONENTS_GOALS,
                            R.string.league_standings_legend_opponents_scored_goals,
                            R.string.core_lib_standings_table_opponents_scored_goals
                        ),
                        Triple(
                            TieBreakerRuleId.DISCIPLINARY_POINTS,
                            R.string.league_standings_legend_disciplinary_points,
                            R.string.core_lib_standings_table_disciplinary_points
                        ),
                        Triple(
                            TieBreakerRuleId.COEFFICIENT_RANKING,
                            R.string.league_standings_legend_club_coefficient,
                            R.string.core_lib_standings_table_club_coefficient
                        ),
                    )
                    // The first half gets the extra rule when the count is odd
                    val halfSize = ((tieBreakerRules.size + 1) / 2).coerceAtLeast(1)
                    // halfSize splits the rules so that 5 rules give halfSize 3 (left 3, right 2)
                    // and 4 rules give 2 and 2. One rule leaves the right side empty and no rule
                    // leaves both sides empty; halfSize stays at least 1, as chunked takes only
                    // positive sizes.
                    val chunks = tieBreakerRules.chunked(halfSize)
                    val leftSide = chunks.getOrElse(0) { emptyList() }
                    val rightSide = chunks.getOrElse(1) { emptyList() }
                    // The legend lists the right-side rules first and the left-side rules after,
                    // each in rule order. Rules with no entry in the legend table are dropped from
                    // the legend. Rules are still shown in the header if their id is known.
                    TableConfig(
                        header = header,
                        headerLegend = rightSide
                            .filter { rule ->
                                legend.any { it.first.id == rule.ruleId }
                            }
                            .map { rule ->
                                val legendItem = legend.find { it.first.id == rule.ruleId }!!
                                // Right-side rules take RIGHT alignment regardless of their
                                // column, so the legend splits in the same two halves as the
                                // rules.
                                Triple(legendItem.second, legendItem.third, LegendAlignment.RIGHT)
                            } +
                                leftSide
                                    .filter { rule ->
                                        legend.any { it.first.id == rule.ruleId }
                                    }
                                    .map { rule ->
                                        val legendItem = legend.find { it.first.id == rule.ruleId }!!
                                        // Left-side rules take LEFT alignment, matching the larger
                                        // first half.
                                        Triple(legendItem.second, legendItem.third, LegendAlignment.LEFT)
                                    }
                    )
                }
            }
        }
    }
}
