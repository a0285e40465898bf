/*
 * Draws a fixed-size ranking card: a title header, one row per item with rank, avatar, name and
 * points, and a call-to-action footer. Clicking the card body or the footer passes the card's
 * CustomPlayerRankingType to the matching callback. The card owns one MutableStateFlow that every
 * RankingItemRow both reads and writes, so the rank texts of all rows settle on the widest
 * measured width.
 */
package com.bradara.feature.playerranking.ui.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.euro2016.R
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Items are drawn in list order with a divider after each row, including the last. An empty list
 * shows only the header, one divider and the footer.
 */
@Composable
fun CustomRankingCard(
    modifier: Modifier = Modifier,
    type: CustomPlayerRankingType,
    title: String,
    items: ArrayList<CustomRankingItem>,
    color: Color = UefaTheme.colors.elevation.elevation01.copy(alpha = 0.3f),
    onCustomRankingCardClick: (CustomPlayerRankingType) -> Unit,
    onCtaClick: (CustomPlayerRankingType) -> Unit,
) {
    // Shared by all rows so the rank column gets one width
    val state = remember { MutableStateFlow(0) }
    // clip comes before clickable and background, so both the press indication and the fill stay
    // inside the rounded corners.
    Column(
        modifier = modifier
            .height(292.dp)
            .width(320.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .clickable { onCustomRankingCardClick(type) }
            .background(color),
    ) {
        Box(
            modifier = Modifier
                .height(56.dp)
                .padding(start = UefaTheme.sizes.spacing.l),
        ) {
            Text(
                text = title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.m_130_SystemSemi,
                modifier = Modifier.align(Alignment.CenterStart),
            )
        }
        Divider(
            thickness = 1.dp,
            color = UefaTheme.colors.neutral.ui03.copy(alpha = 0.1f),
        )
        items.forEach { item ->
            RankingItemRow(item, state)
            Divider(
                thickness = 1.dp,
                color = UefaTheme.colors.neutral.ui03.copy(alpha = 0.1f),
            )
        }
        // The footer spans the full width, but only its button is indented by spacing l, which
        // lines it up with the rows' horizontal padding.
        CTAComponent(
            modifier =
                Modifier
                    .height(50.dp)
                    .fillMaxWidth(1f),
            buttonModifier =
                Modifier
                    .padding(start = UefaTheme.sizes.spacing.l),
            ctaText = stringResource(R.string.player_ranking_card_view_all_players),
            color = UefaTheme.colors.brand.accent01,
            onClick = {
                onCtaClick(type)
            },
        )
    }
}

/**
 * rank holds the shared width in pixels. A value of 0 means nothing has been measured yet, so the
 * first pass lays the rank text out at its natural width.
 */
@Composable
fun RankingItemRow(
    item: CustomRankingItem,
    rank: MutableStateFlow<Int>,
) {
    Row(
        modifier =
            Modifier
                .height(62.dp)
                .padding(horizontal = UefaTheme.sizes.spacing.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Collecting here recomposes this row whenever any row raises the shared width.
        val collectedRank = rank.collectAsStateWithLifecycle()
        // The stored width comes from the text layout in pixels, so it is converted to dp before
        // use. For example, 48 px at density 2.0 becomes 24 dp.
        val rankModifier =
            if (collectedRank.value > 0) {
                with(LocalDensity.current) {
                    val width = collectedRank.value.toDp()
                    Modifier.width(width)
                }
            } else {
                Modifier
            }
        // Keying on the width recreates the Text whenever the shared width changes, so it is laid
        // out again under the new fixed width.
        key(collectedRank.value) {
            // Each layout reports its pixel width, and the flow keeps the maximum, so the value
            // only grows. If row "1" measures 20 px and row "10" measures 34 px, the value ends at
            // 34 and every rank text is widened to 34 px, which aligns the avatars.
            Text(
                text = item.position,
                color = UefaTheme.colors.neutral.text02,
                style =
                    UefaTheme.typography.s_110_SystemBold.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                modifier = rankModifier,
                onTextLayout = { result ->
                    rank.value = maxOf(rank.value, result.size.width)
                },
            )
        }
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
        PlayerAvatar(
            Modifier
                .size(40.dp),
            item.avatar,
        )
        // weight(1f, true) gives the name all the width left after rank, avatar and points. Long
        // names then ellipsize on one line instead of pushing the points out of the row.
        BoxWithConstraints(
            modifier =
                Modifier
                    .weight(1f, true)
                    .padding(horizontal = UefaTheme.sizes.spacing.s),
        ) {
            Text(
                text = item.name,
                style =
                    UefaTheme.typography.m_130_SystemSemi.copy(
                        color = UefaTheme.colors.neutral.text01,
                        textAlign = TextAlign.Start,
                    ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Points are formatted through a string resource with item.points as its argument.
        Text(
            text =
                stringResource(
                    R.string.core_player_ranking_points,
                    item.points,
                ),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.End,
            style = UefaTheme.typography.s_110_SystemBold,
        )
    }
}
