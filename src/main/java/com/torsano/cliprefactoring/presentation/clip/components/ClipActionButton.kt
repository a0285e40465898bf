/*
 * Draws a retry overlay over the whole clip area while visible is true. Taps anywhere in that area
 * go through a remembered ThrottledClickAction to onClick, and a 60dp refresh icon sits centered
 * on top.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R

/**
 * Refresh (retry) button overlay. Centered on the clip.
 */
@Composable
fun ClipActionButton(
    visible: Boolean,
    onClick: () -> Unit
) {
    // When visible is false nothing is composed, so the remembered click time and wrapper are
    // dropped and start again from 0 the next time the overlay appears.
    if (visible) {
        val interactionSource = remember { MutableInteractionSource() }
        val lastClickTime = remember { mutableLongStateOf(0L) }
        // Keyed on onClick: a new onClick builds a new wrapper, but the wrapper reuses the
        // lastClickTime state, which is remembered separately.
        val throttledClick = remember(onClick) {
            ThrottledClickAction(lastClickTime, onClick)
        }
        // indication = null turns off the press ripple, and fillMaxSize makes the full clip area
        // the tap target, not just the icon.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = throttledClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                contentDescription = stringResource(
                    R.string.storyteller_accessibility_refreshBtn
                ),
                painter = painterResource(
                    R.drawable.storyteller_ic_refresh_white
                ),
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.Center)
            )
        }
    }
}
