/*
 * Draws one leaderboard standings row: a fixed left block with rank, trend arrow, avatar and
 * names, and a horizontally scrolling strip of stat columns, both placed by
 * BaseHorizontalScrollableRow. The same ScrollState goes to that row and to UserInfoBodyRow. As
 * the user scrolls, the avatar shrinks and fades while the name column slides left into its place.
 * The private and internal dummy values feed the preview at the end.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Sample plain-text stat column for the preview. The empty first argument and the 100dp width are
 * the same in both samples.
 */
private val DUMMY_STANDING_STATS: StandingStatsColumn =
    StandingStatsColumn(
        "",
        "Bellingham",
        largeText = StandingItemTitle.Text(text = "90"),
        width = 100f.dp,
    )

/**
 * Sample column of the background kind. Its colour is read from the theme when this top-level
 * value is first initialised, not on each recomposition.
 */
private val DUMMY_STANDING_STATS_BG: StandingStatsColumn =
    StandingStatsColumn(
        "",
        largeText =
            StandingItemTitle.TextWithBackground(
                text = "Active",
                backgroundColor = theme.colors.support.support04,
            ),
        width = 100f.dp,
    )

/**
 * Four preview columns; only index 1 uses the background variant, so the preview shows both the
 * plain and the background styles side by side.
 */
internal val LIST: List<StandingStatsColumn> =
    List(4) { index ->
        if (index == 1)
            DUMMY_STANDING_STATS_BG
        else
            DUMMY_STANDING_STATS
    }

/**
 * Preview row with isSelf false, so it renders without the highlight background and the left
 * accent strip.
 */
internal val DUMMY_STANDING_USER_INFO =
    LeaderboardBodyItemData.LeaderboardItem(
        rank = "1",
        trend = TrendEnum.NEUTRAL,
        userName = "Marianne Reyes Reyes",
        teamName = "Pasquale Watts Watts Watts",
        emojiUrl = "https://duckduckgo.com/?q=idque",
        statsColumns = LIST,
        isSelf = false,
        isDisabled = false,
        isTopPerformer = false,
    )

/**
 * Holds the enum's entries as an array in declaration order.
 */
internal val BOOSTER_SORTING_STATE_ORDER = BOOSTER_SORTING_STATE.entries.toTypedArray()

/**
 * Callers must pass the same ScrollState they use for the header row, or this row's stats and
 * avatar animation will drift from the other rows.
 */
@Composable
internal fun LeaderboardBodyRowItem(
    modifier: Modifier = Modifier,
    bodyRowItemData: LeaderboardBodyItemData.LeaderboardItem,
    scrollState: ScrollState,
) {
    // The self-highlight is appended after the caller's modifier, so any padding the caller sets
    // lies outside the highlighted area.
    BaseHorizontalScrollableRow(
        modifier = modifier.then(
            if (bodyRowItemData.isSelf) {
                Modifier.background(color = theme.colors.elevation.elevation02, shape = RectangleShape)
            } else {
                Modifier
            }
        ),
        collapsingComposable = {
            if (bodyRowItemData.isSelf) {
                // A 3dp accent strip at the left edge, drawn only for the current user's row,
                // ahead of the user info.
                Spacer(
                    modifier = Modifier
                        .width(3.dp)
                        .fillMaxWidth()
                        .background(color = uclTheme.colors.base.interaction, shape = RectangleShape)
                )
            }
            UserInfoBodyRow(
                modifier = Modifier.fillMaxWidth(),
                bodyRowItemData = bodyRowItemData,
                scrollState = scrollState,
            )
        },
        scrollingRowComposable = {

            bodyRowItemData.statsColumns.forEach { standingStatsHeaderItem ->
                Column(
                    modifier = Modifier.width(standingStatsHeaderItem.width),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each of the three shown StandingItemTitle kinds gets its own layout; the
                    // value's textStyle is used as given, with only the alignment forced to
                    // centre.
                    when (val largeText = standingStatsHeaderItem.largeText) {
                        is StandingItemTitle.Text -> Text(
                            text = largeText.text,
                            style = largeText.textStyle,
                            textAlign = TextAlign.Center,
                        )
                        is StandingItemTitle.TextWithIcon -> Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The fixed 14dp size keeps the icon the same in every column,
                            // whatever the drawable's own size.
                            Image(
                                painter = painterResource(id = largeText.icon),
                                contentDescription = "Icon",
                                modifier = Modifier.size(14.dp),
                            )

                            Spacer(modifier = Modifier.width(4.dp))

                            Text(
                                text = largeText.text,
                                style = largeText.textStyle,
                                textAlign = TextAlign.Center,
                            )
                        }

                        is StandingItemTitle.TextWithBackground -> Text(
                            text = largeText.text,
                            modifier = Modifier
                                .background(
                                    color = largeText.backgroundColor,
                                    shape = largeText.backgroundShape
                                )
                                .padding(horizontal = 3.dp),
                            style = largeText.textStyle,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // If smallText is null, neither the 4dp gap nor a subtitle is added, and the
                    // column holds only the large value, centred vertically.
                    standingStatsHeaderItem.smallText?.let { subtitle ->
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = subtitle,
                            style = theme.typography.SR.copy(color = uclTheme.colors.neutral.text02),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        },
        scrollState = scrollState,
    )

}

/**
 * ScrollState(0) gives zero progress, so the preview shows the avatar at full size and opacity and
 * the names unshifted.
 */
@Preview
@Composable
fun PreviewBodyRow() {
    LeaderboardBodyRowItem(
        bodyRowItemData = DUMMY_STANDING_USER_INFO,
        scrollState = ScrollState(0),
    )
}

/**
 * The fixed block of the row. Its avatar and name column animate from scrollState.value in
 * graphicsLayer blocks, which read the value at draw time, so scrolling redraws the layers without
 * recomposing this row.
 */
@Composable
fun UserInfoBodyRow(
    modifier: Modifier = Modifier,
    bodyRowItemData: LeaderboardBodyItemData.LeaderboardItem,
    scrollState: ScrollState,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically
    ){
        Spacer(modifier = Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = bodyRowItemData.rank,
                modifier = Modifier.padding(top = 3.dp),
                style = theme.typography.XSM.copy(color = uclTheme.colors.neutral.text01),
            )
            Spacer(modifier = Modifier.height(6.dp))
            // When trend is null, no icon is drawn, but the 6dp spacer above still stays under the
            // rank.
            bodyRowItemData.trend?.let { trend ->
                val trendIcon = when (trend) {
                    TrendEnum.UP -> R.drawable.uclfantasy_ic_league_trend_up
                    TrendEnum.NEUTRAL ->
                        R.drawable.uclfantasy_ic_gaming_league_trend_neutral
                    TrendEnum.DOWN ->
                        R.drawable.uclfantasy_ic_league_trend_down
                }
                Image(
                    painter = painterResource(id = trendIcon),
                    contentDescription = "Trend",
                    modifier = Modifier.size(6.dp),
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Placeholder and error use the same avatar drawable, so a slow load and a failed load
        // look the same to the user.
        Image(
            painter = rememberSafeAsyncImagePainter(
                model = bodyRowItemData.emojiUrl,
                placeholder = painterResource(id = R.drawable.uclfantasy_gaming_avatar),
                error = painterResource(id = R.drawable.uclfantasy_gaming_avatar),
            ),
            contentDescription = "Player headshot image",
            modifier = Modifier
                .size(EMOTICON_IMAGE_SIZE.dp)
                .graphicsLayer {
                    // scroll progress over the first 320px of horizontal scroll
                    val scrollRange = 320f
                    // scrollState.value is an Int and scrollRange a Float, so this is Float
                    // division.
                    val progress = (scrollState.value / scrollRange).coerceIn(0f, 1f)
                    // Example: at scrollState.value 160, progress is 0.5, so the avatar draws at
                    // half scale and half opacity; at 320 or more it is scale 0 and fully
                    // transparent. Its 8dp gap and layout slot stay reserved, since graphicsLayer
                    // changes only drawing.
                    val shrinkScale = lerp(start = 1f, stop = 0f, fraction = progress)
                    scaleX = shrinkScale
                    scaleY = shrinkScale
                    alpha = lerp(start = 1f, stop = 0f, fraction = progress) // fade away with size
                }
                .clip(CircleShape),
        )

        Spacer(modifier = Modifier.size(8.dp))
        Column(
            modifier = Modifier.graphicsLayer {
                val scrollRange = 320f
                // At progress 0.5, translationX is half of (-EMOTICON_IMAGE_SIZE - 6f) converted
                // to pixels. The text moves only when drawn, so the row width and measured layout
                // do not change.
                val progress = (scrollState.value / scrollRange).coerceIn(0f, 1f)
                // slide into the space left by the shrinking avatar
                translationX = lerp(
                    start = 0f,
                    stop = (-EMOTICON_IMAGE_SIZE - 6f).px,
                    fraction = progress
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Team name above user name, each limited to one line with an ellipsis, so long names
            // are cut short instead of wrapping and changing the row height.
            Text(
                text = bodyRowItemData.teamName,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 15.4.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0XFFFFFFFF),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The user name uses a smaller size and a different text colour from the team name
            // above it.
            Text(
                text = bodyRowItemData.userName,
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 15.6.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0XB2FFFFFF),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // A trailing 8dp gap after the names, before the end of the fixed block.
        Spacer(modifier = Modifier.size(8.dp))
    }

}
