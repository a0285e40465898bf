/*
 * Renders the player ranking screen from a view model's state flow. The outer PlayerRankingScreen
 * collects that flow, applies the theme and picks error, loading or content by the UIState case.
 * On success it reports the selected subscreen and hands the data to the inner overload, which
 * builds a collapsing toolbar scaffold with the toolbar, a filter bar below it and the main
 * content. State only flows down as parameters, and user actions go back up through the view model
 * and the callbacks. TabRowComponent draws one tab per title and reports taps by index, without
 * changing the selection itself.
 */
package com.bradara.feature.playerranking

import com.bradara.feature.playerranking.models.CustomPlayerRankingData
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.core.navigation.ArticleDetailParams
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The same toolbarState goes to the scaffold, the toolbar content and MainContent, so all three
 * read one collapse position.
 */
@Composable
internal fun PlayerRankingScreen(
    resources: CoreUiResources,
    model: IPlayerRankingScreenViewModel,
    state: PlayerRankingScreenState,
    sponsorName: String?,
    sponsorBarComponentData: SponsorBarComponentData?,
    openArticleDetailScreen: (String) -> Unit,
    articleScreen: @Composable (ArticleDetailParams) -> Unit,
    onClickPlayer: (String, String) -> Unit,
    onSelectFavouriteClick: () -> Unit,
    openVideo: (String, String, String) -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingData) -> Unit,
    onBack: (() -> Unit)?,
    onAction: (() -> Unit)?,
) {
    // Remembered, so the collapse position survives recomposition instead of snapping back to
    // expanded.
    val toolbarState = rememberCollapsingToolbarScaffoldState()

    // With ExitUntilCollapsed, scrolling the content shrinks the toolbar down to its collapsed
    // height rather than hiding it entirely.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = toolbarState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.MediumTitleConfig,
        toolbar = {
            PlayerRankingToolbarContent(
                sponsorName = sponsorName,
                resources = resources,
                toolbarState = toolbarState,
                onBackPressed = onBack,
            )
        },
        toolbarBottom = {
            PlayerRankingFilterBar(
                state = state,
                model = model,
            )
        },
    ) {
        // Most of this composable's parameters only pass through to here, while the toolbar and
        // filter bar receive just a few of them.
        MainContent(
            state = state,
            sponsorBarComponentData = sponsorBarComponentData,
            toolbarState = toolbarState,
            onClickPlayer = onClickPlayer,
            model = model,
            onAction = onAction,
            onSelectFavouriteClick = onSelectFavouriteClick,
            onCustomRankingCardClick = onCustomRankingCardClick,
            openVideo = openVideo,
            resources = resources,
            openArticleDetailScreen = openArticleDetailScreen,
            articleScreen = articleScreen,
        )
    }
}

/**
 * Stateless: a tap only calls onTabSelected, and the highlight moves only when the caller passes a
 * new selected. For example, with tabs ["Goals", "Assists"] and selected = 1, the second tab is
 * highlighted, and tapping the first calls onTabSelected(0).
 */
@Composable
internal fun TabRowComponent(
    modifier: Modifier,
    selected: Int,
    tabs: ArrayList<String>,
    onTabSelected: (Int) -> Unit,
) {
    TabRow(
        modifier = modifier.fillMaxWidth(),
        selectedTabIndex = selected,
        backgroundColor = UefaTheme.colors.elevation.elevation01,
        contentColor = UefaTheme.colors.neutral.text01,
    ) {
        // The selected and unselected colours are read from the theme inside the loop, so each tab
        // picks up theme changes on recomposition.
        tabs.forEachIndexed { index, title ->
            val unselectedColor = UefaTheme.colors.neutral.text01

            val selectedColor = UefaTheme.colors.neutral.text02
            // The test tag is TAG_TABS plus the title, so tests locate a tab by its text, and two
            // tabs with the same title would share a tag. The text colour animates between the two
            // theme colours whenever this tab's selection changes.
            Tab(
                modifier =
                    Modifier
                        .semantics {
                            // Screen readers announce the tab by its visible title.
                            contentDescription = title
                        }.testTag(TAG_TABS + title),
                selected = selected == index,
                onClick = { onTabSelected(index) },
                content = {
                    Text(
                        text = title,
                        color =
                            animateColorAsState(
                                targetValue = if (selected == index) selectedColor else unselectedColor,
                                label = "tabSelectedState",
                            ).value,
                    )
                },
            )
        }
    }
}

/**
 * This is the entry point that takes the view model. It is told apart from the inner overload only
 * by its parameter list.
 */
@Composable
internal fun PlayerRankingScreen(
    theme: Theme,
    uiResources: CoreUiResources,
    vm: IPlayerRankingScreenViewModel,
    openArticleDetailScreen: (String) -> Unit,
    articleScreen: @Composable (ArticleDetailParams) -> Unit,
    onClickPlayer: (String, String) -> Unit,
    onSelectFavouriteClick: () -> Unit,
    openVideo: (String, String, String) -> Unit,
    onSubscreenSelected: (PlayerRankingSubscreen) -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingData) -> Unit,
    onBack: (() -> Unit)?,
    onAction: (() -> Unit)?,
) {
    // Collection pauses while the lifecycle is below STARTED, so a screen in the background does
    // not recompose on updates.
    val state = vm.state.collectAsStateWithLifecycle()

    // The theme wraps all three branches, so the error and loading views are styled like the
    // content.
    provideTheme(theme) {
        when (val uiState = state.value) {
            is UIState.Error -> {
                // The error view receives onAction, the same callback that the success content
                // gets.
                OnError(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(TestTagsPlayerRanking.ERROR_CONTENT),
                    resources = uiResources,
                    onAction = onAction,
                )
            }

            is UIState.Loading -> {
                // Loading takes no callbacks, so nothing can be triggered until data arrives.
                OnLoading(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .testTag(TestTagsPlayerRanking.LOADING_CONTENT),
                    resources = uiResources,
                )
            }

            is UIState.Success -> {
                // Reports the subscreen of the currently selected tab
                LaunchedEffect(uiState) {
                    // Keyed on uiState, so the effect runs again whenever a Success value not
                    // equal to the previous key arrives. For example, when selectTab moves
                    // selectedTab from 0 to 2, it reports subscreens[2]. A change to the filters
                    // alone can re-report the same subscreen. selectedTab must be within 0 until
                    // subscreens.size, or List.get throws.
                    onSubscreenSelected(uiState.data.subscreens[uiState.data.selectedTab])
                }

                // The sponsor values are taken from the same data passed as state, so the toolbar
                // and content stay consistent.
                PlayerRankingScreen(
                    resources = uiResources,
                    model = vm,
                    state = uiState.data,
                    sponsorName = uiState.data.sponsorName,
                    sponsorBarComponentData = uiState.data.sponsorBarComponentData,
                    openArticleDetailScreen = openArticleDetailScreen,
                    articleScreen = articleScreen,
                    onClickPlayer = onClickPlayer,
                    onSelectFavouriteClick = onSelectFavouriteClick,
                    openVideo = openVideo,
                    onCustomRankingCardClick = onCustomRankingCardClick,
                    onBack = onBack,
                    onAction = onAction,
                )
            }
        }
    }
}
