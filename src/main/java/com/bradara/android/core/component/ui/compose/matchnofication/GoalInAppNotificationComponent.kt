/*
 * Shows a goal notification card while a caller-owned Boolean state is true, plays a long-press
 * haptic on each showing, and sets that state back to false after the short snackbar duration. The
 * caller decides when the card appears by setting the state to true. This composable reads the
 * state to draw the card and writes false to it when its timer ends. NotificationContent draws the
 * card: an asynchronously loaded scorer image, the built score line and an optional overall score
 * line. A tap calls the click action but does not itself hide the card.
 */
package com.bradara.android.core.component.ui.compose.matchnofication

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarDuration
import com.bradara.feature.core.panenka.compose.LocalTheme
import com.bradara.feature.core.panenka.compose.UefaTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun GoalInAppNotificationComponent(
    data: GoalInAppNotificationData,
    visible: MutableState<Boolean>,
    onClickAction: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Read during composition so the effect below can use it; composition locals cannot be read
    // inside the effect's coroutine.
    val hapticFeedback = LocalHapticFeedback.current
    // Reading visible.value here makes this composable recompose when it flips, which removes both
    // effects and the card together.
    if (visible.value) {
        NotificationContent(
            data = data,
            onClick = onClickAction
        )
        // Runs once each time the notification enters composition, so once per showing.
        LaunchedEffect(Unit) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    if (visible.value) {
        // Hides the notification again after the short snackbar duration
        LaunchedEffect(Unit) {
            // Starts one timer per showing; the effect cancels it when the notification is hidden
            // or this leaves composition.
            launch {
                delay(SnackbarDuration.SHORT.value)
                // The caller may already have hidden the card during the delay, so false is
                // written only when the state is still true.
                if (visible.value) {
                    visible.value = false
                }
            }
        }
    }
}

/**
 * Draws the card only; when it shows and for how long stays with the caller above.
 */
@Composable
private fun NotificationContent(
    data: GoalInAppNotificationData,
    onClick: () -> Unit
) {
    // Insets the card from the screen sides and leaves a larger gap at the top.
    Box(
        modifier = Modifier
            .padding(start = 8.dp, top = 24.dp, end = 8.dp)

    ) {
        // Clip comes before background so the fill gets rounded corners, and padding comes before
        // clickable, so the outer 16dp band of the card does not take taps.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
                .background(
                    color = UefaTheme.colors.support.support02,
                    shape = RectangleShape
                )
                .padding(16.dp)
                .clickable { onClick() }
        ) {

            Image(
                painter = rememberAsyncImagePainter(
                    model = imageRequestBuilder(LocalContext.current).apply {
                        data(data.scorerLogo)
                        placeholder(LocalTheme.current.drawables.placeholder.image)
                        error(LocalTheme.current.drawables.placeholder.image)
                        fallback(LocalTheme.current.drawables.placeholder.image)
                    }.build()
                ),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )

            Spacer(
                modifier = Modifier.width(UefaTheme.sizes.spacing.xs3)
            )

            // The fixed 48dp height matches the image, so one or two lines of text sit vertically
            // centred beside it.
            Column(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(end = UefaTheme.sizes.spacing.xs3),
                verticalArrangement = Arrangement.Center
            ) {
                Row {
                    // Long score text is cut to a single line rather than growing the card.
                    Text(
                        text = data.scoresText.build(),
                        fontSize = UefaTheme.sizes.font.xs,
                        maxLines = 1,
                        style = UefaTheme.typography.xs2_110_SystemSemi
                    )
                }
                // The second line is drawn only when an overall score is present.
                data.overallScoreText?.let { overallScore ->
                    Text(
                        text = overallScore,
                        fontSize = UefaTheme.sizes.font.xs,
                        maxLines = 1,
                        style = UefaTheme.typography.xs_130_System
                    )
                }
            }
        }
    }
}
