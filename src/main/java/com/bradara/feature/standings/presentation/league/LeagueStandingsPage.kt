/*
 * Shows one league-format standings page, where a segmented picker switches between the view types
 * the view model lists and the chosen view is drawn by `LeagueStandingsPageContent`. Both entry
 * points gather the view model's state, call `loadPreferences` once, push each new standing
 * through `updateStanding`, and send picks to `onPageSelected`. `LeagueStandingsPage` uses
 * `SegmentedStandingsLayout`, a custom layout that owns one `LazyListState` and slides the picker
 * up as that list scrolls. `FixedLeagueStandingsPage` stacks a fixed picker above the content in a
 * `Column` and uses the non-lazy tables. The picker shows only when more than one view exists.
 */
package com.bradara.feature.standings.presentation.league

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.switcher.SegmentedPickerComponent
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.league.page.LeagueStandingsPage as LeagueStandingsTablePage
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.page.GroupStandingsColumn
import com.bradara.feature.standings.compose.league.page.KeyedStandingsColumn
import com.bradara.feature.standings.compose.league.page.LazyLeagueStandingsTiebreakerComponent
import com.bradara.feature.standings.compose.league.page.LeagueStandingsKeyedPage
import com.bradara.feature.standings.compose.league.page.LeagueStandingsTiebreakerComponent
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsPageState
import com.bradara.feature.common.datamodels.general.TieBreakerRule
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsViewType
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide.QualificationIndicatorUI
import kotlin.math.max

/**
 * Collapsing-picker form of the page; the view model's state drives the selected index and view
 * list, and the layout supplies the list state that each table scrolls.
 */
@Composable
fun LeagueStandingsPage(
    modifier: Modifier = Modifier,
    viewModel: LeagueStandingsViewModel = hiltViewModel(),
    rawStandingItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
    adBannerModel: IAdBannerModel? = null,
    sectionTitle: String? = null,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val views = state.views
    // Titles are resolved in the order of `views`, so `viewNames[i]` labels `views[i]`, which the
    // picker's index relies on.
    val viewNames = views.map { stringResource(it.title) }
    // Keyed on `Unit`, so it runs once each time this call enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadPreferences() }
    // Restarts only when `rawStandingItem` changes by equality, so the view model's standing
    // follows whatever the caller passes in.
    LaunchedEffect(rawStandingItem) {
        viewModel.updateStanding(rawStandingItem)
    }
    val selectedIndex = state.selectedViewIndex
    // Kept per view model so the callback keeps one identity across recompositions, and the
    // picker's own remembered handler is not rebuilt.
    val onSelected = remember(viewModel) { { it: Int -> viewModel.onPageSelected(it) } }
    // The names are copied into a new `ArrayList` because the layout's parameter is typed as
    // `java.util.ArrayList`.
    SegmentedStandingsLayout(modifier = modifier, selectedIndex = selectedIndex, viewNames = ArrayList(viewNames), views = views, onSelected = onSelected, content = { viewType, listState ->
        LeagueStandingsPageContent(
            viewType = viewType,
            state = state,
            viewModel = viewModel,
            standingsNavigation = standingsNavigation,
            adBannerModel = adBannerModel,
            sectionTitle = sectionTitle,
            rawStandingItem = rawStandingItem,
            lazyListState = listState,
        )
    })
}

/**
 * Positions the picker and the selected view by hand, shifting the picker with the list's
 * first-item scroll offset. Because `verticalOffset` is read only inside the measure block,
 * scrolling causes a new layout pass without recomposing the children.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
@Composable
fun SegmentedStandingsLayout(modifier: Modifier, selectedIndex: Int, viewNames: java.util.ArrayList<String>, views: List<LeagueStandingsViewType>, onSelected: (Int) -> Unit, content: @Composable() (LeagueStandingsViewType, LazyListState) -> Unit) {
    val haptic = LocalHapticFeedback.current

    // This one list state is handed to every view type's content, so the picker's offset follows
    // whichever table is showing.
    val lazyListState = rememberLazyListState()

    // Scroll offset of the first item, or -1 once it has scrolled away; read only while measuring
    val verticalOffset = remember { mutableIntStateOf(0) }
    val hasSegmentControlledVisible = views.size > 1
    // Restarts each time the first item's scroll offset changes and stores that offset, or -1 when
    // the first visible item is no longer index 0.
    LaunchedEffect(lazyListState.firstVisibleItemScrollOffset) { verticalOffset.intValue = when (lazyListState.firstVisibleItemIndex == 0) {
        true -> lazyListState.firstVisibleItemScrollOffset
        false -> -1
    } }

    // The children are emitted in order, picker first and then `AnimatedContent`, and the measure
    // policy depends on that order through `measurables[0]` and `measurables[1]`.
    Layout(
        content = {
            if (hasSegmentControlledVisible) {
                SegmentedPickerComponent(
                    modifier = Modifier
                        .padding(top = UefaTheme.sizes.spacing.xl, bottom = UefaTheme.sizes.spacing.s)
                        .padding(horizontal = UefaTheme.sizes.spacing.l),
                    options = viewNames,
                    colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = UefaTheme.colors.brand.interaction,
                        activeContentColor = UefaTheme.colors.neutral.text01,
                        activeBorderColor = UefaTheme.colors.brand.interaction,
                        inactiveContainerColor = UefaTheme.colors.neutral.text03,
                        inactiveContentColor = UefaTheme.colors.neutral.text01,
                        inactiveBorderColor = UefaTheme.colors.neutral.text03,
                    ),
                    selectedIndex = selectedIndex,
                    onSelectedIndexChanged = remember(onSelected, haptic) {
                        { index ->
                            onSelected.invoke(index)
                            // The haptic tick comes after the selection is handed on, so it plays
                            // for every picked index, including the one already selected.
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        }
                    },
                )
            }

            AnimatedContent(
                targetState = views[selectedIndex],
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                label = "LeagueStandingsViewAnimatedContent",
                content = { viewType ->
                    content(viewType, lazyListState)
                },
            )
        },
        modifier = modifier.clipToBounds(),
        measurePolicy = remember(hasSegmentControlledVisible) { MeasurePolicy { measurables, constraints ->
            when (hasSegmentControlledVisible) {
                // With the picker present there are exactly two measurables; the policy is
                // remembered per `hasSegmentControlledVisible`, so it is rebuilt when that flag
                // flips and the child count changes.
                true -> {
                    // Both children get the full incoming constraints, so the content is measured
                    // as tall as the whole box, not the box minus the picker's height.
                    val segmentedControlledPlaceable = measurables[0].measure(constraints)
                    val contentPlaceable = measurables[1].measure(constraints)

                    val rawVerticalOffset = verticalOffset.intValue
                    // Shift the picker up as the first item scrolls, by the same pixel offset.
                    // A value of -1 means the first item is gone, so the picker moves up by its
                    // full height and is hidden. Example: height 120, raw offset 40
                    // gives y = -40.
                    val segmentedControlledVerticalOffset = -when (rawVerticalOffset >= 0) {
                        true -> rawVerticalOffset
                        false -> segmentedControlledPlaceable.height
                    }
                    // The content starts at the picker's visible bottom and never above 0.
                    // Continuing the example, 120 - 40 = 80. With a raw offset of 200, 120 - 200
                    // is clamped to 0.
                    val contentVerticalOffSet =
                        max(0, segmentedControlledPlaceable.height + segmentedControlledVerticalOffset)

                    // The layout always claims the maximum width and height it is offered,
                    // whatever its children measure.
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        // `zIndex` 1 draws the picker above the content where they overlap, and
                        // the `clipToBounds` on the modifier hides the part pushed to a negative
                        // y.
                        segmentedControlledPlaceable.place(
                            x = 0,
                            y = segmentedControlledVerticalOffset,
                            zIndex = 1f,
                        )
                        // The content slides up with the picker until it reaches y 0, and then the
                        // list scrolls under the top edge.
                        contentPlaceable.place(x = 0, y = contentVerticalOffSet)
                    }
                }

                // With one view no picker is emitted, so the only measurable is the
                // `AnimatedContent`, placed at the top-left corner.
                false -> {
                    val segmentedControlledPlaceable = measurables[0].measure(constraints)

                    layout(constraints.maxWidth, constraints.maxHeight) {
                        segmentedControlledPlaceable.place(
                            x = 0,
                            y = 0,
                            zIndex = 1f,
                        )
                    }
                }
            }
        } },
    )
}

/**
 * Fixed form of the page: the picker sits above the content in a `Column` and does not move, and
 * no list state is passed, so `LeagueStandingsPageContent` uses the non-lazy tables.
 */
@Composable
fun FixedLeagueStandingsPage(
    modifier: Modifier = Modifier,
    viewModel: LeagueStandingsViewModel = hiltViewModel(),
    rawStandingItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
    adBannerModel: IAdBannerModel? = null,
    sectionTitle: String? = null,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val views = state.views
    val viewNames = views.map { stringResource(it.title) }
    // Read during composition so the remembered callback below can be rebuilt when the haptic
    // provider changes.
    val haptic = LocalHapticFeedback.current
    LaunchedEffect(Unit) {
        viewModel.loadPreferences()
    }
    LaunchedEffect(rawStandingItem) {
        viewModel.updateStanding(rawStandingItem)
    }
    Column(
        modifier = modifier,
    ) {
        // A single view gets no picker; the content alone fills the column.
        if (views.size > 1) {
            SegmentedPickerComponent(
                modifier = Modifier
                    .padding(top = UefaTheme.sizes.spacing.xl, bottom = UefaTheme.sizes.spacing.s)
                    .padding(horizontal = UefaTheme.sizes.spacing.l),
                options = viewNames,
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = UefaTheme.colors.brand.interaction,
                    activeContentColor = UefaTheme.colors.neutral.text01,
                    activeBorderColor = UefaTheme.colors.brand.interaction,
                    inactiveContainerColor = UefaTheme.colors.neutral.text03,
                    inactiveContentColor = UefaTheme.colors.neutral.text01,
                    inactiveBorderColor = UefaTheme.colors.neutral.text03,
                ),
                selectedIndex = state.selectedViewIndex,
                onSelectedIndexChanged = remember(viewModel, haptic) {
                    { index ->
                        viewModel.onPageSelected(index)
                        // The haptic tick comes after the view model is told, the same order as in
                        // the collapsing layout.
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                },
            )
        }

        // `selectedViewIndex` must be a valid index into `views`; an empty list or an out-of-range
        // index throws here.
        AnimatedContent(
            targetState = views[state.selectedViewIndex],
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            label = "LeagueStandingsViewAnimatedContent",
            content = { leagueStandingsViewType ->
                LeagueStandingsPageContent(
                    viewType = leagueStandingsViewType,
                    state = state,
                    viewModel = viewModel,
                    standingsNavigation = standingsNavigation,
                    adBannerModel = adBannerModel,
                    sectionTitle = sectionTitle,
                    rawStandingItem = rawStandingItem,
                )
            },
        )
    }
}

/**
 * One view of a league-format page: the simplified table, the full table or the tie-breaker table
 * of the page's current standing, under the view's table config. Nothing shows before the view
 * model holds a standing. With a list state (the collapsing layout) the keyed, lazy forms are
 * used, keyed by the view's name; the qualification indicators come from the standing handed in.
 */
@Composable
fun LeagueStandingsPageContent(
    viewType: LeagueStandingsViewType,
    state: LeagueStandingsPageState,
    viewModel: LeagueStandingsViewModel,
    standingsNavigation: StandingsNavigation,
    adBannerModel: IAdBannerModel?,
    sectionTitle: String?,
    rawStandingItem: GroupStandingUIModel,
    lazyListState: LazyListState? = null,
) {
    // Nothing is emitted until the view model holds a standing, so the first frames after
    // `updateStanding` may be blank.
    val standingsModel = state.standingItem ?: return
    // The config is built from the view type and the standing's rules narrowed to
    // `TieBreakerRule`; absent rules stay null rather than an empty list.
    val tableConfig = LeagueStandingsViewModel.buildTableConfig(
        viewType = viewType,
        tieBreakerRules = standingsModel.tiebreakerRules?.filterIsInstance<TieBreakerRule>()
    )
    // Missing indicators become an empty list, and only `QualificationIndicatorUI` entries are
    // kept.
    val qualificationIndicators = rawStandingItem.qualificationIndicators.orEmpty()
        .filterIsInstance<QualificationIndicatorUI>()
    // A null list state means the fixed page called this; the plain composables then handle their
    // own layout.
    if (lazyListState == null) {
        when (viewType) {
            LeagueStandingsViewType.SIMPLIFIED -> GroupStandingsColumn(
                tableConfig = tableConfig,
                standingItem = standingsModel,
                standingsNavigation = standingsNavigation,
                listQualificationIndicators = qualificationIndicators,
                adBanner = adBannerModel,
                status = sectionTitle,
            )

            LeagueStandingsViewType.FULL -> LeagueStandingsTablePage(
                standingModifier = Modifier,
                standingItem = standingsModel,
                tableConfig = tableConfig,
                standingsNavigation = standingsNavigation,
                ad = adBannerModel,
                listQualificationIndicators = qualificationIndicators,
                teamGroupLabel = sectionTitle,
            )

            LeagueStandingsViewType.TIEBREAKERS -> LeagueStandingsTiebreakerComponent(
                tableConfig = tableConfig,
                standingItem = standingsModel,
                standingsNavigation = standingsNavigation,
                listQualificationIndicators = qualificationIndicators,
                adBannerModel = adBannerModel,
                highlightedTeamId = sectionTitle,
            )
        }
    } else {
        // The enum constant's name, such as "FULL", becomes the key handed to each lazy table, so
        // every view type gets its own key while sharing the layout's list state.
        val tableKey = viewType.name
        when (viewType) {
            LeagueStandingsViewType.SIMPLIFIED -> KeyedStandingsColumn(
                key = tableKey,
                state = lazyListState,
                tableConfig = tableConfig,
                standingItem = standingsModel,
                standingsNavigation = standingsNavigation,
                adBanner = adBannerModel,
                status = sectionTitle,
                listQualificationIndicators = qualificationIndicators,
            )

            LeagueStandingsViewType.FULL -> LeagueStandingsKeyedPage(
                standingModifier = Modifier,
                key = tableKey,
                state = lazyListState,
                tableConfig = tableConfig,
                standingItem = standingsModel,
                standingsNavigation = standingsNavigation,
                ad = adBannerModel,
                listQualificationIndicators = qualificationIndicators,
                teamGroupLabel = sectionTitle,
            )

            LeagueStandingsViewType.TIEBREAKERS -> LazyLeagueStandingsTiebreakerComponent(
                key = tableKey,
                state = lazyListState,
                tableConfig = tableConfig,
                standingItem = standingsModel,
                standingsNavigation = standingsNavigation,
                adBannerModel = adBannerModel,
                listQualificationIndicators = qualificationIndicators,
                highlightedTeamId = sectionTitle,
            )
        }
    }
}
