/*
 * Shows a two-column radio picker for which of two team ids scored. The caller owns the selection:
 * this only reads selectedTeamId and reports taps through onScoringTeamSelected, so the caller
 * must pass the chosen id back for the highlight to move.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TeamScoringSection(homeTeamId: String?,
                       awayTeamId: String?,
                       selectedTeamId: String?,
                       onScoringTeamSelected: (team: String) -> Unit) {

    // Any state remembered inside this block is dropped and rebuilt whenever the selected id
    // changes.
    key(selectedTeamId) {
        // Nothing is shown until both teams are known
        if (!homeTeamId.isNullOrEmpty() && !awayTeamId.isNullOrEmpty()) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                val (homeColumn, awayColumn) = createRefs()

                Column(modifier = Modifier.constrainAs(homeColumn) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Each column's facing edge is linked to the other, so the two columns share
                    // the width, with a 10dp gap between them.
                    end.linkTo(awayColumn.start, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                    ) {
                        // The isNullOrEmpty check above lets the nullable id be passed as a
                        // non-null String. A tap reports the id but does not change the selection
                        // here.
                        RadioOption(selected = selectedTeamId == homeTeamId, onClick = { onScoringTeamSelected(homeTeamId) })
                        // The chosen side shows text01 at full strength and the other at 30%
                        // alpha. If both ids are equal, both sides show as chosen.
                        Text("Home team", modifier = Modifier.fillMaxWidth(), color = if (selectedTeamId == homeTeamId) UefaTheme.colors.neutral.text01 else UefaTheme.colors.neutral.text01.copy(alpha = 0.3f))
                    }

                Column(modifier = Modifier.constrainAs(awayColumn) {
                    start.linkTo(homeColumn.end)
                    top.linkTo(parent.top)
                    // The 10dp end margin keeps the away column that far from the right edge.
                    end.linkTo(parent.end, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    RadioOption(selected = selectedTeamId == awayTeamId, onClick = { onScoringTeamSelected(awayTeamId) })
                    Text("Away team", modifier = Modifier.fillMaxWidth(), color = if (selectedTeamId == awayTeamId) UefaTheme.colors.neutral.text01 else UefaTheme.colors.neutral.text01.copy(alpha = 0.3f))
                }
            }
        }
    }
}
