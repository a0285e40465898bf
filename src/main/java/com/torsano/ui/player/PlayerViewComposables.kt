/*
 * Builds a PlayerView for the given ExoPlayer from a layout, configured to zoom-fill its frame and
 * hide the playback controls.
 */
package com.torsano.ui.player

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.ui.AspectRatioFrameLayout
import com.getstoryteller.media3.ui.PlayerView
import com.bradara.euro2016.R

@Composable
internal fun rememberPlayerView(
    exoPlayer: ExoPlayer
): PlayerView {
    val context = LocalContext.current
    // Remembered without keys, so a different exoPlayer passed on a later recomposition is not
    // attached to the existing view.
    val playerView = remember {
        // Inflated with the application context and no parent, so the view is not bound to an
        // activity context.
        val view = LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.compose_player_view, null, false) as PlayerView
        view
            .apply {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                useController = false
                player = exoPlayer
            }
    }

    DisposableEffect(Unit) {
        onDispose {

        }
    }
    return playerView
}
