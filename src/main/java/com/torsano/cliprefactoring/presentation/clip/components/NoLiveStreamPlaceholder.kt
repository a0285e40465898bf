/*
 * Shows a centered "live stream not available" message when visible is true. It stacks a 48dp
 * icon, a 16dp gap and a centered white text, and draws nothing when visible is false. The Box
 * always fills the parent, while the caller's modifier shapes only the message column.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.euro2016.R

/**
 * No-live-stream message.
 */
@Composable
fun NoLiveStreamPlaceholder(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // While visible is false, nothing is composed, so the parent's content shows through
    // unobstructed.
    if (visible) {
        // The Box fills the parent only to give the column a full-size area to center in. Its own
        // TopStart alignment is overridden by the column's Center align.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The caller's `modifier` is applied to the Column only.
            // Anything it carries, such as padding, takes effect on the Column alone.
            Column(
                modifier = modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon carries its own localized accessibility description, separate from the
                // visible text.
                Image(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(R.drawable.ic_no_live_stream),
                    contentDescription = stringResource(
                        R.string.storyteller_accessibility_no_live_stream
                    )
                )
                // Arrangement.Top adds no spacing, so this spacer alone sets the 16dp gap.
                Spacer(modifier = Modifier.height(16.dp))

                // The 28sp line height and centered alignment keep wrapped lines of the 22sp text
                // evenly spaced under the icon.
                Text(
                    text = stringResource(R.string.storyteller_clip_live_stream_not_available),
                    color = Color.White,
                    fontSize = 22.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.ExtraLight,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp
                )
            }
        }
    }
}
