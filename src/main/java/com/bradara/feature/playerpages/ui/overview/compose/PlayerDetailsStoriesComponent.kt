/*
 * Builds a player's stories section, with a titled header above a horizontally scrolling row of
 * media cards. PlayerDetailsStoriesComponent forwards its three arguments unchanged to
 * PlayerDetailsStories, which does the layout. The header gets onViewAllClicked, and every card
 * gets openCardScreen.
 */
package com.bradara.feature.playerpages.ui.overview.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCard
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun PlayerDetailsStoriesComponent(
    playerStories: List<VerticalMediaCardModel>,
    openCardScreen: (itemModel: VerticalMediaCardModel) -> Unit,
    onViewAllClicked: () -> Unit,
) {
    PlayerDetailsStories(
        playerStories = playerStories,
        openCardScreen = openCardScreen,
        onViewAllClicked = onViewAllClicked,
    )
}

/**
 * With an empty playerStories list the header is still shown and the row has no cards.
 */
@Composable
internal fun PlayerDetailsStories(
    playerStories: List<VerticalMediaCardModel>,
    openCardScreen: (itemModel: VerticalMediaCardModel) -> Unit,
    onViewAllClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ViewAllSectionHeader(
            stringResource(R.string.core_lib_player_details_stories_tab),
            onViewAllClicked,
        )

        // LazyRow composes only the cards in view. Spacing m pads both ends of the row and spacing
        // xs separates the cards.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
        ) {
            // No key is given, so cards are identified by their list position.
            items(playerStories) {
                // Each card is 152.dp wide, and Crop scales its image to fill the card, cutting
                // off the overflow.
                VerticalMediaCard(
                    modifier = Modifier.width(152.dp),
                    model = it,
                    onCardClick = openCardScreen,
                    scale = ContentScale.Crop,
                )
            }
        }
    }
}
