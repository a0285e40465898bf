/*
 * Draws a card that invites the user to create or join a private league, with a title, a short
 * description and two buttons side by side. The card keeps no state of its own. Each button simply
 * calls the lambda the caller passed in, so the screen that hosts the card decides what happens.
 * Every visible string goes through getTranslation with a key and an English default.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Both click callbacks have no default, so every caller must supply them. The modifier is applied
 * only to the outer Card, not to the inner layout.
 */
@Composable
fun CompeteAgainstYourFriendCard(
    modifier: Modifier = Modifier,
    createLeagueClick: () -> Unit,
    joinLeagueClick: () -> Unit,
) {
    Card(
        modifier = modifier
    ) {
        // The outer Box paints a three-stop horizontal gradient. It shows only where the inner
        // Column leaves a gap, which gives the card a thin colored edge.
        Box(
            modifier = Modifier.background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF0232FF),
                        Color(0xFF00EEFF),
                        Color(0xFFFF6D4F)
                    )
                )
            )
        ) {
            // Modifier order matters here. The first padding(top = 1.dp) comes before background,
            // so the dark vertical gradient starts 1 dp lower and leaves a 1 dp strip of the outer
            // gradient along the top. Its 12 dp rounded shape also lets that gradient show at the
            // corners. The final 20 dp padding only insets the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF00057B),
                                Color(0xFF0929C9),
                            ),
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 20.dp)
            ) {
                // The title uses the LM style with the primary text color from the shared UCL
                // theme.
                Text(
                    text = getTranslation(
                        key = "competeLeagueTitle",
                        default = "Compete against your friends"
                    ),
                    style = uclTheme.typography.LM.copy(
                        color = uclTheme.colors.neutral.text01,
                    )
                )
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
                // The default text has hard \n line breaks, so its English wrapping is fixed. A
                // translated value may wrap differently. The 1 dp top and bottom padding adds to
                // the spacers around it.
                Text(
                    text = getTranslation(
                        key = "competeLeagueDesc",
                        default = "You aren\u2019t in any private leagues yet. \nCreate or join one to battle it out on Europe\u2019s \nbiggest stage!"
                    ),
                    modifier = Modifier
                        .padding(top = 1.dp, bottom = 1.dp),
                    style = uclTheme.typography.SM.copy(
                        color = uclTheme.colors.neutral.text02,
                        letterSpacing = 0.5.sp
                    ),
                )
                Spacer(
                    modifier = Modifier.height(28.dp)
                )
                // The buttons sit 12 dp apart. The Row has no fillMaxWidth, so it takes only the
                // width its two buttons need.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Both buttons use the same background color resource and differ only in label
                    // and callback.
                    FantasyButton(
                        text = getTranslation(
                            key = "card_btn_create_league",
                            default = "Create a league"
                        ),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.uclfantasy_interactionCompl)),
                        onClick = createLeagueClick
                    )

                    FantasyButton(
                        text = getTranslation(
                            key = "card_btn_join_league",
                            default = "Join a league"
                        ),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.uclfantasy_interactionCompl)),
                        onClick = joinLeagueClick
                    )

                }
            }
        }
    }
}

/**
 * The preview renders the card with no-op callbacks and the default modifier.
 */
@Preview
@Composable
fun PreviewCompeteAgainstYourFriendCard() {
    CompeteAgainstYourFriendCard(
        createLeagueClick = { },
        joinLeagueClick = { }
    )
}
