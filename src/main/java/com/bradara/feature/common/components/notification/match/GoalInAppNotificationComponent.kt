/*
 * Shows a goal alert card at the top of the screen while the caller's visible flag is true, gives
 * a long-press haptic pulse on each showing, and hides the card on its own after the short
 * snackbar duration. The caller owns the flag. This code reads it and, when the timer runs out,
 * sets it to false. The card shows the scorer's logo, a one-line score and an optional
 * overall-score line, and a tap anywhere on it calls the click action.
 */
package com.bradara.feature.common.components.notification.match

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.feature.common.components.snackbar.SnackbarDuration
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Setting visible to false from outside removes the card and cancels the pending timer. Setting it
 * to true again starts a fresh timer and a fresh haptic pulse.
 */
@Composable
fun GoalInAppNotificationComponent(
    data: GoalInAppNotificationData,
    visible: MutableState<Boolean>,
    onClickAction: () -> Unit
) {
    // Captured during composition because the LaunchedEffect block runs in a coroutine, where
    // composition locals cannot be read.
    val haptic = LocalHapticFeedback.current
    if (visible.value) {
        GoalInAppNotificationContent(data, onClickAction)
        // Runs once each time the notification enters composition, so once per showing.
        LaunchedEffect(Unit) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    if(visible.value) {
        // Starts one timer per showing; the effect cancels it when the notification is hidden or
        // this leaves composition.
        LaunchedEffect(Unit) {
            // Hides the notification once the short snackbar duration has passed
            launch {
                delay(SnackbarDuration.SHORT.value)
                // Skips the write when the caller has already hidden it.
                if(visible.value) {
                    visible.value = false
                }
            }
        }
    }
}

/**
 * Lays out the card with an 8dp margin at the sides and 24dp at the top, then draws a rounded,
 * elevated row with the logo on the left and the text column filling the rest.
 */
@Composable
private fun GoalInAppNotificationContent(data: GoalInAppNotificationData, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 8.dp, top = 24.dp, end = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .background(UefaTheme.colors.elevation.elevation01)
                .padding(16.dp)
                .clickable { onClick.invoke() }
        ) {
            // The club-logo placeholder covers three cases: while the image loads, when the load
            // fails, and when scorerLogo is null. The 48dp slot shows it in each of them.
            Image(
                painter = rememberAsyncImagePainter(
                    model = LocalContext.current.newImageRequestBuilder()
                        .data(data = data.scorerLogo)
                        .placeholder(UefaTheme.images.placeholders.clubLogo)
                        .error(UefaTheme.images.placeholders.clubLogo)
                        .fallback(UefaTheme.images.placeholders.clubLogo)
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
            // Held to the logo's 48dp height and centred vertically, so one or two text lines sit
            // level with the middle of the logo.
            Column(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(end = UefaTheme.sizes.spacing.s),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row {
                    // Limited to one line, as is the overall score below, so the text stays within
                    // the 48dp column.
                    Text(
                        text = data.scoresText.resolveComposable(),
                        fontSize = UefaTheme.sizes.font.m,
                        maxLines = 1,
                        style = UefaTheme.typography.xl_130_SystemBold
                    )
                }
                // When overallScoreText is null only the score line is shown, and the centred
                // column places it at mid-height.
                if (data.overallScoreText != null) {
                    Text(
                        text = data.overallScoreText,
                        fontSize = UefaTheme.sizes.font.m,
                        maxLines = 1,
                        style = UefaTheme.typography.s_150_System
                    )
                }
            }
        }
    }
}
