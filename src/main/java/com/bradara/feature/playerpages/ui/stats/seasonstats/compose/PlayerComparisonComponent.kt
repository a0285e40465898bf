/*
 * Renders a horizontally scrolling player-comparison section in which each card pairs the selected
 * player with one related player. PlayerComparisonSection adds a title and passes its list, flag
 * and click callback to RelatedPlayersCarousel. For each card, the carousel uses a
 * ConstraintLayout to place two PlayerAvatar images side by side with a "vs" badge over them.
 * Below the avatars, PlayerHeaderContent shows the selected player left of a centre guideline and
 * RelatedPlayerItem shows the related player to its right. Nothing is remembered between
 * compositions except the image painters, so every card is rebuilt from the parameters.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.ui.overview.model.RelatedPlayer

/**
 * Shows the selected player's name, position and up to two team logos in a centred column, using
 * the modifier the caller supplies (here, ConstraintLayout constraints for the card's left half).
 */
@Composable
fun PlayerHeaderContent(
    modifier: Modifier,
    player: PlayerDetailsHeaderUIModel,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (player.firstName != null || player.shortName != null) {
            // maxLines = 1 keeps the name to one line, so both halves of a card stay the same
            // height regardless of name length.
            Text(
                text = player.lastName.toString(),
                style = UefaTheme.typography.s_150_System.copy(
                    fontWeight = FontWeight.Bold,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                color = UefaTheme.colors.neutral.text01,
                modifier = Modifier.wrapContentWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // The position line is left out completely when clubPosition is null, so the logo row
        // moves up.
        if (player.clubPosition != null) {
            Text(
                text = player.clubPosition,
                style = UefaTheme.typography.xs_130_System.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                color = UefaTheme.colors.neutral.text02,
                modifier = Modifier.wrapContentWidth(),
                textAlign = TextAlign.Center
            )
        }
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = UefaTheme.sizes.spacing.s),
            horizontalArrangement = Arrangement.Center
        ) {
            // A logo is drawn only when both the team and its logoData are non-null; otherwise
            // that slot contributes nothing to the row.
            player.firstTeam?.let { team ->
                team.logoData?.let { logo ->
                    ClubLogoComponent(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .size(14.dp),
                        logo,
                        ClubLogoSize.S
                    )
                }
            }
            // The spacer is always added, so with only one logo (or none) the row still keeps an
            // s-wide gap beside it.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            player.secondTeam?.let { team ->
                team.logoData?.let { logo ->
                    ClubLogoComponent(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .size(14.dp),
                        logo,
                        ClubLogoSize.S
                    )
                }
            }
        }
    }
}

/**
 * Loads an avatar through the avatar image loader and masks it with a horizontal gradient. In the
 * carousel, the selected player passes false and the related player passes true, so the two images
 * fade toward each other in the middle of the card.
 */
@Composable
fun PlayerAvatar(
    imageUrl: String?,
    size: Float,
    highlighted: Boolean
) {
    val context = LocalContext.current
    // One drawable covers three cases: still loading, a failed load, and a null imageUrl.
    val placeholderDrawable = R.drawable.placeholder_person_rounded

    // The request is built again on every recomposition. The painter from
    // rememberAsyncImagePainter is remembered and receives the new request each time.
    val request = context.newImageRequestBuilder()
        .apply {
            data(imageUrl)
            placeholder(placeholderDrawable)
            error(placeholderDrawable)
            fallback(placeholderDrawable)
        }
        .build()

    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = AvatarImageLoader.getImageLoader(LocalContext.current)
    )

    // Size 98 with 8dp padding leaves an 82dp square for both the image and the mask, because
    // drawWithContent sits after padding in the chain.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(size.dp)
            .padding(8.dp)
            .graphicsLayer {
                // Offscreen compositing gives the image its own layer. Without it, the DstIn mask
                // would also cut into whatever is already drawn behind the avatar.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawWithContent {
                // The image must be drawn before the rect, since DstIn keeps the existing pixels
                // scaled by the gradient's alpha. For example, with highlighted false the left
                // edge stays opaque (Black) and the right edge becomes fully transparent.
                drawContent()
                // Fades the avatar out on one side, chosen by highlighted
                drawRect(
                    brush = Brush.horizontalGradient(
                        if (highlighted) listOf(Color.Transparent, Color.Black)
                        else listOf(Color.Black, Color.Transparent)
                    ),
                    blendMode = BlendMode.DstIn
                )
            },
        contentScale = ContentScale.Crop
    )

}

/**
 * Title plus carousel. highlighted and the click callback are passed straight through to
 * RelatedPlayersCarousel.
 */
@Composable
internal fun PlayerComparisonSection(
    selectedPlayer: PlayerDetailsHeaderUIModel,
    relatedPlayerlist: ArrayList<RelatedPlayer>,
    highlighted: Boolean,
    onComparisonPlayerClicked: (RelatedPlayer) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        // The start padding is l + xs, while the carousel's content padding is only l, so the
        // title starts xs further in than the first card's edge.
        Text(
            text = stringResource(R.string.core_lib_player_details_compare_player),
            style = UefaTheme.typography.xl_130_SystemBold,
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.l + (UefaTheme.sizes.spacing.xs),
                    top = UefaTheme.sizes.spacing.xl,
                    bottom = UefaTheme.sizes.spacing.m
                ),
        )

        // selectedPlayer and relatedPlayers are named, and the last two arguments are passed by
        // position. Kotlin allows this because they stay in declared order (highlighted, then the
        // callback).
        RelatedPlayersCarousel(
            selectedPlayer = selectedPlayer,
            relatedPlayers = relatedPlayerlist, highlighted,
            onComparisonPlayerClicked
        )
    }
}

/**
 * Builds one fixed-size clickable card per related player. An empty list gives an empty row with
 * only its padding.
 */
@Composable
internal fun RelatedPlayersCarousel(
    selectedPlayer: PlayerDetailsHeaderUIModel,
    relatedPlayers: ArrayList<RelatedPlayer>,
    highlighted: Boolean,
    onComparisonPlayerClicked: (RelatedPlayer) -> Unit
) {
    // Cards are spaced s apart and inset l from both ends, so the first and last cards do not
    // touch the screen edges.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start = UefaTheme.sizes.spacing.l,
            end = UefaTheme.sizes.spacing.l
        ),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s)
    ) {
        // Items have no explicit key, so they are identified by their position in the list.
        items(relatedPlayers) { relatedPlayer ->
            val margin = UefaTheme.sizes.spacing.s
            // Each card is a fixed 228 × 187dp. Content that is taller than this space is cut off
            // by the card rather than making the card grow.
            Card(
                modifier = Modifier
                    .width(228.dp)
                    .height(187.dp)
                    .clickable {
                        // The callback receives the RelatedPlayer for this card only. The selected
                        // player is not passed.
                        onComparisonPlayerClicked(relatedPlayer)
                    },
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.l),
                backgroundColor = UefaTheme.colors.elevation.elevation01,
            ) {
                // Bottom padding is left out on purpose, so the two text columns can use the
                // card's full remaining height.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = UefaTheme.sizes.spacing.l,
                            top = UefaTheme.sizes.spacing.l,
                            end = UefaTheme.sizes.spacing.l
                        )
                ) {
                    val (avatar, leftContent, rightContent) = createRefs()
                    // The guideline at 0.5 of the padded width splits the card into the selected
                    // player's half and the related player's half.
                    val verticalGuideline = createGuidelineFromStart(0.5f)

                    // Linking to both the parent's start and end centres the avatar group
                    // horizontally. Its bottom edge is the top anchor for both text columns.
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .constrainAs(avatar) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The two 98dp avatars give a group 196dp wide, which sets the width of
                        // the avatar box.
                        Row(horizontalArrangement = Arrangement.Center) {
                            PlayerAvatar(
                                selectedPlayer.avatarImageUrl,
                                98f,
                                false
                            )
                            // Passing true here and false above makes the fades mirror each other
                            // across the centre of the pair.
                            PlayerAvatar(
                                relatedPlayer.imageUrl,
                                98f,
                                true
                            )
                        }

                        // The badge is declared after the Row inside a centre-aligned Box, so it
                        // is drawn on top, over the point where the two avatars meet.
                        Box(
                            modifier = Modifier
                                .padding(3.dp)
                                .size(UefaTheme.sizes.spacing.xl)
                                .background(UefaTheme.colors.brand.accent01, RoundedCornerShape(100))
                                .clip(CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.core_lib_player_details_vs),
                                color = UefaTheme.colors.neutral.textInverse,
                                textAlign = TextAlign.Center,
                                style = UefaTheme.typography.xs_130_SystemSemi
                            )
                        }
                    }

                    // The selected player's column runs from the avatar group's start (plus
                    // margin) to the guideline (minus margin). Its text is centred within that
                    // span.
                    PlayerHeaderContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(leftContent) {
                                top.linkTo(avatar.bottom)
                                start.linkTo(avatar.start, margin = margin)
                                end.linkTo(verticalGuideline, margin = margin)
                            },
                        player = selectedPlayer
                    )

                    // This is the mirror of the left column: from the guideline (plus margin) to
                    // the avatar group's end (minus margin), for the related player.
                    RelatedPlayerItem(
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(rightContent) {
                                top.linkTo(avatar.bottom)
                                start.linkTo(verticalGuideline, margin = margin)
                                end.linkTo(avatar.end, margin = margin)
                            },
                        relatedPlayer,
                        highlighted
                    )

                }
            }
        }
    }
}

/**
 * The related player's counterpart to PlayerHeaderContent. Its logos come from URLs rather than
 * logo data, and it has a flag that controls their order.
 */
@Composable
internal fun RelatedPlayerItem(
    modifier: Modifier,
    player: RelatedPlayer,
    highlighted: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The name line is omitted when the name is null. The position and logo row below are
        // always shown.
        if (player.name != null)
            Text(
                text = player.name.toString(),
                style = UefaTheme.typography.s_150_System.copy(
                    fontWeight = FontWeight.Bold,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier.wrapContentWidth()
            )

        // fieldPosition is shown with no null check, unlike clubPosition in PlayerHeaderContent,
        // so this line always takes up space.
        Text(
            text = player.fieldPosition,
            style = UefaTheme.typography.xs_130_System.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            color = UefaTheme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            modifier = Modifier.wrapContentWidth()
        )

        // The theme's club-logo placeholder is used for loading, failure and null data in both
        // logo slots.
        val logoPlaceholder = UefaTheme.images.placeholders.clubLogo
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = UefaTheme.sizes.spacing.s),
            horizontalArrangement = Arrangement.Center
        ) {
            // Because each Image has its own remembered painter, swapping highlighted changes each
            // slot's request data instead of moving painters between slots.
            Image(
                painter = rememberAsyncImagePainter(
                    LocalContext.current.newImageRequestBuilder()
                        .apply {
                            // When highlighted is true the club logo comes first; false
                            // swaps the order. Both Image slots are always present, and a null URL
                            // shows the team logo placeholder through fallback.
                            data(if (highlighted) player.clubLogoUrl else player.teamLogoUrl)
                            error(logoPlaceholder)
                            placeholder(logoPlaceholder)
                            error(logoPlaceholder)
                            fallback(logoPlaceholder)
                        }
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            // The gap is always present, because both logo images are always composed.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))

            Image(
                painter = rememberAsyncImagePainter(
                    LocalContext.current.newImageRequestBuilder()
                        .apply {
                            // The opposite choice from the first slot, so the pair shows both URLs
                            // in one order or the other, never the same URL twice.
                            data(if (highlighted) player.teamLogoUrl else player.clubLogoUrl)
                            error(logoPlaceholder)
                            placeholder(logoPlaceholder)
                            error(logoPlaceholder)
                            fallback(logoPlaceholder)
                        }
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}
