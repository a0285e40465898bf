/*
 * Renders the match-scores dialog body for one prediction and match. It observes the stored
 * predictions, the match summary and the per-category score rows as Compose state, so each
 * database emission recomposes the view. Score rows are split into a standard and a bonus group,
 * each ordered by sort. Each row is matched to its prediction by prediction type to decide whether
 * it is secondary, a player pick or PotM. Tapping a secondary row's cell stores that row in local
 * state, which opens an info dialog until dismissal clears it; the booster line and the total at
 * the bottom both read the same summary.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary
import com.bradara.calmetra.predictor.core.model.PredictionDataFull
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.ScoresItem
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.model.isFinal
import com.bradara.calmetra.predictor.core.model.isLive
import com.bradara.calmetra.predictor.core.screens.dialogs.MatchScoresData
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.Booster
import com.bradara.calmetra.predictor.core.ui.Dialog
import com.bradara.calmetra.predictor.core.ui.Draw
import com.bradara.calmetra.predictor.core.ui.DrawSize
import com.bradara.calmetra.predictor.core.ui.PointsBadge
import com.bradara.calmetra.predictor.core.ui.PotM
import com.bradara.calmetra.predictor.core.ui.PotMSize
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.Status
import com.bradara.calmetra.predictor.core.ui.StatusSize
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Shown in the empty cell of a secondary row with no pick, and returned by scoreValue for a
 * secondary PotM player pick.
 */
private val NO_VALUE = "-"

@Composable
fun Basic(data: MatchScoresData) {
    val repositories = LocalRepositories.current
    // Each flow starts from an empty list or null until the database emits, so the first frame can
    // render with no rows and no summary.
    val predictions by repositories.db.predictionData()
        .getForPrediction(data.predictionId).collectAsState(emptyList())
    val summary by repositories.db.matchScoresSummary()
        .getSummary(data.matchId).collectAsState(null)
    val scores by repositories.db.matchScores()
        .getMatchScores(data.matchId).collectAsState(emptyList())
    // Rows whose group is neither STANDARD nor BONUS are not shown anywhere in this view.
    val standard = scores.filter { it.group == ScoresItem.Group.STANDARD }.sortedBy { it.sort }
    val bonus = scores.filter { it.group == ScoresItem.Group.BONUS }.sortedBy { it.sort }
    // Holds the row whose info dialog is open; null means no dialog is shown.
    val clicked = remember { mutableStateOf<ScoresItem?>(null) }
    Column(modifier = Modifier.padding(bottom = 16.dp)) {
        Title()
        // Only the scoreline group passes showYou, so the column header label appears once, above
        // the first group.
        Group(
            R.string.gh_predictor_match_scores_scoreline, standard, predictions, summary.isFinal(),
            { clicked.value = it }, true
        )
        Group(
            R.string.gh_predictor_match_scores_bonus, bonus, predictions, summary.isFinal(),
            { clicked.value = it }
        )
        Spacer(modifier = Modifier.height(6.dp))
        Booster(summary)
        Total(summary)
    }
    // This sits outside the Column and draws nothing while clicked is null. Its close callback
    // resets clicked to null so a later tap can open it again.
    InfoDialog(clicked.value, predictions) { clicked.value = null }
}

@Composable
private fun Booster(summary: MatchScoresSummary?) {
    // Drawn only when the summary exists and joker is true, so a null summary hides the booster
    // line.
    if (summary?.joker == true) {
        Spacer(modifier = Modifier.height(4.dp))
        Booster(boosterLabel = summary.getBoosterLabel()) {
            // The same booster label is passed to Booster and also drawn as its 58dp right-aligned
            // content.
            Text(
                modifier = Modifier.width(58.dp),
                text = summary.getBoosterLabel(),
                style = Theme.typography.MB.copy(color = Theme.colors.custom().boosterCompl),
                textAlign = TextAlign.Right
            )
        }
    }
}

@Composable
private fun Group(
    @StringRes titleRes: Int,
    items: List<ScoresItem>,
    predictions: List<PredictionDataFull>,
    isFinal: Boolean,
    onItemClick: (ScoresItem) -> Unit,
    showYou: Boolean = false
) {
    // An empty group renders nothing, not even its title, so a match without bonus rows shows only
    // the scoreline section.
    if (items.isNotEmpty()) {
        // With showYou the end padding grows from 16dp to 72dp. The 16dp matches the row padding
        // in Item and the 56dp skips its points column, so the 56dp label lines up over each row's
        // answer box.
        Row(
            modifier = Modifier.padding(
                start = 16.dp, top = 22.dp, end = 16.dp + (if (showYou) 56.dp else 0.dp), bottom = 6.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(titleRes),
                style = Theme.typography.MB
            )
            if (showYou) {
                Text(
                    modifier = Modifier.width(56.dp),
                    text = stringResource(R.string.gh_predictor_match_scores_you),
                    style = Theme.typography.SB,
                    textAlign = TextAlign.Center
                )
            }
        }
        items.forEach {
            Item(it, predictions, isFinal, onItemClick)
        }
    }
}

@Composable
private fun InfoDialog(
    item: ScoresItem?,
    predictions: List<PredictionDataFull>,
    onCloseRequest: () -> Unit
) {
    if (item != null) {
        // A null or blank winner counts as no prediction, so only the no-prediction text is shown,
        // with no image or value.
        val hasPrediction = !item.winner.isNullOrBlank()
        // hasImage is true when winnerImage is null, and that case draws the Draw icon; a non-null
        // image is loaded at medium size instead.
        val hasImage = item.winnerImage == null
        // player is false when no prediction has the row's type, so the image is then shown
        // without the circular crop and border.
        val player = predictions.firstOrNull { it.data.type == item.predictionType }
            ?.data?.category == PredictionType.Category.PLAYER
        Dialog(onDismissRequest = onCloseRequest, title = item.name) {
            Text(
                text = stringResource(
                    if (hasPrediction) R.string.gh_predictor_secondary_predicted_info
                    else R.string.gh_predictor_match_no_prediction
                ),
                textAlign = TextAlign.Center,
                style = Theme.typography.MR
            )
            Spacer(modifier = Modifier.height(24.dp))
            if (hasPrediction) {
                if (hasImage) {
                    Draw(size = DrawSize.BIG)
                } else {
                    // The non-null assertion depends on the hasImage check above, which takes this
                    // branch only when winnerImage was non-null.
                    RemoteImage(url = item.winnerImage!!.medium, modifier = Modifier.height(68.dp)
                                                              .then(if (player) Modifier.clip(CircleShape)
                                                                  .border(
                                                                      width = 2.3.dp,
                                                                      color = Theme.colors.neutral.ui02,
                                                                      shape = CircleShape
                                                                  ) else Modifier))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Without an image scoreValue returns one of the placeholder strings; with an
                // image it returns the winner.
                Text(
                    text = scoreValue(item.winner, hasImage, player, false),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.SM
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

@Composable
private fun Item(
    item: ScoresItem,
    predictions: List<PredictionDataFull>,
    isFinal: Boolean,
    onItemClick: (ScoresItem) -> Unit
) {
    val resources = LocalResources.current
    // The first prediction whose type equals the row's predictionType drives all the flags below.
    // With no match, every flag is false and the row renders as primary.
    val predictionData = predictions.firstOrNull { it.data.type == item.predictionType }
    // A missing primary value counts as primary, because only an explicit false makes the row
    // secondary.
    val secondary = predictionData?.data?.primary == false
    val player = predictionData?.data?.category == PredictionType.Category.PLAYER
    val isPotm = predictionData?.isPotM() == true
    // Example: a secondary row whose winnerFactImage is null passes true to scoreValue, so the
    // name line shows a placeholder instead of winnerFact.
    val hasNoImage = secondary && item.winnerFactImage == null
    Column(modifier = Modifier.padding(vertical = 6.dp)) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name and value are joined by two spaces, and only the value takes the bold
            // weight of the SB style.
            Text(modifier = Modifier.weight(1f), text = buildAnnotatedString {
                append(item.name)
                append("  ")
                withStyle(style = SpanStyle(fontWeight = Theme.typography.SB.fontWeight)) {
                    append(scoreValue(item.winnerFact, hasNoImage, player, isPotm))
                }
            }, style = Theme.typography.SR)
            Box(
                modifier = Modifier.width(56.dp),
                contentAlignment = Alignment.Center
            ) {
                // Secondary rows show the user's pick in the 56dp box under the header label, and
                // each of its three forms opens the info dialog on tap. Primary rows show winner
                // as plain text with no click handler.
                if (secondary) {
                    if (item.winnerImage != null) {
                        RemoteImage(
                            url = item.winnerImage!!.small,
                            modifier = Modifier.height(24.dp)
                                .clickableThemed(false) { onItemClick(item) }
                                .then(
                                    if (player) Modifier.clip(CircleShape)
                                        .border(1.dp, Theme.colors.neutral.ui02, CircleShape)
                                    else Modifier
                                )
                        )
                    } else {
                        if (!item.winner.isNullOrBlank()) {
                            Draw(size = DrawSize.SMALL, onClick = { onItemClick(item) })
                        } else {
                            Box(
                                modifier = Modifier.height(24.dp)
                                    .clickableThemed(false) { onItemClick(item) },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = NO_VALUE, style = Theme.typography.SB
                                )
                            }
                        }
                    }
                    // A badge is overlaid only when the user made a pick. A PotM pick with points
                    // shows the PotM badge, while a PotM pick with zero points shows nothing until
                    // the match is final and then shows an incorrect Status. Non-PotM picks always
                    // show Status, marked correct when points > 0.
                    if (!item.winner.isNullOrBlank()) {
                        if (isPotm && item.points > 0) {
                            PotM(modifier = Modifier.offset(10.dp, 8.dp), size = PotMSize.XSMALL)
                        } else if (!isPotm || isFinal) {
                            Status(
                                modifier = Modifier.offset(10.dp, 8.dp),
                                isCorrect = item.points > 0,
                                size = StatusSize.SMALL
                            )
                        }
                    }
                } else {
                    Text(
                        text = item.winner ?: "",
                        style = Theme.typography.SB,
                    )
                }
            }
            // The plural form is chosen from points, so counts such as 0 and 1 can get different
            // unit words, with the number written in front.
            Text(
                modifier = Modifier.width(56.dp),
                text = "${item.points} ${
                    resources.getQuantityString(
                        R.plurals.gh_predictor_pts,
                        item.points
                    )
                }",
                style = Theme.typography.SB,
                textAlign = TextAlign.Right,
            )
        }
        // Rows without a description get no note line.
        item.description?.let { Note(it) }
    }
}

@Composable
private fun Note(string: String) {
    // The 128dp end padding equals the 16dp row padding plus the two 56dp columns in Item, so the
    // note wraps under the name column only.
    Text(
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 128.dp),
        text = string,
        style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02)
    )
}

// Secondary predictions without a picture show a placeholder text instead of the value.
@Composable
private fun scoreValue(
    value: String?,
    isSecondary: Boolean,
    isPlayer: Boolean,
    isPotm: Boolean
): String {
    // isSecondary receives the image-based flags from the callers, not the primary flag itself.
    // Example: with isSecondary and isPlayer true and isPotm false, it returns the no-scorer text.
    // With isPlayer false it returns the draw text whatever isPotm is. With isSecondary false it
    // returns value, or an empty string for null.
    return if (isSecondary) {
        if (isPlayer) {
            if (isPotm) NO_VALUE
            else stringResource(R.string.gh_predictor_secondary_no_scorer)
        } else {
            stringResource(R.string.gh_predictor_secondary_draw)
        }
    } else {
        value ?: ""
    }
}

@Composable
private fun Title() {
    Text(
        modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
        text = stringResource(R.string.gh_predictor_match_scores_title),
        style = Theme.typography.LM,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Total(summary: MatchScoresSummary?) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label switches to the live text whenever isLive() holds for the summary.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(
                if (summary.isLive()) R.string.gh_predictor_match_scores_live
                else R.string.gh_predictor_match_scores_total
            ),
            style = Theme.typography.MB
        )
        PointsBadge(
            points = (if (summary?.joker == true) summary.pointsWithJoker else summary?.points) ?: 0,
            null,
            highlighted = summary.isLive(),
            style = Theme.typography.SB,
            highlightedStyle = Theme.typography.SB
        )
    }
    // The live note goes through Note, so it shares the indentation and 128dp end margin of the
    // row descriptions.
    if (summary.isLive()) {
        Note(stringResource(R.string.gh_predictor_match_scores_live_note))
    }
}
