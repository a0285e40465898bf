/*
 * Draws a private-league card in Compose: the league name, a Rank/Total header row, one row per
 * member with dividers between rows, and action buttons. Leaderboard entries become MemberUiItem
 * through mapToMemberUiItem. The card gets those items in LeagueUiItem.PrivateLeague.memberUiItem
 * and hands each one to LeagueMemberItem. The header row and the member rows both split their
 * width 0.8/0.2 with the same 16dp padding, so the Total label lines up above each member's
 * points.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.Member
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.getDrawableResId
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.SharedPrivateLeaderboardDataProvider
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

private val DUMMY_MEMBER = Member(
    avatarId = null, currentGdPoints = "2", guid = "1", isAdmin = null, isLocked = null, leagueId = null, level = null,
    levelName = null, memberInfo = null, notation = null, overallPoint = null, rank = "10", teamName = "MyFantasy",
    totalMembers = null, trend = null, userId = null, userName = "sample-user", userTeamId = null, profilePicUrl = null
)

@Composable
fun LeagueMemberItem(
    member: MemberUiItem
) {
    // IntrinsicSize.Max sizes the Box to its tallest child's intrinsic height. That gives the
    // accent bar's fillMaxHeight a bounded height equal to the row, rather than whatever maximum
    // the parent allows. The darker background is added only for the current user's row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .then(
                if (member.isSelf) Modifier.background(
                    theme.colors.elevation.elevation02,
                    RectangleShape
                ) else Modifier
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // Accent bar marking the current user's row
        if (member.isSelf)
            // The bar is declared before the Row, so the Row draws over it. The Row's 16dp padding
            // keeps its content clear of the 3dp bar.
            Spacer(
                Modifier
                    .width(3.dp)
                    .fillMaxHeight()
                    .background(theme.colors.base.interaction, RectangleShape)
            )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Its 0.8 weight matches the Rank label's weight in
            // PrivateLeagueWithMemberListHeaderRow, which keeps the two rows' columns aligned.
            Row(
                modifier = Modifier
                    .weight(0.8f)
            ) {

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                    Text(
                        text = member.rank,
                        style = theme.typography.XSM.copy(color = uclTheme.colors.neutral.text01),
                        modifier = Modifier.padding(top = 3.dp)
                    )
                    Spacer(Modifier.height(6.dp))
                    // When trend is null, no icon is drawn, and the column holds only the rank and
                    // the 6dp gap.
                    member.trend?.let { trend ->
                        Image(
                            painter = painterResource(trend.getDrawableResId()),
                            contentDescription = "Trend",
                            modifier = Modifier.size(12.dp)
                        )
                    }
                }
                // padding(8.dp) on an empty Spacer applies to every side, so it takes a 16dp by
                // 16dp space between the rank column and the names.
                Spacer(modifier = Modifier.padding(8.dp))
                Column(verticalArrangement = Arrangement.Top) {
                    Text(
                        text = member.teamName,
                        style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text01),
                    )
                    Text(
                        text = member.userName,
                        style = uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text02),
                    )
                }


            }
            // totPts is null when mapToMemberUiItem got a gameday of 1 or less. The points Text is
            // then left out and the 0.8-weighted Row becomes the only weighted child. Because it
            // fills by default, it takes the whole remaining width.
            member.totPts?.let {
                Text(
                    text = it,
                    style = uclTheme.typography.MB.copy(
                        color = uclTheme.colors.neutral.text01,
                        textAlign = TextAlign.End
                    ),
                    modifier = Modifier
                        .weight(0.2f)
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewLeagueMemberItem() {
    // The arguments are positional, so they follow MemberUiItem's constructor order. Reordering
    // that constructor would move these values into other fields without any compile error as long
    // as the types still match.
    LeagueMemberItem(
        MemberUiItem(
            "",
            "",
            TrendEnum.NEUTRAL,
            "",
            "",
            "",
            "",
            true,
            false
        )
    )
}


@Composable
fun PrivateLeagueWithMemberListCard(
    modifier: Modifier = Modifier,
    isJoined: Boolean,
    privateLeague: LeagueUiItem.PrivateLeague,
    inviteFriendClick: () -> Unit,
    onCardClick: () -> Unit
) {
    Card(modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = theme.colors.elevation.elevation01),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // A null league name is shown as "-".
            Text(
                text =  privateLeague.leagueItem.leagueName ?: "-",
                style = theme.typography.LB.copy(color = uclTheme.colors.neutral.text01),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
            )
            PrivateLeagueWithMemberListHeaderRow()
            HorizontalDivider(color = theme.colors.neutral.ui01)
            // A divider goes only between members. With 3 members, dividers follow indices 0 and 1
            // but not the last row. An empty list shows the header and the divider below it, with
            // no rows.
            privateLeague.memberUiItem.forEachIndexed() { i,it ->
                LeagueMemberItem(it)
                if(i<privateLeague.memberUiItem.size-1)
                    HorizontalDivider(color = theme.colors.neutral.ui01)
            }
            Spacer(
                Modifier
                    .height(16.dp)
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start
            ) {

                // The invite button appears only when isJoined is false. The weighted Spacer after
                // it pushes "View league" to the end of the row either way.
                if (isJoined.not()) {
                    FantasyTextButton(
                        text = getTranslation("inviteFriends", "Invite friends"),
                        painter = painterResource(R.drawable.uclfantasy_ic_gaming_league_invite),
                        onClick = inviteFriendClick
                    )
                }
                Spacer(Modifier.weight(1f))
                // The whole card has no click handler, so opening the league goes only through
                // this button.
                FantasyButton(
                        text = getTranslation("view_league", "View league"),
                        colors = ButtonDefaults.buttonColors(backgroundColor = theme.colors.base.interactionCompl),
                        onClick = onCardClick
                    )
                }
            Spacer(Modifier.height(20.dp))
        }
    }
    }

/**
 * Its 16dp padding and 0.8/0.2 weights match the member rows in LeagueMemberItem. If one side
 * changes, the other must change too, or the Total label stops sitting over the points.
 */
@Composable
fun PrivateLeagueWithMemberListHeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = getTranslation("rank", "Rank"),
            style = uclTheme.typography.SR.copy(color = uclTheme.colors.neutral.text02),
            modifier = Modifier
                .weight(0.8f)
        )
        Text(
            text = getTranslation("total", "Total"),
            style = uclTheme.typography.SR.copy(
                color = uclTheme.colors.neutral.text02,
                textAlign = TextAlign.End
            ),
            modifier = Modifier
                .weight(0.2f)
        )
    }
}

@Preview
@Composable
fun PreviewPrivateLeagueCard1() {
    // Uses an empty member list and isJoined false, so the preview shows the name, header and
    // divider, the invite button and "View league".
    PrivateLeagueWithMemberListCard(
        isJoined = false,
        privateLeague = LeagueUiItem.PrivateLeague(leagueItem = PrivateLeagueItem(null, null, null, null, null, null, 0, null, "", null, null, null, null),
            memberUiItem = listOf()
        ),
        inviteFriendClick = {},
        onCardClick = {})
}

/**
 * Returns null when the entry has no guid, since no row can be built without one. In that case
 * rank, names and points are never read. checkTopPerformer lets the caller skip the top-performer
 * comparison, which otherwise reads the shared SharedPrivateLeaderboardDataProvider state.
 */
fun LeaderboardItem.mapToMemberUiItem(
    myGuid: String,
    gameday: Int,
    checkTopPerformer: Boolean
): MemberUiItem? {
    return this.guid?.let {
        // The trend string is parsed as an Int before toTrendEnum, so non-numeric text yields a
        // null trend and no icon. Empty or null gameday points become "-". Total points are null
        // at gameday 1 or lower, which hides the Total column. At gameday 2 an empty overallPoints
        // shows "-". isDisabled is true only for the exact trend string "-1". isSelf and
        // isTopPerformer compare the non-null guid, so a null topPerformer gives false.
        MemberUiItem(
            guid = it,
            rank = this.rank ?: "-",
            trend = this.trend?.toIntOrNull()?.toTrendEnum(),
            teamName = this.teamName ?: "",
            userName = this.fullName ?: "",
            mdPts = this.currentGamedayPoints?.takeIf { it.isNotEmpty() } ?: "-",
            totPts = if (gameday > 1) this.overallPoints?.takeIf { it.isNotEmpty() } ?: "-" else null,
            isSelf = this.guid == myGuid,
            isDisabled = this.trend == "-1",
            isTopPerformer = checkTopPerformer && this.guid == SharedPrivateLeaderboardDataProvider.topPerformer?.guid
        )
    }
}
