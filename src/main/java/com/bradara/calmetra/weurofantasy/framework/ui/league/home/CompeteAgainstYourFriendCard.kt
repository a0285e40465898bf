/*
 * Renders a card that invites the user to create or join a league, and passes each button tap to a
 * callback from the caller. A vertical gradient sits behind a rounded fill and shows through only
 * as a thin top stroke. Inside it, a column stacks a localized title, a description and a row of
 * two buttons. Each text comes from getTranslation with an English fallback and is styled from
 * getTheme typography and ColorTokens. The card holds no state, and the preview renders it with
 * no-op callbacks.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.getTheme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation

/**
 * The caller's modifier is applied only to the outer Card; every inner layout starts from a fresh
 * Modifier.
 */
@Composable
fun CompeteAgainstYourFriendCard(
    modifier: Modifier = Modifier,
    createLeagueClick: () -> Unit,
    joinLeagueClick: () -> Unit,
) {
    Card(modifier = modifier) {
        // The first colour is listed twice, so with evenly spaced stops (0, 0.5, 1) it fills the
        // top half and blends into the third colour over the bottom half.
        Box(
            modifier = Modifier.background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFFF9E33),
                        Color(0xFFFF9E33),
                        Color(0xFF3B2359),
                    )
                )
            )
        ) {
            // Modifier order matters here. The 2.dp top padding comes before the background, so a
            // 2.dp strip of the Box's gradient stays uncovered above the rounded fill. The later
            // 20.dp padding only insets the content within that fill.
            Column(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(top = 2.dp) // top stroke color
                    .background(
                        colorResource(id = R.color.weurofantasy_primary01),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 20.dp),
            ) {
                // The title uses the LM style, and copy overrides only its colour.
                Text(
                    text = getTranslation(
                        schemaKey = "competeLeagueTitle",
                        defaultTranslation = "Compete against your friends"
                    ),
                    style = getTheme().typography.LM.copy(
                        color = ColorTokens.titleColor(),
                    )
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The fallback text has explicit line breaks, so it breaks at those points; a
                // translation fetched by key may break differently.
                Text(
                    text = getTranslation(
                        schemaKey = "competeLeagueDesc",
                        defaultTranslation = "You aren’t in any private leagues yet. \nCreate or join one to battle it out on Europe’s \n" +
                                "biggest stage!"
                    ),
                    style = getTheme().typography.SM.copy(
                        color = ColorTokens.descriptionColor(),
                        letterSpacing = 0.5.sp
                    ),
                    modifier = Modifier.padding(top = 1.dp, bottom = 1.dp)
                )

                Spacer(modifier = Modifier.height(28.dp))

                // The buttons are spaced 12.dp apart and top-aligned, so a taller button does not
                // shift the other one.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons use the same colour resource; they differ only in label and
                    // callback.
                    FantasyButton(
                        text = getTranslation(
                            schemaKey = "card_btn_create_league",
                            defaultTranslation = "Create a league"
                        ),
                        color = colorResource(id = R.color.weurofantasy_interactionCompl),
                        onClick = createLeagueClick
                    )

                    FantasyButton(
                        text = getTranslation(
                            schemaKey = "card_btn_join_league",
                            defaultTranslation = "Join a league"
                        ),
                        color = colorResource(id = R.color.weurofantasy_interactionCompl),
                        onClick = joinLeagueClick
                    )
                }
            }
        }
    }
}

/**
 * The preview uses the default Modifier and empty lambdas, so the buttons do nothing when tapped.
 */
@Preview
@Composable
fun PreviewCompeteAgainstYourFriendCard() {
    CompeteAgainstYourFriendCard(
        createLeagueClick = {},
        joinLeagueClick = {}
    )
}
