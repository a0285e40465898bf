/*
 * Renders a league matchday stats card that lists players, each row showing a percentage as text
 * and as a progress bar. LeagueMDStatsPlayerCard lays out a header, a divider, one
 * LeagueStatPlayerItemRow per entry from getPlayersToBeDisplayed, a second divider and an optional
 * bottom indicator label. Clicks go up through two callbacks: tapping the header hands the whole
 * card model to onCardClick, and tapping a row hands that row's playerId to onPlayerClick. The
 * file also holds fixed sample data that the preview feeds into the card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.views.convert
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.LeagueStatCardHeader
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.LeagueStatCardIndicatorLabel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.PlayerLeagueStatsItem
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Sample model used only by the preview. It has three items with percentages 90, 60 and 90. With
 * exactly three players, the header's players.size > 3 check is false.
 */
val MD_PLAYER_STATS_CARD_DATA = LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel(
    "Most owned players",
    R.color.uclfantasy_data03,
    "In your team",
    listOf(
        PlayerLeagueStatsItem(
            "250128377",
            "",
            "https://images.example/imgml/flags/240x240/ENG.png",
            "J. Bellingham",
            90,
            R.color.uclfantasy_data03,
            "In 9 of 9 teams"
        ),
        PlayerLeagueStatsItem(
            "250128377",
            "",
            "https://images.example/imgml/flags/240x240/ENG.png",
            "J. Bellingham",
            60,
            R.color.uclfantasy_data03,
            "In 9 of 9 teams"
        ),
        PlayerLeagueStatsItem(
            "250128377",
            "",
            "https://images.example/imgml/flags/240x240/ENG.png",
            "J. Bellingham",
            90,
            R.color.uclfantasy_data03,
            "In 9 of 9 teams"
        )
    ),
    ""
)

/**
 * Both callbacks default to no-ops, so the card can be shown without any click handling, as the
 * preview does.
 */
@Composable
fun LeagueMDStatsPlayerCard(
    modifier: Modifier = Modifier,
    data: LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel,
    onCardClick: (LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel) -> Unit = {},
    onPlayerClick: (String) -> Unit = {},
) {
    // The caller's modifier is chained with fillMaxWidth, so the card always spans the available
    // width.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = theme.shapes.l,
        colors = CardDefaults.cardColors(containerColor = theme.colors.elevation.elevation01),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The second argument is true only when there are more than three players. For
            // example, 3 players gives false and 4 gives true. The click lambda forwards the full
            // data object, not just the title.
            LeagueStatCardHeader(
                data.title,
                data.players.size > 3,
                { onCardClick(data) },
            )

            // This top divider runs edge to edge, unlike the inset divider below the list.
            HorizontalDivider(color = theme.colors.neutral.ui01)

            // heightIn(min = 246.dp) keeps the list area at least that tall even when fewer rows
            // are shown. Beyond that, it grows with its content.
            Column(
                modifier = modifier.heightIn(min = 246.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows come from getPlayersToBeDisplayed rather than from players directly. The
                // header's size check, by contrast, looks at the full players list.
                data.getPlayersToBeDisplayed().forEach { item ->
                    LeagueStatPlayerItemRow(
                        modifier =
                            Modifier.clickable {
                                // Only the id leaves the card. Rows that share an id, as all three
                                // sample items do, report the same value.
                                onPlayerClick(item.playerId)
                            },
                        playerLeagueStatsItem = item,
                    )
                }
            }

            // This divider is inset 16.dp on each side and is drawn whether or not a bottom label
            // follows.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = theme.colors.neutral.ui01,
            )
            // The label and its colour are shown only when bottomIndicatorLabel is non-null.
            // Otherwise the card ends at the divider.
            data.bottomIndicatorLabel?.let {
                LeagueStatCardIndicatorLabel(Modifier.padding(horizontal = 16.dp), data.bottomIndicatorColor, it)
            }
        }
    }
}

/**
 * Draws one 82.dp-tall player row. The caller's modifier, for example the clickable from the card,
 * sits on the outer Box, so the whole row area responds to taps.
 */
@Composable
fun LeagueStatPlayerItemRow(
    modifier: Modifier = Modifier,
    playerLeagueStatsItem: PlayerLeagueStatsItem,
) {
    Box(
        modifier = modifier.height(82.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box stacks the team logo on top of the 44.dp player image.
            Box {
                // The same placeholder drawable is passed for both fallback painters of the player
                // image.
                Image(
                    painter =
                        rememberSafeAsyncImagePainter(
                            playerLeagueStatsItem.playerUrl,
                            painterResource(R.drawable.uclfantasy_ic_player_default_placeholder),
                            painterResource(R.drawable.uclfantasy_ic_player_default_placeholder),
                        ),
                    contentDescription = "Trend",
                    modifier =
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape),
                )

                // Unlike the player image, the logo painter is given no fallback painters here.
                val teamLogoPainter = rememberSafeAsyncImagePainter(playerLeagueStatsItem.teamLogoUrl)
                // The logo is aligned to the bottom-end corner and then shifted 5.dp right, so it
                // overhangs the avatar's edge. The offset is applied before clip, so the clip
                // moves with it.
                Image(
                    painter = teamLogoPainter,
                    contentDescription = "Captain",
                    modifier =
                        Modifier
                            .size(16.dp)
                            .align(Alignment.BottomEnd)
                            .offset(x = 5.dp)
                            .clip(CircleShape),
                )
            }
            // padding(8.dp) on an empty Spacer pads all sides, so it takes 16.dp of width between
            // the images and the text.
            Spacer(modifier = Modifier.padding(8.dp))
            // The text column is 50.dp tall and vertically centred inside the 82.dp row.
            Column(
                modifier = Modifier.fillMaxWidth().height(50.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the name take all remaining width, which pushes the
                    // percentage text to the end of the row.
                    Text(
                        text = playerLeagueStatsItem.playerDisplayName,
                        modifier = Modifier.weight(1f),
                        style =
                            theme.typography.MM.copy(
                                color = uclTheme.colors.neutral.text01,
                                fontWeight = FontWeight(600),
                            ),
                    )
                    // The raw integer is shown with a percent sign, so 60 becomes "60%".
                    Text(
                        text = "${playerLeagueStatsItem.percentage}%",
                        style =
                            theme.typography.SM.copy(
                                color = uclTheme.colors.neutral.text01,
                                fontWeight = FontWeight(600),
                            ),
                    )
                }

                // Maps the 0..100 percentage onto the 0..1 progress range
                val progress = remember(playerLeagueStatsItem.percentage) {
                    // remember is keyed on percentage, so the conversion reruns only when that
                    // value changes.
                    convert(
                        playerLeagueStatsItem.percentage.toFloat(),
                        Pair(0f, 100f),
                        Pair(0f, 1f),
                    )
                }
                // This is the material (not material3) indicator, taking a Float progress. The bar
                // colour comes from the item's colour resource id, and the track uses neutral
                // ui01.
                LinearProgressIndicator(
                    progress = progress,
                    modifier =
                        Modifier
                            .padding(top = 4.dp, bottom = 4.dp)
                            .fillMaxWidth()
                            .height(2.dp)
                            .clip(CircleShape),
                    color = colorResource(playerLeagueStatsItem.progressColor),
                    backgroundColor = theme.colors.neutral.ui01,
                )
                // Secondary text under the bar, such as "In 9 of 9 teams" in the sample data,
                // styled with text02.
                Text(
                    text = playerLeagueStatsItem.bottomLineText,
                    style =
                        theme.typography.XSR.copy(
                            color = uclTheme.colors.neutral.text02,
                        ),
                )
            }
        }
    }
}

/**
 * Uses the sample model with the default no-op callbacks, so clicks in the preview do nothing.
 */
@Preview
@Composable
fun PreviewMostOwnedPlayer() {
    LeagueMDStatsPlayerCard(data = MD_PLAYER_STATS_CARD_DATA)
}
