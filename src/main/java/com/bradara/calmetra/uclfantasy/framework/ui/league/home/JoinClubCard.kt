/*
 * Renders a card that invites the user to join a club league. The card holds a header with a close
 * action, a scrolling strip of club logos, a description, and a dropdown of club names beside a
 * Join button. JoinClubCard keeps the chosen team in saveable state. The dropdown writes that
 * state by index into clubList.teams, and the Join button stays disabled until the state is set.
 * Closing and joining are passed to the caller's callbacks. The preview draws the card with an
 * empty team list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.material.ButtonDefaults
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.DropDownItem
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.uclfantasy.framework.ui.splash.CustomDropdownMenu
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Both callbacks default to empty lambdas, so the card renders and reacts to taps even when the
 * caller does not handle closing or joining.
 */
@Composable
fun JoinClubCard(
    modifier: Modifier = Modifier,
    clubList: LeagueUiItem.ClubList,
    onCloseClick: () -> Unit = {},
    // selected clubId
    onJoinClick: (String) -> Unit = {}
) {
    // The state starts as null and stays null until the user picks a club from the dropdown. While
    // it is null, the Join button is disabled and no title is passed to the dropdown.
    // rememberSaveable with a fixed key keeps the choice across recompositions, not only while the
    // card stays on screen.
    val selectedTeam = rememberSaveable(key = "selected_team") { mutableStateOf<Team?>(null) }
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.uclfantasy_elevation01)
        ),
    ) {
        Column {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take all the width the close button leaves free. This
                // pushes the 24dp close icon against the row's 12dp end padding.
                Text(
                    modifier = Modifier.weight(1f),
                    text = getTranslation("lgPublicClubHeader", "Join a club league"),
                    style = theme.typography.LB.copy(
                        color = uclTheme.colors.neutral.text01,
                        fontWeight = FontWeight(600)
                    )
                )
                ActionIconButton(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Default.Close,
                    tint = colorResource(id = R.color.uclfantasy_ui04_on_light),
                ) { onCloseClick() }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The strip is fixed at 68dp and centres its items vertically. Each 40dp logo
            // therefore gets 14dp above and 14dp below. The 20dp content padding matches the
            // horizontal inset of the text and the controls further down.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(
                        colorResource(R.color.uclfantasy_elevation02),
                        RectangleShape
                    ),
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The strip shows one logo per team, in the order of clubList.teams, and uses the
                // team's webName as the accessibility description. With an empty list the strip
                // stays as an empty 68dp band.
                items(clubList.teams) { team ->
                    Image(
                        painter = rememberSafeAsyncImagePainter(
                            model = team.logoUrl
                        ),
                        contentDescription = team.webName,
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = getTranslation(
                    "lgPublicClubDesc",
                    "Compete against fans from the UEFA Champions League club of your choice"
                ),
                style = theme.typography.SB.copy(
                    color = uclTheme.colors.neutral.text02,
                    fontWeight = FontWeight(600)
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The shape is remembered so that background, border and clip share one instance
                // across recompositions. This keeps the drawn border and the clipped content on
                // the same 10dp corners.
                val shape = remember { RoundedCornerShape(10.dp) }
                // onSelected turns the picked index straight back into clubList.teams[index]. This
                // works because the item list below is built from the same list in the same order.
                // For example, picking the third name stores teams[2].
                CustomDropdownMenu(
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f)
                        .background(theme.colors.elevation.elevation02, shape)
                        .border(1.dp, theme.colors.neutral.ui01, shape)
                        .clip(shape),
                    list = remember(clubList.teams) {
                        // The remember is keyed on clubList.teams, so the names are rebuilt only
                        // when the team list changes. Each item is created with false as its
                        // second argument.
                        clubList.teams.map { DropDownItem(it.webName, false) }
                    },
                    selectedTitle = selectedTeam.value?.webName,
                    selectedContent = { SelectTeamLabel() },
                    indicator = { TrendIndicator(it) },
                    widthFraction = 1f,
                    menuHeight = 350.dp,
                    onSelected = { index -> selectedTeam.value = clubList.teams[index] },
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The button is enabled only once a team is set, so a click sends the chosen
                // team's id converted to a String. The colours come from the Material
                // ButtonDefaults, not the Material3 ones used elsewhere in the card.
                FantasyButton(
                    modifier = Modifier.height(40.dp),
                    enabled = selectedTeam.value != null,
                    text = getTranslation("lgClubSelectJoinBtn", "Join"),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.uclfantasy_interactionCompl))
                ) { onJoinClick(selectedTeam.value?.id.toString()) }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Preview
@Composable
fun PreviewJoinClubCard() {
    // With no teams, the logo strip and the dropdown are empty. Nothing can be selected, so the
    // preview always shows the Join button disabled.
    JoinClubCard(clubList = LeagueUiItem.ClubList(teams = listOf()))
}
