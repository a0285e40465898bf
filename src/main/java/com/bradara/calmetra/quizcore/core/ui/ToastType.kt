/*
 * Shows a message as a bottom-anchored card inside a dialog that taps haptic feedback when it
 * appears and hides itself after three seconds. One effect drives a MutableTransitionState's
 * target from true to false, and a second effect watches that state and calls onDismiss once both
 * current and target are false, so the caller can stop composing the toast. The close button and
 * the dialog's own dismiss request call onDismiss directly, without waiting for the timer. Colors
 * are fixed values when CoreModule.isWeuroGame() is true and come from the shared Theme otherwise.
 */
package com.bradara.calmetra.quizcore.core.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Carried in ToastState, but the layout below draws the same blue accent and icon whatever the
 * type.
 */
enum class ToastType {
    Warning,
    Normal,
}

/**
 * The caller owns visibility: onDismiss is the only signal that the toast is finished, and the
 * caller must remove this composable when it fires.
 */
@Composable
fun MessageComposable(
    state: ToastState,
    onDismiss: () -> Unit
) {
    val view = LocalView.current
    // Milliseconds the toast stays targeted as visible before the timer hides it.
    val duration = 3000L
    val message = state.message

    // 1. Remember the transition state and update the target state when the key changes
    val isVisible = remember { MutableTransitionState(false) }
    // Keyed on the message text, so a different message cancels the running delay and restarts the
    // three-second timer, while recomposing with the same text leaves it running.
    LaunchedEffect(message) {
        isVisible.targetState = true
        // Fires once per effect start, so each new message gives one tap.
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        delay(duration)
        isVisible.targetState = false
    }

    // Dismiss once the toast is hidden and no longer targeted to be shown
    LaunchedEffect(Unit) {
        // The effect above is declared first, so it sets targetState to true before this collector
        // reads the pair; a first read of false and false would call onDismiss at once.
        // collectLatest reacts to each new pair and calls onDismiss only for false and false,
        // which happens after the timer clears the target.
        snapshotFlow { isVisible.currentState to isVisible.targetState }.collectLatest { (current, target) ->
            if (!current && !target) {
                onDismiss()
            }
        }
    }
    // Default DialogProperties let a back press or an outside tap call onDismiss immediately,
    // skipping the timer.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(),
    ) {
        // Each color is chosen on every composition: fixed hex values for the isWeuroGame branch,
        // theme tokens otherwise.
        val background = if(CoreModule.isWeuroGame()) Color(0xFFF1F3F8) else Theme.colors.elevation.background
        val surface = if(CoreModule.isWeuroGame()) Color.White else Theme.colors.elevation.elevation01
        val iconBackground = if(CoreModule.isWeuroGame()) Color(0xFF9BA8AD) else Theme.colors.neutral.ui04
        val textColor = if(CoreModule.isWeuroGame()) Color(0xFF1A313C) else Theme.colors.neutral.text01

        // Fills the dialog and aligns the card to the bottom, so the 100dp card sits 50dp above
        // the bottom edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Box(
                modifier = Modifier
                    .padding(bottom = 50.dp)
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(background),
                contentAlignment = Alignment.TopStart,
            ) {
                // Overlays the close button at the top-right corner, inset 10dp from the top and
                // the end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    Box(
                        modifier = Modifier
                            .size(26.dp)
                            .clip(CircleShape)
                            .background(color = surface),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A 24dp button inside a 26dp circle leaves a 1dp ring of the surface
                        // color around it.
                        IconButton(onClick = { onDismiss() }, modifier = Modifier.size(24.dp)) {
                            Icon(
                                painter = painterResource(id = R.drawable.gh_quiz_ic_cross),
                                contentDescription = "Close",
                                tint = iconBackground,
                            )
                        }
                    }
                }
                // The 40dp end padding keeps the text clear of the close button, which reaches
                // 36dp in from the edge (10dp inset plus 26dp circle).
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 40.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Accent bar as tall as the card, so it spans the card's full left edge.
                    Box(
                        modifier = Modifier
                            .height(100.dp)
                            .width(4.dp)
                            .background(color = Color(0xFF045EF4)),
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(color = Color(0xFF045EF4)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.gh_quiz_notification_disabled
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp),
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // Text gets the width left after the 84dp of bar, spacers and icon plus the
                    // 40dp end padding, and centered lines wrap inside that width.
                    Text(
                        text = state.message,
                        style = Theme.typography.MR.copy(
                            color = textColor,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun ToastExampleScreen() {
    var visible by remember { mutableStateOf(true) }
    // toastState is never reassigned, so the message stays the same and the timer runs once, after
    // which onDismiss sets visible to false and removes the toast.
    var toastState by remember { mutableStateOf(ToastState("You can turn on notifications anytime from your profile ",ToastType.Normal )) }

    if (visible) {
        MessageComposable(toastState, onDismiss = { visible = false })
    }
}
