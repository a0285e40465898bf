/*
 * Renders a prediction's points as text, with an optional booster icon, in three overloads. The
 * match-based overload shows a dash when no value exists. The third overload maps its arguments
 * onto the second, whose live state recolours the content and adds the Live underline. Live moves
 * a short segment back and forth across its width for as long as it is composed.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.util.pts
import com.bradara.calmetra.predictor.core.util.withJoker
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Points(
    match: MatchWithData,
    pointsValue: Int?,
    booster: Boolean,
    style: TextStyle = Theme.typography.XSB,
    color: Color = Theme.colors.neutral.text02
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null pointsValue short-circuits the whole chain, so the Text below shows a dash rather
        // than any number.
        val points = pointsValue?.withJoker(match, booster)?.pts()

        Text(
            text = points ?: "-",
            style = style.copy(color = color)
        )
        if (booster) {
            Icon(
                painterResource(R.drawable.gh_predictor_card_booster),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = color,
            )
        }
    }
}

@Composable
fun Points(
    points: Int,
    booster: Boolean = false,
    live: Boolean = false,
    style: TextStyle = Theme.typography.SM,
    color : Color = Theme.colors.neutral.text01
) {

    // The live state replaces the caller's colour with a 70% alpha support colour, used for both
    // the text and the booster icon.
    val contentColor = if (live) Theme.colors.support.support05.copy(alpha = 0.7f) else color
    Column(
        modifier = Modifier.height(IntrinsicSize.Max),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "${points.pts()}",
                style = style.copy(color = contentColor)
            )
            if (booster) {
                Icon(
                    painterResource(R.drawable.gh_predictor_card_booster),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = contentColor,
                )
            }
        }
        if (live) Live()
    }
}

@Composable
fun Points(
    points: Int,
    pointsValue: Int? = 0,
    booster: Boolean = false,
    style: TextStyle = Theme.typography.SM,
    color : Color = Theme.colors.neutral.text01
) {
    // The booster argument turns on the live underline, while the icon appears only when
    // pointsValue exceeds 1, with null counted as 0. For example, 2 shows the icon, but 1 or null
    // does not. Naming live also picks the second overload.
    Points(
        points = points.withJoker(pointsValue),
        booster = (pointsValue ?: 0) > 1,
        live = booster,
        style = style,
        color = color,
    )
}

@Composable
fun Live() {

    val color = Theme.colors.support.support05.copy(alpha = 0.7f)
    // Starts at 0, so on first composition the animation reads 0f, the effect flips the target to
    // 1 and the loop begins.
    var target by remember { mutableFloatStateOf(0f) }

    val animation by animateFloatAsState(
        targetValue = target,
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = 800,
            easing = CubicBezierEasing(0f, 0.3f, 0.7f, 1f),
        ),
    )

    // Reverse the animation each time it reaches either end
    LaunchedEffect(animation) {
        // The exact comparisons fire because the tween settles exactly on its target, and values
        // in between leave the target alone. Each leg runs 600ms after an 800ms delay.
        when (animation) {
            0f -> target = 1f
            1f -> target = 0f
        }
    }
    Canvas(
        modifier = Modifier
            .fillMaxWidth(1f)
            .size(1.5.dp)
            .clip(CircleShape)
    ) {

        val staticY = size.height / 2
        // Direction of travel: +1 while heading to 1, −1 while heading back to 0.
        val dynamicX = if (target == 1f) 1 else -1

        val start = size.width * animation
        // A triangle wave that peaks at 0.5 halfway through and falls to 0 at both ends.
        val endFloatValue =
            if (animation > 0.5f) 1f - animation else animation

        // With width 100: forward at 0.25 draws 25 to 50, forward at 0.75 draws 75 to 100, and
        // backward at 0.75 draws 75 to 50. The segment stays inside the canvas and shrinks to
        // nothing at each end.
        val end = size.width * dynamicX * endFloatValue + start

        // The stroke is as wide as the canvas is tall, so the segment fills the thin strip.
        drawLine(
            color = color,
            start = Offset(start, staticY),
            end = Offset(end, staticY),
            strokeWidth = size.height
        )
    }
}
