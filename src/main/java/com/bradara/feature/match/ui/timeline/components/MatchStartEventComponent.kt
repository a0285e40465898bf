/*
 * Draws the timeline row for the start of the match. It is a full-size row on the elevation01
 * background, aligned to the start and vertically centred, and it holds a single 16dp whistle
 * icon.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MatchStartEvent() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.elevation01),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable is loaded through loadPainter and tinted with the neutral text01 colour, so
        // the icon takes its colour from the theme rather than from the drawable.
        Image(
            painter = loadPainter(resId = R.drawable.football_time_whistle),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01)
        )
    }
}
