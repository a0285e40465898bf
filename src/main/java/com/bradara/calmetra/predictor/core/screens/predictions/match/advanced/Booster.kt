/*
 * Draws the bottom panel of a match prediction that either asks the user to finish the secondary
 * predictions or offers the booster and the next match. Booster counts the secondary predictions
 * that have no value. If any are missing, it shows a plural count, a hint, and a button that calls
 * scrollToMissing. Otherwise it shows a success icon, a status line, a booster button, and
 * optionally a button that opens the next match. All behaviour comes from the parameters; the
 * composable keeps no state of its own.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * A null onboostClick means no booster action is offered; the booster button is then drawn
 * disabled, whether the booster is active or not.
 */
@Composable
fun Booster(
    match: MatchWithData,
    nextMatchData: MatchWithData?,
    secondaries: List<PredictionStruct>,
    boosterActive: Boolean,
    isEvent: Boolean,
    onboostClick: (() -> Unit)?,
    scrollToMissing: () -> Unit,
    predictNextMatch: (Int) -> Unit,
) {
    // takeIf turns a zero count into null, so null stands for "all secondaries answered". For
    // example, three secondaries with one null prediction gives 1, while three filled ones give 0,
    // which becomes null.
    val missing =
        secondaries.count { it.prediction == null }.takeIf {
            it > 0
        } // Count of missing predictions.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier.heightIn(min = 230.dp),
    ) {
        // A non-null count has been through takeIf, so it is always at least 1 here.
        if (missing != null) {
            // Resources are read in composable scope because the plural text below comes from
            // getQuantityString rather than stringResource.
            val resources = LocalResources.current
            // weight(1f) gives this text block all the height the button leaves free. Together
            // with the 230dp minimum, this keeps the button at the bottom and centres the text
            // above it.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. For example, 2 picks the form for 2 and prints "2".
                val text =
                    resources.getQuantityString(
                        R.plurals.gh_predictor_match_events_missing,
                        missing,
                        missing,
                    )
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style = Theme.typography.MM.copy(color = Theme.colors.neutral.text02),
                )
                Text(
                    text = stringResource(id = R.string.gh_predictor_match_events_complete_text),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02),
                )
            }
            ButtonBorder(
                R.string.gh_predictor_match_events_complete,
                onClick = scrollToMissing,
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) {
                // Success container.
                Box(
                    modifier =
                        Modifier
                            .size(40.dp)
                            .background(Theme.colors.neutral.ui01, Theme.shapes.s),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.gh_predictor_ic_correct),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                }

                // Status text.
                val status =
                    when {
                        // The order of checks matters: an available next match wins, even when a
                        // booster action also exists.
                        nextMatchData != null -> R.string.gh_predictor_match_events_next_text
                        // The "missing booster" prompt appears only outside events and only while
                        // a booster action is available. Every other case falls through to the
                        // done text.
                        onboostClick != null && !isEvent ->
                            R.string.gh_predictor_match_events_missing_booster
                        else -> R.string.gh_predictor_match_events_done
                    }
                Text(
                    text = stringResource(id = status),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.MM.copy(color = Theme.colors.neutral.text02),
                )
            }

            // Booster button.
            val boostLabel = match.match.getBoosterLabel()
            // An active booster gets the solid button in the custom booster colours. It is still
            // disabled when no action is given.
            if (boosterActive) {
                ButtonSolid(
                    text = stringResource(id = R.string.gh_predictor_match_booster_active, boostLabel),
                    icon = R.drawable.gh_predictor_card_booster,
                    disabled = onboostClick == null, // No booster action - block.
                    containerColor = Theme.colors.custom().booster,
                    contentColor = Theme.colors.custom().boosterCompl,
                    onClick = { onboostClick?.invoke() },
                )
            } else {
                // The label is chosen as follows: no action gives "played", an event gives
                // "switch", and anything else gives "play". Each label is formatted with
                // boostLabel.
                val text = if (onboostClick == null) {
                    R.string.gh_predictor_match_booster_played
                } else {
                    val key =
                        if (isEvent) {
                            R.string.gh_predictor_match_booster_switch
                        } else {
                            R.string.gh_predictor_match_booster_play
                        }
                    key
                }
                ButtonBorder(
                    text = stringResource(id = text, boostLabel),
                    iconRes = R.drawable.gh_predictor_card_booster,
                    disabled = onboostClick == null, // No booster action - block.
                    onClick = { onboostClick?.invoke() },
                )
            }

            // Next match button.
            if (nextMatchData != null) {
                // Missing team names become empty strings in the label. The click passes the next
                // match's id to predictNextMatch.
                ButtonBorder(
                    text =
                        stringResource(
                            id = R.string.gh_predictor_match_events_next_button,
                            nextMatchData.homeTeam?.name ?: "",
                            nextMatchData.awayTeam?.name ?: "",
                        ),
                    onClick = {
                        predictNextMatch(nextMatchData.match.id)
                    },
                )
            }
        }
    }
}
