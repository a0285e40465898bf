/*
 * Draws a tappable summary bar for a list of secondary predictions. It counts the entries still
 * lacking a prediction and checks whether any player prediction needs attention. From those it
 * picks a label: booster-active, all-ready, or a plural count of what is left. Every icon and the
 * label share one tint. Booster mode adds a filled icon at each end and a booster background, and
 * the optional arrow turns as `isExpanded` changes.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SecondaryPredictable(
    secondaries: List<PredictionStruct>,
    isBooster: Boolean,
    isExpanded: Boolean = false,
    boosterName: String = "",
    showArrow: Boolean = true,
    onClick: () -> Unit
) {
    val resources = LocalResources.current
    // The arrow turns toward 90 degrees when expanded and 270 when collapsed, so toggling
    // `isExpanded` rotates it smoothly instead of snapping.
    val arrowRotation by animateFloatAsState(if (isExpanded) 90f else 270f)

    // A single tint is used for every icon and the label, so booster mode recolors all content
    // together.
    val privateColor = if (isBooster) Theme.colors.custom().boosterCompl else Theme.colors.neutral.text02
    // This is true if any player-category entry has a prediction whose player requires attention.
    // Entries with no prediction or no player count as false because of the `== true` check.
    val needPlayerTeam = secondaries.any { (it.type.type.category == PredictionType.Category.PLAYER
            && it.prediction?.player?.requiresAttention() == true) }
    // Only entries with a null prediction are counted, so 5 entries with 2 unpredicted give 2.
    val count = secondaries.count { it.prediction == null }

    // The label is chosen in order. A booster with an empty list shows the booster-active text
    // with `boosterName`. Otherwise a count of 0, including an empty non-booster list, shows the
    // ready text. Anything else uses the plural with `count` as both quantity and argument, so 3
    // gives the form for 3 with 3 inserted.
    Secondary(
        text = {
            if (isBooster) {
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_ic_booster_filled),
                    contentDescription = null,
                    tint = privateColor
                )
                // This weighted spacer pairs with the one after the arrow. Together they split the
                // leftover space so the middle content sits between the two booster icons.
                Spacer(Modifier.weight(1f))
            }
            if (needPlayerTeam) {
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_ic_toast_warn),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = privateColor
                )
                Spacer(Modifier.size(4.dp))
            }
            Text(
                if (secondaries.isEmpty() && isBooster)
                    stringResource(R.string.gh_predictor_match_booster_active, boosterName)
                else if (count == 0)
                    stringResource(R.string.gh_predictor_match_events_ready)
                else resources.getQuantityString(R.plurals.gh_predictor_match_events_left_predict, count, count),
                style = Theme.typography.SM.copy(color = privateColor)
            )
            if (showArrow) {
                Spacer(Modifier.size(4.dp))
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .rotate(arrowRotation),
                    tint = privateColor
                )
            }

            if (isBooster) {
                // This mirrors the leading weighted spacer. Remove both or neither, otherwise the
                // content shifts to one side.
                Spacer(Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_ic_booster_filled),
                    contentDescription = null,
                    tint = privateColor
                )
            }
        },
        backgroundColor = if (isBooster) Theme.colors.custom().booster else Color.Unspecified,
        onClick = onClick
    )
}
