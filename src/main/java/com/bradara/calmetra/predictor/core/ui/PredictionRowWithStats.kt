/*
 * Renders one friend's prediction as a 48dp row: a label, the score or a fallback text, and, for
 * matches already played with known points, a tappable points cell that loads and toggles a score
 * breakdown below the row. Two remembered states drive it. A loading flag swaps the arrow for a
 * spinner while the view model fetches. The breakdown list decides, by being empty or not, both
 * the arrow direction and whether the animated panel is shown. The panel lists items with positive
 * points and, for booster matches, a highlighted booster row.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.ScoresItem
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Must be called inside a Column, since it emits the header row and the animated panel as
 * siblings. The ColumnScope receiver also makes the AnimatedVisibility below resolve to its
 * ColumnScope overload. When callBack is given, the label takes the interaction colour.
 */
@Composable
fun ColumnScope.PredictionRowWithStats(
    text: String,
    score: String?,
    points: Int?,
    boosterMatch: Boolean,
    boosterLabel: String,
    matchWinner: Int?,
    screen: Screen,
    eventExpand: Event,
    eventCollapse: Event,
    viewModel: FriendsPredictionsViewModel,
    isMatchInTheFuture: Boolean,
    isPredictionEmpty: Boolean,
    callBack: (() -> Unit)? = null
) {

    val api = LocalRepositories.current.api
    val trackingData = trackingData()
    val resources = LocalResources.current
    // True only while a breakdown request is in flight. It is set before the view model call and
    // cleared in the result handler whether or not data came back.
    val isExpanded = remember { mutableStateOf(false) }
    // An empty list means collapsed. Both states are remembered without keys, so they persist
    // across recompositions even when the arguments change.
    val breakDown = remember { mutableStateOf(emptyList<ScoresItem>()) }

    Row(modifier = Modifier.height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickableThemed(onClick = callBack),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                style = Theme.typography.SR.copy(
                    color = if (callBack != null) Theme.colors.base.interaction else Color.Unspecified
                )
            )
        }

        // A non-null score uses MB style. Without one, a future match shows the no-prediction text
        // and a past match the not-predicted text, both in SR.
        Text(
            text = if (score != null) {
                // The score is masked unless it may be shown
                if (isPredictionEmpty) score else "? - ?"
            } else if (isMatchInTheFuture) stringResource(R.string.gh_predictor_match_friends_no_prediction)
            else stringResource(R.string.gh_predictor_match_friends_not_predicted),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = if (score != null) Theme.typography.MB else Theme.typography.SR
        )

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The divider and points cell appear only for past matches that have points. Otherwise
            // this weighted Row stays empty, matching the weighted label box so the score text
            // stays centred.
            if (!isMatchInTheFuture && points != null) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(Theme.colors.neutral.ui02)
                )
                // Tapping is enabled only when points are positive and matchWinner is known. For
                // example, points 3 with matchWinner 7 can open the breakdown, while points 0
                // cannot.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .clickableThemed(enabled = points > 0 && matchWinner != null, onClick = {
                            fun handleBreakDownClick(data: List<ScoresItem>?) {
                                // A null result leaves the list empty, so the panel stays closed
                                // and only the spinner stops.
                                if (data != null) {
                                    Framework.trackEvent(trackingData, screen, eventExpand)
                                    breakDown.value = data
                                }
                                isExpanded.value = false
                            }
                            if (breakDown.value.isNotEmpty()) {
                                // A loaded list means the panel is open, so this tap collapses it
                                // without another request.
                                Framework.trackEvent(trackingData, screen, eventCollapse)
                                breakDown.value = emptyList()
                            } else if (matchWinner != null) {
                                // Set before the request so the spinner replaces the arrow until
                                // handleBreakDownClick runs.
                                isExpanded.value = true
                                viewModel.getBreakdown(api, matchWinner, ::handleBreakDownClick)
                            }
                        })
                        .fillMaxHeight()
                        .widthIn(min = 96.dp)
                        .padding(horizontal = 12.dp)
                ) {
                    // The count is followed by the plural form chosen for it; points 1 gives "1 "
                    // plus the singular form.
                    Text(
                        text = "$points ${resources.getQuantityString(R.plurals.gh_predictor_pts, points)}",
                        style = Theme.typography.SM.copy(
                            color = if (points > 0) Theme.colors.base.interaction else Color.Unspecified
                        )
                    )
                    if (points > 0) {
                        if (isExpanded.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = Theme.colors.base.interaction,
                                strokeWidth = 2.dp
                            )
                        } else {
                            // The arrow turns to 90 degrees while the breakdown is open and to 270
                            // degrees while it is closed.
                            Icon(
                                painter = painterResource(R.drawable.gh_predictor_ic_arrow),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp).rotate(if (breakDown.value.isNotEmpty()) 90f else 270f),
                                tint = Theme.colors.base.interaction
                            )
                        }
                    }
                }
            }
        }
    }

    // Visibility follows only the list contents. The panel opens once a non-empty result arrives
    // and hides as soon as a collapse clears it.
    AnimatedVisibility(
        visible = breakDown.value.isNotEmpty(),
        enter = fadeIn() + expandVertically(),
        exit = shrinkVertically() + fadeOut(),
        label = "predictionAnimation"
    ) {
        HorizontalDivider(modifier = Modifier.padding(end = 96.dp), color = Theme.colors.neutral.ui02)
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        ) {
            // Items with zero or negative points are skipped, and winnerFact is passed as the grey
            // suffix text.
            breakDown.value.forEach { row ->
                if (row.points > 0)
                    BreakDownRow(row.name, row.winnerFact,
                        "${row.points} ${resources.getQuantityString(R.plurals.gh_predictor_pts, row.points)}")
            }
            // The booster row uses boosterLabel both inside the formatted title and as its
            // right-hand value.
            if (boosterMatch)
                BreakDownRow(stringResource(R.string.gh_predictor_match_booster_played, boosterLabel),
                    points = boosterLabel, highlight = true)
        }

    }
}

/**
 * Draws one 48dp breakdown line, with a title and optional suffix on the left and a value column
 * of at least 96dp on the right. Highlighted rows use the booster complement colour over a booster
 * background.
 */
@Composable
private fun BreakDownRow(
    text: String, date: String? = null, points: String,
    highlight: Boolean = false
    ) {
    // 0 means the theme has no booster background drawable
    val bgBooster = themeDrawables().bgBooster
    // A highlighted row gets the solid booster colour only when the theme has no booster drawable.
    // All other rows stay transparent.
    val rowModifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .background(if (highlight && bgBooster == 0) Theme.colors.custom().booster else Color.Transparent)
    Box(modifier = rowModifier) {
        // When a drawable is available, a highlighted row draws it cropped to fill the row behind
        // the text instead of the solid colour.
        if (bgBooster != 0 && highlight) {
            Image(
                painter = painterResource(bgBooster),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxSize()) {
            Text(
                text = buildAnnotatedString {
                    append(text)
                    // The suffix follows two spaces and is styled with SB in text02, overriding
                    // the title style for that span only.
                    if (date != null)
                        withStyle(style = Theme.typography.SB.copy(color = Theme.colors.neutral.text02).toSpanStyle()) {
                            append("\u0020\u0020$date")
                        }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                style = if (highlight) Theme.typography.SB.copy(color = Theme.colors.custom().boosterCompl)
                 else Theme.typography.SR.copy(color = Theme.colors.neutral.text01)
            )
            // Uses the same minimum width and padding as the points cell in the header row, so
            // values line up in one column.
            Text(
                text = points,
                modifier = Modifier
                    .widthIn(min = 96.dp)
                    .padding(horizontal = 12.dp),
                style = Theme.typography.SB.copy(
                    color = if (highlight) Theme.colors.custom().boosterCompl else Theme.colors.neutral.text01
                )
            )
        }
    }
}
