/*
 * Plays a long-press haptic, then shows a snackbar with the prediction message, or a
 * predicted-match string resource when the message is null.
 */
package com.bradara.calmetra.predictor.core

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

suspend fun showTooltipMessage(
    hapticFeedback: HapticFeedback,
    tooltipState: SnackbarHostState,
    predictionMessage: String?,
    resources: Resources
) {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    // showSnackbar suspends until the snackbar is dismissed, so the caller stays suspended that
    // long.
    tooltipState.showSnackbar(
        predictionMessage ?: resources.getString(R.string.gh_predictor_match_predicted),
    )

}
