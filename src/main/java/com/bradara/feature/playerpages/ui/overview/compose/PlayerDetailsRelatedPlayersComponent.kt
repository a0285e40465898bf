/*
 * Renders a related-players block: a heading above a horizontally scrolling row of fixed-size
 * cards, one per list entry. RelatedPlayersSection adds the title and passes its list, flag and
 * callback unchanged to RelatedPlayersCarousel. Each card shows a circular avatar, the name when
 * present, the field position and two small logos whose order depends on swapImages. A tap hands
 * five of the player's fields to the caller's callback, and the composables here keep no state of
 * their own.
 */
package com.bradara.feature.playerpages.ui.overview.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerpages.ui.overview.model.RelatedPlayer

/**
 * The heading is always drawn, so an empty list still leaves the title visible with an empty
 * carousel below it.
 */
@Composable
internal fun RelatedPlayersSection(
    relatedPlayers: ArrayList<RelatedPlayer>,
    swapImages: Boolean,
    onRelatedPlayerClicked: (
        shouldOpenInBrowser: Boolean?,
        playerUrl: String?,
        competitionId: String?,
        seasonYear: String?,
        playerId: String?,
    ) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The start padding is spacing.l plus spacing.xs, while the carousel insets its first card
        // by spacing.l alone, so the title sits spacing.xs further in than the cards.
        Text(
            text = stringResource(id = R.string.core_lib_player_details_related_players),
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.l + UefaTheme.sizes.spacing.xs,
                    bottom = UefaTheme.sizes.spacing.m
                ),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.l_130_SystemBold,
        )
        RelatedPlayersCarousel(
            relatedPlayers = relatedPlayers,
            swapImages = swapImages,
            onRelatedPlayerClicked = onRelatedPlayerClicked
        )
    }
}

/**
 * Takes the same list, flag and callback as RelatedPlayersSection and can be used on its own
 * without the heading.
 */
@Composable
internal fun RelatedPlayersCarousel(
    relatedPlayers: ArrayList<RelatedPlayer>,
    swapImages: Boolean,
    onRelatedPlayerClicked: (
        shouldOpenInBrowser: Boolean?,
        playerUrl: String?,
        competitionId: String?,
        seasonYear: String?,
        playerId: String?,
    ) -> Unit,
) {
    // The horizontal content padding insets the first and last cards by spacing.l but still lets
    // cards scroll to the screen edges, and spacedBy puts spacing.s between neighbouring cards.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.l),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
    ) {
        // No key is given, so lazy items are identified by their index in relatedPlayers.
        items(relatedPlayers) { rawData ->
            Card(
                modifier = Modifier
                    .width(152.dp)
                    .height(180.dp)
                    .clickable {
                        // Inside with(rawData), shouldOpenInBrowser, url, competitionId,
                        // seasonYear and id are read from the RelatedPlayer. They are passed by
                        // position, so their order must match the callback's parameters: url
                        // becomes playerUrl and id becomes playerId. Null values are forwarded
                        // unchanged.
                        with(rawData) {
                            onRelatedPlayerClicked(
                                shouldOpenInBrowser,
                                url,
                                competitionId,
                                seasonYear,
                                id
                            )
                        }
                    },
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.l),
                backgroundColor = UefaTheme.colors.elevation.elevation01,
            ) {
                // The content must fit the fixed 180dp card: spacing.l top and bottom, an 88dp
                // avatar, an 8dp spacer, the name and position lines, and the logo row.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(vertical = UefaTheme.sizes.spacing.l),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The same rounded person placeholder is used while loading, when imageUrl is
                    // null (fallback) and when loading fails (error). The request goes through
                    // AvatarImageLoader's loader. Crop fills the 88dp square before the circular
                    // clip, so a non-square photo is trimmed rather than letterboxed.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = LocalContext.current.newImageRequestBuilder()
                                .data(rawData.imageUrl)
                                .placeholder(R.drawable.placeholder_person_rounded)
                                .fallback(R.drawable.placeholder_person_rounded)
                                .error(R.drawable.placeholder_person_rounded)
                                .build(),
                            imageLoader = AvatarImageLoader.getImageLoader(LocalContext.current)
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .height(88.dp)
                            .width(88.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // When name is null no Text is emitted and no space is reserved, so the
                    // position line moves up directly under the spacer. A long name is cut to one
                    // line.
                    rawData.name?.let { name ->
                        Text(
                            text = name,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(horizontal = UefaTheme.sizes.spacing.m),
                            color = UefaTheme.colors.neutral.text01,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = UefaTheme.typography.xs_130_SystemSemi.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                    // Unlike the name, the field position is always drawn. Turning off
                    // includeFontPadding on both lines removes the extra platform font padding,
                    // which keeps the two lines close together.
                    Text(
                        text = rawData.fieldPosition,
                        modifier = Modifier.wrapContentWidth(),
                        color = UefaTheme.colors.neutral.text02,
                        textAlign = TextAlign.Center,
                        style = UefaTheme.typography.xs_130_System.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                    // Read once and shared by both logo requests, so the two logos show the same
                    // image while loading, for missing URLs and on errors.
                    val logoPlaceholder = UefaTheme.images.placeholders.clubLogo
                    // With swapImages false, the team logo is on the left and the club logo on the
                    // right. With true, the club logo leads and the team logo follows. Neither
                    // logo request passes an image loader, so Coil's default loader is used here
                    // rather than AvatarImageLoader.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(top = UefaTheme.sizes.spacing.s),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // swapImages decides which of the club and team logos comes first
                        Image(
                            painter = rememberAsyncImagePainter(
                                LocalContext.current.newImageRequestBuilder()
                                    .data(if (swapImages) rawData.clubLogoUrl else rawData.teamLogoUrl)
                                    .fallback(logoPlaceholder)
                                    .placeholder(logoPlaceholder)
                                    .fallback(logoPlaceholder)
                                    .error(logoPlaceholder)
                                    .build()
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp)
                        )
                        // The spacing.s gap keeps the two 14dp logos apart inside the centred row.
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
                        // This mirrors the first logo's condition with the two URLs exchanged, so
                        // each URL appears exactly once whatever the flag is.
                        Image(
                            painter = rememberAsyncImagePainter(
                                LocalContext.current.newImageRequestBuilder()
                                    .data(if (swapImages) rawData.teamLogoUrl else rawData.clubLogoUrl)
                                    .fallback(logoPlaceholder)
                                    .placeholder(logoPlaceholder)
                                    .fallback(logoPlaceholder)
                                    .error(logoPlaceholder)
                                    .build()
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp)
                        )
                    }
                }
            }
        }
    }
}
