/*
 * Builds the player ranking screen's parts from a PlayerRankingScreenState and the view model: the
 * collapsing header, the subscreen tabs, the selected subscreen, and the error and loading
 * contents. Tab taps go to model.selectTab, which changes state.selectedTab, and MainContent then
 * draws state.subscreens[selectedTab]. Only the Ranking subscreen gets the loaded players and the
 * view model's filter callbacks. The other subscreens get only the competition id and callbacks.
 * MainContent needs selectedTab to be a valid index into a non-empty subscreens list, which the
 * view model keeps.
 */
package com.bradara.feature.playerranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBar
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerranking.models.CustomPlayerRankingData
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.playerranking.subscreens.articles.PlayerRankingArticlesScreen
import com.bradara.feature.playerranking.subscreens.howitworks.PlayerRankingHowItWorksScreen
import com.bradara.feature.playerranking.subscreens.ranking.PlayerRankingScreen as PlayerRankingRankingScreen
import com.bradara.feature.playerranking.subscreens.videos.PlayerRankingVideosScreen
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/** The test tag prefix of the subscreen tabs; each tab adds its title. */
internal const val TAG_TABS = "player_ranking_tab_"

/**
 * Test tags for the error and loading contents, so UI tests can find each state.
 */
internal object TestTagsPlayerRanking {
    const val ERROR_CONTENT = "player_ranking_error_content"
    const val LOADING_CONTENT = "player_ranking_loading_content"
}

/**
 * The collapsing header: the "%1$s Performance Zone" title with the sponsor's name (leading blanks
 * trimmed, so no sponsor gives "Performance Zone") on the player ranking header background.
 */
@Composable
internal fun CollapsingToolbarScope.PlayerRankingToolbarContent(
    sponsorName: String?,
    resources: CoreUiResources,
    toolbarState: CollapsingToolbarScaffoldState,
    onBackPressed: (() -> Unit)?,
) {
    // The back arrow shows only when a callback is given, and the lambda runs that callback only
    // if it is there.
    ScrollableAppBar(
        state = toolbarState,
        title = stringResource(R.string.player_ranking_title, sponsorName ?: "").trimStart(),
        image = resources.getPlayerRankingHeaderBackground(),
        showBack = onBackPressed != null,
        onBackPressed = { onBackPressed?.invoke() },
    )
}

/** The subscreen tabs under the header, shown when the competition has more than one. */
@Composable
internal fun PlayerRankingFilterBar(
    state: PlayerRankingScreenState,
    model: IPlayerRankingScreenViewModel,
) {
    // The view model never leaves subscreens empty; it falls back to a list with just Ranking, and
    // for that list no tab row is drawn.
    if (state.subscreens.size > 1) {
        // Tab titles are built in subscreen order, so the index that onTabSelected passes back is
        // also an index into state.subscreens.
        TabRowComponent(
            modifier = Modifier,
            selected = state.selectedTab,
            tabs = ArrayList(state.subscreens.map { stringResource(it.titleResId) }),
            onTabSelected = model::selectTab,
        )
    }
}

/**
 * The selected subscreen on the theme's background, with the sponsor bar above it on every
 * subscreen but "how it works".
 */
@Composable
internal fun MainContent(
    state: PlayerRankingScreenState,
    sponsorBarComponentData: SponsorBarComponentData?,
    toolbarState: CollapsingToolbarScaffoldState,
    onClickPlayer: (String, String) -> Unit,
    model: IPlayerRankingScreenViewModel,
    onAction: (() -> Unit)?,
    onSelectFavouriteClick: () -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingData) -> Unit,
    openVideo: (String, String, String) -> Unit,
    resources: CoreUiResources,
    openArticleDetailScreen: (String) -> Unit,
    articleScreen: @Composable (ArticleDetailParams) -> Unit,
) {
    // This index would throw if selectedTab were out of range, but the view model only ever sets
    // it to an index within subscreens (or 0).
    val subscreen = state.subscreens[state.selectedTab]
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape),
    ) {
        // With no sponsor config the bar is left out on every subscreen, while the header title
        // can still carry the sponsor name.
        if (subscreen != PlayerRankingSubscreen.HowItWorks && sponsorBarComponentData != null) {
            SponsorBar(sponsorBarComponentData)
        }
        when (subscreen) {
            PlayerRankingSubscreen.Ranking -> {
                val filters = state.filters
                // With no team and no position selected, allPlayers is shown as loaded. Otherwise
                // filteredPlayers is shown, which the view model rebuilds from allPlayers on each
                // filter change and which keeps only PlayerCard entries.
                val filtered = filters.selectedTeams.isNotEmpty() || filters.selectedPositions.isNotEmpty()
                // Team and position taps go to the view model, which toggles the choice and
                // refilters into a new state. The filter button runs the screen's onAction, if
                // there is one.
                PlayerRankingRankingScreen(
                    players = if (filtered) state.filteredPlayers else state.allPlayers,
                    filterScreenState = filters,
                    toolbarState = toolbarState,
                    onClickPlayer = onClickPlayer,
                    onTeamClicked = model::onTeamSelected,
                    onPositionClicked = model::onPositionSelected,
                    onClearAllClicked = model::onFiltersCleared,
                    onFiltersClick = { onAction?.invoke() },
                    onSelectFavouriteClick = onSelectFavouriteClick,
                    onCustomRankingCardClick = onCustomRankingCardClick,
                )
            }

            // This subscreen, like Articles and HowItWorks, is given only the competition id and
            // loads its own content.
            PlayerRankingSubscreen.Videos -> PlayerRankingVideosScreen(
                competitionId = state.competitionId,
                openVideo = openVideo,
            )

            PlayerRankingSubscreen.Articles -> PlayerRankingArticlesScreen(
                uiResources = resources,
                competitionId = state.competitionId,
                openArticleDetailScreen = openArticleDetailScreen,
            )

            PlayerRankingSubscreen.HowItWorks -> PlayerRankingHowItWorksScreen(
                uiResources = resources,
                competitionId = state.competitionId,
                articleScreen = articleScreen,
            )
        }
    }
}

/**
 * The load failed: the "something went wrong" message alone, whatever the error holds (the
 * screen's action is the filter sheet's, so it gets no button here).
 */
@Composable
internal fun OnError(
    modifier: Modifier,
    resources: CoreUiResources,
    onAction: (() -> Unit)?,
) {
    PkAppError(
        modifier = modifier,
        data = PkAppErrorData(ComposeStringBuilder(stringResource(R.string.something_went_wrong_error_message))),
    )
}

@Composable
internal fun OnLoading(
    modifier: Modifier,
    resources: CoreUiResources,
) {
    // A progress indicator laid out by the caller's modifier.
    LoadingProgress(modifier)
}
