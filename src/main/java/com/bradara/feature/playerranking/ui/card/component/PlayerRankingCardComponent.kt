/*
 * Renders a clickable player ranking card in Compose, with a fixed-width avatar area on the left
 * and a text column filling the rest of the width. playerRankingCard is the public entry point and
 * hands fields of PlayerCardData to private helpers: avatarWithRank for the layered photo, rank
 * indicator and mask, and playerNameText, clubLogoRow and reasonOfRankText for the text column.
 * Sizes, colours and typography all come from UefaTheme, apart from a few fixed dp values that fit
 * the avatar to the card height.
 */
package com.bradara.feature.playerranking.ui.card.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.feature.playerranking.ui.card.data.RankIndicator

/**
 * Stacks three layers in one Box: the player photo, then the rank indicator at the top start, then
 * the mask overlay at the end. Later children draw on top of earlier ones, so this order keeps the
 * indicator and mask visible over the photo. The caller fills shortName with the card's rankValue,
 * and that value goes straight to renderRankIndicator.
 */
@Composable
private fun avatarWithRank(
    modifier: Modifier,
    imageUrl: String,
    shortName: String,
    rankIndicator: RankIndicator?,
    @DrawableRes avatarRes: Int
) {
    Box(modifier = modifier) {
        // The same circular shape drawable serves as placeholder, error and fallback image, so the
        // avatar area looks the same while loading, when the request fails, and when it has no
        // data.
        val imageRequest = LocalContext.current.newImageRequestBuilder()
            .data(imageUrl)
            .placeholder(R.drawable.shape_background_circular)
            .error(R.drawable.shape_background_circular)
            .fallback(R.drawable.shape_background_circular)
            .build()
        val imageLoader = AvatarImageLoader.getImageLoader(LocalContext.current)
        // With fillMaxHeight, aspectRatio(0.9f) makes the width 0.9 times the height, so a
        // 128.05dp card gives a photo about 115.2dp wide, close to the 115.46dp avatar column.
        Image(
            painter = rememberAsyncImagePainter(model = imageRequest, imageLoader = imageLoader),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(0.9f)
        )
        // Padding only at the top pushes the indicator down from the top edge while it stays
        // aligned to the start.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = UefaTheme.sizes.spacing.m)
        ) {
            renderRankIndicator(shortName, rankIndicator)
        }
        // Overlay drawn over the right part of the avatar
        Image(
            painter = loadPainter(avatarRes),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(start = 84.dp)
                .fillMaxHeight()
        )
    }
}

/**
 * Public card entry point; the whole card area inside the horizontal padding calls onClick.
 */
@Composable
fun playerRankingCard(
    modifier: Modifier,
    data: PlayerCardData,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the horizontal padding on each side lies outside the
    // touch and ripple area.
    Box(
        modifier = modifier
            .padding(start = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l)
            .clickable(onClick = onClick),
    ) {
        val playerAvatarCardWidth = 115.46.dp
        // Clip comes before background, so the elevation colour is cut to the rounded corners; the
        // card height is fixed at 128.05dp whatever the text content.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(com.bradara.feature.core.panenka.compose.UefaTheme.sizes.roundCorners.l))
                .fillMaxWidth()
                .height(128.05.dp)
                .background(com.bradara.feature.core.panenka.compose.UefaTheme.colors.elevation.elevation01)
        ) {
            // The mask resource comes from casting uiResources to CoreUiResources. The provided
            // dependencies must therefore supply that type, otherwise the cast throws a
            // ClassCastException during composition.
            avatarWithRank(
                Modifier
                    .width(playerAvatarCardWidth)
                    .fillMaxHeight(),
                imageUrl = data.imageUrl,
                rankIndicator = data.rankIndicator,
                shortName = data.rankValue,
                avatarRes = (LocalDependencies.current.uiResources.getUiResources() as CoreUiResources).getPlayerRankingMask()
            )
            // This is the only weighted child in the Row, so it takes all the width left after the
            // fixed avatar column, whatever the weight value.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f, fill = true)
                    .padding(UefaTheme.sizes.spacing.l),
                verticalArrangement = Arrangement.Center
            ) {
                // The fast-raiser marker appears above the name only when the flag is set, which
                // shifts the other lines down inside the centred column.
                if (data.showFastRaiser) {
                    FastRaiserIndicator()
                }

                playerNameText(data.shortName)
                // Points are formatted through a string resource with data.points as its argument,
                // so wording and placement come from the resource.
                clubLogoRow(
                    data = data.playerClubLogoData,
                    position = data.position,
                    points = stringResource(R.string.core_player_ranking_points, data.points)
                )
                // A null reasonOfRank leaves out the reason line entirely.
                data.reasonOfRank?.let {
                    it.reasonOfRankText()
                }
            }
        }
    }
}

/**
 * Builds one annotated string from a bold prefix and the stat entries. For example, prefix "Top"
 * with stats ["3 goals", "2 assists"] gives "Top: 3 goals • 2 assists".
 */
@Composable
private fun PlayerCardData.ReasonOfRankTextData.reasonOfRankText() {
    val reasonText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            // Both null and empty prefixes skip the ": " separator, so the text then starts
            // straight with the first stat.
            if (!this@reasonOfRankText.prefixText.isNullOrEmpty()) {
                append(this@reasonOfRankText.prefixText + ": ")
            } else {
                append("")
            }
        }
        // An empty stats list leaves only the prefix, or an empty string when there is no prefix
        // either.
        listStatsInfo.forEachIndexed { index, value ->
            withStyle(
                style = SpanStyle()
            ) {
                append(value)
            }
            // A separator is added only between entries, never after the last, and it uses the
            // smaller s font size.
            if (index != listStatsInfo.lastIndex) {
                withStyle(
                    style = SpanStyle(
                        fontSize = UefaTheme.sizes.font.s
                    )
                ) {
                    append(" • ")
                }
            }
        }
    }
    // The text is limited to two lines, and anything longer ends in an ellipsis.
    Text(
        text = reasonText,
        color = UefaTheme.colors.neutral.text03,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = UefaTheme.typography.xs_150_System
    )
}

/**
 * Lays out logo, position, a dot and the points in one row, each wrapped in a Box centred
 * vertically. When data is null the logo Box has no content, so the position text starts the row.
 */
@Composable
private fun clubLogoRow(
    data: ClubLogoData?,
    position: String,
    points: String,
) {
    // requiredSize forces the logo to exactly spacing.m, even if the parent constraints are
    // smaller or larger.
    val logoModifier = Modifier.requiredSize(UefaTheme.sizes.spacing.m)
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            data?.let { ClubLogoComponent(modifier = logoModifier, clubLogoData = it, clubLogoSize = ClubLogoSize.S) }
        }
        Box(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.s)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = position,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_150_System
            )
        }
        // Separator dot between position and points
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            // An empty Column that is sized, clipped to a circle and filled draws a dot of
            // diameter spacing.xs2.
            Column(
                modifier = Modifier
                    .wrapContentSize(Alignment.Center)
                    .clip(CircleShape)
                    .size(com.bradara.feature.core.panenka.compose.UefaTheme.sizes.spacing.xs2)
                    .background(com.bradara.feature.core.panenka.compose.UefaTheme.colors.neutral.text01)
            ) {
            }
        }
        Box(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.s)
                .align(Alignment.CenterVertically)
        ) {
            // Points use the brand accent colour and a smaller semibold style than the position
            // text.
            Text(
                text = points,
                color = com.bradara.feature.core.panenka.compose.UefaTheme.colors.brand.accent01,
                style = com.bradara.feature.core.panenka.compose.UefaTheme.typography.xs2_110_SystemSemi
            )
        }
    }
}

/**
 * Shows the player name on a single line through AutoDownscaleText, which decides how long names
 * are handled.
 */
@Composable
private fun playerNameText(player: String) {
    AutoDownscaleText(
        text = player,
        style = UefaTheme.typography.s_130_SystemSemi,
        maxLines = 1,
        color = UefaTheme.colors.neutral.text01
    )
}
