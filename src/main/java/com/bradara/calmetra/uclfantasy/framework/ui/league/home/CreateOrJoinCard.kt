/*
 * Renders a card with two equal tiles side by side, one inviting the user to join a league with a
 * code and one inviting them to create a league. Each tile is a CreateLeagueCard that shows a
 * title above a FantasyButton and forwards the button press to the lambda the caller passed in.
 * Every label comes from getTranslation, called with a key and an English default.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * The caller's modifier reaches only the outer Card, so sizing passed in from outside does not
 * change the tiles' own modifiers.
 */
@Composable
fun CreateOrJoinCard(
    modifier: Modifier = Modifier,
    joinLeagueClick: () -> Unit,
    createLeagueClick: () -> Unit
) {
    // Only the container colour is replaced, with a resource colour; the other CardDefaults
    // colours stay at their defaults.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors()
            .copy(containerColor = colorResource(id = R.color.uclfantasy_elevation01)),
    ) {
        // The row uses 12dp padding on every side and 12dp gaps between tiles, and centres the
        // tiles vertically.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 0.5 on each tile splits the width left after padding and spacing evenly:
            // a 300dp row leaves 300 - 24 - 12 = 264dp, so each tile gets 132dp. The "\n" in the
            // default title forces a line break.
            CreateLeagueCard(
                Modifier.weight(0.5f, fill = true),
                title = getTranslation(
                    "join_league_card_title", "Do you have a \nleague code?"
                ),
                buttonLabel = getTranslation("join_league_card_btn", "Join"),
                buttonClickCallback = joinLeagueClick
            )
            // This is the same tile as the one above, but it is wired to createLeagueClick
            // instead.
            CreateLeagueCard(
                Modifier.weight(0.5f, fill = true),
                title = getTranslation(
                    "create_league_card_title", "Looking to start a \nleague?"
                ),
                buttonLabel = getTranslation(
                    "create_league_card_btn",
                    "Create"
                ),
                buttonClickCallback = createLeagueClick
            )
        }
    }
}

/**
 * The caller's modifier comes first in the chain, so the Row weight it carries applies before the
 * tile's own size and background.
 */
@Composable
internal fun CreateLeagueCard(
    modifier: Modifier,
    title: String,
    buttonLabel: String,
    buttonClickCallback: () -> Unit
) {
    // The rounded 10dp shape shapes only the background fill; the children are not clipped.
    Column(
        modifier = modifier
            .size(120.dp)
            .background(colorResource(R.color.uclfantasy_elevation02), RoundedCornerShape(10.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed spacers give 20dp above the title and 16dp between the title and the button,
        // because the Column adds no spacing of its own.
        Spacer(Modifier.size(20.dp))
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = theme.typography.SM.copy(
                color = uclTheme.colors.neutral.text01
            ),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(16.dp))
        // The button fill is a neutral colour at 10% alpha, so the tile colour shows through it.
        FantasyButton(
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.uclfantasy_neutral_ui02)
                    .copy(alpha = 0.1f)
            ),
            text = buttonLabel,
            onClick = buttonClickCallback
        )
    }
}

/**
 * This IDE preview passes no-op click handlers.
 */
@Composable
@Preview
fun PreviewCreateOrJoinCard() {
    CreateOrJoinCard(joinLeagueClick = {}, createLeagueClick = {})
}
