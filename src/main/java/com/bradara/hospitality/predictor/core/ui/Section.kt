/*
 * Lays out one match as a centered title above a row holding the home team, a score column and the
 * away team. The score column stacks two score inputs over a status badge. Both inputs get the
 * same conflict and focus flags and the same focusNext, and differ only in their backward action.
 * The caller owns each score's text and focus through its value, change callback and
 * FocusRequester.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match

@Composable
fun MatchSection(
    index: Int, match: Match, selectedIndex: Int, counts: Int, editable: Boolean,
    conflict: Boolean, focus: Boolean, focusPrev: () -> Unit, focusNext: () -> Unit,
    homeScore: TextFieldValue, onHomeScoreChange: (TextFieldValue) -> Unit,
    homeScoreFocusRequester: FocusRequester, awayScore: TextFieldValue,
    onAwayScoreChange: (TextFieldValue) -> Unit, awayScoreFocusRequester: FocusRequester
){
    // index goes straight to stringResource, so it must be a string resource id, not a position in
    // a list.
    Text(
        text = stringResource(index), modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        textAlign = TextAlign.Center,
        style = Theme.typography.LB.copy(color = Theme.colors.neutral.text01, fontWeight = FontWeight.Bold)
    )

    Row(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // TeamLabel gives its column weight 1f, so the home and away labels split the width left
        // after the score column equally.
        TeamLabel(match.homeTeam)

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                // The home input takes focusPrev unchanged as its backward action.
                Input(
                    homeScore, focusPrev, focusNext, onHomeScoreChange, homeScoreFocusRequester, conflict, focus
                )

                // remember is keyed on onHomeScoreChange and homeScoreFocusRequester, so this
                // lambda is rebuilt whenever either of them changes.
                Input(
                    awayScore,
                    remember(onHomeScoreChange, homeScoreFocusRequester) {
                        {
                            // Stepping back from the away score clears and focuses the home score
                            onHomeScoreChange(TextFieldValue(""))
                            homeScoreFocusRequester.requestFocus()
                        }
                    },
                    focusNext, onAwayScoreChange, awayScoreFocusRequester,
                    conflict, focus
                )
            }

            // The badge shows the two scores passed in (selectedIndex, counts) for the match status.
            statusBadge(homeScore = selectedIndex, awayScore = counts, largeFont = editable, status = match.status)
        }

        TeamLabel(match.awayTeam)
    }
}
