/*
 * Renders a player's overview tab. When the screen first enters composition it asks the view model
 * to load. It then draws one of three things from the view model's UI state: a loading page, an
 * error component, or a lazy list of sections. Each list element is matched by its UI model type
 * to a section: player info, latest match, stories, key stats or related players. The match
 * section works out its header theme, badge flag and date text here before handing them on, and
 * the related players section reads its data from the view model rather than from the list
 * element.
 */
package com.bradara.feature.playerpages.ui.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.data.formatDateForLocale
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsKeyStatsUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsMatchUnitUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsRelatedPlayersUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsStoriesUiModel
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.feature.playerpages.ui.common.compose.MatchUnit
import com.bradara.feature.playerpages.utils.shouldShowCompetitionBadge
import com.bradara.feature.playerpages.ui.stats.PlayerKeyStats
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import java.util.Calendar

/**
 * Composable function representing the overview player screen.
 *
 * @param clubId Player's club id
 * @param nationalTeamId Player's national team id
 * @param viewModel ViewModel for the screen
 * @param enabled Passed on to the related players section
 * @param onViewAllMatchClicked Callback for when the "View all" button is clicked
 * @param onViewAllStoriesClicked Callback for when the "View all" stories button is clicked
 * @param onViewAllKeyStatsClicked Callback for when the "View all" stats button is clicked
 * @param onRelatedPlayerClicked Callback for when a related player is clicked
 * @param openStoryCardScreen Callback for when a story card is clicked
 * @param onMatchClick Callback for when a match is clicked
 */
@Composable
internal fun PlayerDetailsOverviewScreen(
    competitionId: String,
    playerId: String,
    clubId: String,
    nationalTeamId: String,
    position: PlayerFieldPosition?,
    themeProvider: ThemeProvider,
    competitionThemeFactory: CompetitionTheme.Factory,
    playerInfoUiModel: PlayerDetailsPlayerInfoUiModel,
    relatedPlayers: PlayerDetailsRelatedPlayersUiModel?,
    stories: PlayerDetailsStoriesUiModel?,
    viewModel: PlayerDetailsOverviewViewModel,
    enabled: Boolean,
    onViewAllMatchClicked: () -> Unit,
    openStoryCardScreen: (VerticalMediaCardModel?) -> Unit,
    onViewAllStoriesClicked: () -> Unit,
    onViewAllKeyStatsClicked: () -> Unit,
    onRelatedPlayerClicked: (
        shouldOpenInBrowser: Boolean?,
        playerUrl: String?,
        competitionId: String?,
        seasonYear: String?,
        playerId: String?,
    ) -> Unit,
    onMatchClick: () -> Unit
) {
    // Keyed on Unit, so loadData runs once when this composable enters composition; recomposition
    // or new argument values do not reload it unless the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadData(
            competitionId = competitionId,
            playerId = playerId,
            clubId = clubId,
            nationalTeamId = nationalTeamId,
            position = position,
            playerInfo = playerInfoUiModel,
            relatedPlayersUiModel = relatedPlayers,
            storiesUiModel = stories
        )
    }

    // Collects only while the lifecycle is at least STARTED, so a backgrounded screen stops
    // observing state changes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The delegated state is copied into a local so that the branches below can smart-cast it to
    // Success and read its data.
    when (val state = uiState) {
        is UIState.Success -> {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = UefaTheme.colors.elevation.background),
                contentPadding = PaddingValues(top = UefaTheme.sizes.spacing.xl2, bottom = UefaTheme.sizes.spacing.s),
                verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xl2)
            ) {
                // Each element is drawn by its runtime type; an element matching none of the
                // branches draws nothing but still takes a slot in the spaced list.
                items(state.data) { item ->
                    when (item) {
                        is PlayerDetailsPlayerInfoUiModel -> {
                            PlayerInfoList(item)
                        }
                        is PlayerDetailsMatchUnitUiModel -> {
                            val match = item.match
                            // The phase comes from the match round's phase name and is reused for
                            // the header theme, the header data and the match unit.
                            val itemCompetitionPhase = ThemeCompetitionPhase.fromName(match.round?.phase?.name)
                            // The season year is turned into a string once and used for both the
                            // theme lookup and the header data.
                            val seasonId = match.matchUnitData.generalInfo.seasonYear.toString()
                            val theme = themeProvider.getThemeForCompetitionAndPhase(
                                match.competitionId,
                                seasonId,
                                itemCompetitionPhase
                            )
                            // This theme is built from the item's allowedThemeCompetitionId and is
                            // separate from the themeProvider theme above. The header gets the
                            // provider theme, while the match unit and the badge check get this
                            // one.
                            val competitionTheme = competitionThemeFactory.create(item.allowedThemeCompetitionId)
                            // The badge is shown according to the theme's context competition and
                            // the MATCHES_DRAWS content type, not the match's own competitionId.
                            val showBadge = viewModel.rsRepository.shouldShowCompetitionBadge(
                                competitionTheme.themeContextCompetitionId,
                                CoreContent.Type.MATCHES_DRAWS
                            )
                            // Arguments are positional, so their order must match HeaderItem's
                            // constructor. The second argument is always 0, and a missing venue
                            // name becomes an empty string.
                            val headerData = HeaderItem(
                                match.date,
                                0,
                                match.roundCompositionName,
                                match.competitionId,
                                match.venueName ?: "",
                                showBadge,
                                seasonId,
                                itemCompetitionPhase,
                                theme
                            )
                            // Drop the current year from the end of the displayed date
                            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                            // The date is formatted with the app's chosen locale from
                            // LanguageHelper.
                            val localizedDate = match.date.formatDateForLocale(LanguageHelper.locale)
                            val dateText = if (localizedDate.split(" ").map { it == currentYear }.firstOrNull() != null) {
                                // removeSuffix strips the text only when it ends with a space and
                                // the current year. For example, if the localized text were "12
                                // March 2024" in 2024 it becomes "12 March", while in 2025 it
                                // stays the same.
                                localizedDate.removeSuffix(" $currentYear")
                            } else {
                                localizedDate
                            }
                            // The match unit receives both the full header data and the shortened
                            // date text.
                            PlayerDetailsMatchUnit(
                                headerData,
                                dateText,
                                item,
                                competitionTheme,
                                competitionThemeFactory,
                                itemCompetitionPhase,
                                onViewAllMatchClicked,
                                onMatchClick
                            )
                        }
                        is PlayerDetailsStoriesUiModel -> {
                            // Only the item's playerStories list is passed on; a tap on a card
                            // gives its model to openStoryCardScreen.
                            PlayerDetailsStoriesComponent(item.playerStories, openStoryCardScreen, onViewAllStoriesClicked)
                        }
                        is PlayerDetailsKeyStatsUiModel -> {
                            PlayerDetailsKeyStatsComponent(item, onViewAllKeyStatsClicked)
                        }
                        is PlayerDetailsRelatedPlayersUiModel -> {
                            // The list comes from the view model, not from this item. Entries
                            // whose id equals the viewed player's id are dropped, and if
                            // relatedPlayers is null no section is drawn. The filtered list is
                            // copied into an ArrayList before it is passed to the section.
                            viewModel.relatedPlayers
                                ?.filter { it.id != viewModel.playerId }
                                ?.let { relatedPlayersWithoutPlayer ->
                                    RelatedPlayersSection(
                                        ArrayList(relatedPlayersWithoutPlayer),
                                        enabled,
                                        onRelatedPlayerClicked
                                    )
                                }
                        }
                    }
                }
            }
        }
        is UIState.Error -> {
            // On error the screen shows the shared error status component in place of the list.
            ErrorStatusComponent()
        }
        UIState.Loading -> {
            // While loading, the shared loading page fills the screen.
            LoadingPage()
        }
    }
}

/**
 * The player's latest match: a section header whose action opens the matches tab, above the match
 * row (a tap opens the match).
 */
@Composable
private fun PlayerDetailsMatchUnit(
    headerItem: HeaderItem,
    matchDate: String,
    item: PlayerDetailsMatchUnitUiModel,
    theme: CompetitionTheme,
    themeFactory: CompetitionTheme.Factory,
    phase: ThemeCompetitionPhase?,
    onViewAllMatchClicked: () -> Unit,
    onMatchClick: () -> Unit,
) {
    // The header is stacked directly above the match row.
    Column {
        // The title is resolved to text during composition, and its action runs
        // onViewAllMatchClicked.
        ViewAllSectionHeader(item.headerTitle.resolveComposable(), onViewAllMatchClicked)
        // The shadow is always on, and the row's own tap uses onMatchClick, separate from the
        // header's "view all" action.
        MatchUnit(
            headerItem = headerItem,
            matchDate = matchDate,
            matchItem = item.match,
            showRoundName = item.shouldDisplayRoundName,
            theme = theme,
            themeFactory = themeFactory,
            gglCompetitionPhase = phase,
            showShadow = true,
            navEntryClick = onMatchClick,
        )
    }
}

/**
 * The key stats section: its title with an action that opens the stats tab, above the key stats
 * table.
 */
@Composable
private fun PlayerDetailsKeyStatsComponent(item: PlayerDetailsKeyStatsUiModel, onViewAllKeyStatsClicked: () -> Unit) {
    // Both the header title and the stats table are built from the overview's keyStats.
    val keyStats = item.playerOverviewStats.keyStats
    Column {
        // The same titleRes serves as the header text here and as the title inside the KeyStats
        // value below.
        ViewAllSectionHeader(stringResource(keyStats.titleRes), onViewAllKeyStatsClicked)
        // A new PlayerStats.KeyStats is built from the title resource and the data, so the table
        // gets the same rows as the overview model.
        PlayerKeyStats(PlayerStats.KeyStats(keyStats.titleRes, keyStats.keyStatsData))
    }
}
