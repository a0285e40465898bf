/*
 * Draws a league standings block in Compose: a title, a card with a header row, one row per
 * member, and a footer with invite and view-league buttons. StandingCard builds the layout,
 * calling HeaderRow once and StandingItemRow for each MemberUiItem, and passes the click handler
 * down only for members that are not disabled. The matchday decides whether the header shows a
 * Total column, while each row shows its total only when its totPts is non-null. So the header and
 * the rows line up only when the data supplied agrees with the matchday. ViewFullStandingRow is a
 * separate clickable text link, and the two previews render the card and a single row with sample
 * items.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.getDrawableResId
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.FantasyButton
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.FantasyTextButton
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Header labels use the same weights as StandingItemRow (0.6, 0.2, 0.2) so they sit above the row
 * values. Row weights share out the space in proportion, so at matchday 3 the split is 60/20/20,
 * while at matchday 1 only 0.8 weight exists and Rank takes 0.6/0.8 = 75%.
 */
@Composable
fun HeaderRow(matchday: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Text(
            modifier = Modifier.weight(0.6f),
            text = getTranslation("rank", "Rank"),
            style = uclTheme.typography.SR.copy(
                color = uclTheme.colors.neutral.text02
            ),
        )
        /* md */
        Text(
            modifier = Modifier.weight(0.2f),
            text = getTranslation("md$matchday", "MD$matchday"),
            style = uclTheme.typography.SR.copy(
                color = uclTheme.colors.neutral.text02,
                textAlign = TextAlign.End
            ),
        )

        /* total */
        if (matchday > 1) {
            // Shown only for matchday 2 and later; at matchday 1 or below, including zero or
            // negative values, the header has just the Rank and MD columns.
            Text(
                modifier = Modifier.weight(0.2f),
                text = getTranslation("total", "Total"),
                style = uclTheme.typography.SR.copy(
                    color = uclTheme.colors.neutral.text02,
                    textAlign = TextAlign.End
                ),
            )
        }
    }
}


@Preview
@Composable
fun PreviewStandingCard() {
    // Uses matchday 1, so the header has no Total column whatever the sample items hold.
    StandingCard(
        matchday = 1,
        standingItems = listOf(
            MemberUiItem("", "", TrendEnum.NEUTRAL, "", "", "10", "100", false, false, true),
            MemberUiItem("", "", TrendEnum.NEUTRAL, "", "", "10", "100", false, false, true)
        ),
        inviteHidden = false,
    )
}


@Preview
@Composable
fun PreviewStandingItemRow() {
    StandingItemRow(
        standingItem = MemberUiItem("", "", TrendEnum.NEUTRAL, "", "", "10", "100", true, false, true)
    )
}

/**
 * Lays out the title and card, then builds rows from standingItems in list order with no sorting
 * or filtering, so rank order must come from the caller. The three callbacks default to no-ops, so
 * a caller that passes nothing gets buttons and rows that do nothing when tapped.
 */
@Composable
fun StandingCard(
    matchday: Int,
    standingItems: List<MemberUiItem>,
    inviteHidden: Boolean,
    onItemClick: (MemberUiItem) -> Unit = {},
    onInviteClick: () -> Unit = {},
    onViewLeagueClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
    ) {
        /* standing */
        Text(
            text = getTranslation("standing", "Standings"),
            style = theme.typography.XLB.copy(color = uclTheme.colors.neutral.text01),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = theme.shapes.l,
            colors = CardDefaults.cardColors(containerColor = theme.colors.elevation.elevation01)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The header divider is always drawn, so an empty standingItems list still shows
                // the header, one divider and the footer.
                HeaderRow(matchday = matchday)
                HorizontalDivider(color = theme.colors.neutral.ui01)
                /* standing items */
                standingItems.forEachIndexed { index, it ->
                    if (!it.isDisabled) {
                        // Only rows that are not disabled get the clickable modifier; disabled
                        // rows get the default Modifier, so they show no ripple and never call
                        // onItemClick.
                        StandingItemRow(
                            modifier = Modifier.clickable { onItemClick.invoke(it) },
                            standingItem = it
                        )
                    } else {
                        StandingItemRow(standingItem = it)
                    }
                    // The last item gets a full-width divider to close the list, while the others
                    // get one inset 44dp at the start and 16dp at the end. With one item, index 0
                    // equals size - 1, so it takes the full-width branch.
                    if (index == standingItems.size - 1) {
                        HorizontalDivider(color = theme.colors.neutral.ui01)
                    } else {
                        HorizontalDivider(
                            modifier = Modifier.padding(
                                start = 44.dp,
                                end = 16.dp
                            ),
                            color = theme.colors.neutral.ui01
                        )
                    }
                }
                Row(
                    modifier = Modifier.padding(vertical = 12.dp)
                ) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // When inviteHidden is true the invite button is left out, but the weighted
                    // spacer below still pushes View league to the right edge.
                    if (!inviteHidden) {
                        FantasyTextButton(
                            text = getTranslation("inviteFriends", "Invite friends"),
                            painter = painterResource(id = R.drawable.uclfantasy_ic_gaming_league_invite),
                            onClick = onInviteClick
                        )
                    }
                    // Weight 1f takes all the leftover width, which keeps the two buttons at
                    // opposite ends of the footer.
                    Spacer(modifier = Modifier.weight(1f))
                    FantasyButton(
                        text = getTranslation("view_league", "View league"),
                        color = theme.colors.base.interactionCompl,
                        onClick = onViewLeagueClick
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        }
    }
}

/**
 * The caller's modifier goes on the outer Box before fillMaxWidth, so a clickable passed in covers
 * the whole row, including the self highlight and the accent bar.
 */
@Composable
fun StandingItemRow(
    modifier: Modifier = Modifier,
    standingItem: MemberUiItem
) {
    // IntrinsicSize.Max sets the Box height from its content, so the accent bar's fillMaxHeight
    // matches the content row and not the incoming maximum height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .then(
                if (standingItem.isSelf) Modifier.background(
                    theme.colors.elevation.elevation02,
                    RectangleShape
                ) else Modifier
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        if (standingItem.isSelf) {
            // The 3dp bar is placed first in the Box, so the content Row draws over it. The Row's
            // 16dp horizontal padding keeps the text clear of the bar.
            Spacer(
                modifier = Modifier
                    .width(3.dp)
                    .fillMaxHeight()
                    .background(
                        color = theme.colors.base.interaction,
                        shape = RectangleShape
                    )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes weight 0.6 to match the Rank header. When totPts is null, only 0.8 weight is
            // in play and the columns widen the same way HeaderRow does at matchday 1.
            Row(
                modifier = Modifier.weight(0.6f)
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = standingItem.rank,
                        modifier = Modifier.padding(top = 3.dp),
                        style = theme.typography.XSM.copy(color = uclTheme.colors.neutral.text01),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // The trend icon appears only when trend is non-null and getDrawableResId
                    // gives a non-null id; otherwise the column holds just the rank and the 6dp
                    // spacer.
                    standingItem.trend?.getDrawableResId()?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = "Trend",
                            modifier = Modifier.size(12.dp)
                        )
                    }
                }
                // Padding on an empty Spacer applies to both sides, so this gap is 16dp wide (8dp
                // + 8dp) and 16dp tall.
                Spacer(modifier = Modifier.padding(8.dp))
                Column {
                    // The team name is kept to exactly one line and cut with an ellipsis.
                    Text(
                        text = standingItem.teamName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1,
                        style = uclTheme.typography.MB.copy(
                            color = uclTheme.colors.neutral.text01
                        ),
                    )
                    // The user name has no line limit, so a long name can wrap and make the row
                    // taller.
                    Text(
                        text = standingItem.userName,
                        style = uclTheme.typography.SR.copy(
                            color = uclTheme.colors.neutral.text02
                        ),
                    )
                }
            }
            Row(
                modifier = Modifier.weight(0.2f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For a top performer, a 14dp crown and a 4dp gap come before the matchday points
                // inside the same 0.2-weight cell, which leaves less room for the points text.
                if (standingItem.isTopPerformer) {
                    Image(
                        painter = painterResource(id = R.drawable.uclfantasy_ic_crown),
                        contentDescription = "Top performer of matchday",
                        modifier = Modifier.size(14.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = standingItem.mdPts,
                    modifier = Modifier,
                    style = uclTheme.typography.MB.copy(
                        color = uclTheme.colors.neutral.text01,
                        textAlign = TextAlign.Center
                    ),
                )
            }

            // The null check above already excludes null, so the elvis fallback to an empty string
            // is only there to satisfy the String parameter type.
            if (standingItem.totPts != null) {
                Text(
                    modifier = Modifier.weight(0.2f),
                    text = standingItem.totPts ?: "",
                    style = uclTheme.typography.MB.copy(
                        color = uclTheme.colors.neutral.text01,
                        textAlign = TextAlign.End
                    ),
                )
            }
        }
    }
}


/**
 * Only the Text carries the clickable modifier, so taps on the surrounding padding (16dp at the
 * sides and top, 20dp at the bottom) do not call click.
 */
@Composable
fun ViewFullStandingRow(
    click: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .padding(top = 16.dp, bottom = 20.dp),
    ) {
        Text(
            text = "View full standings",
            style = theme.typography.SB.copy(
                color = uclTheme.colors.base.interaction
            ),
            modifier = Modifier.clickable { click.invoke() }
        )
    }
}
