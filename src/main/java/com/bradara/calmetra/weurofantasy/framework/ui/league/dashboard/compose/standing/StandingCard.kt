/*
 * Renders a league dashboard's standings section in Jetpack Compose: a titled card with column
 * labels, one row per league member, and a row of action buttons. StandingCard builds the layout
 * by calling HeaderRow once and StandingItemRow for each MemberUiItem, and passes the caller's
 * click lambdas to the rows and buttons. Header and item rows both split their width with weights
 * 0.6, 0.2 and 0.2, so each label sits over its value. No state is kept here, and every visible
 * value comes from parameters.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.dashboard.compose.standing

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
import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.weurofantasy.framework.ui.CollectionStringUtils
import com.bradara.calmetra.uclfantasy.framework.ui.getDrawableResId
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.FantasyButton
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.FantasyTextButton
import com.bradara.calmetra.weurofantasy.framework.ui.league.home.MemberUiItem

/**
 * Draws the column labels above the member rows. The matchday label's translation key is built
 * from mdId, so mdId 3 looks up "md3" and falls back to "MD3".
 */
@Composable
fun HeaderRow(mdId: Int){

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = getTranslation("rank", "Rank"),
                modifier = Modifier.weight(0.6f),
                style = CollectionStringUtils.labelTextStyle().copy(color = ColorTokens.secondaryTextColor()))
            Text(
                text = getTranslation("md$mdId", "MD$mdId"),
                modifier = Modifier.weight(0.2f),
                style = CollectionStringUtils.labelTextStyle().copy(color = ColorTokens.secondaryTextColor(), textAlign = TextAlign.End))
            // The Total label appears only after the first matchday. With mdId 1 only two weighted
            // labels remain, so they share the row 0.6 to 0.2, which gives Rank 75% of the width
            // and MD 25%.
            if (mdId > 1) {
                Text(
                    text = getTranslation("total", "Total"),
                    modifier = Modifier.weight(0.2f),
                    style = CollectionStringUtils.labelTextStyle().copy(color = ColorTokens.secondaryTextColor(), textAlign = TextAlign.End)
                )
            }
        }

}



/**
 * Both sample members are disabled, so neither row gets a click handler. Because isEot is false,
 * the invite button is shown.
 */
@Preview
@Composable
fun PreviewStandingCard() {
    val standingItems = listOf(
        MemberUiItem(
            rank =  "",
            userName = "",
            teamName = "",
            trend = TrendEnum.NEUTRAL,
            activeChip = "",
            mdPts = "10",
            totPts = "100",
            isSelf = false,
            isTopPerformer = false,
            isDisabled = true

        ),
        MemberUiItem(
            rank =  "",
            userName = "",
            teamName = "",
            trend = TrendEnum.NEUTRAL,
            activeChip = "",
            mdPts = "10",
            totPts = "100",
            isSelf = false,
            isTopPerformer = false,
            isDisabled = true

        )
    )

    StandingCard(1, standingItems, false)
}

/**
 * isSelf is true here, so the preview shows the highlighted background and the accent bar on the
 * left.
 */
@Preview
@Composable
fun PreviewStandingItemRow() {

    StandingItemRow(standingItem =  MemberUiItem(
        rank =  "",
        userName = "",
        teamName = "",
        trend = TrendEnum.NEUTRAL,
        activeChip = "",
        mdPts = "10",
        totPts = "100",
        isSelf = true,
        isTopPerformer = false,
        isDisabled = true

    ))
}



/**
 * Each callback defaults to a no-op, so callers pass only the actions they handle. An empty
 * standingItems list still draws the title, the header, one divider and the button row.
 */
@Composable
fun StandingCard(
    mdId: Int,
    standingItems: List<MemberUiItem>,
    isEot: Boolean,
    onMemberClick: (MemberUiItem) -> Unit = {},
    viewFullStandingClick: () -> Unit = {},
    inviteFriendClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = getTranslation("standing", "Standings"),
            style = theme.typography.xLB.copy(ColorTokens.primaryTextColor()))
        Spacer(Modifier.height(16.dp))

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = theme.shapes.l,
            colors = CardDefaults.cardColors(containerColor = theme.colors.elevation.elevation01)

        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // HEADER ROW
                HeaderRow(mdId)
                // Separates the header from the first member row. Each member row then adds its
                // own divider below itself.
                HorizontalDivider(color = theme.colors.neutral.ui01)
                // STANDING LIST
                standingItems.forEachIndexed { index, item ->
                    var modifier = Modifier
                        .then(if (!item.isDisabled) Modifier.clickable(onClick = { onMemberClick(item) }) else Modifier)
                    // A row's modifier has a click handler only when isDisabled is false. Disabled
                    // rows get a plain Modifier, so they neither react to taps nor show a ripple.
                    StandingItemRow(modifier, item)
                    // Only the divider under the last member spans the full card width, closing
                    // the list above the buttons. Dividers between members are inset 44dp at the
                    // start and 16dp at the end.
                    if (index == standingItems.lastIndex) {
                        HorizontalDivider(color = theme.colors.neutral.ui01)
                    } else {
                        HorizontalDivider(
                            color = theme.colors.neutral.ui01,
                            modifier = Modifier.padding(start = 44.dp, end = 16.dp)
                        )
                    }
                }

                // Lays out the actions from left to right: an 8dp gap, the optional invite button,
                // a flexible gap, the View league button and a 16dp end margin.
                Row(
                    modifier = Modifier
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Spacer(Modifier.width(8.dp))
                    // When isEot is true, the invite button is left out. The weighted spacer then
                    // fills its place, so View league stays at the end.
                    if (!isEot) {
                        FantasyTextButton(
                            text = getTranslation("inviteFriends", "Invite friends"),
                            painter = painterResource(R.drawable.weurofantasy_ic_gaming_league_invite),
                            onClick = inviteFriendClick
                        )
                    }
                    // The weight of 1f gives this spacer all leftover width, which pushes the next
                    // button to the right edge.
                    Spacer(Modifier.weight(1f))
                    FantasyButton(
                        text = getTranslation("view_league", "View league"),
                        containerColor = theme.colors.base.interactionCompl,
                        onClick = viewFullStandingClick
                    )
                    Spacer(Modifier.width(16.dp))
                }
            }
        }


    }
}

/**
 * Draws one member. The caller's modifier is applied before the size and background, so a click
 * handler from StandingCard covers the whole row, including its padding. IntrinsicSize.Max sizes
 * the Box to its content's intrinsic height, which gives the fillMaxHeight accent bar below a
 * definite height to match.
 */
@Composable
fun StandingItemRow(modifier: Modifier = Modifier, standingItem: MemberUiItem) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .then(
                if (standingItem.isSelf)
                    Modifier.background(theme.colors.elevation.elevation02, RectangleShape)
                else Modifier
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // Marks the current user's row with an elevation02 background and a 3dp bar in the
        // interaction colour. The Box draws the Row on top of the bar, and the Row's 16dp start
        // padding keeps the text clear of it.
        if (standingItem.isSelf) {
            Spacer(
                Modifier
                    .width(3.dp)
                    .fillMaxHeight()
                    .background(theme.colors.base.interaction, RectangleShape)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Row(
                modifier = Modifier.weight(0.6f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 3dp top padding shifts the rank down so it lines up better with the team
                    // name beside it.
                    Text(
                        modifier = Modifier.padding(top = 3.dp),
                        text = standingItem.rank,
                        style = theme.typography.xSM.copy(ColorTokens.primaryTextColor()))
                    Spacer(Modifier.height(6.dp))
                    // The trend icon is drawn only when trend is not null and getDrawableResId
                    // returns a resource. Otherwise the column shows just the rank and the 6dp
                    // spacer.
                    standingItem.trend?.getDrawableResId()?.let { trendIcon ->
                        Image(
                            painter = painterResource(trendIcon),
                            contentDescription = "Trend",
                            modifier = Modifier.size(12.dp)
                        )
                    }
                }
                // Padding of 8dp on every side gives this empty spacer a size of 16dp by 16dp, so
                // it separates the rank column from the names by 16dp.
                Spacer(Modifier.padding(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The team name is limited to one line and cut with an ellipsis. The user name
                    // below it has no line limit.
                    Text(
                        text = standingItem.teamName,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = CollectionStringUtils.valueTextStyle().copy(color = ColorTokens.primaryTextColor()))
                    Text(
                        text = standingItem.userName,
                        style = CollectionStringUtils.labelTextStyle().copy(color = ColorTokens.secondaryTextColor()))

                }
            }

            // The matchday points cell takes 0.2 of the width and is right-aligned, matching the
            // MD label. A top performer gets a 14dp crown and a 4dp gap before the points.
            Row(
                modifier = Modifier.weight(0.2f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                if (standingItem.isTopPerformer) {
                    Image(
                        painter = painterResource(id = R.drawable.weurofantasy_ic_crown),
                        contentDescription = "Top performer of matchday",
                        modifier = Modifier.size(14.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                }

                Text(
                    text = standingItem.mdPts,
                    style = CollectionStringUtils.valueTextStyle().copy(color = ColorTokens.primaryTextColor(), textAlign = TextAlign.Center))
            }
            // totPts can be null, and then the total cell is left out. The two remaining weighted
            // cells then share the row 75% to 25%, as the header does when it drops Total for mdId
            // 1.
            standingItem.totPts?.let {
                Text(
                    modifier = Modifier.weight(0.2f),
                    text = it,
                    style = CollectionStringUtils.valueTextStyle().copy(color = ColorTokens.primaryTextColor(), textAlign = TextAlign.End))
            }
        }
    }
}

/**
 * Shows a fixed English link text. The clickable modifier sits on the Text, not the Box, so only
 * the text's own bounds respond to taps. The two padding calls stack, giving 16dp on each side,
 * 16dp above and 20dp below.
 */
@Composable
fun ViewFullStandingRow(click: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "View full standings",
            modifier = Modifier
                .clickable(onClick = click),
            style = theme.typography.sB.copy(color = CollectionStringUtils.linkTextColor()))
    }
}
