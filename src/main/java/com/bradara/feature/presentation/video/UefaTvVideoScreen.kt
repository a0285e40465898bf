/*
 * Hosts the player manager's view in Compose at full width, and shows an empty box when there is
 * no manager. The factory supplies the view, and the update callback sizes it for normal or
 * full-screen mode from the device screen width, with a new callback remembered whenever the mode
 * changes.
 */
package com.bradara.feature.presentation.video

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.galrefen.sdk.android.PlayerManager

@Composable
fun UefaTvVideoScreen(modifier: Modifier = Modifier, playerManager: PlayerManager?, isFullScreen: Boolean) {
    // Remembered without keys, so it is not re-read while this composable stays in composition.
    val screenWidth = remember { Resources.getSystem().displayMetrics.widthPixels }

    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        if (playerManager != null) {
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                factory = remember(playerManager, isFullScreen) {
                    PlayerViewFactory(playerManager, screenWidth, isFullScreen)
                },
                update = remember(isFullScreen) { PlayerLayoutUpdater(screenWidth, isFullScreen) }
            )
        }
    }
}
