/*
 * Draws the timeline row for a live match. It is a full-size row on the elevation01 background,
 * aligned to the start and vertically centred, and it holds only a LiveNowBadge.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.misc.LiveNowBadge
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun LiveEvent() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.elevation01),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge's count parameter is given a string resource id for the live-now text, not a
        // number.
        LiveNowBadge(
            count = R.string.core_lib_match_live_event_live_now
        )
    }
}
