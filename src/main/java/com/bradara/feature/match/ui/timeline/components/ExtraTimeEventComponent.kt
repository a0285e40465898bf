/*
 * Draws a timeline row for added extra time. A full-size row on the elevation01 background holds a
 * centred column: a dot, a ringed circular badge showing the extra minutes, then another dot.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.models.ExtraTimeEventUiModel

@Composable
fun ExtraTimeEvent(model: ExtraTimeEventUiModel) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.elevation01),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The dots are called before and after the badge, so the badge sits between them in
            // the column.
            Dot()
            // A 22dp circle in the background colour sits centred inside this 24dp neutral circle,
            // which leaves a 1dp ring on each side, since (24 − 22) / 2 = 1.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(UefaTheme.colors.neutral.ui04),
                contentAlignment = Alignment.Center
            ) {

                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(UefaTheme.colors.elevation.elevation01),
                    contentAlignment = Alignment.Center
                ) {

                    // The value is joined after a plus sign by string interpolation, so an
                    // extraTime of 3 reads "+3", and whatever its string form is gets shown as is.
                    Text(
                        text = "+${model.extraTime}",
                        color = UefaTheme.colors.neutral.text01,
                        style = UefaTheme.typography.xs2_110_SystemSemi,
                    )

                }

            }
            Dot()
        }
    }
}
