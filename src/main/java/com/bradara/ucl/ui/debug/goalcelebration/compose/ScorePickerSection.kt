/*
 * Renders a debug control for stepping two nullable scores up and down, with home and away columns
 * side by side. Each column has a plus button, the current value and a minus button, and the
 * buttons come from ScoreAdjustButton. The composable keeps no state of its own: each press hands
 * the new value to the caller's callback. The shown numbers change only when the caller recomposes
 * with new scores.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Sizes to its content and uses the brand interaction colour. No enabled argument is passed, so
 * the button keeps Button's default enabled state.
 */
@Composable
fun ScoreAdjustButton(text: String, onClick: () -> Unit) {
    Button(
        modifier = Modifier.wrapContentSize(),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = UefaTheme.colors.brand.interaction,
            disabledBackgroundColor = UefaTheme.colors.neutral.ui02,
        ),
    ) {
        Text(text = text)
    }
}

@Composable
fun ScorePicker(
    homeScore: Int?,
    awayScore: Int?,
    onHomeScoreUpdate: (Int) -> Unit,
    onAwayScoreUpdate: (Int) -> Unit,
) {
    key(homeScore, homeScore) {
        // Nothing is drawn unless both scores are non-null; if either is null the picker renders
        // empty.
        if (homeScore != null && awayScore != null) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ScoreAdjustButton("+") {
                        // The callback gets the value captured at this composition plus one, so a
                        // shown 2 sends 3.
                        onHomeScoreUpdate(homeScore + 1)
                    }
                    Text(text = "$homeScore", color = Color.Red)
                    ScoreAdjustButton("-") {
                        // No lower bound is applied here, so a home score of 0 sends -1 to the
                        // callback.
                        onHomeScoreUpdate(homeScore - 1)
                    }
                }

                // Keeps a fixed 20 dp gap between the home and away columns.
                Spacer(
                    modifier = Modifier
                        .width(20.dp),
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Mirrors the home column, but is driven by awayScore and onAwayScoreUpdate.
                    ScoreAdjustButton("+") {
                        onAwayScoreUpdate(awayScore + 1)
                    }
                    Text(text = "$awayScore", color = Color.Red)
                    ScoreAdjustButton("-") {
                        onAwayScoreUpdate(awayScore - 1)
                    }
                }
            }
        }
    }
}
