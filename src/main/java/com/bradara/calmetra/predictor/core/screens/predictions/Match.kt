/*
 * Shows one match either as the advanced or the basic layout, and formats the snackbar messages
 * shown as tooltips. Match chooses the layout from isAdvanced and passes its callbacks and flags
 * on. Only the advanced layout uses otherMatch, banner, focusTrigger, predictSecondary and
 * predictNextMatch. asTooltipError marks a message with a "|error" suffix, and Tooltip reads that
 * suffix back to pick the error colours.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.predictions.match.Advanced
import com.bradara.calmetra.predictor.core.screens.predictions.match.Basic
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Match(
  day: MatchDay?,
  match: MatchWithData,
  otherMatch: MatchWithData? = null,
  predict: (Int, Int) -> Unit,
  predictSecondary: (PredictionStruct, String?, Int?) -> Unit,
  openBooster: (() -> Unit)?,
  openFormGuide: () -> Unit,
  openPrediction: (PredictionStruct) -> Unit,
  openSecondaryPrediction: (PredictionStruct) -> Unit,
  openFriendsPrediction: () -> Unit,
  openScoresBreakdown: (PredictionStruct?) -> Unit,
  predictNextMatch: (Int) -> Unit,
  isAdvanced: Boolean = false,
  isHighlighted: Boolean = false,
  isGameStarted: Boolean = false,
  isNextPredictionQuarterFinal: Boolean = false,
  banner: Banner? = null,
  focusTrigger: Boolean = false,
  state: SnackbarHostState? = remember { SnackbarHostState() },
) {
  // When state is null, the advanced layout still gets a SnackbarHostState remembered here, while
  // the basic layout receives the null as passed.
  if (isAdvanced) {
    Advanced(
      openedMatchday = day,
      match = match,
      nextMatchWithData = otherMatch,
      predict = predict,
      predictSecondary = predictSecondary,
      openBooster = openBooster,
      openFormGuide = openFormGuide,
      openPrediction = openPrediction,
      openSecondaryPrediction = openSecondaryPrediction,
      openFriendsPrediction = openFriendsPrediction,
      openScoresBreakdown = openScoresBreakdown,
      predictNextMatch = predictNextMatch,
      isHighlighted = isHighlighted,
      isGameStarted = isGameStarted,
      isNextPredictionQuarterFinal = isNextPredictionQuarterFinal,
      nextMatchBanner = banner,
      focusTrigger = focusTrigger,
      snackBarHostState = state ?: remember { SnackbarHostState() },
    )
  } else {
    // The basic layout takes a no-argument breakdown callback, so the wrapper always calls
    // openScoresBreakdown with null. Keying remember on the callback keeps the same wrapper across
    // recompositions until a different callback arrives.
    Basic(
      day = day,
      match = match,
      predict = predict,
      openBooster = openBooster,
      openFormGuide = openFormGuide,
      openPrediction = openPrediction,
      openSecondaryPrediction = openSecondaryPrediction,
      openFriendsPrediction = openFriendsPrediction,
      openScoresBreakdown = remember(openScoresBreakdown) { { openScoresBreakdown(null) } },
      isHighlighted = isHighlighted,
      isGameStarted = isGameStarted,
      state = state,
    )
  }
}

@Composable
fun Tooltip(data: SnackbarData) {
  // Message is "<text>" or "<text>|error"
  val message = data.visuals.message.split("|")
  // Only the second part of the split is checked: "Saved|error" shows "Saved" with error colours,
  // while "Saved" shows with the normal interaction colours.
  val isError = message.getOrNull(1) == "error"
  Text(
    message[0],
    modifier =
      Modifier.background(
          color = if (isError) Theme.colors.support.support04 else Theme.colors.base.interaction,
          shape = CircleShape,
        )
        .padding(horizontal = 16.dp, vertical = 6.dp),
    style = Theme.typography.XSM.copy(color = if (isError) Theme.colors.neutral.text01 else Theme.colors.base.interactionCompl),
  )
}

/**
 * A null value falls back to defaultError, and an empty result yields null. For example, (null,
 * "Failed") gives "Failed|error", and ("", "Failed") gives null, because an empty string is not
 * null and so is not replaced.
 */
fun asTooltipError(value: String?, defaultError: String): String? =
  (value ?: defaultError).takeIf { it.isNotEmpty() }?.plus("|error")
