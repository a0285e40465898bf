/*
 * Draws a card for a league that the user can ignore, delete, rejoin or reactivate, built from one
 * LeagueUiItem.ReactivateOrRejoinLeague and four click callbacks. The card shows the league name
 * and message, a question-mark button whose balloon text depends on the item's isAdmin value, and
 * an action row that appears only when the item's flags ask for it. The composable only forwards
 * taps to the callbacks and keeps no state beyond the remembered tooltip text. A preview renders
 * the card with placeholder data.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * The caller owns every decision: the four show flags pick the buttons and each callback runs
 * unchanged on its tap, so this function holds no league logic.
 */
@Composable
fun LeagueRejoinReactivateCard(
    modifier: Modifier = Modifier,
    reactivateOrRejoinLeague: LeagueUiItem.ReactivateOrRejoinLeague,
    ignoreClick: () -> Unit,
    deleteClick: () -> Unit,
    reactivateClick: () -> Unit,
    rejoinClick: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxSize(),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.uclfantasy_elevation01)),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Only isAdmin equal to 1 picks the admin wording; any other value falls to the
            // non-admin text. getTranslation returns the default when the key has no translation.
            val tooltipText = when (reactivateOrRejoinLeague.privateLeagueItem.isAdmin) {
                1 -> getTranslation(key = "lgAdminTooltip", default = "You were the admin for this league last season")
                else -> getTranslation(key = "lgNonAdminTooltip", default = "You were part of this league last season")
            }
            // The AndroidView factory runs once, so its click listener would keep the first
            // tooltipText it saw; reading this State instead picks up text from later
            // recompositions.
            val currentTooltipText by rememberUpdatedState(tooltipText)
            // Question-mark button that shows the tooltip in a balloon
            AndroidView(
                factory = { context ->
                    ImageButton(context, null, com.bradara.euro2016.R.attr.actionOverflowButtonStyle).apply {
                        // Width and height both come from getPx(24), so the button is square.
                        layoutParams = ViewGroup.LayoutParams(getPx(24), getPx(24))
                        setImageResource(R.drawable.uclfantasy_ic_how_to_score_question_mark)

                        // The tooltip text is read when the button is tapped, so the balloon
                        // shows the text from the latest composition.
                        setOnClickListener {
                            // The balloon is anchored to the tapped button, 0.7 of the screen
                            // wide, as the league list's view holder shows it.
                            it.showFantasyBalloon(TooltipContent(currentTooltipText), 0.7f)
                        }
                    }
                },
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.TopEnd),
            )

            // The horizontal padding keeps the text and buttons off the card edges. The top-right
            // button sits in the Box outside this Column, so a long league name can run under it.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = reactivateOrRejoinLeague.leagueName,
                    style = theme.typography.LB.copy(
                        color = theme.colors.neutral.text01,
                        fontWeight = FontWeight.W600,
                    ),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // A null message shows a single dash so the line keeps its height.
                Text(
                    text = reactivateOrRejoinLeague.leagueMessage ?: "-",
                    style = theme.typography.SR.copy(
                        color = theme.colors.neutral.text02,
                    ),
                )

                // The whole row and its 28dp gap are skipped when all four flags are false,
                // leaving only the name, message and bottom spacer.
                if (reactivateOrRejoinLeague.showIgnoreButton || reactivateOrRejoinLeague.showDeleteButton || reactivateOrRejoinLeague.showRejoinButton || reactivateOrRejoinLeague.showReactivateButton) {
                    Spacer(modifier = Modifier.height(28.dp))

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Ignore and Delete share the left slot and only the first true branch is
                        // drawn, so with both flags set only Ignore appears.
                        when {
                            reactivateOrRejoinLeague.showIgnoreButton -> {
                                Text(
                                    modifier = Modifier.clickable { ignoreClick() },
                                    text = getTranslation(key = "ignore", default = "Ignore"),
                                    style = theme.typography.SM.copy(
                                        color = theme.colors.base.interaction,
                                    ),
                                )
                            }

                            // Delete's vertical padding is 2dp and its horizontal padding is zero,
                            // so it lines up with the text above.
                            reactivateOrRejoinLeague.showDeleteButton -> {
                                FantasyTextButton(
                                    text = getTranslation(
                                        key = "lgPrvLeagueDelete",
                                        default = "Delete",
                                    ),
                                    painter =
                                        painterResource(
                                            id = R.drawable.uclfantasy_ic_gaming_league_delete,
                                        ),
                                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 2.dp),
                                    onClick = deleteClick,
                                )
                            }
                        }

                        // The weighted spacer takes all free width, pushing the Rejoin or
                        // Reactivate button to the right edge even when the left slot is empty.
                        Spacer(modifier = Modifier.weight(1f))

                        // Rejoin takes priority: if both showRejoinButton and showReactivateButton
                        // are true, only Rejoin is shown and reactivateClick is never reachable.
                        if (reactivateOrRejoinLeague.showRejoinButton) {
                            FantasyButton(
                                text = getTranslation(
                                    key = "lgRejoin",
                                    default = "Rejoin",
                                ),
                                color = theme.colors.base.interactionCompl,
                                onClick = rejoinClick,
                            )
                        } else if (reactivateOrRejoinLeague.showReactivateButton) {
                            FantasyButton(
                                text = getTranslation(
                                    key = "lgReactive",
                                    default = "Reactivate",
                                ),
                                color = theme.colors.base.interactionCompl,
                                onClick = reactivateClick,
                            )
                        }
                    }
                }

                // This bottom gap is drawn in every case, so a card without actions still ends
                // with 20dp of padding.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Preview
@Composable
fun PreviewLeagueRejoinReactivateCard() {
    // The league and the strings are empty or null placeholders, so the preview shows the
    // non-admin tooltip text and a dash for the missing message.
    val sampleLeague =
        LeagueUiItem.ReactivateOrRejoinLeague(
            PrivateLeagueItem(null, null, null, null, null, null, 0, arrayListOf(), "", null, null, null, null),
            "",
            null,
            "",
            true,
            true,
            false,
            false,
        )

    // Every callback does nothing, so taps in the preview have no effect.
    LeagueRejoinReactivateCard(
        reactivateOrRejoinLeague = sampleLeague,
        ignoreClick = {},
        deleteClick = {},
        reactivateClick = {},
        rejoinClick = {},
    )
}
