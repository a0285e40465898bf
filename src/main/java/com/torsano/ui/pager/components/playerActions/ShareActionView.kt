/*
 * Renders the share button as a full-width column whose click runs the action's onClick through
 * debounceClickable. The column holds the icon, drawn over DrawBehindLambda's dark circle and
 * labelled with the share accessibility string. A remembered ToggleButtonState wraps the same
 * callback through ShareActionClickLambda. Together with the clip registry read from
 * ClipRegistryLocal, it goes to CaptionsDisposableEffect, which DisposableEffect runs when the
 * button enters composition. The toggle state and visibleState are also handed to
 * ShareBorderLambda for the icon's border.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torsano.ui.common.applyIf
import com.torsano.ui.common.drawStorytellerImage
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

internal object ShareActionView {

    @Composable
    fun renderShareAction(
        action: ShareAction
    ) {

        val clipRegistry = ClipRegistryLocal.current
        // Starts false, so the toggle state is created disabled; the remember block reads this
        // value only once.
        val visibleState = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // This remember has no keys, so the state and its ShareActionClickLambda keep the first
        // action passed, even when a later recomposition passes another one.
        val shareToggleBtnState = remember {
            ToggleButtonState(
                enabled = visibleState.value,
                onClick = ShareActionClickLambda(action)
            )
        }

        DisposableEffect(Unit, CaptionsDisposableEffect(clipRegistry, shareToggleBtnState))

        val clickableModifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .debounceClickable { action.onClick.invoke() }

        Column(
            modifier = clickableModifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            drawStorytellerImage(
                action.icon, modifier = Modifier.drawBehind(DrawBehindLambda).applyIf(
                    // The border is only added when a clip registry is provided
                    condition = clipRegistry != null,
                    ShareBorderLambda(shareToggleBtnState, context, visibleState)
                ),
                contentDescription = stringResource(id = R.string.storyteller_accessibility_shareBtn)
            )
        }
    }
}
