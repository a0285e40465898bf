/*
 * Centers the player controls in a Box, stretched to full width, and passes them the Boolean given
 * at construction; being an AnimatedVisibilityScope extension, the content can only be called
 * inside an AnimatedVisibility block.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BalloonDismissAction(
    private val state: Boolean
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box {
            PlayerControls(
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                state
            )
        }
    }
}
