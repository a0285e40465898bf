/*
 * Renders the player ranking screen: a scrolling row of active filter chips, a lazy list of
 * ranking items and a floating filters button laid over them. PlayerRankingScreen is the entry
 * point; it counts the active filters, hands the filter state to ListOfFilters and the items to
 * ListOfPlayers, and shows an error view instead of the list when no player card is present. Every
 * user action goes up through callbacks, and the only state kept here is the chip row's scroll
 * position and the button's remembered offset. Custom ranking cards turn each ranked player into a
 * row item through the mapper helper at the end.
 */
package com.bradara.feature.playerranking.subscreens.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.pxToDp
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions
import com.bradara.feature.playerranking.models.CustomPlayerRankingCard
import com.bradara.feature.playerranking.models.CustomPlayerRankingData
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState
import com.bradara.feature.playerranking.models.PlayerRankingItem
import com.bradara.feature.playerranking.models.SrpBannerCard
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.playerranking.models.PlayerRankingMapper
import com.bradara.feature.playerranking.ui.card.component.playerRankingCard
import com.bradara.feature.playerranking.ui.custom.CustomRankingCard
import com.bradara.feature.playerranking.ui.custom.CustomRankingFavouriteCard
import com.bradara.feature.playerranking.ui.custom.CustomRankingItem
import com.bradara.feature.playerranking.ui.custom.CustomRankingRow
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterChip
import com.bradara.feature.playerranking.ui.filter.component.FiltersButton
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Shows the selected positions and teams as chips. When nothing is selected it emits nothing, so
 * the screen's column starts directly with the list.
 */
@Composable
fun ListOfFilters(
    filterScreenState: PlayerRankingFilterScreenState,
    onTeamClicked: (TeamData) -> Unit,
    onPositionClicked: (PositionData) -> Unit,
    onClearAllClicked: () -> Unit,
) {
    val allTeams = filterScreenState.selectedTeams
    val allPositions = filterScreenState.selectedPositions

    // Joins the two lists only to test emptiness. For example, 0 positions and 2 teams gives a
    // size of 2, so the row is shown.
    if (allPositions.plus(allTeams).isNotEmpty()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(all = UefaTheme.sizes.spacing.l)
                .horizontalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(id = R.string.player_ranking_filters_filter_by),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi,
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))

            // The clear-all chip comes right after the label and gets its tap through a clickable
            // modifier, while the filter chips below use onClick.
            PlayerRankingFilterChip(
                title = stringResource(R.string.player_ranking_filters_clear_all),
                modifier = Modifier.clickable { onClearAllClicked() },
            )

            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))

            // Positions keep the order of selectedPositions. Their name is a string resource id,
            // resolved here.
            allPositions.forEach { position ->
                PlayerRankingFilterChip(
                    title = stringResource(id = position.name),
                    selected = true,
                    onClick = {
                        // A tap on a selected chip clears that filter.
                        GlobalTrackerHelper.Click.track(PlayerRankingTrackingDefinitions.ClearFilterDefinition)
                        onPositionClicked(position)
                    },
                )

                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            }

            // Teams are sorted by name before display, so chip order does not depend on the order
            // in which they were selected. The sorted copy is rebuilt on each recomposition.
            allTeams.sortedBy { team -> team.name }.forEach { team ->
                PlayerRankingFilterChip(
                    title = team.name,
                    selected = true,
                    onClick = {
                        GlobalTrackerHelper.Click.track(PlayerRankingTrackingDefinitions.ClearFilterDefinition)
                        onTeamClicked(team)
                    },
                )

                // Team chips are spaced with xs, while position chips use s.
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
            }
        }
    }
}

/**
 * Draws each ranking item according to its subtype. hasResults is true when any filter is active,
 * and it decides whether player and banner cards are padded below or above. The 100dp bottom
 * content padding leaves scroll room after the last item.
 */
@Composable
fun ListOfPlayers(
    players: List<PlayerRankingItem>,
    onSelectFavouriteClick: () -> Unit,
    hasResults: Boolean,
    onClickPlayer: (String, String) -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingData) -> Unit
) {
    val backgroundColor = UefaTheme.colors.elevation.background

    LazyColumn(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .fillMaxSize(),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // The index is ignored, and no key is given, so item identity in the lazy list follows
        // position only.
        itemsIndexed(players) { _, item ->
            when (item) {
                is PlayerCard -> {
                    // With filters active, a player card gets spacing below it; with none, it gets
                    // spacing above it. The same rule is repeated for banners.
                    val modifier = if (hasResults) Modifier.padding(bottom = UefaTheme.sizes.spacing.m)
                    else Modifier.padding(top = UefaTheme.sizes.spacing.m)

                    playerRankingCard(
                        data = item.data,
                        modifier = modifier,
                        onClick = {
                            onClickPlayer.invoke(item.data.playerId, item.data.teamId)
                        },
                    )
                }

                is SrpBannerCard -> {
                    val modifier = if (hasResults) Modifier.padding(bottom = UefaTheme.sizes.spacing.m)
                    else Modifier.padding(top = UefaTheme.sizes.spacing.m)

                    // Banners also get horizontal padding on top of the vertical padding chosen
                    // above.
                    AdBannerComponent(
                        modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                        item = item.adViewModel
                    )
                }

                is CustomPlayerRankingCard -> {
                    // Custom ranking rows always get top padding, whatever hasResults is.
                    val modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m)

                    CustomRankingRow(modifier, item.competitionId) {
                        // When enabled, the favourite prompt is added before any ranking card
                        // inside the row.
                        if (item.showFavouriteCard) {
                            item {
                                // The cast to CoreUiResources throws ClassCastException if the
                                // provided resources are another type; the same cast is used for
                                // the empty-state icon.
                                CustomRankingFavouriteCard(
                                    imageResId = (LocalDependencies.current.uiResources.getUiResources() as CoreUiResources).getFavouriteCard(),
                                    onButtonClick = onSelectFavouriteClick
                                )
                            }
                        }

                        // Each ranking becomes a CustomPlayerRankingData. A null models list
                        // becomes an empty ArrayList, so a ranking without players still yields a
                        // card.
                        item.data.forEach { rankings ->
                            val itemData = CustomPlayerRankingData(
                                rankings.playerRankingType,
                                rankings.title,
                                ArrayList(rankings.models.orEmpty()),
                            )
                            item {
                                // A tap on the card and a tap on its call-to-action report the
                                // same itemData to one callback.
                                CustomRankingCard(
                                    type = itemData.type,
                                    title = itemData.titleStringBuilder.resolveComposable(),
                                    items = ArrayList(itemData.items.map { it.toCustomRankingItem() }),
                                    onCustomRankingCardClick = { onCustomRankingCardClick(itemData) },
                                    onCtaClick = { onCustomRankingCardClick(itemData) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Top-level screen. It owns no data: players and filter state come in, and every interaction is
 * passed out through the callbacks.
 */
@Composable
fun PlayerRankingScreen(
    players: List<PlayerRankingItem>,
    filterScreenState: PlayerRankingFilterScreenState,
    toolbarState: CollapsingToolbarScaffoldState,
    onClickPlayer: (String, String) -> Unit,
    onTeamClicked: (TeamData) -> Unit,
    onPositionClicked: (PositionData) -> Unit,
    onClearAllClicked: () -> Unit,
    onFiltersClick: () -> Unit,
    onSelectFavouriteClick: () -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingData) -> Unit
) {
    // Counts active filters, not players. For example, 1 position and 2 teams gives 3. The count
    // is shown on the button, picks the empty message and sets hasResults.
    val resultCount =
        filterScreenState.selectedPositions.plus(filterScreenState.selectedTeams).size

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            ListOfFilters(
                filterScreenState = filterScreenState,
                onTeamClicked = onTeamClicked,
                onPositionClicked = onPositionClicked,
                onClearAllClicked = onClearAllClicked,
            )

            // The list appears only if at least one PlayerCard exists. A list holding only banners
            // or custom cards falls through to the error view.
            val hasPlayers = players.any { it is PlayerCard }

            if (hasPlayers) {
                ListOfPlayers(
                    players = players,
                    onSelectFavouriteClick = onSelectFavouriteClick,
                    hasResults = resultCount > 0,
                    onClickPlayer = onClickPlayer,
                    onCustomRankingCardClick = onCustomRankingCardClick
                )
            } else {
                // With filters active the empty message says the filters matched nothing;
                // otherwise it says no players are available.
                PkAppError(
                    modifier = Modifier.fillMaxSize(),
                    data = PkAppErrorData(
                        title = ComposeStringBuilder(
                            if (resultCount > 0) stringResource(R.string.player_ranking_filters_empty_result)
                            else stringResource(R.string.player_ranking_no_players_available)
                        ),
                        iconResId = (LocalDependencies.current.uiResources.getUiResources() as CoreUiResources).getEmptyGoal()
                    )
                )
            }
        }

        // Dp value truncated to a whole number, so it can be added to the converted pixel height.
        val spacing = UefaTheme.sizes.spacing.s.value.toInt()

        // Bottom offset follows the expanded part of the collapsing toolbar.
        val offset = remember(
            toolbarState.toolbarState.height,
            toolbarState.toolbarState.minHeight
        ) {
            // The expanded part of the toolbar is height minus minHeight. For example, 300px minus
            // 100px gives 200px, which pxToDp converts; a spacing of 8 is then added.
            // coerceAtLeast(0) keeps the padding from going negative. The state is never written
            // elsewhere and is rebuilt only when either key changes.
            mutableStateOf(
                ((toolbarState.toolbarState.height - toolbarState.toolbarState.minHeight).pxToDp() + spacing).coerceAtLeast(0)
            )
        }

        // The button shows the active filter count and is lifted by the offset above, so it moves
        // as the toolbar collapses.
        FiltersButton(
            count = resultCount,
            modifier = Modifier
                .padding(bottom = offset.value.dp)
                .clickable(onClick = onFiltersClick),
        )
    }
}

/** A ranked player as a custom ranking row: the card's avatar, name, club, position, rank and points. */
private fun com.bradara.feature.playerranking.api.models.PlayerRanking.toCustomRankingItem(): CustomRankingItem {
    // Builds the full card model first and copies only the fields the compact row needs.
    val card = PlayerRankingMapper.toUiAlt(this, null).data
    return CustomRankingItem(
        avatar = card.imageUrl,
        name = card.shortName,
        teamLogo = card.playerClubLogoData,
        teamName = card.teamName,
        position = card.position,
        rankValue = card.rankValue,
        points = card.points,
    )
}
