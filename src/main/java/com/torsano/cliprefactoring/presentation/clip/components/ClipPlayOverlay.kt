/*
 * Lays a play button over a clip: a full-size box centers an 80 dp circular backdrop that holds
 * the play icon, and the icon carries an accessibility description for screen readers.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R

@Composable
fun PlayOverlay() {
    // Filling the parent lets the inner box be centered over the whole clip area.
    Box(modifier = Modifier.fillMaxSize()) {
        // Clipping to CircleShape before the background makes the backdrop round, and alpha 0.7
        // leaves the clip partly visible behind it.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(Color(0xFF1A1A1A).copy(alpha = 0.7f))
                .align(Alignment.Center),
        ) {
            // The 6 dp start padding adds to the 14 dp on every side, so the icon sits 20 dp from
            // the left and 14 dp from the right inside the circle.
            Image(
                painter = painterResource(id = R.drawable.storyteller_ic_clip_play),
                modifier =
                    Modifier
                        .padding(start = 6.dp)
                        .padding(14.dp)
                        .align(Alignment.Center),
                contentDescription =
                    stringResource(id = R.string.storyteller_accessibility_playBtn),
            )
        }
    }
}
