/*
 * Renders the team statistics tab from the view model's UI state: a loader, an error view, or the
 * selector row followed by the statistics sections. StatsScreen hands the tab's initial data to
 * the view model once and collects the state. On success it maps the state's fields into
 * StatsContent, together with the competition and phase callbacks built from the view model.
 * StatsContent lays out the competition and phase dropdowns and then either the no-stats empty
 * state or StatsSections. StatsSections draws each present group as a collapsible section in a
 * fixed order and closes with the informative card. Picking a phase re-emits state, so the screen
 * recomposes with the new sections.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegend
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.informativecard.InformativeCard
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.ui.AttackingStatsContent
import com.bradara.feature.stats.common.ui.DefendingStatsContent
import com.bradara.feature.stats.common.ui.DisciplinaryStatsContent
import com.bradara.feature.stats.common.ui.DistributionStatsContent
import com.bradara.feature.stats.common.ui.GoalkeepingStatsContent
import com.bradara.feature.stats.common.ui.PhaseDropdownSelector
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats

/**
 * Entry point of the tab; the view model defaults to the Hilt instance for the current owner, and
 * statsData seeds it.
 */
@Composable
internal fun StatsScreen(
    viewModel: StatsViewModel = hiltViewModel(),
    statsData: StatsTabInitialData,
) {
    // The screen follows the state only while its lifecycle is at least started.
    val state: UIState<StatsState> by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect runs once when StatsScreen enters composition; a different
    // statsData passed on a later recomposition does not call updateState again.
    LaunchedEffect(Unit) {
        viewModel.updateState(
            data = statsData,
        )
    }

    // Binding state to uiState lets the smart cast to UIState.Success give typed access to data in
    // the last branch.
    when (val uiState = state) {
        is UIState.Loading -> {
            LoadingPage()
        }
        is UIState.Error -> {
            ErrorStatusComponent()
        }
        is UIState.Success -> {
            // Wraps the content in provideTheme with the view model's screenTheme, the same theme
            // passed to createClubStats when a phase is picked.
            provideTheme(viewModel.screenTheme) {
                // isLoading receives areStatsForPhaseEmpty, so a true flag shows the no-stats
                // empty state, not a spinner. The two selection callbacks are rebuilt on each
                // recomposition and read the view model's state when invoked, not when built.
                // Goalscorer taps and section toggles get empty handlers here, so only each
                // section's local expanded flag reacts to them.
                StatsContent(
                    stats = uiState.data.stats,
                    availablePhases = uiState.data.availablePhases,
                    availableCompetitions = uiState.data.availableCompetitions,
                    selectedCompetition = uiState.data.selectedCompetition,
                    selectedPhase = uiState.data.selectedPhase,
                    isLoading = uiState.data.areStatsForPhaseEmpty,
                    showDropdownForSingleItem = uiState.data.showDropdownForSingleItem,
                    // The copyright card: its title, its text in the card's link line, the
                    // theme's info panel logo and no link target.
                    informativeCardData = InformativeCardData(
                        title = ComposeStringBuilder(R.string.uefa_content_copyright_title),
                        ctaText = ComposeStringBuilder(R.string.uefa_content_copyright_description),
                        rightImageResId = uiState.data.statsResourceProvider.getInfoPanelLogo(),
                        onCtaClick = {},
                    ),
                    resources = uiState.data.statsResourceProvider,
                    onCompetitionSelected = StatsCompetitionSelectedReference(viewModel),
                    onPhaseSelected = StatsPhaseSelectedReference(viewModel),
                    onGoalScorerClick = {},
                    onSectionToggle = { _, _ -> },
                )
            }
        }
    }
}

/**
 * Stateless layout of the tab: every value comes in as a parameter and every user action goes out
 * through a callback.
 */
@Composable
private fun StatsContent(
    stats: ClubStats,
    availablePhases: List<StatsPhaseDropDownSelectorData>,
    availableCompetitions: List<CompetitionSwitcherItem>,
    selectedCompetition: CompetitionSwitcherItem?,
    selectedPhase: StatsPhaseDropDownSelectorData?,
    isLoading: Boolean,
    showDropdownForSingleItem: Boolean,
    informativeCardData: InformativeCardData,
    resources: CoreUiResources,
    onCompetitionSelected: (CompetitionSwitcherItem) -> Unit,
    onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit,
    onGoalScorerClick: (String) -> Unit,
    onSectionToggle: (Int, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {

        // With no selected competition the whole selector row is skipped, so the phase dropdown is
        // hidden too, even when several phases exist.
        selectedCompetition?.let { selectedCompetition ->
            Row(
                modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
            ) {

                // Show the competition dropdown when there are several competitions,
                // or a single one that should still be shown
                if (availableCompetitions.size > 1 || (availableCompetitions.size == 1 && showDropdownForSingleItem)) {
                    // weight(1f) gives this box an equal share of the row with the phase dropdown;
                    // when it is alone it takes the row's full width. Its background is the
                    // elevation colour at 10% alpha.
                    Box(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                            .background(UefaTheme.colors.elevation.elevation01.copy(alpha = 0.1F))
                            .padding(UefaTheme.sizes.spacing.s),
                    ) {
                        // The chosen item goes straight to onCompetitionSelected, which ignores a
                        // repeat of the shown competition and phase.
                        CompetitionDropdownSelector(
                            modifier = Modifier.fillMaxWidth(),
                            availableCompetitons = availableCompetitions,
                            selectedCompetition = selectedCompetition,
                            enabled = true,
                            onCompetitionSelected = onCompetitionSelected,
                        )
                    }
                }

                // Show the phase dropdown only if there are multiple phases to select
                if (availablePhases.size > 1 && selectedPhase != null) {
                    // Worked case: 3 competitions and 2 phases show both dropdowns, each taking
                    // half the row after the spacing. 1 competition without
                    // showDropdownForSingleItem and 2 phases leaves the phase dropdown alone at
                    // full width, and 1 phase hides it.
                    AnimatedVisibility(visible = availablePhases.size > 1, modifier = Modifier.weight(1f, fill = true)) {
                        PhaseDropdownContent(
                            availablePhases = availablePhases,
                            selectedPhase = selectedPhase,
                            onPhaseSelected = onPhaseSelected,
                        )
                    }
                }
            }
        }

        // The empty state replaces all sections and the informative card, while the selector row
        // above stays, so another phase or competition can still be picked.
        if (isLoading) {
            NoStatsState(resources)
        } else {
            StatsSections(
                stats = stats,
                onGoalScorerClick = onGoalScorerClick,
                informativeCardData = informativeCardData,
                onSectionToggle = onSectionToggle,
            )
        }
    }
}

/**
 * Draws the groups of ClubStats in a fixed order: key, attacking, goalscorers, distribution,
 * defending, goalkeeping and disciplinary, then the informative card. A null group is left out
 * with no placeholder; if all are null, only the card remains. Each section keeps its own expanded
 * flag in remember, starting expanded, and reports toggles with its group's string resource id.
 */
@Composable
internal fun StatsSections(
    stats: ClubStats,
    onGoalScorerClick: (String) -> Unit,
    informativeCardData: InformativeCardData,
    onSectionToggle: (Int, Boolean) -> Unit,
) {
    // Dymamically defined list of views to be rendered in this order
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
    ) {

        // Key stats
        stats.keyStats?.let { keyStats ->
            var expanded by remember { mutableStateOf(true) }

            // expanded is passed as initiallyExpanded and updated from openStateChanged, so a
            // section keeps its open or closed state across recompositions. remember ties the flag
            // to this spot in composition, so if the group turns null and back, the section starts
            // expanded again. The key section draws the donut chart, then the two-column table.
            CollapsibleContentWithTitle(
                title = stringResource(id = keyStats.groupNameResId),
                titleColor = UefaTheme.colors.neutral.text01,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                initiallyExpanded = expanded,
                openStateChanged = {
                    expanded = it
                    onSectionToggle(keyStats.groupNameResId, it)
                },
                content = {
                    KeyStatsDonutChart(keyStats)
                    KeyStatsTable(keyStats)
                },
            )
        }

        // Attacking stats
        stats.attakingStats?.let { attacking ->
            var expanded by remember { mutableStateOf(true) }

            // AttackingStatsContent(attacking) returns something that the trailing () invokes; the
            // distribution, defending, goalkeeping and disciplinary sections follow the same form.
            CollapsibleContentWithTitle(
                title = stringResource(id = attacking.groupNameResId),
                titleColor = UefaTheme.colors.neutral.text01,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                initiallyExpanded = expanded,
                openStateChanged = {
                    expanded = it
                    onSectionToggle(attacking.groupNameResId, it)
                },
                content = {
                    AttackingStatsContent(attacking)()
                },
            )
        }

        // Goal scorer list
        stats.goalScorers?.let { goalScorers ->
            var expanded by remember { mutableStateOf(true) }

            // Goalscorers is the only section whose content takes a callback: a row tap passes the
            // player id to onGoalScorerClick.
            CollapsibleContentWithTitle(
                title = stringResource(id = goalScorers.groupNameResId),
                titleColor = UefaTheme.colors.neutral.text01,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                initiallyExpanded = expanded,
                openStateChanged = {
                    expanded = it
                    onSectionToggle(goalScorers.groupNameResId, it)
                },
                content = {
                    GoalScorersContent(
                        goalScorers = goalScorers,
                        onPlayerClick = onGoalScorerClick,
                    )
                },
            )
        }

        // Distribution stats
        stats.distributionStats?.let { distribution ->
            var expanded by remember { mutableStateOf(true) }

            // Distribution comes after goalscorers and before defending; the order of these blocks
            // is the order on screen.
            CollapsibleContentWithTitle(
                title = stringResource(id = distribution.groupNameResId),
                titleColor = UefaTheme.colors.neutral.text01,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                initiallyExpanded = expanded,
                openStateChanged = {
                    expanded = it
                    onSectionToggle(distribution.groupNameResId, it)
                },
                content = {
                    DistributionStatsContent(distribution)()
                },
            )
        }

        // Defending stats
        stats.defendingStats?.let { defending ->
            var expanded by remember { mutableStateOf(true) }

            CollapsibleContentWithTitle(
                title = stringResource(id = defending.groupNameResId),
                titleColor = UefaTheme.colors.neutral.text01,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                initiallyExpanded = expanded,
                openStateChanged = {
                    expanded = it
                    onSectionToggle(defending.groupNameResId, it)
                },
                content = {
                    DefendingStatsContent(defending)()
                },
            )
        }

        // Goalkeeping stats
        stats.goalkeepingStats?.let { goalkeeping ->
            var expanded by remember { mutableStateOf(true) }

            CollapsibleContentWithTitle(
                title = stringResource(id = goalkeeping.groupNameResId),
                titleColor = UefaTheme.colors.neutral.text01,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                initiallyExpanded = expanded,
                openStateChanged = {
                    expanded = it
                    onSectionToggle(goalkeeping.groupNameResId, it)
                },
                content = {
                    GoalkeepingStatsContent(goalkeeping)()
                },
            )
        }

        // Disciplinary stats
        stats.disciplinaryStats?.let { disciplinary ->
            var expanded by remember { mutableStateOf(true) }

            // Disciplinary is the last group, and its toggle is reported with its own resource id
            // like every other section.
            CollapsibleContentWithTitle(
                title = stringResource(id = disciplinary.groupNameResId),
                titleColor = UefaTheme.colors.neutral.text01,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                initiallyExpanded = expanded,
                openStateChanged = {
                    expanded = it
                    onSectionToggle(disciplinary.groupNameResId, it)
                },
                content = {
                    DisciplinaryStatsContent(disciplinary)()
                },
            )
        }

        // The informative card is always drawn last, after whichever groups are present.
        InformativeCardContent(
            informativeCardData = informativeCardData,
        )
    }
}

/**
 * Wraps the card with medium spacing at the start, top and end and large spacing at the bottom,
 * leaving extra room below the last item.
 */
@Composable
private fun InformativeCardContent(
    informativeCardData: InformativeCardData,
) {
    Box(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.m,
            top = UefaTheme.sizes.spacing.m,
            end = UefaTheme.sizes.spacing.m,
            bottom = UefaTheme.sizes.spacing.l,
        ),
    ) {
        InformativeCard(
            data = informativeCardData,
        )
    }
}

/**
 * Empty state for a phase without statistics: a fixed no-stats string with the icon that the
 * resources supply.
 */
@Composable
private fun NoStatsState(
    resources: CoreUiResources,
) {
    EmptyStateComponent(
        textRes = R.string.core_lib_player_stat_no_stats_available,
        iconRes = resources.getNoStatsAvailable(),
    )
}

/**
 * The phase dropdown in its rounded, lightly tinted box; it fills the weighted slot of the selector
 * row that its caller gives it.
 */
@Composable
private fun PhaseDropdownContent(
    availablePhases: List<StatsPhaseDropDownSelectorData>,
    selectedPhase: StatsPhaseDropDownSelectorData,
    onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit,
) {
    // Unlike the competition box, this one has no horizontal padding, only 6dp of vertical
    // padding, and is tinted with the text colour at 10% alpha.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(color = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f))
            .padding(vertical = 6.dp),
    ) {
        // The selector receives the full list and the current pick; the chosen entry goes to
        // onPhaseSelected, which rebuilds the stats locally.
        PhaseDropdownSelector(
            availablePhases = availablePhases,
            selectedPhase = selectedPhase,
            onPhaseSelected = onPhaseSelected,
            fillWidth = true,
        )
    }
}

/**
 * The goalscorer rows, as a list that does not scroll by itself; a tap on a row hands the player's
 * id on.
 */
@Composable
private fun GoalScorersContent(
    goalScorers: ClubStats.GoalScorersStats,
    onPlayerClick: (String) -> Unit,
) {
    // showLastDivider = false leaves no divider after the last row, and the padding adds large
    // spacing below the list.
    ListComponent(
        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l),
        items = goalScorers.data,
        itemsState = ItemState.Clickable { onPlayerClick(it.id) },
        showLastDivider = false,
    )
}

/**
 * Lays the key stats label and value pairs out in a table of two columns.
 */
@Composable
internal fun KeyStatsTable(stats: ClubStats.KeyStats) {
    VerticalLabelValueTable(
        data = stats.keyStatsData,
        columns = 2,
    )
}

@Composable
internal fun KeyStatsDonutChart(stats: ClubStats.KeyStats) {
    // Without the matches-played statistic, no donut is drawn. The key stats table is still drawn
    // by the caller.
    stats.matchesAppearenceData?.let {
        // The centre shows the matches played (its name and value); the slices and the list legend
        // are the win, draw and loss items of matchesLegendChart.
        DonutChartWithListLegend(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            item = LabelValueItem(it.displayName, it.formatValue()),
            donutSlicesModels = stats.matchesLegendChart,
        )
    }
}
