/*
 * Builds a team-picker screen in Compose: a collapsing toolbar with a header image, title,
 * subtitle, optional search field and toolbar actions, then a tab row anchored under it, and below
 * them a horizontal pager of club grids with an optional Continue footer. TeamsContentScreen is
 * the entry point. It derives the search and skip flags from the UIState, combines them with
 * isRefreshing for TeamsToolbar, and hands the raw state to TeamTabRow. It renders the pager only
 * for UIState.Success. Every user action goes to a caller callback. The pager follows
 * selectedTabIndex through scrollToTeamsTab, so the caller's state owns which tab is current.
 */
package com.bradara.feature.teams.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import androidx.compose.ui.res.painterResource
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridItem
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.teams.components.TeamsGridComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.search.PkSearchField
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.teams.presentation.model.TeamsStateUiModel
import com.bradara.feature.teams.presentation.model.TeamsTabUiModel
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.CollapsingToolbarState
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The modifier parameter goes to the HorizontalPager, while the outer Box always fills the
 * available size. Tabs, items and selection are plain lists that the caller supplies.
 * filterIsInstance silently drops any entries that are not ClubsGridItem or TeamDataModel, so only
 * those types reach the grid.
 */
@Composable
private fun TeamsPagerContent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    teamTabs: List<TeamsTabUiModel>,
    selectedTeams: List<Any>,
    competitionId: String,
    searchQuery: String,
    competitionName: String,
    showFooter: Boolean,
    teamClickedCallback: (ClubGridViewModel) -> Unit,
    continueButtonClickedCallback: () -> Unit,
) {
    // The Box stacks the footer button over the pager instead of placing it below, so the button
    // is drawn on top of the grid's lower edge.
    Box(modifier = Modifier.fillMaxSize()) {
        // One page per tab, each a grid of its clubs with the selected teams marked.
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            pageContent = { page ->
                TeamsGridComponent(
                    items = teamTabs[page].items.filterIsInstance<ClubsGridItem>(),
                    selectedItems = selectedTeams.filterIsInstance<TeamDataModel>(),
                    competitionId = competitionId,
                    competitionName = competitionName,
                    query = searchQuery,
                    heightPerc = 1f,
                    onItemTapped = teamClickedCallback
                )
            }
        )

        if (showFooter) {
            val shouldBeEnabled = selectedTeams.isNotEmpty()
            // With nothing selected the alpha is 0.5f, and with one or more teams selected it is
            // 1f. Keying remember on shouldBeEnabled recreates the state only when the selection
            // switches between empty and non-empty.
            val alpha = remember(shouldBeEnabled) { mutableFloatStateOf(if (shouldBeEnabled) 1f else 0.5f) }
            // The button stays clickable while faded, but only continues once a team is selected
            val onContinueClick: () -> Unit = remember(shouldBeEnabled, continueButtonClickedCallback) {
                { if (shouldBeEnabled) continueButtonClickedCallback() }
            }
            // The theme padding comes before systemBarsPadding, so the button keeps its spacing
            // and also clears the system bars at the bottom.
            PrimaryButton(
                modifier = Modifier
                    .alpha(alpha.floatValue)
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.l,
                    )
                    .systemBarsPadding()
                    .fillMaxWidth(),
                text = stringResource(R.string.button_continue),
                onClick = onContinueClick,
            )
        }
    }
}

/**
 * Header content of the collapsing toolbar. The toolbar, title and subtitle all take their alpha
 * from state.progress, so they fade as the header collapses. Only Skip and Back actions reach the
 * caller. Visibility of the search field, the Skip action and the tab-row spacer comes entirely
 * from the Boolean flags the caller passes in.
 */
@Composable
private fun TeamsToolbar(
    scope: CollapsingToolbarScope,
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    @DrawableRes icon: Int,
    state: CollapsingToolbarState,
    appBarConfig: AppBarConfig,
    showIndicator: Boolean,
    showMainToolbar: Boolean,
    showSearchBar: Boolean,
    showSkipAction: Boolean,
    onQueryTextChanged: (String) -> Unit,
    onSkipClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Maps the flag to the toolbar style: true gives MAIN_TOOLBAR and false gives REGULAR_TOOLBAR.
    val toolbarType = remember(showMainToolbar) {
        (showMainToolbar).let {
            when (it) {
                true -> ToolbarType.MAIN_TOOLBAR
                false -> ToolbarType.REGULAR_TOOLBAR
            }
        }
    }
    // Skip is added only when the main toolbar is shown and showSkipAction is false. The caller
    // passes showSkipAction as "has selection or refreshing", so Skip appears only with the footer
    // on, nothing selected and no refresh running. This list is rebuilt on every recomposition.
    val toolbarItems = arrayListOf<ToolbarAction>().apply {
        if (showMainToolbar && !showSkipAction) add(ToolbarAction.Text.Skip)
    }

    // Parallax with ratio 1f moves the header image together with the collapse. matchParentSize
    // sizes the image to the Column, so the image never makes the box taller.
    Box(modifier = with(scope) { Modifier.parallax(ratio = 1f) }) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Column {
            // Only Skip and Back are handled; any other action is ignored. The lambda is rebuilt
            // when either callback changes.
            val onToolbarClick: (ToolbarAction) -> Unit = remember(onBackClicked, onSkipClicked) {
                { action ->
                    when (action.actionType) {
                        ToolbarActionType.SKIP -> onSkipClicked()
                        ToolbarActionType.BACK -> onBackClicked()
                        else -> Unit
                    }
                }
            }
            // pin() keeps the action bar in place while the rest of the header scrolls away. Its
            // alpha still follows the collapse progress.
            GlobalToolbar(
                modifier = with(scope) { Modifier.alpha(state.progress).pin() },
                type = toolbarType,
                list = toolbarItems,
                onActionTap = onToolbarClick
            )

            // One localized string serves as paneTitle for both the title and the subtitle.
            val roleDescription = stringResource(R.string.accessibility_role_title)

            // A null title or subtitle leaves out the Text entirely, along with its padding and
            // semantics.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.m)
                        .alpha(state.progress)
                        .semantics(mergeDescendants = false) {
                            contentDescription = title
                            paneTitle = roleDescription
                        },
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.xl_130_SystemSemiBold,
                )
            }


            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.m,
                            top = UefaTheme.sizes.spacing.l,
                            end = UefaTheme.sizes.spacing.m,
                            bottom = UefaTheme.sizes.spacing.m,
                        )
                        .alpha(state.progress)
                        .semantics(mergeDescendants = false) {
                            contentDescription = subtitle
                            paneTitle = roleDescription
                        },
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.s_150_System,
                )
            }

            // The field receives no current query from this code; each edit goes straight to
            // onQueryTextChanged. The caller shows the field only when there are several tabs and
            // no refresh is running.
            if (showSearchBar) {
                Spacer(
                    modifier = Modifier.size(UefaTheme.sizes.spacing.l)
                )
                PkSearchField(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    placeholderText = stringResource(R.string.core_lib_team_chooser_search_view_hint),
                    onQueryChange = onQueryTextChanged,
                )
            }

            Spacer(
                modifier = Modifier.size(UefaTheme.sizes.spacing.m)
            )

            // Space for the tab row is reserved only while not refreshing.
            if (showIndicator) {
                // The tab row is drawn at the toolbar's bottom start, so this tabsHeight gap keeps
                // it from covering the search field or subtitle.
                Spacer(
                    modifier = Modifier.size(appBarConfig.tabsHeight)
                )
            }
        }
    }
}

/**
 * Draws nothing unless the state is Success with more than one tab, so a single-tab competition
 * has no tab row. Using BottomStart for both the collapsed and expanded alignment keeps the row at
 * the bottom throughout the collapse. Each tab title is wrapped in a ComposeStringBuilder.
 */
@Composable
private fun TeamTabRow(
    scope: CollapsingToolbarScope,
    modifier: Modifier = Modifier,
    viewState: UIState<TeamsStateUiModel>,
    tabClickCallback: (Int) -> Unit,
) {
    if (viewState is UIState.Success<*>) {
        // The cast assumes every Success payload on this screen is a TeamsStateUiModel.
        val teamsState = viewState.data as TeamsStateUiModel
        if (teamsState.tabs.size > 1) {
            TabRowComponent(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .road(whenCollapsed = Alignment.BottomStart, whenExpanded = Alignment.BottomStart)
                },
                selectedIndex = teamsState.selectedTabIndex,
                titles = ArrayList(teamsState.tabs.map { fixture ->
                    ComposeStringBuilder(
                        text = fixture.title,
                    )
                }),
                indicatorColor = UefaTheme.colors.brand.accent02,
                onTabSelected = tabClickCallback,
            )
        }
    }
}

/**
 * Screen entry point. The collapsing-toolbar state is remembered here and shared between the
 * scaffold and TeamsToolbar, whose fades read its toolbarState.
 */
@Composable
internal fun TeamsContentScreen(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    @DrawableRes icon: Int,
    state: UIState<TeamsStateUiModel>,
    showFooter: Boolean,
    isRefreshing: Boolean,
    onTabSelected: (Int) -> Unit,
    onQueryTextChanged: (String) -> Unit,
    onTeamClicked: (ClubGridViewModel) -> Unit,
    onContinueClicked: () -> Unit,
    onSkipClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    val collapsingToolbarState = rememberCollapsingToolbarScaffoldState()

    // Recomputed only when state changes. A Success state with 2 tabs gives true, while a Success
    // state with 1 tab or any non-Success state gives false.
    val showSearchBar = remember(state) {
        if (state is UIState.Success<*>) {
            state.data as TeamsStateUiModel
        } else {
            null
        }.let { teamState ->
            mutableStateOf(teamState != null && teamState.tabs.size > 1)
        }
    }
    // True only for a Success state whose selectedItems is non-empty. TeamsToolbar uses it to hide
    // Skip, not to show it.
    val showSkipAction = remember(state) {
        if (state is UIState.Success<*>) {
            state.data as TeamsStateUiModel
        } else {
            null
        }.let { teamState ->
            mutableStateOf(teamState != null && teamState.selectedItems.isNotEmpty())
        }
    }

    // While isRefreshing is true, the search field and the tab-row spacer are hidden, and
    // showSkipAction is forced to true, which also removes Skip. showFooter doubles as the switch
    // for the main toolbar style.
    CollapsingToolbarScaffold(
        modifier = modifier,
        state = collapsingToolbarState,
        toolbar = {
            TeamsToolbar(
                scope = this,
                title = title,
                subtitle = subtitle,
                icon = icon,
                state = collapsingToolbarState.toolbarState,
                appBarConfig = AppBarConfig.StandardConfig,
                showIndicator = !isRefreshing,
                showMainToolbar = showFooter,
                showSearchBar = showSearchBar.value && !isRefreshing,
                showSkipAction = showSkipAction.value || isRefreshing,
                onQueryTextChanged = onQueryTextChanged,
                onSkipClicked = onSkipClicked,
                onBackClicked = onBackButtonClicked,
            )
        },
        toolbarBottom = {
            TeamTabRow(
                scope = this,
                viewState = state,
                tabClickCallback = onTabSelected,
            )
        },
    ) {
        // For non-Success states the scaffold body stays empty, and only the toolbar is shown.
        if (state is UIState.Success<*>) {
            val teamsState = state.data as TeamsStateUiModel
            // The page-count lambda reads tabs.size from the current teamsState, and the pager
            // starts on page 0.
            val pagerState = rememberPagerState { teamsState.tabs.size }
            // Restarts whenever a teamsState that is not equal to the previous one arrives. With 3
            // tabs, current page 0 and selectedTabIndex 2, it animates to page 2. With
            // selectedTabIndex 3 it does nothing. Swiping the pager does not call onTabSelected
            // here, so the selected index changes only through the caller's state.
            LaunchedEffect(teamsState) {
                scrollToTeamsTab(pagerState, teamsState)
            }
            TeamsPagerContent(
                pagerState = pagerState,
                teamTabs = teamsState.tabs,
                selectedTeams = teamsState.selectedItems,
                competitionId = teamsState.competitionId,
                searchQuery = teamsState.query,
                competitionName = teamsState.competitionName,
                showFooter = showFooter,
                teamClickedCallback = onTeamClicked,
                continueButtonClickedCallback = onContinueClicked,
            )
        }
    }
}
